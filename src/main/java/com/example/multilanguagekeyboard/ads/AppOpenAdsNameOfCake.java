/*
 * Shows an app-open full-screen ad whenever the process returns to the foreground, and tracks the
 * front activity through activity lifecycle callbacks. On ON_START, showAdIfAvailable shows the
 * cached ad or asks loadAd for one. loadAd fills the cached AppOpenAd asynchronously. Dismissing
 * the ad or failing to show it clears the cache and starts the next load. A start or resume
 * callback must set currentActivity before a load or show.
 */
package com.example.multilanguagekeyboard.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.MyApplication;
import com.bridelix.nameonbirthdaycake.main.Splash;

public final class AppOpenAdsNameOfCake implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static int showAttempts = 2;
    private static boolean isAdShowing = false;
    public static final Companion companion = new Companion();

    private final MyApplication application;
    private Activity currentActivity;

    private final String logTag = "AppOpenManager";

    private FullScreenContentCallback fullScreenCallback;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    private boolean isFullScreenShowing;

    private MyApplication applicationContext;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Activity callbacks are registered only for a non-null application, but the process lifecycle
     * observer is always added so ON_START reaches onAppForegrounded.
     */
    public AppOpenAdsNameOfCake(MyApplication globalClass) {
        this.application = globalClass;
        this.applicationContext = globalClass;
        if (globalClass != null)
            globalClass.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private final AdRequest createAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity of the process starts, not on
     * every switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
   private void onAppForegrounded() {
        showAdIfAvailable();
    }

    /**
     * Returns early while an ad is cached, so repeated calls never request a second one; a new ad
     * arrives later in onAdLoaded.
     */
    public final void loadAd() {
        if (isAdLoaded()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        };

        AdRequest adRequest = createAdRequest();
        // Loads with the application context in portrait orientation, reading the ad unit id from
        // resources through the current activity.
        AppOpenAd.load(
                this.applicationContext,
                this.currentActivity.getString(R.string.admob_openAds),
                adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback
        );
    }

    /**
     * An ad counts as loaded only by the cached reference being non-null.
     */
    private boolean isAdLoaded() {
        return appOpenAd != null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private void onAppBackgrounded() {
    }

    private void showAdIfAvailable() {
        showAttempts++;

        // Show only when ads are enabled, a loaded ad is not already on screen and the splash is not in front
        if (!com.bridelix.nameonbirthdaycake.helper.AppHelper.getInstance(this.currentActivity).isAdFree() && !isFullScreenShowing && isAdLoaded() && !isAdShowing && !(this.currentActivity instanceof Splash)) {
            fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the cache before loadAd makes isAdLoaded false, so loadAd really
                    // requests a fresh ad.
                    appOpenAd = null;
                    isFullScreenShowing = false;
                    isLoadingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show discards the ad and requests another, leaving
                    // isFullScreenShowing unchanged.
                    appOpenAd = null;
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Set once the ad covers the screen; this blocks another show until dismissal
                    // resets it.
                    isFullScreenShowing = true;
                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            if (currentActivity != null) {
                appOpenAd.show(this.currentActivity);
            }
        } else {
            // When any condition fails, a load is requested instead, so a later foreground event
            // has an ad ready.
            Log.d(logTag, "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only if the destroyed activity is the tracked one, so destroying an
        // older activity keeps the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Start and resume both overwrite the tracked activity, so it follows whichever activity
        // came to the front last.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

}
