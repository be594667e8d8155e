/*
 * Gives typed access to the views of the activity_my_creation layout. inflate builds that layout,
 * optionally adds it to a parent, and calls bind. bind looks up each required view under the root
 * in sequence and passes them to the private constructor. The first missing view ends the lookup
 * with a NullPointerException carrying its resource name, so no binding is made with a view
 * absent. Some fields do not match their names by type: recyclerview is a ViewPager2,
 * constraintLayout5 is a MaterialCardView, and save is a plain TextView.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;

/**
 * Instances come only from bind; each field is final and fixed at construction.
 */
public final class MyCreationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backmain;

  @NonNull
  public final ConstraintLayout collap;

  /**
   * Declared as MaterialCardView, so the view under this id must be one, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView constraintLayout5;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconSong;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * A ViewPager2, not a RecyclerView; bind casts the found view to ViewPager2.
   */
  @NonNull
  public final ViewPager2 recyclerview;

  @NonNull
  public final TextView save;

  @NonNull
  public final ConstraintLayout savedImages;

  @NonNull
  public final ConstraintLayout savedSongs;

  /**
   * Filled from the layout id small_banner_layout and kept as a plain View, so any widget type
   * under that id is accepted.
   */
  @NonNull
  public final View smallBannerLayout;

  @NonNull
  public final ImageView songBackground;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MaterialTextView txtSongs;

  @NonNull
  public final MaterialTextView txtimages;

  /**
   * Positional parameters with repeated types: swapping two arguments of the same type in bind
   * would compile and bind the wrong views.
   */
  private MyCreationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backmain,
      @NonNull ConstraintLayout collap, @NonNull MaterialCardView constraintLayout5,
      @NonNull ImageView imageBackground, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIconSong, @NonNull ConstraintLayout contentRoot,
      @NonNull ViewPager2 recyclerview, @NonNull TextView save,
      @NonNull ConstraintLayout savedImages, @NonNull ConstraintLayout savedSongs,
      @NonNull View smallBannerLayout, @NonNull ImageView songBackground,
      @NonNull ConstraintLayout topBar, @NonNull MaterialTextView txtSongs,
      @NonNull MaterialTextView txtimages) {
    this.rootView = rootView;
    this.backmain = backmain;
    this.collap = collap;
    this.constraintLayout5 = constraintLayout5;
    this.imageBackground = imageBackground;
    this.imgIcon = imgIcon;
    this.imgIconSong = imgIconSong;
    this.contentRoot = contentRoot;
    this.recyclerview = recyclerview;
    this.save = save;
    this.savedImages = savedImages;
    this.savedSongs = savedSongs;
    this.smallBannerLayout = smallBannerLayout;
    this.songBackground = songBackground;
    this.topBar = topBar;
    this.txtSongs = txtSongs;
    this.txtimages = txtimages;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCreationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id naming the missing view, so code after this block runs
    // only on failure.
    missingId: {
      id = R.id.backmain;
      ImageView backmain = ViewBindings.findChildViewById(rootView, id);
      if (backmain == null) {
        break missingId;
      }

      id = R.id.collap;
      ConstraintLayout collap = ViewBindings.findChildViewById(rootView, id);
      if (collap == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      MaterialCardView constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIconSong;
      ImageView imgIconSong = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSong == null) {
        break missingId;
      }

      // The root cast needs no lookup and leaves id unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerview;
      ViewPager2 recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.savedImages;
      ConstraintLayout savedImages = ViewBindings.findChildViewById(rootView, id);
      if (savedImages == null) {
        break missingId;
      }

      id = R.id.savedSongs;
      ConstraintLayout savedSongs = ViewBindings.findChildViewById(rootView, id);
      if (savedSongs == null) {
        break missingId;
      }

      id = R.id.small_banner_layout;
      // The snake_case id small_banner_layout maps to the camelCase field smallBannerLayout;
      // renaming the id in the layout must be matched here.
      View smallBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallBannerLayout == null) {
        break missingId;
      }

      id = R.id.songBackground;
      ImageView songBackground = ViewBindings.findChildViewById(rootView, id);
      if (songBackground == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtSongs;
      MaterialTextView txtSongs = ViewBindings.findChildViewById(rootView, id);
      if (txtSongs == null) {
        break missingId;
      }

      id = R.id.txtimages;
      MaterialTextView txtimages = ViewBindings.findChildViewById(rootView, id);
      if (txtimages == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order by position.
      return new MyCreationBinding((ConstraintLayout) rootView, backmain, collap, constraintLayout5,
          imageBackground, imgIcon, imgIconSong, contentRoot, recyclerview, save, savedImages,
          savedSongs, smallBannerLayout, songBackground, topBar, txtSongs, txtimages);
    }
    // id still holds the first view that was not found; its resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
