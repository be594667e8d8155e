/*
 * Tests the saved-creations screen under Robolectric. Setup writes two PNG pictures into a
 * Pictures subfolder and two small song files into a Downloads subfolder, then starts
 * MyCreationActivity and drains the main looper. Each test reaches a tab's list through page(),
 * which clicks the tab, advances the looper clock and looks the fragment up by tag. The tests then
 * check item counts, deletion on disk, the share intents and the back button. FileProvider's root
 * cache is cleared in setup so content URIs resolve against the folders built for that test.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.nameonbirthdaycake.main.ShareImage;
import com.sd.birthday.cake.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** My creations: the saved pictures and saved songs tabs, delete and share. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    /**
     * Both folders are resolved when the test instance is built, before setup runs; setup climbs
     * two parent levels from songs to reach the storage root.
     */
    private final File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NameOnCake");
    private final File songs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "audio_files");
    private MyCreationActivity activity;

    @Before
    public void twoPicturesAndTwoSongs() throws Exception {
        // As on a device, the public folders lie in the external storage root (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(songs.getParentFile().getParentFile().toPath());
        // FileProvider keeps its roots for the process; each test here has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        pictures.mkdirs();
        songs.mkdirs();
        // Both files hold PNG data, including the one named .jpg; the tests only count and share
        // them.
        for (String name : new String[] {"cake1.png", "cake2.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Three bytes of content are enough, since only listing, deletion and the share URI's path
        // are checked.
        for (String name : new String[] {"Anna.mp3", "John.mp3"}) {
            try (FileOutputStream out = new FileOutputStream(new File(songs, name))) {
                out.write(new byte[] {1, 2, 3});
            }
        }
        // setup() runs create, start and resume; idle() then runs work posted during those steps,
        // so the tabs exist before a test clicks them.
        activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the page's fragment (f0 pictures, f1 songs), after a tap on its tab. */
    private RecyclerView page(int tab, String tag) {
        activity.findViewById(tab).performClick();
        // idleFor moves the paused main looper's clock forward two seconds, so delayed work posted
        // by the click has run before the fragment is looked up; a missing fragment would throw
        // NullPointerException on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.requireView().findViewById(R.id.recyclerview);
    }

    @Test
    public void bothTabsListTheSavedFiles() {
        assertEquals(2, page(R.id.savedImages, "f0").getAdapter().getItemCount());
        assertEquals(2, page(R.id.savedSongs, "f1").getAdapter().getItemCount());
    }

    @Test
    public void picturesAreListedOnceWhenTheirPageIsMadeAgain() {
        // The grid is captured before the detach; after the view is torn down and rebuilt with
        // commitNow, this adapter must still report 2 items, not 4.
        RecyclerView grid = page(R.id.savedImages, "f0");
        Fragment f0 = activity.getSupportFragmentManager().findFragmentByTag("f0");
        activity.getSupportFragmentManager().beginTransaction().detach(f0).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(f0).commitNow();
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesTheSongAndShortensTheList() {
        RecyclerView list = page(R.id.savedSongs, "f1");
        // Deletes whichever song the first row shows; the test checks that one file is left on
        // disk and one row is left in the list, not which one was removed.
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();

        assertEquals(1, songs.list().length);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void songShareSendsItsFileProviderUri() {
        RecyclerView list = page(R.id.savedSongs, "f1");
        list.getChildAt(0).findViewById(R.id.btnShare).performClick();

        // The started intent is an outer one; the ACTION_SEND intent is carried inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.sd.birthday.cake.editor.contentprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(".mp3"));
    }

    @Test
    public void tappedPictureIsSharedToTheNamedApp() {
        RecyclerView grid = page(R.id.savedImages, "f0");
        // Tapping the first cell starts ShareImage; that same intent is then used to build a new
        // ShareImage, so the share step is tested on its own.
        grid.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), open.getComponent().getClassName());

        ShareImage share = Robolectric.buildActivity(ShareImage.class, open).setup().get();
        share.findViewById(R.id.whatsshare).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent must carry an image type and a fixed target package; the path check
        // relies only on the "cake" prefix that both picture names share.
        assertEquals("image/*", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sd.birthday.cake.editor.contentprovider", stream.getAuthority());
        assertTrue(stream.getPath().contains("cake"));
    }

    @Test
    public void backClosesTheScreenAtOnce() {
        // isFinishing is true as soon as finish() has been called, so no looper idle is needed
        // before the assert.
        activity.findViewById(R.id.backmain).performClick();
        assertTrue(activity.isFinishing());
    }
}
