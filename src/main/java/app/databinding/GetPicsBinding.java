/*
 * Binds the activity_get_pics layout, a ConstraintLayout root holding an ImageView, a RecyclerView
 * and two MaterialTextViews, into one object with one field each. Both inflate methods end in
 * bind. bind checks the four children by id and fails with NullPointerException naming the first
 * missing one. Fields and lookups match CreatedSongsBinding, but this class inflates its own
 * layout resource.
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

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;
import androidx.viewbinding.ViewBindings;

public final class GetPicsBinding {
  private final ConstraintLayout rootView;

  public final ImageView folderIcon;

  public final RecyclerView recyclerView;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  /**
   * txt1 and txt2 become primaryText and secondaryText, and recyclerview becomes recyclerView. The
   * field names therefore differ from the ids bind uses.
   */
  private GetPicsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView folderIcon,
      @NonNull RecyclerView recyclerview, @NonNull MaterialTextView txt1,
      @NonNull MaterialTextView txt2) {
    this.rootView = rootView;
    this.folderIcon = folderIcon;
    this.recyclerView = recyclerview;
    this.primaryText = txt1;
    this.secondaryText = txt2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. addView below attaches when asked, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_get_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetPicsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.folder_icon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new GetPicsBinding((ConstraintLayout) rootView, folderIcon, recyclerview, txt1, txt2);
    }
    // Turns the first missing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
