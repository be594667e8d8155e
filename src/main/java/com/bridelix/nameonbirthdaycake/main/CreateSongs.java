/*
 * Lets the user start a new song by name or manage songs already saved as MP3 files. Create hands
 * the trimmed name to PlaySongActivity; each row of the list hands its file name to the same
 * activity under PLAY_SONG_NAME, shares the file through a FileProvider URI, or deletes it. The
 * list is rebuilt from disk in onResume and after every successful delete, so the folder, not the
 * adapter, decides what is shown.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sd.birthday.cake.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

import adapter.AudioFilesAdapter;

import app.databinding.CreateSongsBinding;
import app.databinding.SongNotFoundDialogBinding;
import app.prefs.AdPrefs;
import app.settings.AdManager;

import model.AudioFile;

/**
 * The user types a name and taps Create: PlaySongActivity gets the name (without ".mp3") in
 * CREATE_SONG_NAME and fetches, saves and plays the song. Below, the songs already saved in
 * Download/audio_files, each with play, share and delete.
 */
public final class CreateSongs extends AppCompatActivity {
    private CreateSongsBinding binding;
    private AudioFilesAdapter audioFilesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = CreateSongsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.btnBack.setOnClickListener(view -> onBackPressed());
        this.binding.btnCreateSong.setOnClickListener(view -> createSong());
        // Kotlin Function1 lambdas must return a value, hence Unit.INSTANCE; each one forwards a
        // row's AudioFile to the matching method below.
        Function1<AudioFile, Unit> onPlay = audioFile -> {
            openPlayer(audioFile.getName());
            return Unit.INSTANCE;
        };
        Function1<AudioFile, Unit> onShare = audioFile -> {
            shareAudioFile(audioFile.getFile());
            return Unit.INSTANCE;
        };
        Function1<AudioFile, Unit> onDelete = audioFile -> {
            deleteAudioFile(audioFile);
            return Unit.INSTANCE;
        };
        // Starts empty; onResume, which always follows onCreate, fills it.
        this.audioFilesAdapter = new AudioFilesAdapter(new ArrayList<>(), this, onPlay, onShare, onDelete);
        this.binding.songsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.binding.songsRecyclerview.setAdapter(this.audioFilesAdapter);
        AdManager.loadBanner(this, new AdPrefs(this).getBannerCreateSongId(), this.binding.collap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A song saved by the player shows up when the user comes back here.
        this.audioFilesAdapter.updateFiles(loadAudioFiles());
    }

    private void createSong() {
        // Trimming first means a name of only spaces counts as empty and shows the dialog instead
        // of starting the player.
        String name = this.binding.editText.getText().toString().trim();
        if (name.isEmpty()) {
            showNameMissingDialog();
            return;
        }
        Intent intent = new Intent(this, PlaySongActivity.class);
        intent.putExtra("CREATE_SONG_NAME", name);
        startActivity(intent);
    }

    private void showNameMissingDialog() {
        SongNotFoundDialogBinding dialogBinding = SongNotFoundDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                .setView(dialogBinding.getRoot())
                .create();
        dialogBinding.btnOk.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private List<AudioFile> loadAudioFiles() {
        File audioFilesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "audio_files");
        List<AudioFile> audioFiles = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet or cannot be read, which
        // yields an empty list rather than a crash.
        File[] files = audioFilesDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The extension test is case-sensitive and needs a dot: song.mp3 is listed, while
                // song.MP3 and a file named just mp3 are not.
                if (FilesKt.getExtension(file).equals("mp3")) {
                    audioFiles.add(new AudioFile(file.getName(), file));
                }
            }
        }
        return audioFiles;
    }

    private void openPlayer(String fileName) {
        Intent intent = new Intent(this, PlaySongActivity.class);
        // Unlike createSong, the value here is the full file name, e.g. party.mp3 with its
        // extension.
        intent.putExtra("PLAY_SONG_NAME", fileName);
        startActivity(intent);
    }

    private void shareAudioFile(File audioFile) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider with this authority is configured to share.
        Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.contentprovider", audioFile);
        String type = getContentResolver().getType(uri);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // getType can return null, in which case the intent falls back to audio/mp3.
        shareIntent.setType(type != null ? type : "audio/mp3");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Status"));
    }

    private void deleteAudioFile(AudioFile audioFile) {
        // delete returns false instead of throwing on failure, which leads to the error toast.
        if (audioFile.getFile().delete()) {
            Toast.makeText(this, audioFile.getName() + " deleted", Toast.LENGTH_SHORT).show();
            // The whole list is reread from the folder rather than one row being removed.
            this.audioFilesAdapter.updateFiles(loadAudioFiles());
        } else {
            Toast.makeText(this, "Error deleting file", Toast.LENGTH_SHORT).show();
        }
    }
}
