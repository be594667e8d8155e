/*
 * Binds the activity_create_songs layout into one object holding seventeen public view fields plus
 * the root. Both inflate methods pass through bind. bind looks up sixteen children by id in a
 * fixed order and uses the root itself as the seventeenth. It throws NullPointerException with the
 * resource name of the first child not found. Removing one of these views from the layout makes
 * bind throw. Changing a view to a type not assignable to its field throws ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;
import androidx.viewbinding.ViewBindings;

public final class CreateSongsBinding {
  /**
   * Same object as contentLayout, since bind passes the root for both.
   */
  private final ConstraintLayout rootView;

  public final MaterialCardView cardLayoutCreation;

  public final ConstraintLayout collap;

  public final ConstraintLayout contentLayout;

  public final EditText editText;

  public final ConstraintLayout layoutCreateSong;

  public final ImageView icon;

  public final ImageView imgCreate;

  public final MaterialTextView materialTextView3;

  /**
   * Typed as plain View, so bind accepts any view class under small_banner_layout. Callers must
   * cast it themselves to use anything more specific.
   */
  public final View smallBannerLayout;

  public final RecyclerView songsRecyclerview;

  public final ConstraintLayout Toolbar;

  public final MaterialTextView title;

  public final ConstraintLayout btnCreateSong;

  public final ImageView btnBack;

  public final MaterialTextView txtCreate;

  public final MaterialTextView txtSubTitle;

  public final MaterialTextView txtTitle;

  /**
   * Takes the root plus each view in the same order as the fields are declared, and bind must pass
   * its arguments in exactly this order. Many parameters share the type ConstraintLayout,
   * ImageView or MaterialTextView, so a swapped pair would still compile but bind the wrong views.
   */
  private CreateSongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardLayoutCreation, @NonNull ConstraintLayout collap,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText editText,
      @NonNull ConstraintLayout layoutCreateSong, @NonNull ImageView icon,
      @NonNull ImageView imgCreate, @NonNull MaterialTextView materialTextView3,
      @NonNull View smallBannerLayout, @NonNull RecyclerView songsRecyclerview,
      @NonNull ConstraintLayout Toolbar, @NonNull MaterialTextView title,
      @NonNull ConstraintLayout btnCreateSong, @NonNull ImageView btnBack,
      @NonNull MaterialTextView txtCreate, @NonNull MaterialTextView txtSubTitle,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.cardLayoutCreation = cardLayoutCreation;
    this.collap = collap;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.layoutCreateSong = layoutCreateSong;
    this.icon = icon;
    this.imgCreate = imgCreate;
    this.materialTextView3 = materialTextView3;
    this.smallBannerLayout = smallBannerLayout;
    this.songsRecyclerview = songsRecyclerview;
    this.Toolbar = Toolbar;
    this.title = title;
    this.btnCreateSong = btnCreateSong;
    this.btnBack = btnBack;
    this.txtCreate = txtCreate;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens in addView below. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSongsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in an order different from the field declarations. The error therefore reports
      // the first absent view in this sequence, not in declaration order.
      id = R.id.Toolbar;
      ConstraintLayout Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Toolbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreateSong;
      ConstraintLayout btnCreateSong = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSong == null) {
        break missingId;
      }

      id = R.id.card_layoutCreation;
      MaterialCardView cardLayoutCreation = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutCreation == null) {
        break missingId;
      }

      id = R.id.collap;
      ConstraintLayout collap = ViewBindings.findChildViewById(rootView, id);
      if (collap == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgCreate;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.layoutCreateSong;
      ConstraintLayout layoutCreateSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateSong == null) {
        break missingId;
      }

      // The root itself, not a looked-up child. A layout whose root is not a ConstraintLayout
      // throws ClassCastException here, before the remaining checks run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.small_banner_layout;
      View smallBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallBannerLayout == null) {
        break missingId;
      }

      id = R.id.songsRecyclerview;
      RecyclerView songsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (songsRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      MaterialTextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      MaterialTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The same root object fills both the
      // rootView and contentLayout slots.
      return new CreateSongsBinding((ConstraintLayout) rootView, cardLayoutCreation, collap,
          contentLayout, editText, layoutCreateSong, icon, imgCreate, materialTextView3,
          smallBannerLayout, songsRecyclerview, Toolbar, title, btnCreateSong, btnBack, txtCreate,
          txtSubTitle, txtTitle);
    }
    // Converts id to its package:type/name form for the message. The thrown NullPointerException
    // leaves the caller with no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
