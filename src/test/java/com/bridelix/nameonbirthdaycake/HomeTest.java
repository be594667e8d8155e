/*
 * Robolectric tests of the home screen and screens reached from it. They cover where each home
 * card leads, settings returning home, the Pro label hidden by premium, the exit flow, feedback
 * field checks and the mail intent, and the premium screen's subscribe and close buttons. Tests
 * that depend on ActionSelector.INSTANCE or AdManager state set it before building the screen.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bridelix.nameonbirthdaycake.AgeCalculator.CalculationFragment;
import com.bridelix.nameonbirthdaycake.iap_Purchase.InAppPurchaseActivity;
import com.bridelix.nameonbirthdaycake.main.CardListActivity;
import com.bridelix.nameonbirthdaycake.main.CreateSongs;
import com.bridelix.nameonbirthdaycake.main.FeedBack;
import com.bridelix.nameonbirthdaycake.main.HomeActivity;
import com.bridelix.nameonbirthdaycake.main.QuotesActivity;
import com.bridelix.nameonbirthdaycake.main.SelectImages;
import com.bridelix.nameonbirthdaycake.main.SettingsActivity;
import com.bridelix.nameonbirthdaycake.onboardingscreen.PermissionScreen;
import com.sd.birthday.cake.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.AdManager;
import state.ActionSelector;

/** Issue 14: Home's cards, the premium label, the exit flow, feedback and the premium screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles first so clicks that start screens through posted work are captured. Returns null when
     * nothing was started.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void eachCardOpensItsScreen() {
        ActionSelector.INSTANCE.setSkipNextAd(false);
        HomeActivity home = home();
        int[] cards = {R.id.setPhotos, R.id.birthdayCards, R.id.birthdayQuotes, R.id.myCreation, R.id.ageCalculator, R.id.createSongs,
                R.id.btnPremium, R.id.imgSettings};
        Class<?>[] screens = {SelectImages.class, CardListActivity.class, QuotesActivity.class, MyCreationActivity.class,
                CalculationFragment.class, PermissionScreen.class, InAppPurchaseActivity.class, SettingsActivity.class};
        // Cards and screens are matched by index, so both arrays must stay in the same order.
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            Intent started = next(home);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i < 4) {
                // The default true makes a missing extra fail as well as a true one.
                assertFalse(started.getBooleanExtra("adsShowed", true)); // no ad was shown
            }
        }
        // Mode 0 is MODE_PRIVATE. With permissionsGranted saved, the songs card is expected to
        // open CreateSongs instead of PermissionScreen.
        app.getSharedPreferences("AppPreferences", 0).edit().putBoolean("permissionsGranted", true).apply();
        home.findViewById(R.id.createSongs).performClick();
        assertEquals(CreateSongs.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void settingsBackReturnsHomeAndClosesSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.onBackPressed();
        assertEquals(HomeActivity.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void premiumHidesTheProLabel() {
        // A fresh home before premium shows the label. A new home built after setPremium(true) is
        // expected to hide it once idled.
        assertEquals(View.VISIBLE, home().findViewById(R.id.txtPro).getVisibility());
        AdManager.getInstance(app).setPremium(true);
        HomeActivity home = home();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.txtPro).getVisibility());
    }

    @Test
    public void backShowsTheRateDialogThenExits() {
        // Reset so the first back press shows the dialog rather than exiting.
        ActionSelector.INSTANCE.setExitPromptShown(false);
        HomeActivity home = home();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a fragment found by its tag, and the activity keeps running until the
        // second back press.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("AdDialogFragment"));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void feedbackChecksEachFieldThenWritesTheMail() {
        FeedBack feedBack = Robolectric.buildActivity(FeedBack.class).setup().get();
        EditText title = feedBack.findViewById(R.id.title);
        EditText email = feedBack.findViewById(R.id.email);
        EditText text = feedBack.findViewById(R.id.feedback);
        View send = feedBack.findViewById(R.id.send_us);
        // Each press flags only the first empty field, in the order title, email, description. No
        // intent starts until all three are filled.
        send.performClick();
        assertEquals("Enter title", title.getError().toString());
        title.setText("Cake");
        send.performClick();
        assertEquals("Enter email", email.getError().toString());
        email.setText("me@mail.example");
        send.performClick();
        assertEquals("Enter description", text.getError().toString());
        assertNull(next(feedBack));
        text.setText("Lovely");
        send.performClick();
        Intent mail = next(feedBack);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        assertEquals("App Name :: " + app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // startsWith is used because more text may follow the title, email and description.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Title: Cake\nE-mailme@mail.example\n\nLovely"));
    }

    @Test
    public void subscribeLeavesTheAppUnpaid() {
        InAppPurchaseActivity premium = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        premium.findViewById(R.id.btnSubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A subscribe tap alone is expected to leave premium off.
        assertFalse(AdManager.isPremium(app));
        premium.findViewById(R.id.btnClose).performClick();
        Intent closed = next(premium);
        assertEquals(PermissionScreen.class.getName(), closed.getComponent().getClassName());
        // Closing is expected to open PermissionScreen, with the "fromPremium" extra holding its
        // own key as the value.
        assertEquals("fromPremium", closed.getStringExtra("fromPremium"));
    }
}
