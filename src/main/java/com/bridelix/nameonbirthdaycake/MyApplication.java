/*
 * Sets up process-wide state once at startup, before any activity is created. It forces light
 * mode, starts the mobile ads SDK, copies the premium flag into AppSettings and fills the shared
 * OnboardingData with a white color and four pages. It then hooks an AppObserver into the app
 * lifecycle, using the app-open resume id read from AdPrefs.
 */
package com.bridelix.nameonbirthdaycake;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.settings.AdManager;
import app.settings.AdManager2;
import app.settings.AppSettings;
import app.billing.BillingManager;
import model.OnboardingItem;
import onboarding.OnboardingData;
import app.prefs.AdPrefs;

import com.climax.ads.adsclas.AppObserver;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.ConsentDebugSettings;
import com.sd.birthday.cake.editor.R;

public final class MyApplication extends Application {
    private AppObserver appObserver;

    private static final void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Nothing to do once the ads SDK is ready
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Forces the light theme app-wide and is set here so it
        // applies before any activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Initialization runs asynchronously and its callback does nothing, so the rest of the
        // setup goes ahead without waiting for the SDK to be ready.
        MobileAds.initialize(this, initializationStatus -> {
            MyApplication.onMobileAdsInitialized(initializationStatus);
        });
        // Premium state is read once here, and nothing in this class updates AppSettings
        // afterwards.
        AppSettings.INSTANCE.setPremiumState(AdManager.isPremium(this));
        new BillingManager(this);
        new ConsentDebugSettings.Builder(this).addTestDeviceHashedId("5DF62B7C6754D2226E2848FE2BECB60D");

        String fullOnboardingId = new AdPrefs(this).getNativeFullOnboardingId();
        Log.d("fullNativeCheckId", "onCreate: " + fullOnboardingId);
        boolean onboardingEnabled = new AdPrefs(this).getNativeFullOnboardingEnable();
        // The language code is overwritten only when the full-onboarding flag in AdPrefs is true;
        // otherwise AppSettings keeps its current value.
        if (onboardingEnabled) {
            AppSettings.INSTANCE.setLanguageCode(new AdPrefs(this).getNativeFullOnboardingId());
        }
        int color = ContextCompat.getColor(getApplicationContext(), R.color.white);
        OnboardingData onboarding = OnboardingData.INSTANCE;
        onboarding.setColor(color);
        // Pages are appended in this order to the shared list, which is not cleared here, so each
        // run of this method adds four more items.
        onboarding.getItems().add(new OnboardingItem(getString(R.string.photo_on_cake), getString(R.string.add_your), R.drawable.boarding_img1));
        onboarding.getItems().add(new OnboardingItem(getString(R.string.create_song), getString(R.string.create_birthday_song_n_with_name), R.drawable.boarding_img2));
        onboarding.getItems().add(new OnboardingItem(getString(R.string.edit_text), getString(R.string.write_text_on_your_n_cake_easily), R.drawable.boarding_img3));
        onboarding.getItems().add(new OnboardingItem(getString(R.string.translated_quotes), getString(R.string.gddd), R.drawable.boarding_img4));
        // A color resource id is stored here, unlike the resolved int color that was given to
        // OnboardingData above.
        AppSettings.INSTANCE.setPrimaryColor(R.color.AdsButton);
        AdManager2 adManager2 = new AdManager2();
        String appOpenResumeId = new AdPrefs(this).getAppOpenResumeId();
        AppObserver appObserver = new AppObserver(adManager2, appOpenResumeId, "Splash");
        this.appObserver = appObserver;
        // The same observer instance is added to the process lifecycle and to the per-activity
        // callbacks, so it receives both kinds of events; the field keeps it referenced for the
        // life of the application.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appObserver);
        registerActivityLifecycleCallbacks(this.appObserver);
    }

}
