/*
 * Gives typed access to the views of the permission_layout_two layout. inflate creates the tree
 * and passes its root to bind, which finds nine children by id and, only if all of them exist,
 * builds the binding through the private constructor; callers then use the public final fields and
 * getRoot. No field here refers back to the root layout, so the root is reached only through
 * getRoot.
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

public final class PermissionLayoutTwoBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts the view it
   * receives to ConstraintLayout to fill it.
   */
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

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final MaterialTextView num1;

  @NonNull
  public final MaterialTextView num2;

  @NonNull
  public final MaterialTextView txtSub;

  @NonNull
  public final MaterialTextView txtTitle;

  private PermissionLayoutTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAllow, @NonNull ImageView btnCancel,
      @NonNull MaterialTextView btnDeny, @NonNull ImageView image,
      @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView num1,
      @NonNull MaterialTextView num2, @NonNull MaterialTextView txtSub,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.btnDeny = btnDeny;
    this.image = image;
    this.materialTextView8 = materialTextView8;
    this.num1 = num1;
    this.num2 = num2;
    this.txtSub = txtSub;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shortcut: no parent and no attaching, so the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view equal to the
    // inflated root, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLayoutTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first view not found ends the block with id still set to it, so only that view is
    // reported; a layout lacking both num2 and txtTitle reports num2, since num2 is checked first.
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

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new PermissionLayoutTwoBinding((ConstraintLayout) rootView, btnAllow, btnCancel,
          btnDeny, image, materialTextView8, num1, num2, txtSub, txtTitle);
    }
    // Only reachable by a break, so id here is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
