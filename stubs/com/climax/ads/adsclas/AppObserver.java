/* Stand-in for the com.climax.ads library (not served): the process-lifecycle observer that would show an
 * app-open ad when the app comes back to the foreground, except over the activity whose simple name it is
 * given. No app-open ad is ever available here, so it only keeps track of the activity in front. */
package com.climax.ads.adsclas;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class AppObserver implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final String adUnitId;
    private final String skipActivity;
    private Activity currentActivity;

    public AppObserver(Object adManager, String adUnitId, String skipActivity) {
        this.adUnitId = adUnitId;
        this.skipActivity = skipActivity;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (currentActivity != null && !currentActivity.getClass().getSimpleName().equals(skipActivity)) {
            Log.d("AppObserver", "no app-open ad available for " + adUnitId);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
