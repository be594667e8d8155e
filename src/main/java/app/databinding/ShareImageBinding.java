/*
 * Holds typed references to the views of the activity_share_image layout: the back button, the
 * shared image, the toolbar and several LinearLayout entries, all under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind. bind resolves each of ten required children by
 * id in a fixed order and builds the binding only if all are found. Every field is final and set
 * once, so a binding stays tied to the one tree it was bound from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sd.birthday.cake.editor.R;

public final class ShareImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout facebookShare;

  @NonNull
  public final ImageView sharedImage;

  @NonNull
  public final LinearLayout instagramShare;

  /**
   * Typed as a plain View, so any view class under layout1 satisfies bind.
   */
  @NonNull
  public final View layoutDivider;

  /**
   * Same object as rootView. bind gets it by casting the root, not by an id search.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final LinearLayout twitterShare;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final LinearLayout whatsAppShare;

  /**
   * Arguments go positionally into final fields. Five are LinearLayout and four ConstraintLayout,
   * so swapping two of the same type in bind's call would compile yet wire the wrong views; the
   * call must follow this parameter order.
   */
  private ShareImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout facebookShare,
      @NonNull ImageView sharedImage, @NonNull LinearLayout instagramShare,
      @NonNull View layoutDivider, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout toolbar, @NonNull LinearLayout twitterShare,
      @NonNull LinearLayout viewContainer, @NonNull LinearLayout whatsAppShare) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.facebookShare = facebookShare;
    this.sharedImage = sharedImage;
    this.instagramShare = instagramShare;
    this.layoutDivider = layoutDivider;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.twitterShare = twitterShare;
    this.viewContainer = viewContainer;
    this.whatsAppShare = whatsAppShare;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only builds layout params here. addView then attaches the root,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching and breaks out on null, so after the block id names
    // the first missing view. For example, if btnBack is found but constraintLayout8 is not, the
    // message carries constraintLayout8's resource name, and the eight later ids are never
    // searched.
    missingId: {
      id = R.id.btnBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fbshare;
      LinearLayout facebookShare = ViewBindings.findChildViewById(rootView, id);
      if (facebookShare == null) {
        break missingId;
      }

      id = R.id.imageViewShared;
      ImageView sharedImage = ViewBindings.findChildViewById(rootView, id);
      if (sharedImage == null) {
        break missingId;
      }

      id = R.id.instashare;
      LinearLayout instagramShare = ViewBindings.findChildViewById(rootView, id);
      if (instagramShare == null) {
        break missingId;
      }

      id = R.id.layout1;
      View layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so it cannot break out. A root of another class throws
      // ClassCastException here, before toolbar is searched.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twittershare;
      LinearLayout twitterShare = ViewBindings.findChildViewById(rootView, id);
      if (twitterShare == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.whatsshare;
      LinearLayout whatsAppShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShare == null) {
        break missingId;
      }

      // Reached only when all ten searches succeeded. The root is cast again for rootView, giving
      // the same object as rootContainer.
      return new ShareImageBinding((ConstraintLayout) rootView, backButton, contentLayout,
          facebookShare, sharedImage, instagramShare, layoutDivider, rootContainer, toolbar,
          twitterShare, viewContainer, whatsAppShare);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message
    // identifies the exact child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
