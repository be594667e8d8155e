/*
 * Shows saved creations in a two-page ViewPager2, one page from GetPicsActivity and one from
 * CreatedSongs, with two tab views whose highlight follows the current page. attachBaseContext
 * first swaps in a context for the stored locale. onCreate then sets up edge-to-edge padding, the
 * pager and its page callback, and scans the public Pictures/NameOnCake folder for images. That
 * scan decides whether a banner is loaded or the collap view is hidden. Back either finishes at
 * once or first goes through an interstitial ad, depending on an intent extra.
 */
package com.bridelix.nameonbirthdaycake;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.settings.AdManager;
import app.databinding.MyCreationBinding;
import pager.CreationPagerAdapter;
import app.prefs.AdPrefs;
import state.ActionSelector;

import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.main.CreatedSongs;
import com.bridelix.nameonbirthdaycake.main.GetPicsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

public final class MyCreationActivity extends AppCompatActivity {
    /**
     * The binding is inflated on first access through getBinding and reused afterwards, so every
     * call returns the same views that setContentView attached.
     */
    private final Lazy binding = LazyKt.lazy(() -> MyCreationActivity.createBinding(this));

    /**
     * Absolute paths of the images found by loadImages; only the number of entries is used in this
     * class.
     */
    private final List imagePaths = new ArrayList();

    private static final MyCreationBinding createBinding(MyCreationActivity activity) {
        return MyCreationBinding.inflate(activity.getLayoutInflater());
    }

    /**
     * A missing folder, a path that is not a directory, or a null result from listFiles (as on an
     * I/O error) leaves the list empty, and subfolders are skipped.
     */
    private final void loadImages() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NameOnCake");

        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // The extension is lowercased with Locale.ROOT before matching, so "Cake.PNG"
                    // gives "png" and is kept, while "cake.webp" is dropped.
                    if (file.isFile() && CollectionsKt.listOf(new String[]{"jpg", "jpeg", "png"}).contains(FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
                        this.imagePaths.add(file.getAbsolutePath());
                    }
                }
            }
        }
        int imageCount = imagePaths.size();

        // With zero images no banner is requested and collap is hidden; with one or more, the
        // banner is loaded with the id from getBannerMycreationId.
        if (imageCount > 0) {
            AdManager.loadBanner(this, new AdPrefs(this).getBannerMycreationId());
        } else {
            getBinding().collap.setVisibility(View.GONE);
        }
    }

    private final MyCreationBinding getBinding() {
        return (MyCreationBinding) this.binding.getValue();
    }

    /**
     * Pads the view by the combined system bar, display cutout and keyboard insets so content
     * stays clear of them after EdgeToEdge.enable, and returns the insets unchanged.
     */
    private static final WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());

        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * An "adsShowed" extra of true skips the ad and finishes at once; a missing extra counts as
     * false. Otherwise the first callback also clears ActionSelector's active flag before
     * finishing, while the second only finishes, so the activity closes on either path.
     */
    private static final void onBackClick(MyCreationActivity activity, View it) {
        if (activity.getIntent().getBooleanExtra("adsShowed", false)) {
            activity.finish();
            return;
        }

        AdManager.showInterstitialAd(activity, true, new AdPrefs(activity).getIntersHomeId(), true, 0L,
                () -> {
                    ActionSelector.INSTANCE.setActive(false);
                    activity.finish();
                    return Unit.INSTANCE;
                },
                (isDone) -> {
                    activity.finish();
                    return Unit.INSTANCE;
                });
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        // Passing zero for both animations turns off the open transition for this screen.
        overridePendingTransition(0, 0);
        EdgeToEdge.enable(this);

        // findViewById can find R.id.main here only because setContentView above has already
        // attached the binding root.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) ->  MyCreationActivity.applyInsets(v, insets));

        getBinding().backmain.setOnClickListener(view -> MyCreationActivity.onBackClick(this, view));

        List fragmentList = CollectionsKt.listOf(
                new GetPicsActivity(),
                new CreatedSongs()
        );
        // Initialize ViewPager2
        updateTabColors(0);
        getBinding().recyclerview.setAdapter(new CreationPagerAdapter(this, fragmentList));

        // Add listener to change colors
        getBinding().recyclerview.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int i) {
                super.onPageSelected(i);
                updateTabColors(i);
            }
        });
        // The tab views only move the pager, and the color change then comes through
        // onPageSelected rather than from the click itself.
        getBinding().savedImages.setOnClickListener(view -> selectFirstTab(this, view));
        getBinding().savedSongs.setOnClickListener(view -> selectSecondTab(this, view));
        loadImages();
    }

    private static final void selectFirstTab(MyCreationActivity activity, View it) {
        activity.getBinding().recyclerview.setCurrentItem(0);
    }

    private static final void selectSecondTab(MyCreationActivity activity, View it) {
        activity.getBinding().recyclerview.setCurrentItem(1);
    }

    /**
     * Reads the language code stored under "code" in the preferences file named after the package,
     * defaulting to "en". It also makes that locale the JVM-wide default before building the
     * context.
     */
    private final android.content.Context applySavedLocale(android.content.Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE);
        String code = sharedPreferences.getString("code", "en");
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        return updateLocale(context, locale);
    }

    /**
     * Puts the locale both as the single locale and as a one-entry LocaleList on the configuration
     * and the process default, then returns a new context created from that configuration.
     */
    private final android.content.Context updateLocale(android.content.Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        return context.createConfigurationContext(config);
    }

    /**
     * Any value other than 0 selects the second tab, so 1 and out-of-range numbers behave alike;
     * SRC_IN keeps each icon's shape and replaces only its color.
     */
    public final void updateTabColors(int tab) {
        if (tab == 0) {
            // Select Tab 1
            getBinding().imageBackground.setBackgroundResource(R.drawable.selected_bg);
            getBinding().songBackground.setBackground(null);
            getBinding().txtimages.setTextColor(getColor(R.color.white)); // Set selected color
            getBinding().txtSongs.setTextColor(getColor(R.color.txt_primary_color)); // Set unselected color

            // Icon Colors
            getBinding().imgIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);  // Selected icon color
            getBinding().imgIconSong.setColorFilter(ContextCompat.getColor(this, R.color.txt_primary_color), PorterDuff.Mode.SRC_IN); // Unselected icon color
        } else {
            // Select Tab 2
            getBinding().songBackground.setBackgroundResource(R.drawable.selected_bg);
            getBinding().imageBackground.setBackground(null);
            getBinding().txtimages.setTextColor(getColor(R.color.txt_primary_color)); // Set unselected color
            getBinding().txtSongs.setTextColor(getColor(R.color.white)); // Set selected color

            // Icon Colors
            getBinding().imgIcon.setColorFilter(ContextCompat.getColor(this, R.color.txt_primary_color), PorterDuff.Mode.SRC_IN); // Unselected icon color
            getBinding().imgIconSong.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);  // Selected icon color
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus calls AdManager.onWindowFocused; losing focus is ignored.
        if (hasFocus) {
            AdManager.onWindowFocused(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so layouts and strings loaded later come from the locale-adjusted
        // context.
        super.attachBaseContext(applySavedLocale(newBase));
    }
}
