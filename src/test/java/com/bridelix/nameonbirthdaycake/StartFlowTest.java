/*
 * Checks how the start screens route, under Robolectric. Splash leads to LanguageScreen or Home,
 * LanguageScreen to OnboardingScreen or Home, OnboardingScreen to InAppPurchaseActivity, and
 * PermissionScreen to Home. It also checks the onboarding pages the application registers and that
 * a saved language code reaches each screen's resources. Each test seeds shared preferences or
 * permissions to choose a branch, builds the activity directly and taps a view. It then reads the
 * started class through next(), which idles the main looper first so posted work has run. The
 * assertions name the preference files and keys the app writes, so a renamed key fails here.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bridelix.nameonbirthdaycake.iap_Purchase.InAppPurchaseActivity;
import com.bridelix.nameonbirthdaycake.main.HomeActivity;
import com.bridelix.nameonbirthdaycake.main.LanguageScreen;
import com.bridelix.nameonbirthdaycake.main.PlaySongActivity;
import com.bridelix.nameonbirthdaycake.main.SettingsActivity;
import com.bridelix.nameonbirthdaycake.main.ShareImage;
import com.bridelix.nameonbirthdaycake.main.Splash;
import com.bridelix.nameonbirthdaycake.main.TranslateActivity;
import com.bridelix.nameonbirthdaycake.onboardingscreen.OnboardingScreen;
import com.bridelix.nameonbirthdaycake.onboardingscreen.PermissionScreen;
import com.sd.birthday.cake.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.prefs.AdPrefs;
import model.OnboardingItem;
import model.SettingsStore;
import onboarding.OnboardingData;

/** Issue 15: Splash, language choice, onboarding and permission routing (remote config as shipped). */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Robolectric gives each test a fresh application, so preferences seeded in one test are not
     * seen by another.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns the started class name, or null if nothing was started; each call consumes one
        // started intent.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Splash tapStart() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        // Start is shown after a timeout; the tap itself is what the test needs
        splash.findViewById(R.id.startBtn).performClick();
        return splash;
    }

    private SharedPreferences appPrefs() {
        // Mode 0 is MODE_PRIVATE; this file holds the isFirstLaunchcheck flag.
        return app.getSharedPreferences("AppPreferences", 0);
    }

    @Test
    public void firstLaunchChoosesLanguageThenOnboarding() {
        Splash splash = tapStart();
        // Onboarding is enabled, with value 1, under the shipped configuration.
        assertEquals(1, new AdPrefs(app).getOnboardingEnable());
        Intent toLanguage = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageScreen.class.getName(), toLanguage.getComponent().getClassName());
        // A second read must be empty, so Splash started exactly one screen before finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        LanguageScreen language = Robolectric.buildActivity(LanguageScreen.class, toLanguage).setup().get();
        RecyclerView list = language.findViewById(R.id.languageRecycler);
        // The list is laid out at 480 by 4000 pixels so that row 7 is bound and can be clicked.
        assertEquals(18, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(7).itemView.performClick(); // French
        language.findViewById(R.id.btnApply).performClick();

        // Apply stores the code "fr" in the package-named preferences file and the string resource
        // id in AdPrefs.
        assertEquals("fr", app.getSharedPreferences(app.getPackageName(), 0).getString("code", null));
        assertEquals(R.string.french, new AdPrefs(app).getLanguageSelected());
        assertEquals(OnboardingScreen.class.getName(), next(language));
        // The default true makes the check fail if the flag was never written.
        assertFalse(appPrefs().getBoolean("isFirstLaunchcheck", true));
    }

    @Test
    public void laterLanguageChoiceGoesHomeAndClosesTheLanguageScreen() {
        // With first launch marked done and a saved language position, leaving the language screen
        // sends the user Home.
        new SettingsStore(app).setFirstLaunch(false);
        app.getSharedPreferences("app_preferences", 0).edit().putInt("selected_language_position", 7).apply();
        LanguageScreen language = Robolectric.buildActivity(LanguageScreen.class).setup().get();
        language.onBackPressed();
        assertEquals(HomeActivity.class.getName(), next(language));
        assertTrue(language.isFinishing());
    }

    @Test
    public void laterLaunchReachesHome() {
        // The first-launch flag and the notification grant together send Start straight to Home.
        appPrefs().edit().putBoolean("isFirstLaunchcheck", false).apply();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(HomeActivity.class.getName(), next(tapStart()));
    }

    @Test
    public void onboardingNextToTheEndOpensPremium() {
        OnboardingScreen screen = Robolectric.buildActivity(OnboardingScreen.class).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.viewPager);
        int pages = pager.getAdapter().getItemCount();
        // The adapter shows exactly the shared onboarding item list.
        assertEquals(OnboardingData.INSTANCE.getItems().size(), pages);
        // Taps Next pages minus 1 times; for 4 pages the current item moves to 1, 2 and 3 without
        // starting anything, and the last tap opens the premium screen.
        for (int page = 1; page < pages; page++) {
            screen.findViewById(R.id.next).performClick();
            assertEquals(page, pager.getCurrentItem());
            assertNull(next(screen));
        }
        screen.findViewById(R.id.next).performClick();
        assertEquals(InAppPurchaseActivity.class.getName(), next(screen));
        assertTrue(app.getSharedPreferences("onboarding_prefs", 0).getBoolean("onboarding_completed", false));
    }

    @Test
    public void permissionScreenGoesHomeWhenNotificationsAreGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PermissionScreen asking = Robolectric.buildActivity(PermissionScreen.class).setup().get();
        asking.findViewById(R.id.btnAllow).performClick();
        // With notifications already granted, Allow requests only READ_MEDIA_IMAGES.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                shadowOf(asking).getLastRequestedPermission().requestedPermissions);
        // A fresh screen where Not now goes Home and clears the first-launch flag.
        PermissionScreen first = Robolectric.buildActivity(PermissionScreen.class).setup().get();
        first.findViewById(R.id.btnDeny).performClick();
        assertEquals(HomeActivity.class.getName(), next(first));
        assertFalse(appPrefs().getBoolean("isFirstLaunchcheck", true));

        // The fromPremium extra takes a separate path, which must also go Home and finish the
        // screen.
        Intent fromPremium = new Intent(app, PermissionScreen.class).putExtra("fromPremium", "fromPremium");
        PermissionScreen later = Robolectric.buildActivity(PermissionScreen.class, fromPremium).setup().get();
        later.findViewById(R.id.btnDeny).performClick();
        assertEquals(HomeActivity.class.getName(), next(later));
        assertTrue(later.isFinishing());
    }

    @Test
    public void applicationHoldsTheFourOnboardingPagesInOrder() {
        assertTrue(app instanceof MyApplication);
        // The pages object lives as long as the JVM; the pages this application added are the last four.
        List<OnboardingItem> items = OnboardingData.INSTANCE.getItems();
        // Takes the last four entries, because items added by earlier applications in the same JVM
        // come before them.
        List<OnboardingItem> pages = items.subList(items.size() - 4, items.size());
        int[] titles = {R.string.photo_on_cake, R.string.create_song, R.string.edit_text, R.string.translated_quotes};
        int[] images = {R.drawable.boarding_img1, R.drawable.boarding_img2, R.drawable.boarding_img3, R.drawable.boarding_img4};
        for (int i = 0; i < 4; i++) {
            assertEquals(app.getString(titles[i]), pages.get(i).getTitle());
            assertEquals(images[i], pages.get(i).getImage());
        }
    }

    @Test
    public void savedLanguageReachesEachScreensResources() {
        // commit writes synchronously, so the code is stored before any activity is built.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("code", "es").commit();
        for (Class<? extends Activity> screen : Arrays.asList(Splash.class, OnboardingScreen.class, HomeActivity.class,
                SettingsActivity.class, MyCreationActivity.class, ShareImage.class, TranslateActivity.class, PlaySongActivity.class)) {
            // Activities are only built, with no lifecycle call, so Spanish must already be in the
            // context each was attached with; the screen name labels any failure.
            assertEquals(screen.getSimpleName(), "Cancelar", Robolectric.buildActivity(screen).get().getString(android.R.string.cancel));
        }
    }
}
