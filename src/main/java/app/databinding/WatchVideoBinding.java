/*
 * Binds the watch_video_layout layout, whose root bind casts to ConstraintLayout, to eleven typed
 * child views. Both inflate overloads end in bind, which looks up every child by id in turn and
 * stops at the first null, throwing a NullPointerException that names that id. Otherwise it passes
 * all eleven views to the private constructor, so each public field of a returned binding is
 * non-null and final.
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
import com.sd.birthday.cake.editor.R;

public final class WatchVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnExit;

  @NonNull
  public final ConstraintLayout btnWatchVideo;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout goPremium;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout nativeAdLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final MaterialTextView txt1;

  @NonNull
  public final MaterialTextView txt2;

  @NonNull
  public final MaterialTextView txtRateDes;

  @NonNull
  public final MaterialTextView txtRateEx;

  /**
   * Argument order must match the call in bind exactly. Several arguments share a type (five
   * ConstraintLayout counting the root, and five MaterialTextView), so a swap would not be caught
   * by the compiler.
   */
  private WatchVideoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnExit,
      @NonNull ConstraintLayout btnWatchVideo, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout goPremium, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout nativeAdLayout, @NonNull ImageView playIcon,
      @NonNull MaterialTextView txt1, @NonNull MaterialTextView txt2,
      @NonNull MaterialTextView txtRateDes, @NonNull MaterialTextView txtRateEx) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnWatchVideo = btnWatchVideo;
    this.closeIcon = closeIcon;
    this.goPremium = goPremium;
    this.contentLayout = contentLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.playIcon = playIcon;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtRateDes = txtRateDes;
    this.txtRateEx = txtRateEx;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params for the root
    // while still returning the root itself. Attaching is left to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.watch_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, skipping the
    // return. id, set just before each lookup, then names the view that failed.
    missingId: {
      id = R.id.btnExit;
      MaterialTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The field btnWatchVideo is filled from R.id.btnwatchVideo and contentLayout from
      // R.id.layout, so id names differ from field names here.
      id = R.id.btnwatchVideo;
      ConstraintLayout btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.goPremium;
      ConstraintLayout goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdL;
      ConstraintLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.txt1;
      MaterialTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      MaterialTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txtRateDes;
      MaterialTextView txtRateDes = ViewBindings.findChildViewById(rootView, id);
      if (txtRateDes == null) {
        break missingId;
      }

      id = R.id.txtRateEx;
      MaterialTextView txtRateEx = ViewBindings.findChildViewById(rootView, id);
      if (txtRateEx == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. rootView is cast here, so a root that is
      // not a ConstraintLayout fails with ClassCastException after all children were found.
      return new WatchVideoBinding((ConstraintLayout) rootView, btnExit, btnWatchVideo, closeIcon,
          goPremium, contentLayout, nativeAdLayout, playIcon, txt1, txt2, txtRateDes, txtRateEx);
    }
    // getResourceName gives the id's full package:type/entry name for the message; it needs the id
    // to exist in the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
