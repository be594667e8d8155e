package app.prefs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's named events through Firebase Analytics, one event per call.
 */
public final class Analytics {
    @NonNull
    private final FirebaseAnalytics analytics;

    public Analytics(@NonNull FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public final void logAppStart() {
        analytics.logEvent("app_start", new Bundle());
    }

    /** Logged when a screen that reports itself (language choice, song player) opens. */
    public final void logScreenOpened() {
        analytics.logEvent("screen_opened", new Bundle());
    }

    public final void logOnboardingOpened() {
        analytics.logEvent("onboarding_opened", new Bundle());
    }

    public final void logOnboardingScrolled() {
        analytics.logEvent("onboarding_scrolled", new Bundle());
    }
}
