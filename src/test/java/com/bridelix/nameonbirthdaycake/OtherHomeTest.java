/*
 * Tests the drawer home and the saved-work screens under SDK 35. The cake button on MainActivity
 * must start SelectImages with the "cake" extra. MyWork must list saved pictures newest first,
 * start FullScreen with the tapped file's path, and link to MyCreationActivity. FullScreen is
 * built from the intent MyWork started and must share the file through a content URI.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.nameonbirthdaycake.main.MainActivity;
import com.bridelix.nameonbirthdaycake.main.SelectImages;
import com.bridelix.nameonbirthdaycake.main.mywork.FullScreen;
import com.bridelix.nameonbirthdaycake.main.mywork.MyWork;
import com.sd.birthday.cake.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The old drawer home and its "my work" grid and preview. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OtherHomeTest {

    /**
     * Creates an empty file in Pictures/NameOnCake, sets its modified time for the newest-first
     * check, and points external storage at the root two levels up; each call sets the same root
     * again.
     */
    private static File saved(String name, long time) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NameOnCake");
        folder.mkdirs();
        // on a device the public Pictures folder lies under the external storage root; make it so here
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
        File file = new File(folder, name);
        // Opening and closing the stream creates a zero-byte file, or truncates an existing file
        // with that name.
        new FileOutputStream(file).close();
        file.setLastModified(time);
        return file;
    }

    @Test
    public void cakeButtonOpensTheCakePicker() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.edit_image).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectImages.class.getName(), opened.getComponent().getClassName());
        assertEquals("cake", opened.getStringExtra("cakes"));
    }

    @Test
    public void myWorkShowsTheNewestFirstAndItsPreviewShares() throws Exception {
        // old.png gets 1,000,000 ms and new.png gets 2,000,000 ms, so adapter position 0 must be
        // new.png whatever order the folder lists the files in.
        saved("old.png", 1_000_000L);
        File newest = saved("new.png", 2_000_000L);
        MyWork work = Robolectric.buildActivity(MyWork.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = work.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // findViewHolderForAdapterPosition only finds rows that have been laid out; setup and idle
        // give the grid its layout first.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview).performClick();
        Intent preview = shadowOf(work).getNextStartedActivity();
        assertEquals(newest.getAbsolutePath(), preview.getStringExtra("mywork"));
        work.findViewById(R.id.savedSongs).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());

        // Built from the exact intent MyWork started, so FullScreen receives the newest file's
        // path in its "mywork" extra.
        FullScreen full = Robolectric.buildActivity(FullScreen.class, preview).setup().get();
        full.findViewById(R.id.moreshare).performClick();
        Intent share = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // This screen is expected to share through the ".provider" authority, while the creation
        // screens expect ".contentprovider".
        assertEquals("com.sd.birthday.cake.editor.provider", uri.getAuthority());
    }
}
