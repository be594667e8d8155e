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

import java.util.ArrayList;

public final class MyApplication extends Application {
    private AppObserver appObserver;

    private static final void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Nothing to do once the ads SDK is ready
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Mode 1 is MODE_NIGHT_NO. It forces the light theme app-wide and is set here so it
        // applies before any activity is created.
        AppCompatDelegate.setDefaultNightMode(1);
        // Ads SDK setup runs in the background. Its completion callback has no work, so nothing
        // here waits on it.
        MobileAds.initialize(this, initializationStatus -> {
            MyApplication.onMobileAdsInitialized(initializationStatus);
        });
        AppSettings.INSTANCE.setPremiumState(AdManager.isPremium(this));
        new BillingManager(this);
        new ConsentDebugSettings.Builder(this).addTestDeviceHashedId("5D60731F227006656B49B91E5C8F9CF8");

        String fullOnboardingId = new AdPrefs(this).getNativeFullOnboardingId();
        Log.d("fullNativeCheckId", "onCreate: " + fullOnboardingId);
        boolean onboardingEnabled = new AdPrefs(this).getNativeFullOnboardingEnable();
        if (onboardingEnabled) {
            AppSettings.INSTANCE.setLanguageCode(new AdPrefs(this).getNativeFullOnboardingId());
        }
        int color = ContextCompat.getColor(getApplicationContext(), R.color.white);
        // Items are appended to a shared singleton list in page order. Application.onCreate runs
        // once per process, so each of the four pages is added exactly once.
        OnboardingData onboarding = OnboardingData.INSTANCE;
        onboarding.setColor(color);
        ArrayList arrayList = onboarding.getItems();
        String string = getString(R.string.photo_on_cake);
        String string2 = getString(R.string.add_your);
        arrayList.add(new OnboardingItem(string, string2, R.drawable.boarding_img1));
        ArrayList arrayList2 = onboarding.getItems();
        String string3 = getString(R.string.create_song);
        String string4 = getString(R.string.create_birthday_song_n_with_name);
        arrayList2.add(new OnboardingItem(string3, string4, R.drawable.boarding_img2));
        ArrayList arrayList3 = onboarding.getItems();
        String string5 = getString(R.string.edit_text);
        String string6 = getString(R.string.write_text_on_your_n_cake_easily);
        arrayList3.add(new OnboardingItem(string5, string6, R.drawable.boarding_img3));
        ArrayList arrayList4 = onboarding.getItems();
        String string7 = getString(R.string.translated_quotes);
        String string8 = getString(R.string.gddd);
        arrayList4.add(new OnboardingItem(string7, string8, R.drawable.boarding_img4));
        AppSettings.INSTANCE.setPrimaryColor(R.color.AdsButton);
        AdManager2 adManager2 = new AdManager2();
        String appOpenResumeId = new AdPrefs(this).getAppOpenResumeId();
        // One observer instance is registered both for process lifecycle events and for activity
        // callbacks. The field keeps it referenced for the app's lifetime.
        AppObserver appObserver = new AppObserver(adManager2, appOpenResumeId, "Splash");
        this.appObserver = appObserver;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appObserver);
        AppObserver appObserver2 = this.appObserver;
        registerActivityLifecycleCallbacks(appObserver2);
    }

}
