/*
 * Binds the activity_translate layout into one object with a final, typed reference for each of
 * twenty-nine required children plus the ConstraintLayout root. The children include an app bar,
 * language buttons and spinners, an input EditText, a result TextView, and copy, delete, share,
 * speaker and paste controls. inflate builds the view tree and forwards it to bind. bind resolves
 * every child by id, stops at the first absent one, and only then calls the private constructor.
 * Nothing is looked up again afterwards, so the fields stay tied to the tree that was bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sd.birthday.cake.editor.R;

public final class TranslateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout firstLanguageButton;

  @NonNull
  public final ConstraintLayout secondLanguageButton;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final ConstraintLayout translateButton;

  @NonNull
  public final ConstraintLayout cardView2;

  @NonNull
  public final ConstraintLayout cardView3;

  @NonNull
  public final ImageView compareIcon;

  @NonNull
  public final ConstraintLayout compareLayout;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  /**
   * Typed as TextView, so any TextView subclass under edt_translatetext, an EditText included,
   * satisfies bind, while callers see only TextView methods.
   */
  @NonNull
  public final TextView translatedText;

  /**
   * The view under edt_typetext must be an EditText or a subclass; otherwise the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView speakToTextIcon;

  /**
   * Same instance as rootView, obtained in bind by a cast rather than an id search.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout pasteButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final ConstraintLayout spinnersLayout;

  @NonNull
  public final AppCompatSpinner targetSpinner;

  @NonNull
  public final AppCompatSpinner sourceSpinner;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments are stored positionally into final fields. Ten parameters are ConstraintLayout, nine
   * ImageView and six TextView, so transposing two of the same type in bind's call would compile
   * yet wire the wrong views; the call must follow this parameter order.
   */
  private TranslateBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backImage, @NonNull ConstraintLayout firstLanguageButton,
      @NonNull ConstraintLayout secondLanguageButton, @NonNull ImageView speakerIcon,
      @NonNull ConstraintLayout translateButton, @NonNull ConstraintLayout cardView2,
      @NonNull ConstraintLayout cardView3, @NonNull ImageView compareIcon,
      @NonNull ConstraintLayout compareLayout, @NonNull ImageView copyIcon,
      @NonNull TextView copyText, @NonNull ImageView deleteIcon, @NonNull TextView deleteText,
      @NonNull TextView translatedText, @NonNull EditText inputText, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView speakToTextIcon,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayout pasteButton, @NonNull ScrollView scrollView,
      @NonNull ImageView shareIcon, @NonNull TextView shareText, @NonNull TextView speakerText,
      @NonNull ConstraintLayout spinnersLayout, @NonNull AppCompatSpinner targetSpinner,
      @NonNull AppCompatSpinner sourceSpinner, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backImage = backImage;
    this.firstLanguageButton = firstLanguageButton;
    this.secondLanguageButton = secondLanguageButton;
    this.speakerIcon = speakerIcon;
    this.translateButton = translateButton;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.compareIcon = compareIcon;
    this.compareLayout = compareLayout;
    this.copyIcon = copyIcon;
    this.copyText = copyText;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.translatedText = translatedText;
    this.inputText = inputText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.speakToTextIcon = speakToTextIcon;
    this.rootContainer = rootContainer;
    this.mainLayout = mainLayout;
    this.pasteButton = pasteButton;
    this.scrollView = scrollView;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.speakerText = speakerText;
    this.spinnersLayout = spinnersLayout;
    this.targetSpinner = targetSpinner;
    this.sourceSpinner = sourceSpinner;
    this.statusText = statusText;
  }

  /**
   * Returns the same instance that rootContainer holds.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent build layout params without
    // attaching. addView then attaches the root once, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id set to the first missing view.
    // With appBarLayout and bck present but btnFirstLanguage absent, the message names
    // btnFirstLanguage, and none of the other twenty-six ids is searched.
    missingId: {
      // Lookups follow the ASCII order of the id names, which decides which id is reported when
      // several are missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bck;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btnFirstLanguage;
      ConstraintLayout firstLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstLanguageButton == null) {
        break missingId;
      }

      id = R.id.btnSecondLanguage;
      ConstraintLayout secondLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondLanguageButton == null) {
        break missingId;
      }

      id = R.id.btnspeakericon;
      ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.btntranslate;
      ConstraintLayout translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.cardview2;
      ConstraintLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardview3;
      ConstraintLayout cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.comparetext;
      ImageView compareIcon = ViewBindings.findChildViewById(rootView, id);
      if (compareIcon == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout compareLayout = ViewBindings.findChildViewById(rootView, id);
      if (compareLayout == null) {
        break missingId;
      }

      id = R.id.copyicon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.copytxt;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.deleteicon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.deletetxt;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.edt_translatetext;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      id = R.id.edt_typetext;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.imgspeaktotext;
      ImageView speakToTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakToTextIcon == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so it cannot break out. A root of any other class
      // throws ClassCastException here, before mainLayout is searched.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.paste;
      LinearLayout pasteButton = ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareicon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.sharetext;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.speakertxt;
      TextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.spinners;
      ConstraintLayout spinnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnersLayout == null) {
        break missingId;
      }

      // spinnertxtTo comes before spinnertxtfrom in this order, so if both are missing the message
      // names spinnertxtTo.
      id = R.id.spinnertxtTo;
      AppCompatSpinner targetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (targetSpinner == null) {
        break missingId;
      }

      id = R.id.spinnertxtfrom;
      AppCompatSpinner sourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sourceSpinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all twenty-nine searches succeeded. The root is cast again for rootView,
      // giving the same object as rootContainer.
      return new TranslateBinding((ConstraintLayout) rootView, appBarLayout, backImage,
          firstLanguageButton, secondLanguageButton, speakerIcon, translateButton, cardView2,
          cardView3, compareIcon, compareLayout, copyIcon, copyText, deleteIcon, deleteText,
          translatedText, inputText, leftIcon, rightIcon, speakToTextIcon, rootContainer, mainLayout,
          pasteButton, scrollView, shareIcon, shareText, speakerText, spinnersLayout, targetSpinner,
          sourceSpinner, statusText);
    }
    // id still holds the value from the failed step, and getResourceName turns it into a
    // package:type/entry name for the message. The exception is unchecked, so callers of bind and
    // inflate need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
