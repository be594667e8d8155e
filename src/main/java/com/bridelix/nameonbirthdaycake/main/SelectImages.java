/*
 * Shows a ViewPager with tabs, backed by an ImagePagerAdapter over a tab list that onCreate fills
 * with one tab titled from R.string.sample. setupViewPager restores the page stored in the shared
 * AdManager instance and writes back the page on every selection. Back shows the home interstitial
 * unless the launching intent carried adsShowed=true, and both ad callbacks finish the activity.
 * The UI language comes from stored preferences applied in attachBaseContext.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sd.birthday.cake.editor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.prefs.AdPrefs;
import app.prefs.PurchasePrefs;
import app.settings.AdManager;
import adapter.ImagePagerAdapter;
import model.TabItem;

/**
 * Hosts the tab pager, which currently has a single sample tab. The selected page and count are
 * kept in the AdManager store so they survive reopening.
 */
public class SelectImages extends AppCompatActivity {

    private final String tag = SelectImages.class.getSimpleName();
    /**
     * The adapter is built with this list, so it must be filled before setupViewPager runs.
     */
    private final List tabs = new ArrayList<>();
    private final Context context = this;
    private ImageView backIcon;
    private ImagePagerAdapter pagerAdapter;
    AdPrefs adPrefs;
    AdManager adManager;
    PurchasePrefs purchasePrefs;
    int selectedCount = 0;
    /**
     * Taken from the "adsShowed" intent extra in onCreate and read only by onBackPressed.
     */
    Boolean adsShown = false;

    /**
     * Reads adManager, so it must run after onCreate assigns that field, which the order in
     * onCreate ensures.
     */
    private void setupViewPager() {
        pagerAdapter = new ImagePagerAdapter(context, getSupportFragmentManager(), tabs);

        // Set up the viewpager.
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);

        // Give the TabLayout the ViewPager.
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        // Restore the stored page
        viewPager.setCurrentItem(adManager.getSelectedPage());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e(tag, "onPageScrolled: " + position);
            }

            @Override
            public void onPageSelected(int position) {
                // Update the selected count
                selectedCount = adManager.getClickCount();
                Log.e("count", selectedCount + "" + position);
                // Store the count and the selected page
                adManager.setClickCount(selectedCount);
                adManager.setSelectedPage(position);
            }

        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private Context getLocalizedContext(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(),MODE_PRIVATE);
        String languageCode = preferences.getString("code","en");
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        return updateConfigurationLocale(context, locale);
    }

    private Context updateConfigurationLocale(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        return context.createConfigurationContext(config);
    }

    @Override
    protected void attachBaseContext(Context context)
    {
        super.attachBaseContext(getLocalizedContext(context));
    }

    @Override
    public void onBackPressed() {
        // Show an interstitial before finishing unless ads were already shown
        if (!adsShown) {
            // Uses the home interstitial id, and both callbacks finish the activity whether or not
            // the ad shows.
            AdManager.showInterstitialAd(this, true, adPrefs.getIntersHomeId(), true, 0, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    finish();
                    return Unit.INSTANCE;
                }
            }, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean p1) {
                    finish();
                    return Unit.INSTANCE;
                }
            });
        } else {
            // If ads have already been shown, finish immediately
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_images);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adPrefs = new AdPrefs(this);

        // A missing extra defaults to false, so back then shows the ad before finishing.
        adsShown = getIntent().getBooleanExtra("adsShowed", false);
        adManager = AdManager.getInstance(this);
        purchasePrefs = new PurchasePrefs(this);

        // Add the sample tab
        TabItem tab = new TabItem();
        tab.setTitle(getString(R.string.sample));

        tabs.add(tab);

        // Initialize the page
        setupViewPager();

        backIcon = findViewById(R.id.back_icon);
        // The back icon uses the same path as the system back press, including the interstitial
        // check.
        backIcon.setOnClickListener(this::onBackClick);
    }
}
