/*
 * Runs the onboarding pager: it builds a ViewPager2 with a dots indicator and an optional ad page,
 * moves forward on the next button and jumps to the last page on skip. On the final next tap it
 * stores "onboarding_completed" and opens InAppPurchaseActivity. attachBaseContext swaps in a
 * context with the saved language before onCreate runs, so views inflated afterwards use that
 * locale. onCreate calls setupPager before wiring the buttons, because setupPager sets hasAdPage,
 * which onNextClick reads to count pages. A page callback hides the navigation controls on the ad
 * page and switches the next label on the last page.
 */
package com.bridelix.nameonbirthdaycake.onboardingscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import onboarding.OnboardingData;
import app.databinding.OnboardingScreenBinding;
import pager.OnboardingPagerAdapter;
import app.prefs.AdPrefs;
import app.prefs.Analytics;
import app.settings.AdManager;
import app.settings.AppSettings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.iap_Purchase.InAppPurchaseActivity;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class OnboardingScreen extends AppCompatActivity {

    /**
     * True only when the ad page option in AdPrefs is on and the user is not premium. It controls
     * both how the adapter is built and the page count in onNextClick.
     */
    private boolean hasAdPage;


    /**
     * Inflated on the first getBinding call, which happens in onCreate; every later call returns
     * that same binding.
     */
    private final Lazy bindingLazy = LazyKt.lazy(() -> createBinding(this));
    private final Lazy adsEnabledLazy = LazyKt.lazy(() -> true);
    private SharedPreferences prefs;

    private static final OnboardingScreenBinding createBinding(OnboardingScreen self) {
        return OnboardingScreenBinding.inflate(self.getLayoutInflater());

    }

    private final OnboardingScreenBinding getBinding() {
        return (OnboardingScreenBinding) bindingLazy.getValue();
    }

    /**
     * Pads the view by the combined insets of the system bars, the display cutout and the
     * keyboard, so content stays clear of all three. Returning the insets unchanged lets child
     * views still receive them.
     */
    private static final WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets i = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() |
                        WindowInsetsCompat.Type.displayCutout() |
                        WindowInsetsCompat.Type.ime()
        );
        v.setPadding(i.left, i.top, i.right, i.bottom);
        return insets;
    }

    private static final void onNextClick(OnboardingScreen self, View view) {
        // Page count, with one extra page when the ad page is shown. Example: three items with the
        // ad page give n = 4. On page 2 nextItem is 3, so the pager advances. On page 3 nextItem
        // is 4, which is not below 4, so onboarding ends.
        int n = self.hasAdPage ? OnboardingData.INSTANCE.getItems().size() + 1 : OnboardingData.INSTANCE.getItems().size();
        int nextItem = self.getBinding().viewPager.getCurrentItem() + 1;

        if (nextItem < n) {
            self.getBinding().viewPager.setCurrentItem(self.getBinding().viewPager.getCurrentItem() + 1);
        } else {
            // Last page reached: mark onboarding as done and open the purchase screen
            SharedPreferences.Editor editor = self.prefs.edit();
            editor.putBoolean("onboarding_completed", true);
            // apply() writes in the background, so the flag may not be on disk yet when the
            // purchase screen starts.
            editor.apply();

            Intent intent = new Intent(self, InAppPurchaseActivity.class);
            self.startActivity(intent);
        }
    }

    private static final void onJumpToLastClick(OnboardingScreen self, View view) {
        RecyclerView.Adapter adapter = self.getBinding().viewPager.getAdapter();
        // With no adapter or an empty one, last is -1 and the tap does nothing. Otherwise the
        // pager scrolls, animated, to the final index the adapter reports.
        int last = (adapter == null) ? -1 : adapter.getItemCount() - 1;
        if (last >= 0) {
            self.getBinding().viewPager.setCurrentItem(last, true);
        }
    }

    private final void setupPager() {
        AdPrefs adPrefs = new AdPrefs(this);
        hasAdPage = adPrefs.getNativeFullOnboardingEnable();

        // Premium state overrides the AdPrefs setting, so premium users never get the ad page.
        if (AppSettings.INSTANCE.getPremiumState()) {
            hasAdPage = false;
        }
        // Set before the adapter is built and read again in the scroll callback to decide where
        // navigation is hidden; index 2 is the third page.
        OnboardingData.INSTANCE.setAdPageIndex(2);

        // The adapter receives hasAdPage once here, so the flag has to be final by this point.
        OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(this, hasAdPage);
        ViewPager2 viewPager = getBinding().viewPager;
        viewPager.setAdapter(pagerAdapter);

        BaseDotsIndicator dotsIndicator = getBinding().dotsIndicator;
        dotsIndicator.setViewPager2(viewPager);
        getBinding().dotsIndicator.setSelectedDotColor(getColor(R.color.main_blue_color));

        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                if (hasAdPage && position == OnboardingData.INSTANCE.getAdPageIndex()) {
                    hideNavigation();
                } else {
                    showNavigation();
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(OnboardingScreen.this);
                new Analytics(firebaseAnalytics).logOnboardingScrolled();

                RecyclerView.Adapter adapter = getBinding().viewPager.getAdapter();
                if (adapter != null) {

                    // On the last page the skip link becomes invisible, the arrow is removed and
                    // the next label becomes the start text; every other page restores them. An
                    // empty adapter makes last -1 and changes nothing.
                    int last = adapter.getItemCount() - 1;
                    if (last >= 0) {
                        if (position == last) {
                            OnboardingScreenBinding binding = getBinding();
                            binding.skipScreens.setVisibility(View.INVISIBLE);
                            binding.btnNext.setText(R.string.startdf);
                            binding.imgArrow.setVisibility(View.GONE);
                        } else {
                            OnboardingScreenBinding binding = getBinding();
                            binding.skipScreens.setVisibility(View.VISIBLE);
                            binding.btnNext.setText(R.string.next);
                            binding.imgArrow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here, before onCreate, means the resources this activity resolves
        // use the saved language.
        super.attachBaseContext(wrapWithLocale(newBase));
    }

    private Context wrapWithLocale(Context base) {
        // The language code comes from preferences named after the package, under "code", and
        // defaults to "en" when unset.
        SharedPreferences prefs = base.getSharedPreferences(base.getPackageName(), MODE_PRIVATE);
        String code = prefs.getString("code", "en");

        Locale locale = new Locale(code);
        // Locale.setDefault changes the default for the whole process, not only for this activity.
        Locale.setDefault(locale);

        return applyLocale(base, locale);
    }

    private Context applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);

        return context.createConfigurationContext(configuration);
    }

    @Override
    public void onBackPressed() {
        // Back opens the purchase screen without marking onboarding as completed and without
        // finishing this activity.
        Intent intent = new Intent(this, InAppPurchaseActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.setupActivity(this);

        setContentView(getBinding().getRoot());
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, insets) -> applyInsets(view, insets));

        prefs = getSharedPreferences("onboarding_prefs", MODE_PRIVATE);


        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        new Analytics(analytics).logOnboardingOpened();

        // The three callbacks do nothing and just return Unit, since they are Kotlin function
        // types.
        AdManager.loadNativeAd(this, new AdPrefs(this).getNativeOnboardingId(),
                "native6",
                false,
                false,
                () -> {
                    return Unit.INSTANCE;
                },
                () -> {
                    return Unit.INSTANCE;
                }, (userPreference) -> {
                    return Unit.INSTANCE;
                },
                R.color.AdsButton,
                R.color.white,
                R.color.Adbg);

        // Cleared each time this screen is created; the write is asynchronous.
        SharedPreferences.Editor spref = getSharedPreferences("AppPreferences", this.MODE_PRIVATE).edit();
        spref.putBoolean("isFirstLaunchcheckBoarding", false);
        spref.apply();


            // Must run before the listeners below, since onNextClick reads hasAdPage and this call
            // sets it.
            setupPager();


        getBinding().next.setOnClickListener(view -> onNextClick(OnboardingScreen.this, view));
        getBinding().skipScreens.setOnClickListener(view -> onJumpToLastClick(OnboardingScreen.this, view));
        // Raises the skip link above its siblings in drawing order, so overlapping views neither
        // cover it nor take its taps.
        getBinding().skipScreens.bringToFront();
    }

    /**
     * Hides the bottom controls while the ad page is in view; showNavigation restores them on
     * every other page.
     */
    public final void hideNavigation() {
        ConstraintLayout swapingLayout = getBinding().swapingLayout;
        AdManager.hide(swapingLayout);
        ConstraintLayout next = getBinding().next;
        AdManager.hide(next);
        ConstraintLayout constraintLayout11 = getBinding().constraintLayout11;
        AdManager.hide(constraintLayout11);
    }


    public final void showNavigation() {
        ConstraintLayout swapingLayout = getBinding().swapingLayout;
        AdManager.show(swapingLayout);
        ConstraintLayout next = getBinding().next;
        AdManager.show(next);
        ConstraintLayout constraintLayout11 = getBinding().constraintLayout11;
        AdManager.show(constraintLayout11);
    }

}
