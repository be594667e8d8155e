/*
 * Plays one song kept as a file under the public Downloads "audio_files" folder, and downloads it
 * with OkHttp first when the file is missing. onCreate picks the file name from one of two intent
 * extras and checks that the resolved path stays inside that folder. It then either prepares a
 * MediaPlayer at once or starts a download whose callback saves the file and prepares the player.
 * After preparation, playback starts and a runnable posted on the seek bar refreshes progress and
 * elapsed time every second. The mediaPlayer, isPlaying, seeking and seekBarRunnable fields are
 * shared by the play button, seek bar, lifecycle handlers and exit paths.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.sd.birthday.cake.editor.R;

import dialogs.AdDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import app.prefs.AdPrefs;
import app.prefs.Analytics;

import app.settings.AdManager;

import app.databinding.PlaySongBinding;
import app.databinding.SongLoadingBinding;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import state.ActionSelector;

public final class PlaySongActivity extends AppCompatActivity {
    /**
     * Created by showLoadingDialog, which onCreate calls before any download or prepare starts;
     * later dismiss calls rely on that order.
     */
    private AlertDialog loadingDialog;
    /**
     * Holds the layout binding, which is built by inflateBinding the first time getBinding is
     * called.
     */
    private final Lazy binding$delegate;
    /**
     * Set once in onCreate; the play button and the share button both read it.
     */
    private File audioFile;
    /**
     * Chooses between pause and start when the play button is tapped; startPlayback,
     * pausePlayback, onPlayerPrepared and onPause keep it in step with the player.
     */
    private boolean isPlaying;
    /**
     * Stays null until preparePlayer assigns it, so a null check is how other code tells whether a
     * player exists.
     */
    private MediaPlayer mediaPlayer;
    private final OkHttpClient httpClient;
    /**
     * Kept so that onDestroy can cancel a download that is still in flight.
     */
    private Call downloadCall;
    private String dynamicFileName;
    /**
     * Stays null until startProgressUpdates runs, which happens only after the player is prepared.
     */
    private Runnable seekBarRunnable;
    /**
     * True while the user drags the seek bar thumb, which pauses the periodic progress updates.
     */
    private boolean seeking;

    public PlaySongActivity() {
        final PlaySongActivity playSongActivity = this;
        // Nothing is inflated here; the first getBinding call, from setContentView in onCreate,
        // builds the binding.
        this.binding$delegate = LazyKt.lazy(() -> inflateBinding(playSongActivity));
        this.httpClient = new OkHttpClient();
    }

    /**
     * Returns the context made by createConfigurationContext, after the passed context's
     * configuration object and the default locale list have been changed in place.
     */
    private final Context applyLocale(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        // This changes the process-wide default locale list, not only the returned context.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        return context.createConfigurationContext(config);
    }

    /**
     * Runs only from onPlayerPrepared, once the duration is known. It writes the full length into
     * the end label and resets the start label.
     */
    private final void setupTimeLabels() {
        PlaySongBinding playSongBinding = getBinding();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // For example, a duration of 125500 ms gives 125 seconds, which is shown as "02:05".
        playSongBinding.txtEndTime.setText(formatTime(mediaPlayer.getDuration()));
        getBinding().txtStartTime.setText("00:00");
    }

    private static final PlaySongBinding inflateBinding(PlaySongActivity $this) {
        return PlaySongBinding.inflate($this.getLayoutInflater());
    }

    /**
     * Enqueues an asynchronous GET request, so the callbacks run off the main thread and their
     * toasts go through runOnUiThread. Every outcome dismisses the loading dialog, and only a
     * successful copy goes on to prepareAudio.
     */
    private final void downloadAudio(String fileName, String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = this.httpClient.newCall(request);
        this.downloadCall = call;
        // Same as call.enqueue, but the call is traced by Firebase Performance Monitoring.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call2, IOException e) {
                AlertDialog alertDialog = PlaySongActivity.this.loadingDialog;
                alertDialog.dismiss();
                PlaySongActivity.this.runOnUiThread(() -> Toast.makeText(PlaySongActivity.this, "Failed to fetch audio.", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call2, Response response) {
                // The response and the output file are closed like Kotlin's use { } does.
                Throwable th = null;
                try {
                    // Any non-success status gives the same "Audio not available." message as a
                    // missing body.
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        InputStream inputStream = body != null ? body.byteStream() : null;
                        if (inputStream == null) {
                            AlertDialog alertDialog = PlaySongActivity.this.loadingDialog;
                            alertDialog.dismiss();
                            PlaySongActivity.this.runOnUiThread(() -> Toast.makeText(PlaySongActivity.this, "Audio not available.", Toast.LENGTH_SHORT).show());
                        } else {
                            File musicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "audio_files");
                            // The saved file name always gets ".mp3" added to the name passed in.
                            File file = new File(musicDir, fileName + ".mp3");
                            try {
                                // The name comes from intent extras, so it could contain
                                // separators or "..". For example, "../x" resolves to
                                // Download/x.mp3, which fails the prefix test, and the exception
                                // sends control to the catch below before any file is written.
                                if (!isInsideFolder(musicDir, file)) {
                                    throw new IOException("Invalid audio file name.");
                                }
                                // Opening the stream replaces any existing file with the same
                                // name.
                                FileOutputStream outputStream = new FileOutputStream(file);
                                Throwable th2 = null;
                                try {
                                    // The output stream is closed whether or not the copy fails. A
                                    // copy failure deletes the partial file and is rethrown into the
                                    // catch below.
                                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                                } catch (Throwable th3) {
                                    th2 = th3;
                                    file.delete();
                                    throw th3;
                                } finally {
                                    CloseableKt.closeFinally(outputStream, th2);
                                }
                                AlertDialog alertDialog2 = PlaySongActivity.this.loadingDialog;
                                alertDialog2.dismiss();
                                PlaySongActivity.prepareAudio(PlaySongActivity.this, file);
                            } catch (Exception e) {
                                AlertDialog alertDialog3 = PlaySongActivity.this.loadingDialog;
                                alertDialog3.dismiss();
                                PlaySongActivity.this.runOnUiThread(() -> Toast.makeText(PlaySongActivity.this, "Error saving audio.", Toast.LENGTH_SHORT).show());
                            }
                        }
                    } else {
                        AlertDialog alertDialog4 = PlaySongActivity.this.loadingDialog;
                        alertDialog4.dismiss();
                        PlaySongActivity.this.runOnUiThread(() -> Toast.makeText(PlaySongActivity.this, "Audio not available.", Toast.LENGTH_SHORT).show());
                    }
                } catch (Throwable th2) {
                    th = th2;
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
        });
    }

    /**
     * Static bridge that the download callback uses to reach preparePlayer.
     */
    public static final void prepareAudio(PlaySongActivity $this, File file) {
        $this.preparePlayer(file);
    }

    /**
     * Integer division truncates the milliseconds. For example, 61999 ms becomes 61 s, which is
     * shown as "01:01". Minutes have no upper cap, so 3600000 ms is shown as "60:00".
     */
    private final String formatTime(int milliseconds) {
        int totalSeconds = milliseconds / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        return format;
    }

    private final PlaySongBinding getBinding() {
        return (PlaySongBinding) this.binding$delegate.getValue();
    }

    /**
     * Each call builds a new dialog and overwrites loadingDialog.
     */
    private final void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        SongLoadingBinding songLoadingBinding = SongLoadingBinding.inflate(getLayoutInflater());
        builder.setView(songLoadingBinding.getRoot());
        this.loadingDialog = builder.create();
        AlertDialog alertDialog = this.loadingDialog;
        // The dialog cannot be cancelled with back or an outside tap, so only the code paths that
        // call dismiss can close it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Kotlin-style callback returning Unit, passed first of the three callbacks to the dialog
     * built in onBackPressed; it releases the player and finishes.
     */
    private static final Unit closeAfterReward(PlaySongActivity $this) {
        $this.releasePlayerAndFinish();
        return Unit.INSTANCE;
    }

    private static final Unit sendFeedback(PlaySongActivity $this) {
        $this.sendFeedbackEmail($this);
        return Unit.INSTANCE;
    }

    /**
     * Opens the app's listing through the market URI scheme.
     */
    private static final Unit openStoreListing(PlaySongActivity $this) {
        $this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.sd.birthday.cake.editor")));
        return Unit.INSTANCE;
    }

    /**
     * Pads the root view by the combined system bar, keyboard and display cutout insets, so that
     * content drawn edge to edge is not covered. The insets are returned unconsumed, so child
     * views still receive them.
     */
    private static final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * This callback and the next two are no-op handlers given to AdManager.showNativeAd.
     */
    private static final Unit onAdLoadedCallback() {
        return Unit.INSTANCE;
    }

    private static final Unit onAdDismissedCallback() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreAdResult(boolean z) {
        return Unit.INSTANCE;
    }

    /**
     * The back button goes through onBackPressed, so it follows the same exit-or-dialog logic as
     * the system back action.
     */
    private static final void onBackClicked(PlaySongActivity this$0, View view) {
        this$0.onBackPressed();
    }

    /**
     * Requires a non-null player; the only caller checks that first.
     */
    private final void pausePlayback() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        mediaPlayer.pause();
        this.isPlaying = false;
        getBinding().imgPlayPause.setImageResource(R.drawable.pause_icon);
    }

    /**
     * Runs when prepareAsync completes. The seek bar maximum is set to the duration in
     * milliseconds, so seek bar progress values can be passed straight to seekTo.
     */
    private static final void onPlayerPrepared(MediaPlayer player, PlaySongActivity this$0, MediaPlayer it) {
        player.start();
        this$0.isPlaying = true;
        this$0.getBinding().imgPlayPause.setImageResource(R.drawable.play_icon);
        this$0.getBinding().seekBar.setMax(player.getDuration());
        this$0.startProgressUpdates();
        this$0.setupTimeLabels();
    }

    /**
     * prepareAsync returns immediately and preparation finishes through the prepared listener. The
     * player is stored in mediaPlayer before that happens, and the loading dialog is dismissed
     * here.
     */
    private final void preparePlayer(File audioFile) {
        final MediaPlayer player = new MediaPlayer();
        final PlaySongActivity playSongActivity = this;
        try {
            player.setDataSource(audioFile.getPath());
            player.prepareAsync();
            player.setOnPreparedListener(it -> onPlayerPrepared(player, playSongActivity, it));
            player.setOnErrorListener((mp, what, extra) -> onPlayerError(playSongActivity, mp, what, extra));
            playSongActivity.mediaPlayer = player;
            AlertDialog alertDialog = playSongActivity.loadingDialog;
            alertDialog.dismiss();
        } catch (IOException e) {
            // setDataSource may throw IOException; rethrow hands it on unchecked. The throw
            // statement only tells the compiler that this path ends here.
            throw rethrow(e);
        }
    }

    /**
     * Dismisses the loading dialog and shows the error code. Returning false reports the error to
     * MediaPlayer as not handled.
     */
    private static final boolean onPlayerError(PlaySongActivity this$0, MediaPlayer mp, int what, int extra) {
        AlertDialog alertDialog = this$0.loadingDialog;
        alertDialog.dismiss();
        Toast.makeText(this$0, "Playback error: " + what, Toast.LENGTH_SHORT).show();
        return false;
    }

    private final void startPlayback() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        mediaPlayer.start();
        this.isPlaying = true;
        getBinding().imgPlayPause.setImageResource(R.drawable.play_icon);
    }

    private final void setupPlayButton() {
        final PlaySongActivity playSongActivity = this;
        getBinding().imgPlayPause.setOnClickListener(it -> onPlayButtonClicked(playSongActivity, it));
    }

    /**
     * There are three cases. If a player exists and is playing, it pauses. If a player exists and
     * is not playing, it starts. If there is no player, it prepares one from audioFile when that
     * file exists. For example, after a failed download there is no player and no file, so a tap
     * does nothing.
     */
    private static final void onPlayButtonClicked(PlaySongActivity this$0, View it) {
        if (this$0.mediaPlayer != null) {
            if (this$0.isPlaying) {
                this$0.pausePlayback();
                return;
            } else {
                this$0.startPlayback();
                return;
            }
        }
        File file = this$0.audioFile;
        if (file.exists()) {
            this$0.preparePlayer(file);
        }
    }

    private final void setupSeekBar() {
        getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                MediaPlayer mediaPlayer;
                if (fromUser && PlaySongActivity.this.mediaPlayer != null) {
                    mediaPlayer = PlaySongActivity.this.mediaPlayer;
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                PlaySongActivity.this.seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlaySongActivity.this.seeking = false;
            }
        });
    }

    private final void setupShareButton() {
        final PlaySongActivity playSongActivity = this;
        getBinding().imgShare.setOnClickListener(it -> onShareClicked(playSongActivity, it));
    }

    /**
     * The button is disabled for 2000 ms so that repeated taps cannot open several share choosers.
     * A main-looper handler turns it back on.
     */
    private static final void onShareClicked(PlaySongActivity this$0, View it) {
        this$0.getBinding().imgShare.setEnabled(false);
        File file = this$0.audioFile;
        this$0.shareAudio(file);
        new Handler(Looper.getMainLooper()).postDelayed(() -> enableShareButton(this$0), 2000L);
    }

    private static final void enableShareButton(PlaySongActivity this$0) {
        this$0.getBinding().imgShare.setEnabled(true);
    }

    /**
     * Reads the language code stored under "code" in the preferences file named after the package,
     * using "en" when nothing is saved. It sets that as the default Locale and applies it to the
     * context.
     */
    private final Context attachLocale(Context context) {
        SharedPreferences savedLanguageSelection = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String lang = savedLanguageSelection.getString("code", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        return applyLocale(context, locale);
    }

    private final void shareAudio(File audioFile) {
        // The authority has to match a FileProvider declared for the app. getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri audioUri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.contentprovider", audioFile);
        ContentResolver contentResolver = getContentResolver();
        String type = contentResolver.getType(audioUri);
        if (type == null) {
            // The fallback MIME type is used when the resolver cannot name a type for the URI.
            type = "audio/mp3";
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(type);
        intent.putExtra("android.intent.extra.STREAM", audioUri);
        // The flag lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Status"));
    }

    /**
     * The runnable reposts itself every 1000 ms whether or not it updated anything, so the loop
     * keeps running until removeCallbacks is called in releasePlayerAndFinish or onDestroy.
     */
    private final void startProgressUpdates() {
        this.seekBarRunnable = new Runnable() {
            @Override
            public void run() {
                MediaPlayer mediaPlayer;
                // Updates are skipped while the user drags, so the thumb does not jump back under
                // their finger.
                if (PlaySongActivity.this.mediaPlayer != null && !PlaySongActivity.this.seeking) {
                    ProgressBar progressBar = PlaySongActivity.this.getBinding().seekBar;
                    mediaPlayer = PlaySongActivity.this.mediaPlayer;
                    progressBar.setProgress(mediaPlayer.getCurrentPosition());
                    TextView textView = PlaySongActivity.this.getBinding().txtStartTime;
                    textView.setText(PlaySongActivity.this.formatTime(mediaPlayer.getCurrentPosition()));
                }
                PlaySongActivity.this.getBinding().seekBar.postDelayed(this, 1000L);
            }
        };
        ProgressBar progressBar = getBinding().seekBar;
        Runnable runnable = this.seekBarRunnable;
        progressBar.post(runnable);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied before the activity uses its resources, so strings load in the
        // saved language.
        super.attachBaseContext(attachLocale(newBase));
    }

    /**
     * stop is called only while playing; release then frees the player either way. Reached from
     * the exit paths in onBackPressed and from closeAfterReward.
     */
    public final void releasePlayerAndFinish() {
        if (this.mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        ProgressBar progressBar = getBinding().seekBar;
        Runnable runnable = this.seekBarRunnable;
        // The runnable only exists once playback has been prepared.
        if (runnable != null) {
            progressBar.removeCallbacks(runnable);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the shared selector reports ready, the activity exits at once. Otherwise it marks
        // the selector shown and shows an AdDialog with three callbacks: closeAfterReward,
        // sendFeedback and openStoreListing, in that order.
        if (ActionSelector.INSTANCE.isReady()) {
            releasePlayerAndFinish();
            return;
        }
        ActionSelector.INSTANCE.setShown(true);
        AdDialog.Builder builder = AdDialog.Companion;
        int image = R.drawable.rate_image;
        String title = getString(R.string.thanks_for_using_birthday);
        String buttonText = getString(R.string.later);
        String nativeRateId = new AdPrefs(this).getBannerRateId();
        builder.create(image, title, buttonText, nativeRateId, "reward_type", () -> closeAfterReward(this), () -> sendFeedback(this), () -> openStoreListing(this)).show(getSupportFragmentManager(), "AdDialogFragment");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), PlaySongActivity::applyWindowInsets);
        AdManager.showNativeAd(this, new AdPrefs(this).getNativeSongPlayId(), "native6", false, false, PlaySongActivity::onAdLoadedCallback, PlaySongActivity::onAdDismissedCallback, (result) -> ignoreAdResult(result), R.color.AdsButton, R.color.white, R.color.Adbg);
        final PlaySongActivity playSongActivity = this;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(playSongActivity);
        new Analytics(firebaseAnalytics).logScreenOpened();
        // The loading dialog must exist before any branch below dismisses it.
        showLoadingDialog();
        ActionSelector.INSTANCE.setEnabled(false);
        String songNameFromCreate = getIntent().getStringExtra("CREATE_SONG_NAME");
        String songNameFromPlay = getIntent().getStringExtra("PLAY_SONG_NAME");
        // The create extra wins over the play extra, and a placeholder text is used when neither
        // is set.
        this.dynamicFileName = songNameFromCreate != null ? songNameFromCreate : songNameFromPlay != null ? songNameFromPlay : "No text received";
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File musicDir = new File(file, "audio_files");
        // The folder has to exist before a download can open an output file inside it.
        if (!musicDir.exists()) {
            musicDir.mkdirs();
        }
        if (songNameFromPlay != null) {
            getBinding().songEx.setVisibility(View.GONE);
        } else {
            getBinding().songEx.setVisibility(View.VISIBLE);
        }
        // A create name gets ".mp3" added, while a play name is used as it is. For example, create
        // "Song1" and play "Song1.mp3" both point to audio_files/Song1.mp3.
        this.audioFile = songNameFromCreate != null ? new File(musicDir, (dynamicFileName + ".mp3")) : new File(musicDir, (dynamicFileName));
        // A name that resolves outside the folder ends the activity before any download or
        // playback starts.
        if (!isInsideFolder(musicDir, this.audioFile)) {
            AlertDialog alertDialog = this.loadingDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            Toast.makeText(this, "Audio not available.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        TextView textView = getBinding().txtSongName;
        String str = this.dynamicFileName;
        textView.setText(str);
        File file2 = this.audioFile;
        if (file2.exists()) {
            preparePlayer(file2);
        } else {
            String song = this.dynamicFileName;
            // The base URL can be replaced through the "songs.base.url" system property. The
            // request URL is that base plus the name plus ".mp3".
            String audioUrl = System.getProperty("songs.base.url", "https://s3-us-west-2.amazonaws.com/1hbcf/") + song + ".mp3";
            downloadAudio(song, audioUrl);
        }
        // The listeners are attached while the download or preparation is still pending, and each
        // handler checks for a null player.
        setupSeekBar();
        setupPlayButton();
        setupShareButton();
        getBinding().btnBack.setOnClickListener((view) -> onBackClicked(playSongActivity, view));
    }

    /**
     * Cancelling the download keeps it from preparing a player once the activity is gone, and
     * removing the runnable stops it reposting.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.downloadCall != null) {
            this.downloadCall.cancel();
        }
        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            // Only the player is released here; the mediaPlayer field keeps its reference.
            player.release();
        }
        ProgressBar progressBar = getBinding().seekBar;
        Runnable runnable = this.seekBarRunnable;
        // The runnable only exists once playback has been prepared.
        if (runnable != null) {
            progressBar.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onPause() {
        // Pausing when the activity leaves the foreground stops audio from playing in the
        // background, and the button icon is updated to match.
        super.onPause();
        if (this.mediaPlayer != null) {
            try {
                MediaPlayer player = this.mediaPlayer;
                if (player.isPlaying()) {
                    MediaPlayer playingPlayer = this.mediaPlayer;
                    playingPlayer.pause();
                    this.isPlaying = false;
                    getBinding().imgPlayPause.setImageResource(R.drawable.pause_icon);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            AdManager.onWindowFocused(this);
        }
    }

    /**
     * SENDTO with a mailto URI only matches email apps. resolveActivity checks that one exists
     * before starting it; otherwise a message goes to standard output.
     */
    public final void sendFeedbackEmail(Context context) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback Name On Cake App");
        intent.putExtra("android.intent.extra.TEXT", "");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            System.out.println("No email app is available!");
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The separator is
     * added so that a sibling such as "audio_files2/x" does not match a base of "audio_files", and
     * the folder itself counts as outside. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased, so the
        // original exception is thrown unchanged.
        throw (T) thrown;
    }
}
