/*
 * Settings screen that wires each row of its bound layout to an action: opening another activity,
 * the app's store page, a text share chooser or a privacy page. Before any view exists,
 * attachBaseContext swaps in a context whose locale comes from the saved "code" preference, so
 * strings inflated in onCreate use that language. onCreate then inflates the binding, turns on
 * edge-to-edge drawing, pads the root for system insets and finally calls setupListeners, which
 * needs the binding. The back button and system back both restart HomeActivity and finish this
 * activity.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.MyCreationActivity;
import com.bridelix.nameonbirthdaycake.iap_Purchase.InAppPurchaseActivity;

import java.util.Locale;

import util.AppUtils;

import app.prefs.AdPrefs;

import app.databinding.ActivitySettingBinding;

public final class SettingsActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and null before that, so setupListeners can only run after inflation.
     */
    private ActivitySettingBinding binding;

    private final void setupListeners() {
        ActivitySettingBinding binding = this.binding;

        SettingsActivity activity = this;
        binding.btnBack.setOnClickListener(view -> openHome(activity, view));
        
        binding.feedbackLayout.setOnClickListener(view -> openFeedback(activity, view));
        
        binding.rateLayout.setOnClickListener(view -> openPlayStore(activity, view));
        
        // The value from getLanguageSelected goes to getString(int), so it must be a string
        // resource id. The label is set once here and is not refreshed later in this activity.
        binding.txtLanguage.setText(getString(new AdPrefs(this).getLanguageSelected()));
        
        binding.shareLayout.setOnClickListener(view -> shareApp(activity, view));
        
        binding.privacyLayout.setOnClickListener(view -> openPrivacyPolicy(activity, view));
        
        binding.myCreationLayout.setOnClickListener(view -> openMyCreations(activity, view));
        
        // The manage-subscription row and the upgrade row both open the same
        // InAppPurchaseActivity.
        binding.manageSubsLayout.setOnClickListener(view -> openPurchase(activity, view));
        
        binding.upgradeLayout.setOnClickListener(view -> openPurchaseOption(activity, view));
        
        binding.languageLayout.setOnClickListener(view -> openLanguageScreen(activity, view));
    }

    /**
     * Starts HomeActivity and then finishes this activity, so Settings does not stay on the back
     * stack. onBackPressed does the same.
     */
    private static final void openHome(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }

    private static final void openFeedback(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, FeedBack.class));
    }

    /**
     * Builds the store URL from the runtime package name, so it always points at the listing for
     * the installed build. If no app handles ACTION_VIEW for it, startActivity throws
     * ActivityNotFoundException, and nothing here catches it.
     */
    private static final void openPlayStore(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                          Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    private static final void shareApp(SettingsActivity activity, View view) {

        // ShareCompat builds an ACTION_SEND text/plain intent and wraps it in a chooser. The
        // shared text is the same store URL that openPlayStore opens.
        ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setChooserTitle("Chooser title")
                .setText("http://play.google.com/store/apps/details?id=" + activity.getPackageName())
                .startChooser();
    }

    private static final void openPrivacyPolicy(SettingsActivity activity, View view) {
        AppUtils.openUrl(activity, "https://policy.example/privacy-policy.html");
    }

    private static final void openMyCreations(SettingsActivity activity, View view) {

        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }

    private static final void openPurchase(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, InAppPurchaseActivity.class));
    }

    private static final void openPurchaseOption(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, InAppPurchaseActivity.class));
    }

    private static final void openLanguageScreen(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, LanguageScreen.class));
    }

    /**
     * Takes the union of system bars, display cutout and IME insets, which keeps the larger value
     * on each side. For example, a 48 px navigation bar and a 700 px keyboard give 700 px of
     * bottom padding. The insets are returned unconsumed so child views still receive them.
     */
    private static final WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                                        | WindowInsetsCompat.Type.displayCutout()
                                        | WindowInsetsCompat.Type.ime());

        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    private final Context applyStoredLocale(Context context) {
        // Retrieve locale code from SharedPreferences
        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE);
        // The preferences file is named after the package, and a missing "code" entry falls back
        // to "en".
        String localeCode = sharedPrefs.getString("code", "en"); // Default to English if not found

        // Apply the retrieved locale
        Locale locale = new Locale(localeCode);
        // This changes the JVM-wide default locale, so formatting anywhere in the process follows
        // it, not just in this activity.
        Locale.setDefault(locale);
        return applyLocale(context, locale);
    }

    /**
     * Sets both the primary locale and a one-entry LocaleList, and also makes that list the
     * process default. createConfigurationContext returns a new Context whose resources resolve
     * strings for that locale.
     */
    private final Context applyLocale(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);


        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);


        return context.createConfigurationContext(config);
    }

    /**
     * Runs before onCreate, so wrapping the base context here is what makes inflated layouts and
     * getString use the saved language.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(applyStoredLocale(newBase));
    }

    public void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivitySettingBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // Lets content draw behind the system bars; the insets listener below pads the root view
        // back out of them.
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), (view, insets) -> applySystemBarInsets(view, insets));
        // Called last because it reads the binding assigned above.
        this.setupListeners();

    }
}
