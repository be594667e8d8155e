/*
 * Starts single screens under SDK 35 and runs one action on each. The actions are a speech result
 * filling a list, a view captured into an ImageView, a layout set as the content view, and a grid
 * cell tap that opens a VIEW intent. Every screen is launched through start(), which runs setup()
 * and drains the main looper before returning.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.nameonbirthdaycake.main.CreationActivity;
import com.bridelix.nameonbirthdaycake.main.adspkg.AdsActivity;
import com.sd.birthday.cake.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/** Screens from other versions: each opens and does its one job. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OtherScreensTest {

    /**
     * Generic so that each test gets its own activity type without a cast; the idle runs work
     * posted during creation.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void speechScreenListsTheRecognisedPhrase() {
        // RECORD_AUDIO is granted before the screen starts, so any permission check at setup or on
        // the click sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechActivity activity = start(SpeechActivity.class);
        activity.findViewById(R.id.button).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());

        // The recognizer's answer holds one phrase, so the list must end up with exactly one row.
        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList("happy birthday")));
        // receiveResult matches the recorded request intent and delivers the answer to the
        // activity's result handler, as if the recognizer had returned it.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void collageScreenCapturesItsViews() {
        SongDownloadActivity activity = start(SongDownloadActivity.class);
        activity.findViewById(R.id.btnApplyFrame).performClick();
        ImageView shown = activity.findViewById(R.id.showBitmapImage);
        BitmapDrawable capture = (BitmapDrawable) shown.getDrawable();
        // Only the widths are compared: a capture of cropImage at its laid-out size gives a bitmap
        // of the same width.
        assertEquals(activity.findViewById(R.id.cropImage).getWidth(), capture.getBitmap().getWidth());
    }

    @Test
    public void creationScreenShowsItsLayout() {
        CreationActivity activity = start(CreationActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // One child under android.R.id.content means a single root layout was set as the content
        // view.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void moreAppsTapOpensTheStorePage() {
        AdsActivity activity = start(AdsActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recycleview);
        assertEquals(7, grid.getAdapter().getItemCount());
        // getChildAt(1) needs at least two cells laid out, which setup provides.
        View cell = grid.getChildAt(1);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A real down and up pair at the centre of the second cell, 50 ms apart, goes through the
        // grid's own touch handling, which performClick on the cell would skip.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The VIEW intent's data string must end in "listing2".
        assertTrue(opened.getDataString().endsWith("listing2"));
    }
}
