/*
 * Shows the jpg, jpeg and png images in the public Pictures/NameOnCake folder as a three-column
 * grid, with an icon and texts in place of the grid when there are none. The binding is inflated
 * lazily on first use and reused after that. onViewCreated sets up the grid, creates the adapter
 * over the shared imagePaths list, and only then calls loadImages. loadImages refills that list,
 * notifies the adapter and updates the empty state, so the adapter must exist before it runs.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.io.FilesKt;

import adapter.ImageListAdapter;

import app.databinding.GetPicsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class GetPicsActivity extends Fragment {
   /**
    * Inflated on the first getBinding call and returned unchanged on every later call, so
    * onCreateView and the other methods all use one view tree.
    */
   private final Lazy bindingLazy;
   private ImageListAdapter imageAdapter;
   /**
    * Shared with the adapter by reference. loadImages refills it in place and then notifies, so
    * the adapter must hold this same list.
    */
   private final List imagePaths;

   public GetPicsActivity() {
      GetPicsActivity fragment = this;
      this.bindingLazy = LazyKt.lazy(() -> GetPicsBinding.inflate(fragment.getLayoutInflater()));
      this.imagePaths = new ArrayList();
   }

   // Collects the jpg/jpeg/png files stored in Pictures/NameOnCake, in place of any listed before.
   private final void loadImages() {
      this.imagePaths.clear();
      File appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NameOnCake");
      // A missing folder or a plain file of that name leaves the cleared list empty, which shows
      // the empty state.
      if (appFolder.exists() && appFolder.isDirectory()) {
         File[] files = appFolder.listFiles();
         if (files != null) {
            int count = files.length;

            for(int index = 0; index < count; ++index) {
               File file = files[index];

               if (file.isFile()) {
                  // The extension is lowercased with Locale.ROOT so the match ignores case
                  // regardless of device language: "Cake.PNG" is kept, "photo.gif" is dropped.
                  List imageExtensions = CollectionsKt.listOf(new String[]{"jpg", "jpeg", "png"});
                  String extension = FilesKt.getExtension(file);
                  Locale root = Locale.ROOT;

                  String lowerExtension = extension.toLowerCase(root);

                  if (imageExtensions.contains(lowerExtension)) {
                     List paths = this.imagePaths;
                     String absolutePath = file.getAbsolutePath();


                     paths.add(absolutePath);
                  }
               }
            }

         }
      }

      // One full notify after the whole refill, since items may have been both removed and added.
      this.imageAdapter.notifyDataSetChanged();
      this.updateEmptyState();
   }

   private final GetPicsBinding getBinding() {
      return (GetPicsBinding)this.bindingLazy.getValue();
   }

   private final void updateEmptyState() {
      if (this.imagePaths.isEmpty()) {
         this.getBinding().folderIcon.setVisibility(View.VISIBLE);
         this.getBinding().primaryText.setVisibility(View.VISIBLE);
         this.getBinding().secondaryText.setVisibility(View.VISIBLE);
         this.getBinding().recyclerView.setVisibility(View.GONE);
      } else {
         this.getBinding().folderIcon.setVisibility(View.GONE);
         this.getBinding().primaryText.setVisibility(View.GONE);
         this.getBinding().secondaryText.setVisibility(View.GONE);
         this.getBinding().recyclerView.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return this.getBinding().getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      // The grid has three columns.
      this.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
      // The adapter gets imagePaths itself, which is how the in-place refill in loadImages reaches
      // it.
      this.imageAdapter = new ImageListAdapter(this.imagePaths);
      this.getBinding().recyclerView.setAdapter(this.imageAdapter);
      this.loadImages();
   }
}
