/*
 * Holds app-wide settings and counters in static fields behind a single INSTANCE, so every caller
 * reading or writing through it sees the same values for the life of the process. Most members are
 * plain setters and getters over these fields. Only the premium flag is kept in a MutableLiveData,
 * so observers can follow its changes. Each value comes from its field initializer until a setter
 * runs.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

public final class AppSettings {
    /**
     * Created before the static fields below it are initialized, because static initializers run
     * in text order; the constructor therefore must not read or use those fields.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    private static boolean adsEnabled;
    private static int splashDelay;
    /**
     * Starts as false, so getPremiumState returns false before anything calls setPremiumState.
     */
    private static MutableLiveData<Boolean> premiumState = new MutableLiveData<>(false);
    private static boolean isTrial;
    private static boolean hasInternet;
    private static boolean debugMode;
    private static boolean firstLaunch = true;
    /**
     * Built once when the class is first initialized, and the same object is returned by every
     * call to getAdManager.
     */
    private static AdManager adManager = new AdManager();

    private AppSettings() {
    }

    private static String userToken = "";
    private static String appVersion = "";
    private static String deviceId = "";
    private static String languageCode = "";

    private static int primaryColor;
    private static String statusText = "";

    private static String noInternetTitle = "No internet connection";
    private static String noInternetMessage = "No Internet. Connect And try Again!";
    private static float cornerRadius = 9f;
    /**
     * Counters are kept as decimal strings starting at "0", and their getters return them as-is
     * with no parsing.
     */
    private static String sessionCount = "0";
    private static String clickCount = "0";

    private static String adImpressions = "0";
    private static String pauseCount = "0";
    private static String resumeCount = "0";

    /**
     * showIntro and enableAds default to true; the other show flags start false until their
     * setters run.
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

    /**
     * isTrial has no setter in this class, so it reads false from its default.
     */
    public final boolean isTrial() {
        return isTrial;
    }

    public final boolean getPremiumState() {
        // getValue returns null only if null was stored; the fallback maps that to false so
        // callers always get a primitive.
        Boolean b = premiumState.getValue();
        return b != null ? b : false; // null-safe
    }

    /**
     * Mirrors the persisted premium flag; AdManager's setPremium and MyApplication's start keep it
     * in step. Main thread only.
     */
    public final void setPremiumState(boolean premium) {
        premiumState.setValue(premium);
    }

    public final void setShowRateDialog(boolean showRateDialog) {
        AppSettings.showRateDialog = showRateDialog;
    }

    /**
     * enableAds is a different field from adsEnabled; only this setter changes what getEnableAds
     * returns.
     */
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

    /**
     * Writes adsEnabled only, which getEnableAds does not read.
     */
    public final void setAdsEnabled(boolean adsEnabled) {
        AppSettings.adsEnabled = adsEnabled;
    }

    public final boolean getShowRateDialog() {
        return showRateDialog;
    }

    public final boolean getEnableAds() {
        return enableAds;
    }

    public final AdManager getAdManager() {
        return adManager;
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

    public final int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Defaults to 0; setSplashDelay stores the value as given, with no range check.
     */
    public final int getSplashDelay() {
        return splashDelay;
    }

    /**
     * Starts as the empty string rather than null.
     */
    public final String getUserToken() {
        return userToken;
    }

    public final boolean getShowExit() {
        return showExit;
    }

    public final String getLanguageCode() {
        return languageCode;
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

    /**
     * False until setHasInternet runs; nothing in this class checks connectivity itself.
     */
    public final boolean getHasInternet() {
        return hasInternet;
    }
}
