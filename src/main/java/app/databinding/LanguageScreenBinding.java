/*
 * Gives typed access to the views of the activity_language_screen layout. inflate builds that
 * layout and passes its root to bind. bind looks up each required view by id in turn, stops at the
 * first one that is missing and throws a NullPointerException naming it, and otherwise hands all
 * the views to the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;

/**
 * Only bind creates instances, and each view field is final and set once.
 */
public final class LanguageScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnApply;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final RecyclerView languageRecycler;

  /**
   * This is the root itself, cast rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialTextView txtDone;

  @NonNull
  public final MaterialTextView txtTitle;

  private LanguageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnApply, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView imageView2, @NonNull ImageView imgTick,
      @NonNull RecyclerView languageRecycler, @NonNull ConstraintLayout contentRoot,
      @NonNull ConstraintLayout toolbar, @NonNull MaterialTextView txtDone,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.constraintLayout6 = constraintLayout6;
    this.imageView2 = imageView2;
    this.imgTick = imgTick;
    this.languageRecycler = languageRecycler;
    this.contentRoot = contentRoot;
    this.toolbar = toolbar;
    this.txtDone = txtDone;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. A given parent only supplies layout params for the root, and
    // the adding happens below.
    View root = inflater.inflate(R.layout.activity_language_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageScreenBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block with id still naming that view. Only a
    // full set reaches the return.
    missingId: {
      id = R.id.btnApply;
      ConstraintLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.languageRecycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      // No lookup and no change to id. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDone;
      MaterialTextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Matched by position against the constructor's parameters, several of which share a type.
      return new LanguageScreenBinding((ConstraintLayout) rootView, btnApply, constraintLayout6,
          imageView2, imgTick, languageRecycler, contentRoot, toolbar, txtDone, txtTitle);
    }
    // Runs only after a break, and reports the first missing view's name in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
