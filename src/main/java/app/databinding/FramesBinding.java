/*
 * Binds the activity_frames layout into one object of twelve typed views plus the root. The views
 * include a ZoomImageView, a FrameLayout, two ImageViews, a RecyclerView and three
 * MaterialTextViews. Both inflate methods end in bind. bind checks eleven children by id and takes
 * the root as contentLayout. It throws NullPointerException naming the first child not found, so a
 * returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.impulsive.zoomimageview.ZoomImageView;
import com.sd.birthday.cake.editor.R;
import androidx.viewbinding.ViewBindings;

public final class FramesBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout btnApplyFrame;

  public final ImageView btnBack;

  public final MaterialTextView btnSkip;

  public final FrameLayout frameLayout;

  /**
   * Same object as the root returned by getRoot. bind fills it by casting the root, not by an id
   * lookup.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView imgFrame;

  public final ImageView imgTick;

  /**
   * Found under id framesRecyclerview, whose name differs from this field's.
   */
  public final RecyclerView recyclerViewFrames;

  public final ConstraintLayout toolbar;

  public final MaterialTextView title;

  public final MaterialTextView txtApply;

  public final ZoomImageView zoomImage;

  /**
   * Constructor order must match bind's argument list exactly. Several parameters share a type, so
   * a swap would compile but bind the wrong views.
   */
  private FramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnApplyFrame, @NonNull ImageView btnBack,
      @NonNull MaterialTextView btnSkip, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imgFrame,
      @NonNull ImageView imgTick, @NonNull RecyclerView recyclerViewFrames,
      @NonNull ConstraintLayout toolbar, @NonNull MaterialTextView title,
      @NonNull MaterialTextView txtApply, @NonNull ZoomImageView zoomImage) {
    this.rootView = rootView;
    this.btnApplyFrame = btnApplyFrame;
    this.btnBack = btnBack;
    this.btnSkip = btnSkip;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.imgFrame = imgFrame;
    this.imgTick = imgTick;
    this.recyclerViewFrames = recyclerViewFrames;
    this.toolbar = toolbar;
    this.title = title;
    this.txtApply = txtApply;
    this.zoomImage = zoomImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent only so the root gets fitting layout params. addView below attaches
    // it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramesBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnApplyFrame;
      ConstraintLayout btnApplyFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFrame == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The only lookup whose id name does not match its variable, so searching for
      // recyclerViewFrames will not find this id.
      id = R.id.framesRecyclerview;
      RecyclerView recyclerViewFrames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFrames == null) {
        break missingId;
      }

      id = R.id.imgFrame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // Taken from the root, so it needs no check. A root that is not a ConstraintLayout throws
      // ClassCastException here, before title and the later views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtApply;
      MaterialTextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.zoomImage;
      // A view with this id that is not a ZoomImageView throws ClassCastException here.
      ZoomImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so no field of the result is null.
      return new FramesBinding((ConstraintLayout) rootView, btnApplyFrame, btnBack, btnSkip,
          frameLayout, contentLayout, imgFrame, imgTick, recyclerViewFrames, toolbar, title,
          txtApply, zoomImage);
    }
    // Resolves the first missing id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
