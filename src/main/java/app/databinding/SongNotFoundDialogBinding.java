/*
 * Binds the song_not_found_dialog layout to five typed child views plus its root, which bind casts
 * to ConstraintLayout. The one-argument inflate delegates to the three-argument form with no
 * parent, and both end in bind. bind checks each child in declaration order and throws naming the
 * first one absent, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;

public final class SongNotFoundDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blueBg;

  @NonNull
  public final MaterialTextView btnOk;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final ConstraintLayout nativeAdLayout;

  /**
   * Private; bind is the only caller and passes arguments by position. blueBg, contentLayout and
   * nativeAdLayout share one type, as do btnOk and textView4, so a swapped order would compile and
   * bind the wrong views.
   */
  private SongNotFoundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blueBg, @NonNull MaterialTextView btnOk,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView textView4,
      @NonNull ConstraintLayout nativeAdLayout) {
    this.rootView = rootView;
    this.blueBg = blueBg;
    this.btnOk = btnOk;
    this.contentLayout = contentLayout;
    this.textView4 = textView4;
    this.nativeAdLayout = nativeAdLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongNotFoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongNotFoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's root, not the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.song_not_found_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongNotFoundDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blueBg;
      ConstraintLayout blueBg = ViewBindings.findChildViewById(rootView, id);
      if (blueBg == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.materialTextView4;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.nativeAdL;
      ConstraintLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      return new SongNotFoundDialogBinding((ConstraintLayout) rootView, blueBg, btnOk, contentLayout,
          textView4, nativeAdLayout);
    }
    // Example: if blueBg and btnOk are found but the view with id layout is not, id is R.id.layout
    // here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
