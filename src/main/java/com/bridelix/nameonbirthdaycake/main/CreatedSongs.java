/*
 * Lists the .mp3 files found in the public Downloads/audio_files folder and lets the user play,
 * share or delete each one. onCreateView inflates the binding; onViewCreated then scans the
 * folder, sets the empty state and builds the adapter. The adapter gets three callbacks, which
 * route through static helpers to openPlayer, shareAudioFile and deleteAudioFile. A successful
 * delete rescans the folder and hands the fresh list to the adapter, so the screen always matches
 * the disk.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.AudioFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import adapter.CreatedAudioFilesAdapter;

import app.databinding.CreatedSongsBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class CreatedSongs extends Fragment {

   /**
    * Set in onCreateView; every other method reads views through it, so they only work after the
    * view exists.
    */
   private CreatedSongsBinding binding;
   private CreatedAudioFilesAdapter audioFileAdapter;
   /**
    * Holds the latest scan of the folder; it is replaced as a whole on each reload, never edited
    * item by item.
    */
   private List audioFiles;


   /**
    * Rescans the folder rather than removing one item, so the list shows whatever is left on disk;
    * on a failed delete the list and adapter are left untouched.
    */
   private void deleteAudioFile(AudioFile audioFile) {
      if (audioFile.getFile().delete()) {
         Toast.makeText(this.requireContext(), audioFile.getName() + " deleted", Toast.LENGTH_SHORT).show();
         this.audioFiles = this.loadAudioFiles();
         List files = this.audioFiles;
         CreatedAudioFilesAdapter adapter = null;

         // The empty state is set from the new list, so deleting the last file hides the list and
         // shows the folder icon and texts.
         this.updateEmptyState(files.isEmpty());
         adapter = this.audioFileAdapter;

         List updatedFiles = this.audioFiles;

         // The adapter built in setupRecyclerView receives the new list; this path runs only from
         // an adapter callback, so that adapter already exists.
         adapter.updateFiles(updatedFiles);
      } else {
         Toast.makeText(this.requireContext(), "Error deleting file", Toast.LENGTH_SHORT).show();
      }

   }

   // Collects the .mp3 files stored in Downloads/audio_files.
   private List loadAudioFiles() {
      File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      File audioFilesDir = new File(downloadsDir, "audio_files");
      // listFiles returns null when the folder is missing or unreadable, and that case gives an
      // empty list.
      File[] files = audioFilesDir.listFiles();
      Collection mp3Files;
      if (files != null) {
         Collection filtered = (Collection)(new ArrayList());
         File[] candidates = files;
         int count = files.length;

         for(int index = 0; index < count; ++index) {
            File element = candidates[index];
            File file = element;
            // The match is exact and case-sensitive on the text after the last dot: "song.mp3" is
            // kept, while "song.MP3" and "song" (empty extension) are dropped.
            if (Intrinsics.areEqual(FilesKt.getExtension(file), "mp3")) {
               filtered.add(element);
            }
         }

         mp3Files = (Collection)((List)filtered);
      } else {
         mp3Files = CollectionsKt.emptyList();
      }

      Iterable mp3Iterable = (Iterable)mp3Files;
      // mp3Files is always a Collection, so the capacity is its exact size; the 10 applies only to
      // iterables of unknown size.
      Collection audioFileList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(mp3Iterable, 10)));
      Iterator iterator = mp3Iterable.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         File file = (File)item;
         String name = file.getName();
         // The bare file name is kept for the player and the File for sharing and deleting.
         audioFileList.add(new AudioFile(name, file));
      }

      return (List)audioFileList;
   }

   /**
    * The player gets only the bare file name under PLAY_SONG_NAME, not a path, along with
    * isCreateScreen set to false.
    */
   private final void openPlayer(String fileName) {
      Intent intent = new Intent(this.requireContext(), PlaySongActivity.class);
      intent.putExtra("isCreateScreen", false);
      intent.putExtra("PLAY_SONG_NAME", fileName);
      this.startActivity(intent);
   }

   private void setupRecyclerView() {
      List files = this.audioFiles;

      Context context = this.requireContext();
      // Kotlin Function1 must return a value, so each lambda calls a static helper that returns
      // Unit.
      Function1 onPlay = item -> playAudioFile(this, (AudioFile) item);
      Function1 onShare = item -> shareAudio(this, (AudioFile) item);
      Function1 onDelete = item -> deleteAudio(this, (AudioFile) item);

      this.audioFileAdapter = new CreatedAudioFilesAdapter((List)files, context, onPlay, onShare, onDelete);
      CreatedSongsBinding views = this.binding;
      RecyclerView recyclerView = views.recyclerView;
      Context layoutContext = this.requireContext();

      recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
      views.recyclerView.setAdapter(this.audioFileAdapter);
   }


   private final void shareAudioFile(File audioFile) {
      Context context = this.requireContext();
      // getUriForFile needs a provider with this exact authority whose paths cover the file;
      // otherwise it throws IllegalArgumentException.
      Uri uri = FileProvider.getUriForFile(context, "com.sd.birthday.cake.editor.contentprovider", audioFile);
      ContentResolver contentResolver = this.requireActivity().getContentResolver();
      String type = contentResolver.getType(uri);
      // Falls back to audio/mp3 when the resolver reports no type for the URI.
      if (type == null) {
         type = "audio/mp3";
      }

      String mimeType = type;
      Intent shareIntent = new Intent("android.intent.action.SEND");
      shareIntent.setType(mimeType);
      shareIntent.putExtra("android.intent.extra.STREAM", uri);
      // The flag lets the chosen app read the content URI.
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.startActivity(Intent.createChooser(shareIntent, "Share Status"));
      Log.d("zh", "shareAudioFile: " + audioFile);
   }

   private final void updateEmptyState(boolean isEmpty) {
      CreatedSongsBinding views = this.binding;
      if (isEmpty) {
         // Either the list or the empty-state views are shown, never
         // both.
         views.folderIcon.setVisibility(View.VISIBLE);
         views.primaryText.setVisibility(View.VISIBLE);
         views.secondaryText.setVisibility(View.VISIBLE);
         views.recyclerView.setVisibility(View.GONE);
      } else {
         views.folderIcon.setVisibility(View.GONE);
         views.primaryText.setVisibility(View.GONE);
         views.secondaryText.setVisibility(View.GONE);
         views.recyclerView.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Uses the fragment's own inflater and does not attach the view to the container; the
      // fragment system attaches the returned root.
      this.binding = CreatedSongsBinding.inflate(this.getLayoutInflater());
      CreatedSongsBinding views = this.binding;
      View root = views.getRoot();
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The list must be loaded before setupRecyclerView, which passes audioFiles to the adapter.
      List files = this.loadAudioFiles();
      this.audioFiles = files;

      this.updateEmptyState(files.isEmpty());
      this.setupRecyclerView();
   }

   /**
    * Adapter callbacks end here; the three helpers below only forward to the instance methods and
    * return Unit.
    */
   private static final Unit playAudioFile(CreatedSongs fragment, AudioFile audioFile) {
      fragment.openPlayer(audioFile.getName());
      return Unit.INSTANCE;
   }

   private static final Unit shareAudio(CreatedSongs fragment, AudioFile audioFile) {
      fragment.shareAudioFile(audioFile.getFile());
      return Unit.INSTANCE;
   }

   private static final Unit deleteAudio(CreatedSongs fragment, AudioFile audioFile) {
      fragment.deleteAudioFile(audioFile);
      return Unit.INSTANCE;
   }
}
