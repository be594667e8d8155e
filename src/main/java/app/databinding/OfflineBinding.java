/*
 * Binds the fragment_offline layout, whose FrameLayout root must contain a RecyclerView, into an
 * object exposing both. Either inflate path inflates the layout and hands it to bind, which
 * resolves the list once and stores it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sd.birthday.cake.editor.R;

public final class OfflineBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cakeRecyclerView;

  private OfflineBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cakeRecyclerView) {
    this.rootView = rootView;
    this.cakeRecyclerView = cakeRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineBinding bind(@NonNull View rootView) {
    int id = R.id.cakeRecView;
    RecyclerView cakeRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // A missing list is reported by its resource name instead of leaving a null field. A root that
    // is not a FrameLayout fails at the cast below with ClassCastException.
    if (cakeRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OfflineBinding((FrameLayout) rootView, cakeRecyclerView);
  }
}
