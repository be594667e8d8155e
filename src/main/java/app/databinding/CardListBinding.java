/*
 * Binds the activity_card_list layout into one object of typed fields: a CardView, an
 * AppBarLayout, an ImageView, a FrameLayout and a RecyclerView, plus the root. Both inflate
 * methods end in bind. bind looks each child up by id and throws NullPointerException naming the
 * first one absent, so a returned binding never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sd.birthday.cake.editor.R;
import androidx.viewbinding.ViewBindings;

public final class CardListBinding {
  private final ConstraintLayout rootView;

  public final CardView adsBg;

  public final AppBarLayout appBarLayout;

  public final ImageView backIcon;

  /**
   * Not a separate child. bind assigns the root itself, so contentLayout and getRoot return the
   * same object.
   */
  public final ConstraintLayout contentLayout;

  public final FrameLayout contentNativeAd;

  public final RecyclerView stickerBdayrecyclerview;

  /**
   * Parameter order differs from field order, with contentNativeAd before contentLayout. bind's
   * call matches this order, so keep the two in step when changing either.
   */
  private CardListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adsBg,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backIcon,
      @NonNull FrameLayout contentNativeAd, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView stickerBdayrecyclerview) {
    this.rootView = rootView;
    this.adsBg = adsBg;
    this.appBarLayout = appBarLayout;
    this.backIcon = backIcon;
    this.contentNativeAd = contentNativeAd;
    this.contentLayout = contentLayout;
    this.stickerBdayrecyclerview = stickerBdayrecyclerview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built against the parent's layout params but never attached by the inflater. addView below
    // does the attaching when asked, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ads_bg;
      CardView adsBg = ViewBindings.findChildViewById(rootView, id);
      if (adsBg == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.contentNativeAd;
      FrameLayout contentNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (contentNativeAd == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step needs no id check and raises no
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.sticker_Bdayrecyclerview;
      RecyclerView stickerBdayrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (stickerBdayrecyclerview == null) {
        break missingId;
      }

      return new CardListBinding((ConstraintLayout) rootView, adsBg, appBarLayout, backIcon,
          contentNativeAd, contentLayout, stickerBdayrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
