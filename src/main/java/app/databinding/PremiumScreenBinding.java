/*
 * Gives typed access to the views of the premium_screen layout. inflate creates the tree and
 * passes its root to bind, which searches for twenty-three children by id in a fixed order and,
 * only if every one is found, calls the private constructor; callers then read the views through
 * the public final fields and the root through getRoot. A single absent child makes bind throw, so
 * no instance ever holds a partial set of views.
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

public final class PremiumScreenBinding {
  /**
   * Root of the inflated layout, returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout btnSubscribe;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView imgDiamond;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgSubscribe;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final ConstraintLayout monthlyLayout;

  /**
   * Filled from the view whose id is premiumAcces; the field name and the id name differ, so
   * searching the layout for this field's name will not find it.
   */
  @NonNull
  public final ConstraintLayout premiumAccess;

  @NonNull
  public final MaterialTextView priceMonthly;

  @NonNull
  public final MaterialTextView priceWeekly;

  @NonNull
  public final MaterialTextView txt1;

  @NonNull
  public final MaterialTextView txt2;

  @NonNull
  public final MaterialTextView txt3;

  @NonNull
  public final MaterialTextView txt4;

  @NonNull
  public final MaterialTextView txt5;

  @NonNull
  public final MaterialTextView txtCancel;

  @NonNull
  public final ConstraintLayout weeklyLayout;

  /**
   * Private so that bind is the only way to construct; its twenty-four arguments must stay in the
   * same order as the call at the end of bind, since most share a type and a swapped pair would
   * still compile.
   */
  private PremiumScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnSubscribe, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView imgDiamond, @NonNull ImageView imgPro, @NonNull ImageView imgSubscribe,
      @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2,
      @NonNull ConstraintLayout monthlyLayout, @NonNull ConstraintLayout premiumAccess,
      @NonNull MaterialTextView priceMonthly, @NonNull MaterialTextView priceWeekly,
      @NonNull MaterialTextView txt1, @NonNull MaterialTextView txt2, @NonNull MaterialTextView txt3,
      @NonNull MaterialTextView txt4, @NonNull MaterialTextView txt5,
      @NonNull MaterialTextView txtCancel, @NonNull ConstraintLayout weeklyLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgDiamond = imgDiamond;
    this.imgPro = imgPro;
    this.imgSubscribe = imgSubscribe;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
    this.monthlyLayout = monthlyLayout;
    this.premiumAccess = premiumAccess;
    this.priceMonthly = priceMonthly;
    this.priceWeekly = priceWeekly;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txtCancel = txtCancel;
    this.weeklyLayout = weeklyLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shortcut: no parent and no attaching, so the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater create layout parameters for that
    // parent, and the explicit addView below then attaches the root; attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.premium_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order below and the first null breaks out here with id still set, so a
    // layout missing both img3 and txtCancel reports img3 and stops; the remaining views are not
    // searched.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches rootView's descendants and the result is cast to the declared
      // type, so a view with the right id but a different class fails with a ClassCastException
      // rather than a null.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      ConstraintLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.imgDiamond;
      ImageView imgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imgSubscribe;
      ImageView imgSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (imgSubscribe == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.monthlyLayout;
      ConstraintLayout monthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLayout == null) {
        break missingId;
      }

      // The id premiumAcces is paired with the premiumAccess variable and field; renaming either
      // side must keep this pairing.
      id = R.id.premiumAcces;
      ConstraintLayout premiumAccess = ViewBindings.findChildViewById(rootView, id);
      if (premiumAccess == null) {
        break missingId;
      }

      id = R.id.priceMonthly;
      MaterialTextView priceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthly == null) {
        break missingId;
      }

      id = R.id.priceWeekly;
      MaterialTextView priceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (priceWeekly == null) {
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

      id = R.id.txt3;
      MaterialTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      MaterialTextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      MaterialTextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      MaterialTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.weeklyLayout;
      ConstraintLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      // Built only after all twenty-three lookups succeed; the root is cast to ConstraintLayout
      // here, so a layout with a different root element fails at this point rather than earlier.
      return new PremiumScreenBinding((ConstraintLayout) rootView, btnClose, btnSubscribe, img1,
          img2, img3, img4, img5, imgDiamond, imgPro, imgSubscribe, materialTextView,
          materialTextView2, monthlyLayout, premiumAccess, priceMonthly, priceWeekly, txt1, txt2,
          txt3, txt4, txt5, txtCancel, weeklyLayout);
    }
    // getResourceName gives the full package:type/name of the saved id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
