package ads

import android.app.Activity
import app.settings.AdManager

/**
 * The exit ad asked for on the last Back from Home. onExit runs once the request ends; with no ad
 * (the only answer here) that is as soon as the request fails.
 */
object NativeExitAd {
    @JvmStatic
    fun show(
        activity: Activity,
        adUnitId: String,
        buttonColorId: Int,
        buttonTextColorId: Int,
        backgroundColorId: Int,
        onExit: () -> Unit
    ) {
        AdManager.showNativeAd(
            activity, adUnitId, "native_exit", false, false,
            onAdShown = onExit,
            onAdFailed = onExit,
            onInterstitialResult = {},
            buttonColorId = buttonColorId,
            buttonTextColorId = buttonTextColorId,
            backgroundColorId = backgroundColorId
        )
    }
}
