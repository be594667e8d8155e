/*
 * Exercises the quotes screens: QuotesActivity with its tabs of quote lists, QuoteDescription
 * showing one category, and the share, translate and copy actions on a row. showTab builds the
 * screen and selects a tab. row finds that tab's fragment among the attached ones and lays out its
 * list so the row exists. wish reads the expected text from the string array behind the rows. The
 * last test also checks that the chosen tab is remembered, so a second QuotesActivity opens on it.
 */
package com.bridelix.nameonbirthdaycake.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sd.birthday.cake.editor.R;

import app.relations.BrotherQuotesFragment;
import app.relations.FriendsQuotesFragment;
import app.relations.GirlfriendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position in the list of the given tab fragment, laid out. */
    private static View row(FragmentActivity activity, Class<? extends Fragment> tab, int position) {
        // A pager can keep neighbouring tabs attached, so the fragment is matched by its exact
        // class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab == f.getClass()) {
                RecyclerView list = f.requireView().findViewById(R.id.my_recycler_view);
                // The list is measured at 1080 by 1920 so its first rows are bound; without
                // layout, findViewHolderForAdapterPosition returns null.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Reached when no attached fragment has the requested class.
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** The quotes screen, switched to the given tab. */
    private static FragmentActivity showTab(int tab) {
        FragmentActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        // Idles after setup and again after selecting the tab so that fragment transactions and
        // page changes complete.
        idle();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
        return activity;
    }

    private static String wish(Activity activity, int array, int position) {
        // Indexes the array resource directly, so position must match the row position being
        // tested.
        return activity.getResources().getStringArray(array)[position];
    }

    @Test
    public void sharesAWishThroughAChooser() {
        FragmentActivity activity = showTab(0);
        row(activity, FriendsQuotesFragment.class, 0).findViewById(R.id.shareText).performClick();
        // Share wraps a text/plain send intent, carrying the wish as EXTRA_TEXT, in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(wish(activity, R.array.category_forfriend, 0), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void translatesAWish() {
        FragmentActivity activity = showTab(7);
        row(activity, BrotherQuotesFragment.class, 2).findViewById(R.id.translateText).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), started.getComponent().getClassName());
        // Translate passes the wish in the ENTITY extra, the same extra TranslateActivity is
        // opened with in TranslateTest.
        assertEquals(wish(activity, R.array.category_forbrother, 2), started.getStringExtra("ENTITY"));
    }

    @Test
    public void descriptionCopiesATappedWish() {
        // Category 1 shows the friends array, so the copied text of row 1 must equal that array's
        // entry 1.
        Activity activity = Robolectric.buildActivity(QuoteDescription.class,
                new Intent().putExtra("categoryName", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.copyText).performClick();
        assertEquals(wish(activity, R.array.category_forfriend, 1),
                activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void everyCategoryTapOpensTheCategory() {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        for (int tap = 1; tap <= 3; tap++) {
            // Repeats the same tap three times with a null view, so every tap must open the
            // category and not just the first; position 4 arrives as category 5.
            activity.onCategoryClick(null, 4);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("tap " + tap, QuoteDescription.class.getName(), started == null ? null : started.getComponent().getClassName());
            assertEquals(5, started.getIntExtra("categoryName", 0));
        }
    }

    /** The screen itself: switch to a tab, copy a wish there, and reopen on that tab. */
    @Test
    public void screenCopiesFromTheChosenTabAndReopensOnIt() {
        FragmentActivity activity = showTab(3);
        assertEquals("Girlfriend", ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).getText().toString());
        row(activity, GirlfriendFragment.class, 0).findViewById(R.id.copyText).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(wish(activity, R.array.category_forgirlfriend, 0),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The new screen has no intent extras, so landing on tab 3 shows the selection was stored.
        FragmentActivity again = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        assertEquals(3, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
