/*
 * Gives typed access to the views of the activity_play_song layout. inflate builds that layout and
 * calls bind, which looks up each required view under the root in a fixed order. The first view
 * that cannot be found ends the lookup with a NullPointerException naming its id. Otherwise, all
 * the found views go to the private constructor, so a PlaySongBinding always holds every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;

/**
 * Created only through bind; all view fields are final and set once.
 */
public final class PlaySongBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the layout id Toolbar, with a capital T. R.id.toolbar, used by other layouts, is a
   * separate id and would not find this view.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imgPlayPause;

  /**
   * A ConstraintLayout despite its name, so the view under this id must be one, or the cast in
   * bind throws.
   */
  @NonNull
  public final ConstraintLayout imgShare;

  /**
   * This is the root itself, cast rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialTextView songEx;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtEndTime;

  @NonNull
  public final MaterialTextView txtSongName;

  @NonNull
  public final MaterialTextView txtStartTime;

  /**
   * Several parameters share a type, so bind must pass them in exactly this order; a swap would
   * compile and bind the wrong views.
   */
  private PlaySongBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout toolbar,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imgPlayPause,
      @NonNull ConstraintLayout imgShare, @NonNull ConstraintLayout contentRoot,
      @NonNull SeekBar seekBar, @NonNull MaterialTextView songEx, @NonNull MaterialTextView title,
      @NonNull MaterialTextView txtEndTime, @NonNull MaterialTextView txtSongName,
      @NonNull MaterialTextView txtStartTime) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnBack = btnBack;
    this.constraintLayout = constraintLayout;
    this.constraintLayout6 = constraintLayout6;
    this.imgPlayPause = imgPlayPause;
    this.imgShare = imgShare;
    this.contentRoot = contentRoot;
    this.seekBar = seekBar;
    this.songEx = songEx;
    this.title = title;
    this.txtEndTime = txtEndTime;
    this.txtSongName = txtSongName;
    this.txtStartTime = txtStartTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaySongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_play_song, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaySongBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A lookup returning null breaks out of this block with id naming that view; only a complete
    // set reaches the return.
    missingId: {
      id = R.id.Toolbar;
      // The local variable and the id are Toolbar, while the constructor parameter and field are
      // toolbar.
      ConstraintLayout Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ConstraintLayout imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // Cast directly with no lookup, and id is not changed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.songEx;
      MaterialTextView songEx = ViewBindings.findChildViewById(rootView, id);
      if (songEx == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      MaterialTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtSongName;
      MaterialTextView txtSongName = ViewBindings.findChildViewById(rootView, id);
      if (txtSongName == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      MaterialTextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // Arguments are matched by position to the constructor, with Toolbar passed in as toolbar.
      return new PlaySongBinding((ConstraintLayout) rootView, Toolbar, btnBack, constraintLayout,
          constraintLayout6, imgPlayPause, imgShare, contentRoot, seekBar, songEx,
          title, txtEndTime, txtSongName, txtStartTime);
    }
    // Runs only after a break. getResourceName turns the first missing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
