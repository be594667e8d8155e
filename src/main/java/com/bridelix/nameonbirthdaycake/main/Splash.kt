/*
 * Shows the splash screen: it applies a saved language, logs app start, fetches Firebase Remote
 * Config and copies its ad unit ids and flags into AdPrefs, then reveals a start button that shows
 * an interstitial and moves on. After onCreate, fetchRemoteConfig's completion leads to
 * onConfigFetched and then setupAds, which writes AdPrefs and loads ads. At the same time
 * launchAdWithTimeout polls a setting and reveals the button. startNextScreen and
 * routeToStartScreen combine a first-launch flag, the notification permission and AdPrefs flags to
 * pick the next activity, then finish. The companion helpers take the Splash instance as a
 * parameter.
 */
package com.bridelix.nameonbirthdaycake.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.databinding.Splash2Binding
import app.prefs.AdPrefs
import app.prefs.Analytics
import app.settings.AdManager
import app.settings.AppSettings
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.sd.birthday.cake.editor.R
import com.bridelix.nameonbirthdaycake.onboardingscreen.NotificationsPermissionScreen
import com.bridelix.nameonbirthdaycake.onboardingscreen.OnboardingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class Splash : AppCompatActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later binding use
     * sees the same views.
     */
    private val binding: Splash2Binding by lazy {
        Splash2Binding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before the click listener is set, so the non-null assertion in
     * onStartClicked finds a value.
     */
    private var adConfig: AdPrefs? = null

    /**
     * Set to the Firebase singleton in onCreate; the safe calls in fetchRemoteConfig and setupAds
     * do nothing while it is null.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * Runs before onCreate, so every resource inflated afterwards resolves against the saved
     * locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.wrapLocale())
    }

    /**
     * Reads "code" from the preferences file named after the package and falls back to "en" when
     * no code is stored; it also makes that locale the process default.
     */
    private fun Context.wrapLocale(): Context {
        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val language = prefs.getString("code", "en")!!
        val locale = Locale(language)
        Locale.setDefault(locale)
        return applyLocale(locale)
    }

    /**
     * Sets the locale both as a single value and as a one-element LocaleList, and replaces the
     * default LocaleList as well.
     */
    private fun Context.applyLocale(locale: Locale): Context {
        val config = resources.configuration
        config.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        // The configuration object of the resources is updated in place and a context made from it is returned
        return createConfigurationContext(config)
    }

    /**
     * Polls condition on a background dispatcher and calls exactly one of onTrue or onTimeout on
     * the main thread, then stops. For example, with timeoutMillis 12000 and a condition that
     * stays false, onTimeout runs once about 12000 ms have passed since startTime.
     */
    fun launchAdWithTimeout(
        condition: () -> Boolean,
        onTrue: () -> Unit,
        onTimeout: () -> Unit,
        timeoutMillis: Long
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            val startTime = System.currentTimeMillis()

            while (isActive) {
                // The condition is checked before the timeout, so if both hold on the same pass,
                // onTrue wins.
                if (condition()) {
                    withContext(Dispatchers.Main) { onTrue() }
                    break
                }

                if (System.currentTimeMillis() - startTime >= timeoutMillis) {
                    withContext(Dispatchers.Main) { onTimeout() }
                    break
                }

                // Suspends for about a millisecond between checks so the loop yields instead of
                // spinning.
                delay(1)

            }
        }
    }


    companion object {
        /**
         * Shows the splash interstitial using the id stored in AdPrefs, with timeoutMillis 0. Both
         * the dismiss callback and the shown callback end in startNextScreen, whatever the success
         * value.
         */
        private fun onStartClicked(splash: Splash, view: View) {
            splash.adConfig!!.let { config ->
                AdManager.showInterstitialAd(
                    activity = splash,
                    enabled = true,
                    adUnitId = config.getIntersSplashId(),
                    autoDismiss = true,
                    timeoutMillis = 0L,
                    onAdDismissed = { navigateAfterAd(splash) },
                    onAdShown = { success -> navigateAfterInterstitial(splash, success) }
                )
            }
        }

        private fun navigateAfterAd(splash: Splash) {
            splash.startNextScreen()
        }

        private fun navigateAfterInterstitial(splash: Splash, success: Boolean) {
            splash.startNextScreen()
        }


        /**
         * Logs the outcome but calls setupAds in both cases, so AdPrefs is filled from the
         * currently active config values even when the fetch fails.
         */
        private fun onConfigFetched(splash: Splash, task: Task<Boolean>) {
            if (task.isSuccessful) {
                Log.e("splashScreen", "firebase Config parameters updated: " + task.result)
            } else {
                Log.e("splashScreen", "firebase Config parameters not updated")
            }
            splash.setupAds()
        }
        /**
         * Fetched values stay cached for up to an hour before fetchAndActivate goes back to the
         * network.
         */
        private fun configureRemoteSettings(builder: FirebaseRemoteConfigSettings.Builder) {
            builder.setMinimumFetchIntervalInSeconds(3600) // 1 hour
        }

        /**
         * Only logs the load result; nothing waits on it.
         */
        private fun onAppOpenLoaded(loaded: Boolean) {
            Log.e("Splash", "AppOpenLoaded " + loaded)

            Log.d("splashScreen", "load app open ad")
            Log.d("morgan", "getValueFromRemoteConfig: show appOpen")

        }

        /**
         * These callbacks are passed to showNativeAd and intentionally do nothing.
         */
        private fun onNativeAdShown() {
        }
        private fun onNativeAdFailed() {
        }
        private fun onInterstitialResult(success: Boolean) {
        }

       /**
        * Pads the view by the combined system bar, display cutout and IME insets. It returns the
        * insets unconsumed, so child views still receive them.
        */
       private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }

        /**
         * Serves as the polling condition in onCreate; its value comes from
         * AppSettings.INSTANCE.getShowRateDialog().
         */
        private fun isAppOpenEnabled(): Boolean {
            return AppSettings.INSTANCE.getShowRateDialog()
        }

        private fun showContentDelayed(splash: Splash) {
            Log.d("getParam", "onCreate: Value is true!")
            // The start button appears 3000 ms after the condition became true.
            Handler(Looper.getMainLooper()).postDelayed({ revealContent(splash) }, 3000)
        }

        private fun revealContent(splash: Splash) {
            splash.binding.startButton.visibility = View.VISIBLE
            splash.binding.progressBar.visibility = View.GONE
        }

        /**
         * Same visibility change as revealContent, but without the extra delay; used when polling
         * reaches its 12-second limit.
         */
        private fun showContentOnTimeout(splash: Splash) {
            splash.binding.startButton.visibility = View.VISIBLE
            splash.binding.progressBar.visibility = View.GONE
        }


    }


    override fun onBackPressed() {
        // Back press is disabled on the splash screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        enableEdgeToEdge()
        // Registered after enableEdgeToEdge, so content drawn behind the system bars gets padded
        // back into view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            applyWindowInsets(v, insets)
        }
        // Created before fetchRemoteConfig, whose completion callback writes into it.
        adConfig = AdPrefs(this);
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this) // Use 'this' as the context
        val analytics = Analytics(firebaseAnalytics)
        analytics.logAppStart()

        remoteConfig = Firebase.remoteConfig
        // Fetching and polling run concurrently. The button can appear before setupAds finishes,
        // in which case the click uses whatever splash interstitial id AdPrefs already held.
        setupClickListeners()
        fetchRemoteConfig()
        launchAdWithTimeout(
            condition = { isAppOpenEnabled() },
            onTrue = { showContentDelayed(this) },
            onTimeout = { showContentOnTimeout(this) },
            timeoutMillis = 12000 // 12 seconds
        )
    }

    private fun setupClickListeners() {
        binding.startButton.setOnClickListener { view -> onStartClicked(this, view) }
    }

    private fun fetchRemoteConfig() {
        // The builder lambda hands its receiver to configureRemoteSettings.
        val configSettings = remoteConfigSettings {
            configureRemoteSettings(
                this
            )
        }

        Log.e("splashScreen", "getValueFromRemoteConfig: start")
        remoteConfig?.setConfigSettingsAsync(configSettings)
        // Because the listener is bound to this activity, it is removed when the activity stops.
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(this) { task ->

            onConfigFetched(this, task)
        }
    }

    /**
     * Picks the next screen. If isFirstLaunchcheck is true (the default when it was never
     * written), it opens LanguageScreen. Otherwise, on Android 13 and later without
     * POST_NOTIFICATIONS, it opens NotificationsPermissionScreen. Every other case goes to
     * routeToStartScreen.
     */
    private fun startNextScreen() {
        val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
        val isFirstLaunch = sharedPreferences.getBoolean("isFirstLaunchcheck", true)
        Log.d("AppLogss", "checkStatus: " + isFirstLaunch)

        if (isFirstLaunch) {
            startActivity(Intent(this, LanguageScreen::class.java))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    startActivity(Intent(this, NotificationsPermissionScreen::class.java))
                } else {
                    // Route to the appropriate screen based on preferences
                    routeToStartScreen()
                }
            } else {
                // Route to the appropriate screen based on preferences
                routeToStartScreen()
            }
        }
        // Runs on every path; on the routeToStartScreen paths this is the second finish call.
        finish()
    }

    /**
     * Runs only when both adConfig and remoteConfig are non-null. It copies each remote key into
     * its AdPrefs setter, then starts loading ads with those ids.
     */
    private fun setupAds() {
        adConfig?.let { config ->
            remoteConfig?.let { remote ->
                config.setNativeSplashId(remote.getString("admob_native_splash_id"))
                config.setIntersSplashId(remote.getString("admob_inters_splash_id"))
                config.setNativeApplangId(remote.getString("admob_native_applang_id"))
                config.setNativeOnboardingId(remote.getString("admob_native_onboarding_id"))
                config.setNativeFullOnboardingId(remote.getString("admob_native_full_onboarding_id"))
                config.setNativeFullOnboardingEnable(remote.getBoolean("is_native_full_onboarding_enable"))
                // Remote longs are narrowed to Int because routeToStartScreen matches them against
                // 0, 1 and 2.
                config.setOnboardingEnable(remote.getLong("is_onboarding_enable").toInt())
                config.setApplangEnable(remote.getLong("is_applang_enable").toInt())
                config.setNativeExitId(remote.getString("admob_native_exit_id"))
                config.setBannerRateId(remote.getString("admob_banner_rate_id"))
                config.setAppOpenResumeId(remote.getString("admob_appopen_resume_id"))
                config.setNativeHomeId(remote.getString("admob_native_home_id"))
                config.setIntersHomeId(remote.getString("admob_inters_home_id"))
                config.setBannerMycreationId(remote.getString("admob_banner_mycreation_id"))
                config.setNativeSaveShareId(remote.getString("admob_native_save_share_id"))
                config.setBannerCreateSongId(remote.getString("admob_banner_create_song_id"))
                config.setBannerSongId(remote.getString("admob_banner_song_id"))
                config.setNativeSongPlayId(remote.getString("admob_native_song_play_id"))
                config.setIntersEditorId(remote.getString("admob_inters_editor_id"))
                config.setNativeEditorId(remote.getString("pref_admob_native_editor_id"))
                config.setBannerQuotesId(remote.getString("admob_banner_quotes_id"))
                config.setBannerAgecalId(remote.getString("admob_banner_agecal_id"))
                config.setIntersAgecalId(remote.getString("admob_inters_agecal_id"))
                config.setNativeAgecalId(remote.getString("admob_native_agecal_id"))
                config.setNativeTranslateId(remote.getString("admob_native_translate_id"))
                config.setIntersSongId(remote.getString("admob_inters_song_id"))
                config.setRewardedId(remote.getString("admob_rewarded_id"))
                // Uses the resume id stored a few lines above; the result only reaches the logging
                // callback.
                AdManager.loadAppOpenAd(this, config.getAppOpenResumeId()) { loaded ->
                    onAppOpenLoaded(loaded)
                }
                // Requests the splash native ad under the placement key "native1", with the ad
                // button and background colors taken from app resources.
                AdManager.showNativeAd(
                    activity = this,
                    adUnitId = config.getNativeSplashId(),
                    placementKey = "native1",
                    canRequestAds = false,
                    enabledHint = false,
                    onAdShown = { onNativeAdShown() },
                    onAdFailed = { onNativeAdFailed() },
                    onInterstitialResult = { success -> onInterstitialResult(success) },
                    buttonColorId = R.color.AdsButton,
                    buttonTextColorId = R.color.white,
                    backgroundColorId = R.color.Adbg
                )
                // Preloads the interstitial that onStartClicked later shows with the same splash
                // id.
                AdManager.loadInterstitial(this, adConfig!!.getIntersSplashId())
                Log.d("ad", "getParamse:wrewer " + config.getOnboardingEnable())
                Log.d("ad", "getParamse: " + config.getNativeFullOnboardingEnable())
                // Reads through a fresh AdPrefs instance. When the flag is true, it passes the
                // full-onboarding native id to AppSettings.setLanguageCode.
                if (AdPrefs(this).getNativeFullOnboardingEnable()) {
                    AppSettings.INSTANCE.setLanguageCode(AdPrefs(this).getNativeFullOnboardingId())

                }
            }
        }
    }

    /**
     * Routes by the onboarding flag: 0 opens HomeActivity, 2 opens OnboardingScreen, and 1 defers
     * to the applang flag. Any other value, including null, starts no activity, but finish still
     * runs.
     */
    fun routeToStartScreen() {
        val showOnBoadring: Int? = adConfig?.getOnboardingEnable()
        Log.d("getParamse", "showOnBoadring: $showOnBoadring")
        when (showOnBoadring) {
            0 -> {
                startActivity(Intent(this, HomeActivity::class.java))
            }

            1 -> {
                val applangEnable: Int? = adConfig?.getApplangEnable()
                // For applang, 0 opens HomeActivity and 2 opens LanguageScreen. Value 1 checks the
                // first-launch flag: for example, a stored value of false leads to HomeActivity.
                when (applangEnable) {
                    0 -> {
                        startActivity(Intent(this, HomeActivity::class.java))
                    }

                    1 -> {
                        val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
                        // When reached through startNextScreen, this flag was already read as
                        // false there, so this path opens HomeActivity unless the flag changed in
                        // between.
                        val isFirstLaunch = sharedPreferences.getBoolean("isFirstLaunchcheck", true)
                        if (isFirstLaunch) {
                            startActivity(Intent(this, LanguageScreen::class.java))
                        } else {
                            startActivity(Intent(this, HomeActivity::class.java))
                        }
                    }

                    2 -> {
                        startActivity(Intent(this, LanguageScreen::class.java))
                    }
                }
            }

            2 -> {
                startActivity(Intent(this, OnboardingScreen::class.java))
            }
        }
        finish()
    }
}
