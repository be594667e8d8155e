/*
 * Drives the song feature end to end under Robolectric. A name typed into CreateSongs opens
 * PlaySongActivity, which downloads an MP3 over HTTP, saves it under Downloads/audio_files and
 * hands it to a media player whose duration is set through ShadowMediaPlayer. Each test starts a
 * StandInHost before it runs and stops it after. halfSong can instead point the song address at a
 * one-shot loopback socket that sends half a file, which produces abandoned and truncated
 * downloads. The download answers on OkHttp threads, so each check waits in waitFor, and the
 * player field keeps the last opened activity so teardown can shut its HTTP dispatcher.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bridelix.nameonbirthdaycake.main.CreateSongs;
import com.bridelix.nameonbirthdaycake.main.PlaySongActivity;
import com.sd.birthday.cake.editor.R;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import host.StandInHost;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Create a song for a name: CreateSongs -> PlaySongActivity -> download from the stand-in host -> play. */
@RunWith(RobolectricTestRunner.class)
public class SongsTest {
    private StandInHost host;
    /**
     * Last PlaySongActivity built by openSong or createSong, and the one whose client stopHost
     * ends; it stays null in tests that never reach the player.
     */
    private PlaySongActivity player;

    @Before
    public void startHost() throws Exception {
        host = StandInHost.start().pointAppHere();
    }

    @After
    public void stopHost() throws Exception {
        host.stop();
        // The null check covers tests such as the empty-name one, which never open a player.
        if (player != null) endClient(player);
    }

    /** OkHttp's dispatcher threads are not daemons: end them so the test JVM can exit. */
    private static void endClient(PlaySongActivity player) throws Exception {
        // Reads the private httpClient field by reflection; if that field were renamed,
        // getDeclaredField would throw and teardown would fail.
        Field client = PlaySongActivity.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        ((OkHttpClient) client.get(player)).dispatcher().executorService().shutdown();
    }

    /**
     * Wraps reflective failures in an AssertionError, an unchecked error, so this can be called
     * inside the BooleanSupplier lambdas passed to waitFor, which cannot throw checked exceptions.
     */
    private static Object field(PlaySongActivity player, String name) {
        try {
            Field f = PlaySongActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Serves one song request: headers and half of Anna.mp3, then (if rest) the rest once sendRest opens. */
    private static void halfSong(CountDownLatch sendRest, boolean rest) throws Exception {
        // Port 0 picks any free port, and backlog 1 fits the single connection. The socket is
        // bound before the thread starts so its port is known when the property is set at the end.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        byte[] song = Files.readAllBytes(Paths.get("stubs/host/songs/Anna.mp3"));
        Thread t = new Thread(() -> {
            // Try-with-resources closes the client socket once writing ends, so when rest is false
            // the client sees the connection drop after only half the body.
            try (ServerSocket ss = server; Socket s = ss.accept(); OutputStream out = s.getOutputStream()) {
                // reads the request up to its blank line
                for (int end = 0; end != 0x0d0a0d0a && end != -1; ) end = end << 8 | s.getInputStream().read();
                // Content-Length always announces the full file even when only half follows; for a
                // 10,000-byte file the header says 10000 and 5000 bytes go out first, so a cut
                // connection reads as a short body.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + song.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(song, 0, song.length / 2);
                out.flush();
                // Blocks until the test counts the latch down; a latch created with count 0 passes
                // at once.
                sendRest.await();
                if (rest) out.write(song, song.length / 2, song.length - song.length / 2);
            } catch (Exception ignored) {
            }
        });
        // A daemon thread cannot keep the JVM alive if it is left waiting in accept or await.
        t.setDaemon(true);
        t.start();
        // Overrides the address read through SONGS_PROPERTY; it stays in force until pointAppHere
        // sets it again.
        System.setProperty(StandInHost.SONGS_PROPERTY, "http://127.0.0.1:" + server.getLocalPort() + "/");
    }

    /**
     * Opens the player straight from an intent, bypassing CreateSongs, and records it in player.
     */
    private ActivityController<PlaySongActivity> openSong(String name) {
        ActivityController<PlaySongActivity> screen = Robolectric.buildActivity(PlaySongActivity.class,
                new Intent().putExtra("CREATE_SONG_NAME", name)).setup();
        player = screen.get();
        return screen;
    }

    private static File songFile(String name) {
        // Path where the app is expected to save a song: Downloads/audio_files/<name>.mp3 in
        // Robolectric's public storage.
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "audio_files"), name + ".mp3");
    }

    /** OkHttp answers on its own thread: idle the main looper until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s. The method returns quietly if the condition
        // never holds, leaving the following assertion to report the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private PlaySongActivity createSong(String name) {
        // Builds the player from the very intent CreateSongs started, after checking that the name
        // arrives trimmed, so " Anna " becomes "Anna".
        CreateSongs create = Robolectric.buildActivity(CreateSongs.class).setup().get();
        ((EditText) create.findViewById(R.id.editText)).setText(name);
        create.findViewById(R.id.btnCreateSong).performClick();
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(PlaySongActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name.trim(), next.getStringExtra("CREATE_SONG_NAME"));
        player = Robolectric.buildActivity(PlaySongActivity.class, next).setup().get();
        return player;
    }

    @Test
    public void createdSongIsDownloadedSavedAndPlayed() throws Exception {
        File song = songFile("Anna");
        // Registers a 75,000 ms duration for the path the app will play, so the shadow media
        // player can prepare that file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(75_000, 0));
        PlaySongActivity player = createSong(" Anna ");
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // The seek bar gets its maximum only after download, save and prepare have all finished,
        // so this waits for the whole path.
        waitFor(() -> seekBar.getMax() == 75_000);

        assertEquals(new File("stubs/host/songs/Anna.mp3").length(), song.length());
        assertEquals(75_000, seekBar.getMax());
        // 75,000 ms is 75 s, that is one minute and 15 seconds, shown as 01:15.
        assertEquals("01:15", ((TextView) player.findViewById(R.id.txtEndTime)).getText().toString());
        assertEquals("Anna", ((TextView) player.findViewById(R.id.txtSongName)).getText().toString());
    }

    @Test
    public void leavingOrADroppedConnectionMidDownloadLeavesNoPlayerAndNoPartialSong() throws Exception {
        File song = songFile("Bella");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(75_000, 0));
        CountDownLatch sendRest = new CountDownLatch(1);
        try {
            halfSong(sendRest, true);
            // First case: the screen is destroyed once some bytes have reached the file, and only
            // then is the rest of the body released.
            ActivityController<PlaySongActivity> screen = openSong("Bella");
            waitFor(() -> song.length() > 0);
            screen.pause().stop().destroy();
            sendRest.countDown();
            PlaySongActivity left = player;
            // Waits for whichever outcome comes first, a toast or a created player, then requires
            // that no player exists.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null || field(left, "mediaPlayer") != null);
            assertNull(field(left, "mediaPlayer"));
            // Ends this activity's client now, because the next openSong replaces player and
            // teardown would only reach the new one.
            endClient(left);

            ShadowToast.reset();
            // Second case: a latch of 0 with rest false closes the connection after half the body,
            // which must produce the save error and leave no file.
            halfSong(new CountDownLatch(0), false);
            openSong("Bella");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Error saving audio.", ShadowToast.getTextOfLatestToast());
            assertFalse(song.exists());
        } finally {
            // Releases the server thread even if an assertion failed first, and points the song
            // address back at the host.
            sendRest.countDown();
            host.pointAppHere();
        }
    }

    @Test
    public void nameTheHostDoesNotHaveSaysAudioNotAvailable() throws Exception {
        // The host has no song for this name, so the download ends in the not-available toast and
        // no file is written.
        createSong("Zoltan");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Audio not available.", ShadowToast.getTextOfLatestToast());
        assertFalse(songFile("Zoltan").exists());
    }

    @Test
    public void emptyNameShowsTheDialogAndOpensNothing() {
        // A name of only spaces counts as empty, so the click shows a dialog instead of starting
        // an activity.
        CreateSongs create = Robolectric.buildActivity(CreateSongs.class).setup().get();
        ((EditText) create.findViewById(R.id.editText)).setText("  ");
        create.findViewById(R.id.btnCreateSong).performClick();

        assertNull(shadowOf(create).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
    }
}
