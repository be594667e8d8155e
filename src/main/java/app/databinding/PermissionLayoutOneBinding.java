/*
 * Gives typed access to the views of the permission_layout_one layout through public final fields.
 * inflate creates the view tree and hands its root to bind, which looks up ten children by id in a
 * fixed order and only then calls the private constructor, so a built instance holds no null view.
 * If any child is absent, bind throws instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;
import androidx.viewbinding.ViewBindings;

public final class PermissionLayoutOneBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAllow;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final MaterialTextView btnDeny;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root returned by getRoot, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final MaterialTextView num1;

  @NonNull
  public final MaterialTextView num2;

  @NonNull
  public final MaterialTextView txtSub;

  @NonNull
  public final MaterialTextView txtSubt;

  @NonNull
  public final MaterialTextView txtTitle;

  private PermissionLayoutOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAllow, @NonNull ImageView btnCancel,
      @NonNull MaterialTextView btnDeny, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView materialTextView8,
      @NonNull MaterialTextView num1, @NonNull MaterialTextView num2, @NonNull MaterialTextView txtSub,
      @NonNull MaterialTextView txtSubt, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.btnDeny = btnDeny;
    this.image = image;
    this.container = container;
    this.materialTextView8 = materialTextView8;
    this.num1 = num1;
    this.num2 = num2;
    this.txtSub = txtSub;
    this.txtSubt = txtSubt;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can generate layout parameters for the root while
    // attach stays false; the explicit addView then attaches it, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_layout_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLayoutOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on that view, so the error names the first
    // missing view in this order; if btnAllow, btnCancel and btnDeny exist but image does not, the
    // message names image and num1 and the rest are never searched.
    missingId: {
      id = R.id.btnAllow;
      ConstraintLayout btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      MaterialTextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Not a lookup: the root itself becomes container, so no null check is needed, but the root
      // must be a ConstraintLayout or this cast fails.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.num1;
      MaterialTextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      MaterialTextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.txtSub;
      MaterialTextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      id = R.id.txtSubt;
      MaterialTextView txtSubt = ViewBindings.findChildViewById(rootView, id);
      if (txtSubt == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again to fill the private
      // rootView field.
      return new PermissionLayoutOneBinding((ConstraintLayout) rootView, btnAllow, btnCancel,
          btnDeny, image, container, materialTextView8, num1, num2, txtSub, txtSubt, txtTitle);
    }
    // Converts the saved numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
