/*
 * Gives typed access to the views of the activity_home layout, so callers never look them up by id
 * themselves. inflate builds the tree from that layout, adds it to a parent when asked, and hands
 * the root to bind. bind looks up each required view under the root in a fixed order, then passes
 * them all to the private constructor. The first view that is not found stops the lookup and
 * throws a NullPointerException naming its resource id, so a HomeBinding exists only when every
 * lookup succeeded. The frame_container view is wrapped in its own PermissionLayoutOneBinding
 * rather than stored as a plain view.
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

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;

/**
 * The constructor is private, so instances come only from bind. Every view field is final and set
 * once, so a binding keeps the same views for its whole life.
 */
public final class HomeBinding {
  /**
   * This is the outermost inflated view, returned by getRoot; contentRoot points to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final LinearLayout adsHander;

  @NonNull
  public final ConstraintLayout ageCalculator;

  @NonNull
  public final ConstraintLayout birthdayCards;

  @NonNull
  public final ConstraintLayout birthdayQuotes;

  @NonNull
  public final ConstraintLayout btnPremium;

  /**
   * This is not a lookup result: bind fills it by casting the root itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout createSongs;

  /**
   * Holds the nested binding built from the frame_container view, so the inner views of that view
   * are reached through this object.
   */
  @NonNull
  public final PermissionLayoutOneBinding frameContainer;

  @NonNull
  public final ImageView iconBirthday;

  @NonNull
  public final ImageView iconCalculator;

  @NonNull
  public final ImageView iconMyCreation;

  @NonNull
  public final ImageView iconPhoto;

  @NonNull
  public final ImageView iconQuote;

  @NonNull
  public final ImageView iconSong;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout myCreation;

  /**
   * Typed only as View, so whatever widget the layout puts under this id is accepted.
   */
  @NonNull
  public final View nativeAdL;

  @NonNull
  public final ConstraintLayout setPhotos;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView imageView5;

  /**
   * Filled from the layout id txtBirthdat, whose name differs from this field's.
   */
  @NonNull
  public final MaterialTextView txtBirthday;

  @NonNull
  public final MaterialTextView txtCalculator;

  @NonNull
  public final MaterialTextView txtMyCreation;

  @NonNull
  public final MaterialTextView txtPhoto;

  @NonNull
  public final MaterialTextView txtPro;

  @NonNull
  public final MaterialTextView txtQuote;

  @NonNull
  public final MaterialTextView txtSocial;

  @NonNull
  public final MaterialTextView txtSong;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtTools;

  /**
   * Many parameters share a type, so swapping two ConstraintLayouts, ImageViews or
   * MaterialTextViews would still compile and would bind the wrong views. The argument order in
   * bind must follow this list exactly.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adsHander,
      @NonNull ConstraintLayout ageCalculator, @NonNull ConstraintLayout birthdayCards,
      @NonNull ConstraintLayout birthdayQuotes, @NonNull ConstraintLayout btnPremium,
      @NonNull ConstraintLayout createSongs, @NonNull PermissionLayoutOneBinding frameContainer,
      @NonNull ImageView iconBirthday, @NonNull ImageView iconCalculator,
      @NonNull ImageView iconMyCreation, @NonNull ImageView iconPhoto,
      @NonNull ImageView iconQuote, @NonNull ImageView iconSong, @NonNull ImageView imageView5,
      @NonNull ImageView img, @NonNull ImageView imgSettings,
      @NonNull ConstraintLayout contentRoot, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout myCreation, @NonNull View nativeAdL,
      @NonNull ConstraintLayout setPhotos, @NonNull ConstraintLayout toolbar,
      @NonNull MaterialTextView txtBirthday, @NonNull MaterialTextView txtCalculator,
      @NonNull MaterialTextView txtMyCreation, @NonNull MaterialTextView txtPhoto,
      @NonNull MaterialTextView txtPro, @NonNull MaterialTextView txtQuote,
      @NonNull MaterialTextView txtSocial, @NonNull MaterialTextView txtSong,
      @NonNull MaterialTextView txtTitle, @NonNull MaterialTextView txtTools) {
    this.rootView = rootView;
    this.img = img;
    this.imgSettings = imgSettings;
    this.adsHander = adsHander;
    this.ageCalculator = ageCalculator;
    this.birthdayCards = birthdayCards;
    this.birthdayQuotes = birthdayQuotes;
    this.btnPremium = btnPremium;
    this.contentRoot = contentRoot;
    this.createSongs = createSongs;
    this.frameContainer = frameContainer;
    this.iconBirthday = iconBirthday;
    this.iconCalculator = iconCalculator;
    this.iconMyCreation = iconMyCreation;
    this.iconPhoto = iconPhoto;
    this.iconQuote = iconQuote;
    this.iconSong = iconSong;
    this.mainLayout = mainLayout;
    this.myCreation = myCreation;
    this.nativeAdL = nativeAdL;
    this.setPhotos = setPhotos;
    this.toolbar = toolbar;
    this.imageView5 = imageView5;
    this.txtBirthday = txtBirthday;
    this.txtCalculator = txtCalculator;
    this.txtMyCreation = txtMyCreation;
    this.txtPhoto = txtPhoto;
    this.txtPro = txtPro;
    this.txtQuote = txtQuote;
    this.txtSocial = txtSocial;
    this.txtSong = txtSong;
    this.txtTitle = txtTitle;
    this.txtTools = txtTools;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and has no container from which to
   * build its layout params.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only serves to build
    // layout params for the root, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast to one for both contentRoot and the
   * constructor. A root of another type throws ClassCastException, unless a lookup before the cast
   * has already failed.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that finds nothing breaks out of this block. Only a full set of views reaches
    // the return at its end, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.adsHander;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // Its result is cast to the declared local type.
      LinearLayout adsHander = ViewBindings.findChildViewById(rootView, id);
      if (adsHander == null) {
        break missingId;
      }

      id = R.id.ageCalculator;
      ConstraintLayout ageCalculator = ViewBindings.findChildViewById(rootView, id);
      if (ageCalculator == null) {
        break missingId;
      }

      id = R.id.birthdayCards;
      ConstraintLayout birthdayCards = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCards == null) {
        break missingId;
      }

      id = R.id.birthdayQuotes;
      ConstraintLayout birthdayQuotes = ViewBindings.findChildViewById(rootView, id);
      if (birthdayQuotes == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      ConstraintLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.createSongs;
      ConstraintLayout createSongs = ViewBindings.findChildViewById(rootView, id);
      if (createSongs == null) {
        break missingId;
      }

      id = R.id.frame_container;
      // Looked up as a plain View, because it is passed on to a nested binding instead of being
      // stored.
      View frame_container = ViewBindings.findChildViewById(rootView, id);
      if (frame_container == null) {
        break missingId;
      }
      // Bound at this point in the sequence, so this nested binding is built even when a later
      // lookup fails and the method then throws.
      PermissionLayoutOneBinding binding_frameContainer = PermissionLayoutOneBinding.bind(frame_container);

      id = R.id.iconBirthday;
      ImageView iconBirthday = ViewBindings.findChildViewById(rootView, id);
      if (iconBirthday == null) {
        break missingId;
      }

      id = R.id.iconCalculator;
      ImageView iconCalculator = ViewBindings.findChildViewById(rootView, id);
      if (iconCalculator == null) {
        break missingId;
      }

      id = R.id.iconMyCreation;
      ImageView iconMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (iconMyCreation == null) {
        break missingId;
      }

      id = R.id.iconPhoto;
      ImageView iconPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoto == null) {
        break missingId;
      }

      id = R.id.iconQuote;
      ImageView iconQuote = ViewBindings.findChildViewById(rootView, id);
      if (iconQuote == null) {
        break missingId;
      }

      id = R.id.iconSong;
      ImageView iconSong = ViewBindings.findChildViewById(rootView, id);
      if (iconSong == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      // The root is cast directly here, with no lookup. This step leaves id unchanged, so a later
      // failure still reports the id of the view that was actually missing.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.myCreation;
      ConstraintLayout myCreation = ViewBindings.findChildViewById(rootView, id);
      if (myCreation == null) {
        break missingId;
      }

      id = R.id.nativeAdL;
      View nativeAdL = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdL == null) {
        break missingId;
      }

      id = R.id.setPhotos;
      ConstraintLayout setPhotos = ViewBindings.findChildViewById(rootView, id);
      if (setPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is txtBirthdat, while the parameter and field are txtBirthday; renaming either side
      // must keep this pairing.
      id = R.id.txtBirthdat;
      MaterialTextView txtBirthdat = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdat == null) {
        break missingId;
      }

      id = R.id.txtCalculator;
      MaterialTextView txtCalculator = ViewBindings.findChildViewById(rootView, id);
      if (txtCalculator == null) {
        break missingId;
      }

      id = R.id.txtMyCreation;
      MaterialTextView txtMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCreation == null) {
        break missingId;
      }

      id = R.id.txtPhoto;
      MaterialTextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      id = R.id.txtPro;
      MaterialTextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txtQuote;
      MaterialTextView txtQuote = ViewBindings.findChildViewById(rootView, id);
      if (txtQuote == null) {
        break missingId;
      }

      id = R.id.txtSocial;
      MaterialTextView txtSocial = ViewBindings.findChildViewById(rootView, id);
      if (txtSocial == null) {
        break missingId;
      }

      id = R.id.txtSong;
      MaterialTextView txtSong = ViewBindings.findChildViewById(rootView, id);
      if (txtSong == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTools;
      MaterialTextView txtTools = ViewBindings.findChildViewById(rootView, id);
      if (txtTools == null) {
        break missingId;
      }

      // Arguments are matched by position only, so they must follow the constructor's parameter
      // list.
      return new HomeBinding((ConstraintLayout) rootView, adsHander, ageCalculator, birthdayCards,
          birthdayQuotes, btnPremium, createSongs, binding_frameContainer, iconBirthday,
          iconCalculator, iconMyCreation, iconPhoto, iconQuote, iconSong, imageView5, img,
          imgSettings, contentRoot, mainLayout, myCreation, nativeAdL, setPhotos, toolbar,
          txtBirthdat, txtCalculator, txtMyCreation, txtPhoto, txtPro, txtQuote, txtSocial,
          txtSong, txtTitle, txtTools);
    }
    // Reached only through a break, with id still holding the first missing view. getResourceName
    // turns that id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A single missing view aborts the whole bind; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
