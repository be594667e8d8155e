/*
 * Tests the two pickers that open the editor: the cake grid in SelectImages and the card list in
 * CardListActivity. tap() forces a 480x4000 layout so that view holders exist for the requested
 * positions, then clicks one and idles; tapCake returns whatever activity that click started, or
 * null. The premium state in AppSettings is reset after each test so that it cannot carry over to
 * the next test.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.nameonbirthdaycake.main.CardListActivity;
import com.bridelix.nameonbirthdaycake.main.SelectImages;
import com.sd.birthday.cake.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.settings.AdManager;
import app.settings.AppSettings;
import store.ImageSelectionStore;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PickersTest {
    /**
     * Held as a string and compared with the class name of each started component.
     */
    private static final String EDITOR = "com.bridelix.nameonbirthdaycake.main.ImageBirthdayActivity";

    @After
    public void unpaid() {
        // @After runs even when a test fails, so the premium state is always reset.
        AppSettings.INSTANCE.setPremiumState(false);
    }

    private static RecyclerView tap(Activity activity, int id, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = lay(activity.findViewById(id));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static RecyclerView lay(RecyclerView list) {
        // An exact 480x4000 measure and layout gives the list enough room to bind the positions
        // these tests use; without a layout findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static int cardColor(RecyclerView list, int position) {
        CardView card = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cake_card_re);
        // getDefaultColor reads the default-state colour of the card's background colour list.
        return card.getCardBackgroundColor().getDefaultColor();
    }

    private static Intent tapCake(Activity activity, int position) {
        tap(activity, R.id.cakeRecView, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeCakeOpensEditorWithListAndStoredPosition() {
        SelectImages activity = Robolectric.buildActivity(SelectImages.class).setup().get();
        // Position 3 is a free cake: the editor opens at once with post 0, while AdManager
        // separately stores category "offline" and click position 3.
        Intent started = tapCake(activity, 3);
        assertEquals(EDITOR, started.getComponent().getClassName());
        assertEquals("cake", started.getStringExtra("cakes"));
        assertEquals(0, started.getIntExtra("post", -1));
        AdManager store = AdManager.getInstance(activity);
        assertEquals("offline", store.getCategory());
        assertEquals(3, store.getClickPosition());
    }

    @Test
    public void rewardedCakeAsksWhileUnpaidAndOpensWhenPremium() {
        SelectImages activity = Robolectric.buildActivity(SelectImages.class).setup().get();
        // Position 6 is a rewarded cake: while unpaid, the tap starts nothing, the source stays
        // "n/a" and a dialog is shown. With no reward available, Watch Video only shows the
        // not-available toast.
        assertNull(tapCake(activity, 6));
        assertEquals("n/a", ImageSelectionStore.getInstance(activity).getSource());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnwatchVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Currently Reward is not Available. Try again", ShadowToast.getTextOfLatestToast());

        // Once AdManager is set to premium, the same tap on position 6 goes straight to the
        // editor.
        AdManager.getInstance(activity).setPremium(true);
        Intent started = tapCake(activity, 6);
        assertEquals(EDITOR, started.getComponent().getClassName());
    }

    @Test
    public void cardTapOpensEditorWithThatCard() {
        CardListActivity activity = Robolectric.buildActivity(CardListActivity.class).setup().get();
        RecyclerView list = tap(activity, R.id.sticker_Bdayrecyclerview, 5);
        // Card 3 shows the premium badge and card 4 does not; tapping card 5 must pass CARDS[5] as
        // resId along with a non-null "cards" extra.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.premium).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.premium).getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EDITOR, started.getComponent().getClassName());
        assertTrue(started.getStringExtra("cards") != null);
        assertEquals(CardListActivity.CARDS[5], started.getIntExtra("resId", 0));

        // the tapped card turns grey at once, and the grey moves with the next tap
        assertEquals(Color.parseColor("#666666"), cardColor(lay(list), 5));
        tap(activity, R.id.sticker_Bdayrecyclerview, 4);
        lay(list);
        assertEquals(Color.WHITE, cardColor(list, 5));
        assertEquals(Color.parseColor("#666666"), cardColor(list, 4));
    }
}
