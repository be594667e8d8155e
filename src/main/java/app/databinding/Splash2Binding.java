/*
 * Exposes the views of the activity_splash2 layout (a nested ConstraintLayout, a text view, an
 * icon, a Lottie animation view and a start image) alongside the ConstraintLayout root. inflate
 * produces the tree and forwards it to bind. bind resolves the five required children in order and
 * throws on the first one it cannot find, so a returned binding has no null fields.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sd.birthday.cake.editor.R;

public final class Splash2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The view with id progressBar must be a LottieAnimationView or a subclass for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final ImageView startButton;

  /**
   * Three parameters are ConstraintLayout and two ImageView, so the argument order in bind's call
   * must match this list; a swap of same-typed views would still compile.
   */
  private Splash2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView adTextView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout rootContainer,
      @NonNull LottieAnimationView progressBar, @NonNull ImageView startButton) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.adTextView = adTextView;
    this.iconImage = iconImage;
    this.rootContainer = rootContainer;
    this.progressBar = progressBar;
    this.startButton = startButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Splash2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Splash2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only builds layout params here. addView then attaches the root, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Splash2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves it naming the first missing view. For
    // example, with constraintLayout6 present and containAdText absent, the message names
    // containAdText, and icon, progressBar and startBtn are never searched.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.containAdText;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // A cast, not a search, so it cannot break out. A root that is not a ConstraintLayout throws
      // ClassCastException here, before progressBar is looked up.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startBtn;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Reached only after all five searches succeed. rootView and rootContainer end up as the
      // same object.
      return new Splash2Binding((ConstraintLayout) rootView, mainLayout, adTextView, iconImage,
          rootContainer, progressBar, startButton);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
