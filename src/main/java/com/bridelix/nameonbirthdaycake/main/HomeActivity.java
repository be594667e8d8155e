/*
 * Runs the home menu, where each tile opens another screen, some only after an interstitial ad
 * that a shared one-shot flag in ActionSelector can skip. It also loads a native ad into the home
 * layout and checks for a flexible in-app update, offering a Restart bar once the download
 * finishes. The locale saved in preferences is applied in attachBaseContext, before any view
 * exists. The first back press shows a rate-and-exit dialog; later presses show an exit native ad
 * and then close the task. The binding, AdPrefs, the update manager and its install listener are
 * created once and reused by the static callbacks.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.AgeCalculator.CalculationFragment;
import com.bridelix.nameonbirthdaycake.MyCreationActivity;
import com.bridelix.nameonbirthdaycake.iap_Purchase.InAppPurchaseActivity;
import com.bridelix.nameonbirthdaycake.onboardingscreen.PermissionScreen;

import app.settings.AdManager;
import app.settings.AppSettings;
import ads.NativeExitAd;
import app.databinding.HomeBinding;
import dialogs.AdDialog;
import app.prefs.AdPrefs;
import state.ActionSelector;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeActivity extends AppCompatActivity {
    /**
     * Inflated on the first getBinding call, which is setContentView in onCreate, so every later
     * access works on that same attached view tree.
     */
    private final Lazy<HomeBinding> binding = LazyKt.lazy(() -> inflateBinding(HomeActivity.this));
    /**
     * Set in setupUpdateChecks during onCreate and used later by the async update callbacks and
     * the Restart action; null before then.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Built in setupUpdateChecks but registered only in handleUpdateInfo, once an update is
     * actually available.
     */
    private InstallStateUpdatedListener installStateListener;
    private String cakeType = "cake";
    /**
     * Created on the first getAdPrefs call and reused by the click handlers for ad unit ids.
     */
    private final Lazy<AdPrefs> adPrefs = LazyKt.lazy(() -> createAdPrefs(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before R.id.main is looked up below, or findViewById would
        // return null.
        setContentView(getBinding().getRoot());
        EdgeToEdge.enable(this);
        // Pads the root view by the system bars, cutout and keyboard so content is not drawn under
        // them once edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, rawInsets) -> applySystemBarInsets(view, rawInsets));
        setupClickListeners();

        // For premium users the promo text is hidden and the native ad container is shown;
        // onResume rechecks this against the AppSettings flags.
        if (AdManager.isPremium(this)) {
            getBinding().txtPro.setVisibility(View.GONE);
            getBinding().nativeAdL.setVisibility(View.VISIBLE);
        }

        // The update check is asynchronous, so starting it here does not delay the ad loading that
        // follows.
        setupUpdateChecks();
        // The second callback is hideNativeAd, which restores the promo text and hides the
        // container; the other two callbacks do nothing.
        AdManager.loadNativeAd(
                this,
                getAdPrefs().getNativeHomeId(),
                "native1",
                false,
                false,
                () -> noOpAction(),
                () -> hideNativeAd(this),
                ignored -> ignoreResult(ignored),
                R.color.AdsButton,
                R.color.white,
                R.color.Adbg

        );
        // Preloads another native ad for the same home id so a later request can be served sooner.
        AdManager.preloadNative(this, getAdPrefs().getNativeHomeId());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial is loaded on every resume so one is ready when a tile is tapped after
        // returning to this screen.
        AdManager.loadInterstitial(this, new AdPrefs(this).getIntersHomeId());
        // Visibility is rechecked on every resume because the AppSettings flags can change while
        // another screen is open. The ad container shows when banners are off and premium is set.
        if (AdManager.isPremium(this)) {
            if (!AppSettings.INSTANCE.getShowBanner() && AppSettings.INSTANCE.getPremiumState()) {
                getBinding().txtPro.setVisibility(View.GONE);
                getBinding().nativeAdL.setVisibility(View.VISIBLE);
            } else {
                // Premium users who still have banners on, or lack the premium state flag, see the
                // promo text instead of the ad container.
                getBinding().txtPro.setVisibility(View.VISIBLE);
                getBinding().nativeAdL.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The install listener is removed before the activity goes away so the update manager no
        // longer calls back into it.
        unregisterInstallListener();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The flag lives in the ActionSelector singleton, not in the activity, so once the first
        // dialog has been shown every later back press in the process goes straight to the exit
        // ad.
        if (ActionSelector.INSTANCE.getExitPromptShown()) {
            showExitAd();
        } else {
            ActionSelector.INSTANCE.setExitPromptShown(true);
            // Callbacks in order: exit clears the shared selection and closes the task, feedback
            // opens an email composer, and the third opens this app's store page.
            AdDialog dialog = AdDialog.Companion.create(
                    R.drawable.rate_image,
                    getString(R.string.thanks_for_using_birthday),
                    getString(R.string.exit),
                    getAdPrefs().getBannerRateId(),
                    "reward_type",
                    () -> clearAndExit(this),
                    () -> onFeedbackRequested(this),
                    () -> openMarketPage(this)
            );

            dialog.show(getSupportFragmentManager(), "AdDialogFragment");
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled; an empty grantResults, as when the request is
        // cancelled, is treated as a denial and shows the toast.
        if (requestCode == 1000) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(HomeActivity.this, CreateSongs.class));
            } else {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient and
     * subject are prefilled and the body is left empty. The intent is started only when
     * resolveActivity finds a handler; otherwise a line is printed, which avoids an
     * ActivityNotFoundException.
     */
    public final void sendFeedbackEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Name On Cake App");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            System.out.println("No email app is available!");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so wrapping the base context here makes every
        // resource lookup, including getString in onBackPressed, use the stored locale.
        super.attachBaseContext(applyStoredLocale(newBase));
    }

    /**
     * Success path after the interstitial: the skip flag is cleared and SelectImages is told an ad
     * was shown.
     */
    private static final Unit openSelectImagesAfterAd(HomeActivity activity) {
        ActionSelector.INSTANCE.setSkipNextAd(false);
        Intent intent = new Intent(activity, SelectImages.class);
        intent.putExtra("adsShowed", true);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * wasShown is ignored; this path always reports adsShowed as false.
     */
    private static final Unit openSelectImagesDirect(HomeActivity activity, boolean wasShown) {
        Intent intent = new Intent(activity, SelectImages.class);
        intent.putExtra("adsShowed", false);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    private final HomeBinding getBinding() {
        return binding.getValue();
    }

    /**
     * Clearing the shared selected-items list stops a relaunch within the same process from seeing
     * stale picks; finishAffinity closes this activity and the ones below it in the task.
     */
    private static final Unit clearAndExit(HomeActivity activity) {
        ActionSelector.INSTANCE.getSelectedItems().clear();
        activity.finishAffinity();
        return Unit.INSTANCE;
    }

    private static final Unit onFeedbackRequested(HomeActivity activity) {
        activity.sendFeedbackEmail(activity);
        return Unit.INSTANCE;
    }

    private static final Unit openMarketPage(HomeActivity activity) {
        activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sd.birthday.cake.editor"))
        );
        return Unit.INSTANCE;
    }

    /**
     * For example, a 24 px status bar and a 48 px navigation bar give padding (0, 24, 0, 48); when
     * the keyboard is open, its height replaces the bottom value if it is larger.
     */
    private static final WindowInsetsCompat applySystemBarInsets(View view, WindowInsetsCompat rawInsets) {
        Insets systemBars = rawInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return rawInsets;
    }

    /**
     * Placeholder for a Kotlin function slot that loadNativeAd expects; it has no effect.
     */
    private static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    private static final Unit hideNativeAd(HomeActivity activity) {
        activity.getBinding().txtPro.setVisibility(View.VISIBLE);
        activity.getBinding().nativeAdL.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    private static final Unit ignoreResult(boolean ignored) {
        return Unit.INSTANCE;
    }

    /**
     * The bar is anchored to the content root so it shows over any layout. The listener is removed
     * right after, so further DOWNLOADED events cannot stack more bars.
     */
    private final void showUpdateSnackbar() {
        View snackbarAnchor = findViewById(android.R.id.content);
        // The bar stays until Restart is tapped.
        Snackbar snackbar = Snackbar.make(snackbarAnchor, "Update Downloaded", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Restart", (v) -> completeFlexibleUpdate(this, v));
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.main_color));
        snackbar.show();
        unregisterInstallListener();
    }

    private static final void completeFlexibleUpdate(HomeActivity activity, View view) {
        // completeUpdate installs the downloaded flexible update, and the app restarts as part of
        // that.
        activity.appUpdateManager.completeUpdate();
    }

    private static final AdPrefs createAdPrefs(HomeActivity activity) {
        return new AdPrefs(activity);
    }

    /**
     * Used from the second back press on; the exit callback runs after the native exit ad is done.
     */
    private final void showExitAd() {
        NativeExitAd.show(
                this,
                new AdPrefs(this).getNativeExitId(),
                R.color.AdsButton,
                R.color.white,
                R.color.Adbg,
                () -> exitAppAfterAd(this)
        );
    }

    /**
     * Same exit path as the dialog's exit button: the shared selection is cleared and the whole
     * task is finished.
     */
    private static final Unit exitAppAfterAd(HomeActivity activity) {
        ActionSelector.INSTANCE.getSelectedItems().clear();
        activity.finishAffinity();
        return Unit.INSTANCE;
    }

    private final void startUpdateFlow(AppUpdateInfo updateInfo) {
        try {
            // 10101 is the request code for the update dialog's result. If the flow cannot be
            // launched, no download will report progress, so the listener is dropped.
            this.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, this, 10101);
        } catch (IntentSender.SendIntentException error) {
            error.printStackTrace();
            unregisterInstallListener();
        }
    }

    private final void unregisterInstallListener() {
        // Both fields stay null until setupUpdateChecks runs, so this guard makes the call
        // harmless from any lifecycle point.
        if (this.appUpdateManager != null && this.installStateListener != null) {
            this.appUpdateManager.unregisterListener(this.installStateListener);
        }
    }

    /**
     * Reads the language code from the preferences file named after the package, e.g. "fr" gives
     * Locale("fr"), and builds a context with that locale.
     */
    private final Context applyStoredLocale(Context base) {
        // The file is named after the package. "en" is used when no
        // code has been saved.
        SharedPreferences preferences = base.getSharedPreferences(base.getPackageName(), MODE_PRIVATE);
        String storedCode = preferences.getString("code", "en");
        Locale locale = new Locale(storedCode);
        // This changes the JVM-wide default, so locale-sensitive formatting anywhere in the
        // process follows the stored code too.
        Locale.setDefault(locale);
        return updateLocale(base, locale);
    }

    /**
     * Sets both the single locale and a one-entry LocaleList, so the stored language comes first
     * in both the old and the list-based configuration APIs.
     */
    private final Context updateLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        // Returns a new context with the changed configuration; the activity's resources are built
        // from it because attachBaseContext passes it to super.
        return context.createConfigurationContext(configuration);
    }

    private static final HomeBinding inflateBinding(HomeActivity activity) {
        return HomeBinding.inflate(activity.getLayoutInflater());
    }

    /**
     * Fetches update info asynchronously. Only on success does handleUpdateInfo decide whether to
     * register the install listener and start the flow; failures are not observed.
     */
    private final void setupUpdateChecks() {
        AppUpdateManager manager = AppUpdateManagerFactory.create(getApplicationContext());
        this.appUpdateManager = manager;
        Task<AppUpdateInfo> appUpdateInfoTask = manager.getAppUpdateInfo();
        this.installStateListener = installState -> onInstallStateChanged(this, installState);
        Function1<AppUpdateInfo, Unit> successHandler = appUpdateInfo -> handleUpdateInfo(this, appUpdateInfo);
        appUpdateInfoTask.addOnSuccessListener(result -> invokeCallback(successHandler, result));
    }

    /**
     * Only the DOWNLOADED status triggers the Restart bar; downloading, installing and failure
     * states are ignored.
     */
    private static final void onInstallStateChanged(HomeActivity activity, InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }

    private static final Unit handleUpdateInfo(HomeActivity activity, AppUpdateInfo appUpdateInfo) {
        // Both checks are needed: an update must exist and the flexible type must be allowed for
        // it, or the flexible flow cannot start.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // The listener is registered before the flow starts so that no download status change
            // is missed.
            activity.appUpdateManager.registerListener(activity.installStateListener);
            activity.startUpdateFlow(appUpdateInfo);
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapts the Kotlin Function1 to the Tasks success listener, passing the AppUpdateInfo
     * through.
     */
    private static final void invokeCallback(Function1<AppUpdateInfo, Unit> consumer, AppUpdateInfo result) {
        consumer.invoke(result);
    }

    private final void setupClickListeners() {
        getBinding().imgSettings.setOnClickListener(view -> onSettingsClick(this, view));
        getBinding().setPhotos.setOnClickListener(view -> onSelectImagesClick(this, view));
        getBinding().birthdayCards.setOnClickListener(view -> onCardListClick(this, view));
        getBinding().ageCalculator.setOnClickListener(view -> onCalculatorClick(this, view));
        getBinding().birthdayQuotes.setOnClickListener(view -> onQuotesClick(this, view));
        getBinding().myCreation.setOnClickListener(view -> onMyCreationsClick(this, view));
        getBinding().btnPremium.setOnClickListener(view -> onPurchaseClick(this, view));
        getBinding().createSongs.setOnClickListener(view -> onCreateSongsClick(this, view));

        // Sets these labels as selected, the state a TextView needs before marquee scrolling can
        // run.
        getBinding().txtBirthday.setSelected(true);
        getBinding().txtQuote.setSelected(true);
        getBinding().txtCalculator.setSelected(true);
        getBinding().txtMyCreation.setSelected(true);
    }

    /**
     * Shared ad-gated navigation: with skipNextAd false, the interstitial is shown, and the first
     * callback opens the screen with adsShowed true while the second opens it with false. With
     * skipNextAd true, no ad is attempted and the flag is reset, so only one tap skips the ad.
     */
    private static final void onCardListClick(HomeActivity activity, View view) {
        if (!ActionSelector.INSTANCE.getSkipNextAd()) {
            AdManager.showInterstitialAd(
                    activity,
                    true,
                    activity.getAdPrefs().getIntersHomeId(),
                    true,
                    0L,
                    () -> openCardListAfterAd(activity),
                    wasShown -> openCardListDirect(activity, wasShown)
            );
        } else {
            // Consuming the flag here means the next tile tap goes back to trying an interstitial.
            ActionSelector.INSTANCE.setSkipNextAd(false);
            Intent intent = new Intent(activity, CardListActivity.class);
            intent.putExtra("adsShowed", false);
            activity.startActivity(intent);
        }
    }

    private static final Unit openCardListAfterAd(HomeActivity activity) {
        ActionSelector.INSTANCE.setSkipNextAd(false);
        Intent intent = new Intent(activity, CardListActivity.class);
        intent.putExtra("adsShowed", true);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    private static final Unit openCardListDirect(HomeActivity activity, boolean wasShown) {
        Intent intent = new Intent(activity, CardListActivity.class);
        intent.putExtra("adsShowed", false);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * Opens the age calculator directly, with no ad gate.
     */
    private static final void onCalculatorClick(HomeActivity activity, View view) {
        activity.startActivity(new Intent(activity, CalculationFragment.class));
    }

    private static final void onQuotesClick(HomeActivity activity, View view) {
        if (!ActionSelector.INSTANCE.getSkipNextAd()) {
            AdManager.showInterstitialAd(
                    activity,
                    true,
                    activity.getAdPrefs().getIntersHomeId(),
                    true,
                    0L,
                    () -> openQuotesAfterAd(activity),
                    wasShown -> openQuotesDirect(activity, wasShown)
            );
        } else {
            ActionSelector.INSTANCE.setSkipNextAd(false);
            Intent intent = new Intent(activity, QuotesActivity.class);
            intent.putExtra("adsShowed", false);
            activity.startActivity(intent);
        }
    }

    private static final Unit openQuotesAfterAd(HomeActivity activity) {
        ActionSelector.INSTANCE.setSkipNextAd(false);
        Intent intent = new Intent(activity, QuotesActivity.class);
        intent.putExtra("adsShowed", true);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    private static final Unit openQuotesDirect(HomeActivity activity, boolean wasShown) {
        Intent intent = new Intent(activity, QuotesActivity.class);
        intent.putExtra("adsShowed", false);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    private static final void onMyCreationsClick(HomeActivity activity, View view) {
        if (!ActionSelector.INSTANCE.getSkipNextAd()) {
            AdManager.showInterstitialAd(
                    activity,
                    true,
                    activity.getAdPrefs().getIntersHomeId(),
                    true,
                    0L,
                    () -> openMyCreationsAfterAd(activity),
                    wasShown -> openMyCreationsDirect(activity, wasShown)
            );
        } else {
            ActionSelector.INSTANCE.setSkipNextAd(false);
            Intent intent = new Intent(activity, MyCreationActivity.class);
            intent.putExtra("adsShowed", false);
            activity.startActivity(intent);
        }
    }

    private static final Unit openMyCreationsAfterAd(HomeActivity activity) {
        ActionSelector.INSTANCE.setSkipNextAd(false);
        Intent intent = new Intent(activity, MyCreationActivity.class);
        intent.putExtra("adsShowed", true);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    private static final Unit openMyCreationsDirect(HomeActivity activity, boolean wasShown) {
        Intent intent = new Intent(activity, MyCreationActivity.class);
        intent.putExtra("adsShowed", false);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * The home activity is finished after starting the purchase screen, so leaving that screen
     * does not return here unless it starts this activity again.
     */
    private static final void onPurchaseClick(HomeActivity activity, View view) {
        activity.startActivity(new Intent(activity, InAppPurchaseActivity.class));
        activity.finish();
    }

    /**
     * A saved grant in AppPreferences skips all live checks. Otherwise, on Android 13 and later
     * both video and audio media access are needed; on older versions, external storage read
     * access is needed. A missing grant sends the user to PermissionScreen.
     */
    private static final void onCreateSongsClick(HomeActivity activity, View view) {
        // A saved grant skips the live permission check entirely.
        SharedPreferences prefs = activity.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        boolean savedPermission = prefs.getBoolean("permissionsGranted", false);
        if (savedPermission) {
            activity.startActivity(new Intent(activity, CreateSongs.class));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean videoGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
            // Audio is checked only when video is already granted, because the combined result
            // would be false anyway.
            boolean audioGranted = videoGranted && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (videoGranted && audioGranted) {
                activity.startActivity(new Intent(activity, CreateSongs.class));
            } else {
                // The "home" extra marks this launch as coming from the home screen.
                Intent intent = new Intent(activity, PermissionScreen.class);
                intent.putExtra("home", "home");
                activity.startActivity(intent);
            }
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(activity, CreateSongs.class));
        } else {
            Intent intent = new Intent(activity, PermissionScreen.class);
            intent.putExtra("home", "home");
            activity.startActivity(intent);
        }
    }

    /**
     * Like the purchase tile, this finishes the home screen after opening settings.
     */
    private static final void onSettingsClick(HomeActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        activity.finish();
    }

    /**
     * Same one-shot skip pattern as the card list, targeting SelectImages.
     */
    private static final void onSelectImagesClick(HomeActivity activity, View view) {
        if (!ActionSelector.INSTANCE.getSkipNextAd()) {
            AdManager.showInterstitialAd(
                    activity,
                    true,
                    activity.getAdPrefs().getIntersHomeId(),
                    true,
                    0L,
                    () -> openSelectImagesAfterAd(activity),
                    wasShown -> openSelectImagesDirect(activity, wasShown)
            );
        } else {
            ActionSelector.INSTANCE.setSkipNextAd(false);
            Intent intent = new Intent(activity, SelectImages.class);
            intent.putExtra("adsShowed", false);
            activity.startActivity(intent);
        }
    }

    /**
     * The static click handlers reach the shared lazy AdPrefs through this accessor to get the
     * home interstitial id.
     */
    public final AdPrefs getAdPrefs() {
        return adPrefs.getValue();
    }
}
