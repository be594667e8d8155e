/*
 * Binds the activity_song_download layout into an object with final, typed references to its
 * ConstraintLayout root and eight required children, among them several image views and a
 * ZoomImageView. inflate only creates the tree. bind resolves the children in a fixed order and
 * calls the private constructor only when every one exists, otherwise throwing with the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.impulsive.zoomimageview.ZoomImageView;
import com.sd.birthday.cake.editor.R;

public final class SongDownloadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout applyFrameButton;

  @NonNull
  public final ImageView cropImageView;

  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * Resolved from imgFrame, the same id FrameLayoutBinding uses, but searched within this layout's
   * own tree.
   */
  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView bitmapImageView;

  @NonNull
  public final MaterialTextView applyText;

  /**
   * The view under zoomImage must be a ZoomImageView or a subclass; otherwise the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ZoomImageView zoomImageView;

  /**
   * Four parameters are ConstraintLayout and four ImageView, so swapping two of the same type in
   * bind's call would compile yet wire the wrong views; the call must follow this parameter order.
   */
  private SongDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout applyFrameButton, @NonNull ImageView cropImageView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView frameImage,
      @NonNull ImageView tickImage, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView bitmapImageView, @NonNull MaterialTextView applyText,
      @NonNull ZoomImageView zoomImageView) {
    this.rootView = rootView;
    this.applyFrameButton = applyFrameButton;
    this.cropImageView = cropImageView;
    this.frameLayout = frameLayout;
    this.frameImage = frameImage;
    this.tickImage = tickImage;
    this.rootContainer = rootContainer;
    this.bitmapImageView = bitmapImageView;
    this.applyText = applyText;
    this.zoomImageView = zoomImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_song_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongDownloadBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first missing view. For example, if btnApplyFrame, cropImage,
    // frameLayout and imgFrame are found but imgTick is not, the message names imgTick, and
    // showBitmapImage, txtApply and zoomImage are never searched.
    missingId: {
      id = R.id.btnApplyFrame;
      ConstraintLayout applyFrameButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFrameButton == null) {
        break missingId;
      }

      id = R.id.cropImage;
      ImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgFrame;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot break out. A root of another class throws
      // ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.showBitmapImage;
      ImageView bitmapImageView = ViewBindings.findChildViewById(rootView, id);
      if (bitmapImageView == null) {
        break missingId;
      }

      id = R.id.txtApply;
      MaterialTextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.zoomImage;
      ZoomImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rootContainer hold the same
      // object.
      return new SongDownloadBinding((ConstraintLayout) rootView, applyFrameButton, cropImageView,
          frameLayout, frameImage, tickImage, rootContainer, bitmapImageView, applyText,
          zoomImageView);
    }
    // id still holds the failed step's value, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
