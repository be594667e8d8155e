/*
 * Holds typed references to the views of the rate_app_layout_app layout, so callers need no
 * per-view lookups. The static inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up each of the twenty required child views by id in a fixed order, and only
 * then calls the private constructor. If any lookup returns null, bind throws rather than
 * returning a partly filled object, so every public field of a returned instance is non-null.
 * Instances hold no state beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;

public final class RateAppBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAdLayout;

  @NonNull
  public final MaterialTextView btnExit;

  @NonNull
  public final ConstraintLayout btnFeedback;

  @NonNull
  public final ConstraintLayout btnHelp;

  @NonNull
  public final ConstraintLayout btnRateUs;

  @NonNull
  public final ImageView imgRateIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout nativeAdLayout;

  @NonNull
  public final ConstraintLayout nativeAdContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerBannerRate;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ConstraintLayout starLayout;

  @NonNull
  public final MaterialTextView txtFeedback;

  @NonNull
  public final MaterialTextView txtRate;

  @NonNull
  public final MaterialTextView txtRateDes;

  @NonNull
  public final MaterialTextView txtRateEx;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null. The argument order must match the call in bind, since many arguments share a type
   * and a swap would still compile.
   */
  private RateAppBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAdLayout,
      @NonNull MaterialTextView btnExit, @NonNull ConstraintLayout btnFeedback,
      @NonNull ConstraintLayout btnHelp, @NonNull ConstraintLayout btnRateUs,
      @NonNull ImageView imgRateIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout nativeAdLayout, @NonNull ConstraintLayout nativeAdContainer,
      @NonNull ShimmerFrameLayout shimmerBannerRate, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull ConstraintLayout starLayout,
      @NonNull MaterialTextView txtFeedback, @NonNull MaterialTextView txtRate,
      @NonNull MaterialTextView txtRateDes, @NonNull MaterialTextView txtRateEx) {
    this.rootView = rootView;
    this.bannerAdLayout = bannerAdLayout;
    this.btnExit = btnExit;
    this.btnFeedback = btnFeedback;
    this.btnHelp = btnHelp;
    this.btnRateUs = btnRateUs;
    this.imgRateIcon = imgRateIcon;
    this.contentLayout = contentLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.shimmerBannerRate = shimmerBannerRate;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starLayout = starLayout;
    this.txtFeedback = txtFeedback;
    this.txtRate = txtRate;
    this.txtRateDes = txtRateDes;
    this.txtRateEx = txtRateEx;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and attaching is left to the addView below, so root is the
    // layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.rate_app_layout_app, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still holds that view's id. The order of the steps therefore decides which view is
    // reported when several are missing: with btnExit present and btnFeedback absent, the report
    // names btnFeedback even if star1 is missing too.
    missingId: {
      // The field bannerAdLayout is filled from this id, and likewise contentLayout from
      // R.id.layout, nativeAdContainer from R.id.nativead and btnRateUs from R.id.btnRateus, so
      // field names and ids don't match one for one.
      id = R.id.bannerAdLayouteate;
      FrameLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      id = R.id.btnExit;
      MaterialTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      ConstraintLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ConstraintLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnRateus;
      ConstraintLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.imgRateIcon;
      ImageView imgRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRateIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdL;
      ConstraintLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.nativead;
      ConstraintLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.shimmerBannerrate;
      ShimmerFrameLayout shimmerBannerRate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBannerRate == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.starLayout;
      ConstraintLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      MaterialTextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtRate;
      MaterialTextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtRateDes;
      MaterialTextView txtRateDes = ViewBindings.findChildViewById(rootView, id);
      if (txtRateDes == null) {
        break missingId;
      }

      id = R.id.txtRateEx;
      MaterialTextView txtRateEx = ViewBindings.findChildViewById(rootView, id);
      if (txtRateEx == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so the constructor never receives a null
      // view.
      return new RateAppBinding((LinearLayout) rootView, bannerAdLayout, btnExit, btnFeedback,
          btnHelp, btnRateUs, imgRateIcon, contentLayout, nativeAdLayout, nativeAdContainer,
          shimmerBannerRate, star1, star2, star3, star4, star5, starLayout, txtFeedback, txtRate,
          txtRateDes, txtRateEx);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, and throws Resources.NotFoundException itself if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
