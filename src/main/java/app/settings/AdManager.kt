package app.settings

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.prefs.PurchasePrefs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The app's ad façade (companion functions) and its small persisted store (instances from
 * getInstance). Ads come from the Mobile Ads SDK; a loaded ad is kept until it is shown once.
 *
 * Store: the premium flag lives in PurchasePrefs ("app_prefs", int "purchaseStatus", 1 = premium)
 * and is mirrored into AppSettings' premiumState; the selected page, the click and copy counters
 * and the tapped item (category and position) live in the preference file [PREFS_NAME].
 */
class AdManager() {
    private var context: Context? = null

    private constructor(context: Context) : this() {
        this.context = context
    }

    private fun prefs() = context!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isPremium(): Boolean = PurchasePrefs(context!!).purchaseStatus == 1

    fun setPremium(premium: Boolean) {
        PurchasePrefs(context!!).setPurchaseStatus(if (premium) 1 else 0)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppSettings.INSTANCE.setPremiumState(premium)
        } else {
            Handler(Looper.getMainLooper()).post { AppSettings.INSTANCE.setPremiumState(premium) }
        }
    }

    fun getSelectedPage(): Int = prefs().getInt(KEY_SELECTED_PAGE, 0)

    fun setSelectedPage(page: Int) = prefs().edit().putInt(KEY_SELECTED_PAGE, page).apply()

    fun getClickCount(): Int = prefs().getInt(KEY_CLICK_COUNT, 0)

    fun setClickCount(count: Int) = prefs().edit().putInt(KEY_CLICK_COUNT, count).apply()

    fun getCopyCount(): Int = prefs().getInt(KEY_COPY_COUNT, 0)

    fun setCopyCount(count: Int) = prefs().edit().putInt(KEY_COPY_COUNT, count).apply()

    /** Where the tapped cake comes from: "offline", "online", or "n/a" when none was tapped. */
    fun getCategory(): String = prefs().getString(KEY_CATEGORY, "n/a") ?: "n/a"

    fun setCategory(category: String) = prefs().edit().putString(KEY_CATEGORY, category).apply()

    /** The position of the tapped cake in its list. */
    fun getClickPosition(): Int = prefs().getInt(KEY_CLICK_POSITION, 0)

    fun registerClick(position: Int) = prefs().edit().putInt(KEY_CLICK_POSITION, position).apply()

    /** Shows the loaded interstitial over the activity this store was made with, if there is one. */
    fun showInterstitial() {
        val activity = context as? Activity ?: return
        val ad = interstitialAd ?: return
        interstitialAd = null
        ad.show(activity)
    }

    /** Loads a native ad for the container; the container is hidden when none comes. */
    fun loadAd(activity: Activity, context: Context, container: FrameLayout, adUnitId: String) {
        requestNative(context, adUnitId, { nativeAd = it }, { container.visibility = View.GONE })
    }

    companion object {
        private const val TAG = "AdManager"

        /** Preference file of the store (the premium flag is in PurchasePrefs' "app_prefs"). */
        const val PREFS_NAME = "ad_manager"
        const val KEY_SELECTED_PAGE = "selected_page"
        const val KEY_CLICK_COUNT = "click_count"
        const val KEY_COPY_COUNT = "copy_count"
        const val KEY_CATEGORY = "category"
        const val KEY_CLICK_POSITION = "click_position"

        private var interstitialAd: InterstitialAd? = null
        private var rewardedAd: RewardedAd? = null
        private var appOpenAd: AppOpenAd? = null
        private var nativeAd: NativeAd? = null

        @JvmStatic
        fun getInstance(context: Context): AdManager = AdManager(context)

        @JvmStatic
        fun isPremium(context: Context): Boolean = getInstance(context).isPremium()

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            return info != null && info.isConnected
        }

        @JvmStatic
        fun loadInterstitial(activity: Activity, adUnitId: String) {
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(TAG, "interstitial $adUnitId not loaded: ${error.message}")
                }
            })
        }

        /**
         * Shows the loaded interstitial, then runs onAdDismissed when it is closed; with no ad
         * (or not enabled) runs onAdShown(false) at once. Exactly one of the two runs, once.
         */
        @JvmStatic
        fun showInterstitialAd(
            activity: Activity,
            enabled: Boolean,
            adUnitId: String,
            autoDismiss: Boolean,
            timeoutMillis: Long,
            onAdDismissed: () -> Unit,
            onAdShown: (Boolean) -> Unit
        ) {
            val ad = interstitialAd
            if (!enabled || ad == null) {
                onAdShown(false)
                return
            }
            interstitialAd = null
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onAdDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    onAdShown(false)
                }
            })
            ad.show(activity)
        }

        @JvmStatic
        fun loadAppOpenAd(activity: Activity, adUnitId: String, onResult: (Boolean) -> Unit) {
            AppOpenAd.load(activity, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    onResult(true)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    onResult(false)
                }
            })
        }

        /** Requests a native ad and runs onAdLoaded or onAdFailed, once; premium users get no request. */
        @JvmStatic
        fun loadNativeAd(
            activity: Activity,
            adUnitId: String,
            templateId: String,
            isAdVisible: Boolean,
            isToShowLoader: Boolean,
            onAdLoaded: () -> Unit,
            onAdFailed: () -> Unit,
            onUserPreference: (Boolean) -> Unit,
            containerButtonId: Int,
            containerTextId: Int,
            containerBackgroundId: Int
        ) {
            if (AppSettings.INSTANCE.getPremiumState()) return
            requestNative(activity, adUnitId, { nativeAd = it; onAdLoaded() }, onAdFailed)
        }

        /** As loadNativeAd, with the ad's views given: they are hidden when no ad comes. */
        @JvmStatic
        fun loadNativeAd(
            activity: Activity,
            adUnitId: String,
            templateId: String,
            layoutId: Int,
            adRoot: View?,
            container: View?,
            shimmer: View?,
            isAdVisible: Boolean,
            isToShowLoader: Boolean,
            onAdLoaded: () -> Unit,
            onAdFailed: () -> Unit,
            onUserPreference: (Boolean) -> Unit,
            containerButtonId: Int,
            containerTextId: Int,
            containerBackgroundId: Int
        ) {
            requestNative(activity, adUnitId, { nativeAd = it; onAdLoaded() }) {
                adRoot?.visibility = View.GONE
                container?.visibility = View.GONE
                shimmer?.visibility = View.GONE
                onAdFailed()
            }
        }

        @JvmStatic
        fun showNativeAd(
            activity: Activity,
            adUnitId: String,
            placementKey: String,
            canRequestAds: Boolean,
            enabledHint: Boolean,
            onAdShown: () -> Unit,
            onAdFailed: () -> Unit,
            onInterstitialResult: (Boolean) -> Unit,
            buttonColorId: Int,
            buttonTextColorId: Int,
            backgroundColorId: Int
        ) {
            requestNative(activity, adUnitId, { nativeAd = it; onAdShown() }, onAdFailed)
        }

        @JvmStatic
        fun preloadNative(activity: Activity, adUnitId: String) {
            requestNative(activity, adUnitId, { nativeAd = it }, {})
        }

        @JvmStatic
        fun loadBanner(activity: Activity, adUnitId: String) {
            requestBanner(activity, adUnitId, null)
        }

        /** Loads a banner into container; the container is hidden when none comes. */
        @JvmStatic
        fun loadBanner(activity: Activity, adUnitId: String, container: ViewGroup) {
            requestBanner(activity, adUnitId, container)
        }

        @JvmStatic
        fun loadRewardedAd(
            activity: Activity,
            context: Activity,
            adUnitId: String,
            showLoader: Boolean,
            onResult: (Boolean) -> Unit
        ) {
            RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    onResult(true)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    onResult(false)
                }
            })
        }

        /**
         * Shows the loaded rewarded ad: onRewarded runs when it is closed after the reward was
         * earned, onNotAvailable otherwise (also at once when no ad is loaded). Exactly one runs.
         */
        @JvmStatic
        fun showRewardedAd(
            activity: Activity,
            showLoader: Boolean,
            timeoutMillis: Long,
            adUnitId: String,
            isAdVisible: Boolean,
            isToShowLoader: Boolean,
            onRewarded: () -> Unit,
            onNotAvailable: () -> Unit
        ) {
            val ad = rewardedAd
            if (ad == null) {
                onNotAvailable()
                return
            }
            rewardedAd = null
            var earned = false
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    if (earned) onRewarded() else onNotAvailable()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    onNotAvailable()
                }
            })
            ad.show(activity) { earned = true }
        }

        /** Nothing to prepare: no full-screen ad is set up before the activity's content. */
        @JvmStatic
        fun setupActivity(activity: Activity) {
        }

        /** Window-focus hook: hides the system bars again when the window regains focus. */
        @JvmStatic
        fun onWindowFocused(activity: Activity) {
            val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }

        @JvmStatic
        fun hide(view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        private fun requestNative(context: Context, adUnitId: String, onLoaded: (NativeAd) -> Unit, onFailed: () -> Unit) {
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad -> onLoaded(ad) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.d(TAG, "native $adUnitId not loaded: ${error.message}")
                        onFailed()
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }

        private fun requestBanner(activity: Activity, adUnitId: String, container: ViewGroup?) {
            val adView = AdView(activity)
            adView.setAdUnitId(adUnitId)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    container?.removeAllViews()
                    container?.addView(adView)
                    container?.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(TAG, "banner $adUnitId not loaded: ${error.message}")
                    container?.visibility = View.GONE
                }
            })
            adView.loadAd(AdRequest.Builder().build())
        }
    }
}
