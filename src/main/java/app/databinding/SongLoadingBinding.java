/*
 * Binds the song_loading_layout layout. inflate builds the tree and bind looks up the two required
 * children, returning a binding only when both are found and otherwise throwing with the missing
 * id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sd.birthday.cake.editor.R;
import com.google.android.material.textview.MaterialTextView;

public final class SongLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView textView4;

  private SongLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView textView4) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textView4 = textView4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: with a null parent the root gets no layout params from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R here is the same class as the imported R used elsewhere in this file.
    View root = inflater.inflate(com.sd.birthday.cake.editor.R.layout.song_loading_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentLayout is found by R.id.layout and textView4 by R.id.materialTextView4, so search
      // by id name, not field name, when editing the layout.
      id = R.id.layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.sd.birthday.cake.editor.R.id.materialTextView4;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new SongLoadingBinding((ConstraintLayout) rootView, contentLayout, textView4);
    }
    // Reached only after a break, with id holding the first id not found; layout is checked before
    // materialTextView4, so it is the one reported when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
