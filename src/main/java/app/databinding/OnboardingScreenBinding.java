/*
 * Gives typed access to the views of the onboardingscreen layout. inflate builds the view tree and
 * hands its root to bind, which finds each required child by id and passes them all to the private
 * constructor; callers then read the views through the public final fields and the root through
 * getRoot. Every instance comes from bind, so once construction succeeds no field holds null, and
 * a missing child makes bind throw instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import androidx.viewbinding.ViewBindings;

public final class OnboardingScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnNext;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Same object as the root returned by getRoot, not a separate child; bind fills it by casting
   * rootView rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout next;

  @NonNull
  public final TextView skipScreens;

  @NonNull
  public final ConstraintLayout swapingLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private OnboardingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnNext, @NonNull ConstraintLayout constraintLayout11,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView imgArrow,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout next,
      @NonNull TextView skipScreens, @NonNull ConstraintLayout swapingLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintLayout11 = constraintLayout11;
    this.dotsIndicator = dotsIndicator;
    this.imgArrow = imgArrow;
    this.container = container;
    this.next = next;
    this.skipScreens = skipScreens;
    this.swapingLayout = swapingLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps the returned view
    // equal to the layout's own root, which bind needs; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onboardingscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first null breaks out with id still holding that
    // view's id, so only the earliest missing view is reported; if btnNext and constraintLayout11
    // are found but dots_indicator is not, the message names dots_indicator and the later ids are
    // never searched.
    missingId: {
      id = R.id.btnNext;
      MaterialTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // The root itself serves as container, so this cast, like the one at construction, needs the
      // layout's root element to be a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.next;
      ConstraintLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skipScreens;
      TextView skipScreens = ViewBindings.findChildViewById(rootView, id);
      if (skipScreens == null) {
        break missingId;
      }

      id = R.id.swapingLayout;
      ConstraintLayout swapingLayout = ViewBindings.findChildViewById(rootView, id);
      if (swapingLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnboardingScreenBinding((ConstraintLayout) rootView, btnNext, constraintLayout11,
          dotsIndicator, imgArrow, container, next, skipScreens, swapingLayout, viewPager);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
