/*
 * Wraps the frame_layout view tree in an object with final, typed references to its
 * ConstraintLayout root and one required child image. inflate builds the tree and passes it to
 * bind, which finds the image, casts the root and throws if the image is absent.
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

import com.sd.birthday.cake.editor.R;

public final class FrameLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * rootView and rootContainer receive the same object from bind, so either one reaches the root.
   */
  private FrameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView frameImage,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // without attaching the root. addView then attaches it once, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id that was not found, which the lines after the block turn
    // into the exception message.
    missingId: {
      id = R.id.imgFrame;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new FrameLayoutBinding((ConstraintLayout) rootView, frameImage, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
