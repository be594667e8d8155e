package app.settings;

import androidx.lifecycle.r_2;

import monitor.EventTracker;
import monitor.NetworkMonitor;
import monitor.PerformanceTracker;
import res.ColorRes;
import res.DimenRes;

/**
 * Holds app-wide settings in static fields. The instance methods only read or write those fields,
 * so every caller shares one state, and a change made through INSTANCE is seen everywhere in the
 * process.
 */
public final class AppSettings {
    /**
     * Created before the static fields below are initialized. This works only because the
     * constructor touches no field; a field read there would see its default value.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    private static boolean adsEnabled;
    private static int splashDelay;
    private static r_2 premiumState = new r_2(false);
    private static boolean isTrial;
    private static boolean hasInternet;
    private static boolean debugMode;
    private static boolean firstLaunch = true;
    private static GifDecoder gifDecoder = new GifDecoder();
    private static AdManager adManager = new AdManager();
    private static BillingHelper billingHelper = new BillingHelper();
    private static RemoteConfig remoteConfig = new RemoteConfig();
    private static Analytics analytics = new Analytics();
    private static InterstitialAd interstitialAd = new InterstitialAd();
    private static DialogHelper dialogHelper = new DialogHelper();

    private AppSettings() {
    }

    /**
     * String settings start empty rather than null, so their getters return "" until set.
     */
    private static String userToken = "";
    private static String appVersion = "";
    private static String deviceId = "";
    private static String languageCode = "";

    private static int primaryColor = ColorRes.primary;
    private static int secondaryColor = ColorRes.secondary;
    /**
     * Static fields initialize in textual order, so this copies secondaryColor's value once at
     * class load. Moving this line above secondaryColor would copy 0. Later changes to either
     * field are not carried over.
     */
    private static int accentColor = secondaryColor;
    private static String statusText = "";

    private static ConsentInfo consentInfo = new ConsentInfo();

    private static String noInternetTitle = "No internet connection";
    private static String noInternetMessage = "No Internet. Connect And try Again!";
    /**
     * Chains from accentColor, which came from secondaryColor, so buttonColor and borderColor both
     * start equal to secondaryColor.
     */
    private static int buttonColor = accentColor;
    private static int textColor = ColorRes.text;
    /**
     * Starts equal to textColor; it holds a copied value, not a link.
     */
    private static int backgroundColor = textColor;
    private static int borderColor = buttonColor;
    private static int iconColor = ColorRes.icon;

    private static int dialogColor = DimenRes.dialog;
    private static int cornerRadiusRes = DimenRes.cornerRadius;
    private static float cornerRadius = 9f;
    private static int elevation = borderColor;
    private static int tintColor = ColorRes.tint;
    private static int rippleColor = tintColor;
    private static int strokeColor = ColorRes.stroke;
    private static int highlightColor = strokeColor;
    private static int shadowColor = DimenRes.shadow;
    private static int overlayColor = DimenRes.overlay;
    /**
     * Counters are kept as decimal strings starting at "0", not as numbers.
     */
    private static String sessionCount = "0";
    private static String clickCount = "0";

    private static String adImpressions = "0";
    private static String pauseCount = "0";
    private static String resumeCount = "0";
    private static EventTracker eventTracker = new EventTracker();

    /**
     * showIntro and enableAds default to true. Every other show flag defaults to false until its
     * setter is called.
     */
    private static boolean showIntro = true;

    private static boolean enableAds = true;

    private static boolean showSplash;

    private static boolean showAppOpen;

    private static boolean showInterstitial;

    private static boolean showRewarded;

    private static boolean showNative;

    private static boolean showExit;

    private static boolean showRateDialog;

    private static boolean showBanner;

    private static boolean showBottomBar;

    private static PerformanceTracker performanceTracker = new PerformanceTracker();

    private static NetworkMonitor connectivityMonitor = new NetworkMonitor();

    public final boolean isTrial() {
        return isTrial;
    }

    /**
     * Returns false both when the stored value is false and when no value is held.
     */
    public final boolean getPremiumState() {
        Boolean b = (Boolean) premiumState.e();
        return b != null ? b : false; // null-safe
    }

    public final void setShowRateDialog(boolean showRateDialog) {
        AppSettings.showRateDialog = showRateDialog;
    }

    public final void setEnableAds(boolean enableAds) {
        AppSettings.enableAds = enableAds;
    }

    public final void setShowNative(boolean showNative) {
        AppSettings.showNative = showNative;
    }

    public final void setShowAppOpen(boolean showAppOpen) {
        AppSettings.showAppOpen = showAppOpen;
    }

    public final void setShowBanner(boolean showBanner) {
        AppSettings.showBanner = showBanner;
    }

    public final void setPrimaryColor(int primaryColor) {
        AppSettings.primaryColor = primaryColor;
    }

    /**
     * Stored as given with no range check, so zero or a negative delay reaches getSplashDelay
     * unchanged. Defaults to 0 until set.
     */
    public final void setSplashDelay(int splashDelay) {
        AppSettings.splashDelay = splashDelay;
    }

    public final void setShowRewarded(boolean showRewarded) {
        AppSettings.showRewarded = showRewarded;
    }

    public final void setShowIntro(boolean showIntro) {
        AppSettings.showIntro = showIntro;
    }

    public final void setShowInterstitial(boolean showInterstitial) {
        AppSettings.showInterstitial = showInterstitial;
    }

    public final void setShowBottomBar(boolean showBottomBar) {
        AppSettings.showBottomBar = showBottomBar;
    }

    public final void setShowSplash(boolean showSplash) {
        AppSettings.showSplash = showSplash;
    }

    public final void setDebugMode(boolean debugMode) {
        AppSettings.debugMode = debugMode;
    }

    public final void setShowExit(boolean showExit) {
        AppSettings.showExit = showExit;
    }

    public final void setLanguageCode(String languageCode) {
        AppSettings.languageCode = languageCode;
    }

    public final void setHasInternet(boolean hasInternet) {
        AppSettings.hasInternet = hasInternet;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        AppSettings.adsEnabled = adsEnabled;
    }

    public final boolean getShowRateDialog() {
        return showRateDialog;
    }

    public final boolean getEnableAds() {
        return enableAds;
    }

    public final NetworkMonitor getConnectivityMonitor() {
        return connectivityMonitor;
    }

    public final AdManager getAdManager() {
        return adManager;
    }

    public final PerformanceTracker getPerformanceTracker() {
        return performanceTracker;
    }

    public final String getAdImpressions() {
        return adImpressions;
    }

    public final String getSessionCount() {
        return sessionCount;
    }

    public final String getClickCount() {
        return clickCount;
    }

    public final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public final int getAccentColor() {
        return accentColor;
    }

    public final int getPrimaryColor() {
        return primaryColor;
    }

    public final int getSecondaryColor() {
        return secondaryColor;
    }

    public final GifDecoder getGifDecoder() {
        return gifDecoder;
    }

    public final int getSplashDelay() {
        return splashDelay;
    }

    public final EventTracker getEventTracker() {
        return eventTracker;
    }

    public final String getUserToken() {
        return userToken;
    }

    public final Analytics getAnalytics() {
        return analytics;
    }

    public final boolean getShowExit() {
        return showExit;
    }

    public final String getLanguageCode() {
        return languageCode;
    }

    public final ConsentInfo getConsentInfo() {
        return consentInfo;
    }

    public final boolean getShowNative() {
        return showNative;
    }

    public final boolean getShowBanner() {
        return showBanner;
    }

    public final boolean getShowIntro() {
        return showIntro;
    }

    public final boolean getShowBottomBar() {
        return showBottomBar;
    }

    public final boolean getShowSplash() {
        return showSplash;
    }

    public final boolean getHasInternet() {
        return hasInternet;
    }
}
