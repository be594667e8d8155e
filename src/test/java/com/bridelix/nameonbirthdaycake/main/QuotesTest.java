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

import org.junit.Assume;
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
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.requireView().findViewById(R.id.my_recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** One relation tab as QuotesActivity's pager shows it. */
    private static FragmentActivity showTab(Fragment tab) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return activity;
    }

    private static String wish(Activity activity, int array, int position) {
        return activity.getResources().getStringArray(array)[position];
    }

    @Test
    public void copiesAWish() {
        FragmentActivity activity = showTab(new GirlfriendFragment());
        row(activity, GirlfriendFragment.class, 1).findViewById(R.id.copyText).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(wish(activity, R.array.category_forgirlfriend, 1),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharesAWishThroughAChooser() {
        FragmentActivity activity = showTab(new FriendsQuotesFragment());
        row(activity, FriendsQuotesFragment.class, 0).findViewById(R.id.shareText).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(wish(activity, R.array.category_forfriend, 0), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void translatesAWish() {
        FragmentActivity activity = showTab(new BrotherQuotesFragment());
        row(activity, BrotherQuotesFragment.class, 2).findViewById(R.id.translateText).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(wish(activity, R.array.category_forbrother, 2), started.getStringExtra("ENTITY"));
    }

    /**
     * The screen itself: switch to a tab, copy a wish there, and reopen on that tab. QuotesActivity
     * is in the build once HomeActivity (which its Back starts) is; until then this is skipped.
     */
    @Test
    public void screenCopiesFromTheChosenTabAndReopensOnIt() throws Exception {
        Class<? extends FragmentActivity> screen;
        try {
            screen = Class.forName("com.bridelix.nameonbirthdaycake.main.QuotesActivity").asSubclass(FragmentActivity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
            return;
        }
        FragmentActivity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        idle();
        row(activity, GirlfriendFragment.class, 0).findViewById(R.id.copyText).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(wish(activity, R.array.category_forgirlfriend, 0),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        FragmentActivity again = Robolectric.buildActivity(screen).setup().get();
        assertEquals(3, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
