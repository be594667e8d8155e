/*
 * Holds typed references to the views of the activity_camera_permission_screen layout, so callers
 * can use them without repeated lookups. Both inflate methods end in bind, which can also be
 * called on a tree inflated elsewhere. bind checks each required view in a fixed order and throws
 * before building anything if one is absent, so every public field of a returned binding is
 * non-null. getRoot gives the top view of the bound tree.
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

public final class CameraPermissionScreenBinding {
  /**
   * The top of the bound tree. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Found by id btnAllow, not by an id matching the field name. cancelButton and denyButton follow
   * the same pattern with btnCancel and btnDeny.
   */
  public final ConstraintLayout allowButton;

  public final ImageView cancelButton;

  public final MaterialTextView denyButton;

  public final ImageView image;

  public final MaterialTextView materialTextView8;

  public final MaterialTextView txtSub;

  public final MaterialTextView txtSubt;

  public final MaterialTextView txtTitle;

  private CameraPermissionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allowButton, @NonNull ImageView cancelButton,
      @NonNull MaterialTextView denyButton, @NonNull ImageView image,
      @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView txtSub,
      @NonNull MaterialTextView txtSubt, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
    this.denyButton = denyButton;
    this.image = image;
    this.materialTextView8 = materialTextView8;
    this.txtSub = txtSub;
    this.txtSubt = txtSubt;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPermissionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPermissionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // done separately below. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_camera_permission_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPermissionScreenBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAllow;
      ConstraintLayout allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      MaterialTextView denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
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

      return new CameraPermissionScreenBinding((ConstraintLayout) rootView, allowButton,
          cancelButton, denyButton, image, materialTextView8, txtSub, txtSubt, txtTitle);
    }
    // Resolves the numeric id to its package:type/name resource name for the message. The
    // NullPointerException then propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
