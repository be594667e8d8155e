/*
 * Binds the settings screen layout R.layout.activity_setting to typed view references. The inflate
 * overloads build the view tree and pass its root to bind, which looks up each required child by
 * id and then hands them all to the private constructor. bind fails fast: the first id it cannot
 * find stops the lookups and becomes a NullPointerException naming that id. A caller therefore
 * gets either a binding with every field set or no binding at all. The root must be a
 * ConstraintLayout and is kept twice, as rootView and as main; instances hold only final view
 * references and no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final field per required view, and each field name follows its id with any underscore
 * dropped and the next letter upper-cased, so DarkMode_forward becomes DarkModeForward and
 * upgraded_forward becomes upgradedForward. Renaming an id in the layout means renaming the field,
 * the constructor parameter and the lookup in bind together.
 */
public final class ActivitySettingBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same object as the public
   * field main, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id DarkMode_forward; the capital first letter comes from that id and must be kept as
   * is in every reference.
   */
  @NonNull
  public final ImageView DarkModeForward;

  @NonNull
  public final ImageView FeedbackForward;

  @NonNull
  public final ImageView LanguageForward;

  @NonNull
  public final ImageView PrivacyForward;

  @NonNull
  public final ImageView RateForward;

  @NonNull
  public final ImageView ShareForward;

  @NonNull
  public final ImageView btnBack;

  /**
   * The ConstraintLayout fields from here down are found by id like the image and text fields;
   * only main skips the lookup.
   */
  @NonNull
  public final ConstraintLayout darkModeLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  /**
   * The icon fields are ImageView references; bind checks only that a view with each id exists and
   * is an ImageView, not what it displays.
   */
  @NonNull
  public final ImageView iconDarkMode;

  @NonNull
  public final ImageView iconFeedback;

  @NonNull
  public final ImageView iconLanguage;

  @NonNull
  public final ImageView iconPrivacy;

  @NonNull
  public final ImageView iconRate;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconSubs;

  @NonNull
  public final ImageView iconUpgrade;

  @NonNull
  public final ConstraintLayout languageLayout;

  /**
   * Never looked up by id: bind assigns it the root view cast to ConstraintLayout, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout manageSubsLayout;

  @NonNull
  public final ConstraintLayout myCreationLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final ConstraintLayout rateLayout;

  /**
   * The only ScrollView field; if the layout changes that view's class, the assignment in bind
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout settingToolbar;

  /**
   * The spelling setttingLayout matches R.id.setttingLayout exactly; changing the id in the layout
   * without changing it here makes the lookup in bind stop compiling.
   */
  @NonNull
  public final ConstraintLayout setttingLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView subsForward;

  /**
   * title and every txt field are MaterialTextView; a plain TextView under one of these ids would
   * fail the type check in bind with ClassCastException.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtApp;

  @NonNull
  public final MaterialTextView txtDarkMode;

  @NonNull
  public final MaterialTextView txtFeedback;

  @NonNull
  public final MaterialTextView txtLanguage;

  @NonNull
  public final MaterialTextView txtOthers;

  @NonNull
  public final MaterialTextView txtPrivacy;

  @NonNull
  public final MaterialTextView txtRate;

  @NonNull
  public final MaterialTextView txtShare;

  @NonNull
  public final MaterialTextView txtSubs;

  @NonNull
  public final MaterialTextView txtTitleDarkMode;

  @NonNull
  public final MaterialTextView txtTitleFeedback;

  @NonNull
  public final MaterialTextView txtTitleLanguage;

  @NonNull
  public final MaterialTextView txtTitlePrivacy;

  @NonNull
  public final MaterialTextView txtTitleRate;

  @NonNull
  public final MaterialTextView txtTitleShare;

  @NonNull
  public final MaterialTextView txtTitleSubs;

  @NonNull
  public final MaterialTextView txtUpSubTitle;

  @NonNull
  public final MaterialTextView txtUpTitle;

  @NonNull
  public final MaterialTextView txtUpgradeSubTitle;

  @NonNull
  public final MaterialTextView txtUpgradeTitle;

  /**
   * upIcon is a separate view from iconUpgrade, and bind requires both.
   */
  @NonNull
  public final ImageView upIcon;

  /**
   * upgradeForward (id upgrade_forward) and upgradedForward (id upgraded_forward) are separate
   * views whose ids differ by one letter; bind requires both.
   */
  @NonNull
  public final ImageView upgradeForward;

  @NonNull
  public final ConstraintLayout upgradeLayout;

  @NonNull
  public final ImageView upgradedForward;

  /**
   * Private, so bind is the only way in; it copies each argument straight into its field with no
   * checks, relying on bind to have found every view. Argument order must match the parameter list
   * exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView DarkModeForward,
      @NonNull ImageView FeedbackForward, @NonNull ImageView LanguageForward,
      @NonNull ImageView PrivacyForward, @NonNull ImageView RateForward,
      @NonNull ImageView ShareForward, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout darkModeLayout, @NonNull ConstraintLayout feedbackLayout,
      @NonNull ImageView iconDarkMode, @NonNull ImageView iconFeedback,
      @NonNull ImageView iconLanguage, @NonNull ImageView iconPrivacy, @NonNull ImageView iconRate,
      @NonNull ImageView iconShare, @NonNull ImageView iconSubs, @NonNull ImageView iconUpgrade,
      @NonNull ConstraintLayout languageLayout, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout manageSubsLayout, @NonNull ConstraintLayout myCreationLayout,
      @NonNull ConstraintLayout privacyLayout, @NonNull ConstraintLayout rateLayout,
      @NonNull ScrollView scrollview, @NonNull ConstraintLayout settingToolbar,
      @NonNull ConstraintLayout setttingLayout, @NonNull ConstraintLayout shareLayout,
      @NonNull ImageView subsForward, @NonNull MaterialTextView title,
      @NonNull MaterialTextView txtApp, @NonNull MaterialTextView txtDarkMode,
      @NonNull MaterialTextView txtFeedback, @NonNull MaterialTextView txtLanguage,
      @NonNull MaterialTextView txtOthers, @NonNull MaterialTextView txtPrivacy,
      @NonNull MaterialTextView txtRate, @NonNull MaterialTextView txtShare,
      @NonNull MaterialTextView txtSubs, @NonNull MaterialTextView txtTitleDarkMode,
      @NonNull MaterialTextView txtTitleFeedback, @NonNull MaterialTextView txtTitleLanguage,
      @NonNull MaterialTextView txtTitlePrivacy, @NonNull MaterialTextView txtTitleRate,
      @NonNull MaterialTextView txtTitleShare, @NonNull MaterialTextView txtTitleSubs,
      @NonNull MaterialTextView txtUpSubTitle, @NonNull MaterialTextView txtUpTitle,
      @NonNull MaterialTextView txtUpgradeSubTitle, @NonNull MaterialTextView txtUpgradeTitle,
      @NonNull ImageView upIcon, @NonNull ImageView upgradeForward,
      @NonNull ConstraintLayout upgradeLayout, @NonNull ImageView upgradedForward) {
    // rootView and main, assigned below, receive the same ConstraintLayout from bind.
    this.rootView = rootView;
    this.DarkModeForward = DarkModeForward;
    this.FeedbackForward = FeedbackForward;
    this.LanguageForward = LanguageForward;
    this.PrivacyForward = PrivacyForward;
    this.RateForward = RateForward;
    this.ShareForward = ShareForward;
    this.btnBack = btnBack;
    this.darkModeLayout = darkModeLayout;
    this.feedbackLayout = feedbackLayout;
    this.iconDarkMode = iconDarkMode;
    this.iconFeedback = iconFeedback;
    this.iconLanguage = iconLanguage;
    this.iconPrivacy = iconPrivacy;
    this.iconRate = iconRate;
    this.iconShare = iconShare;
    this.iconSubs = iconSubs;
    this.iconUpgrade = iconUpgrade;
    this.languageLayout = languageLayout;
    this.main = main;
    this.manageSubsLayout = manageSubsLayout;
    this.myCreationLayout = myCreationLayout;
    this.privacyLayout = privacyLayout;
    this.rateLayout = rateLayout;
    this.scrollview = scrollview;
    this.settingToolbar = settingToolbar;
    this.setttingLayout = setttingLayout;
    this.shareLayout = shareLayout;
    this.subsForward = subsForward;
    this.title = title;
    this.txtApp = txtApp;
    this.txtDarkMode = txtDarkMode;
    this.txtFeedback = txtFeedback;
    this.txtLanguage = txtLanguage;
    this.txtOthers = txtOthers;
    this.txtPrivacy = txtPrivacy;
    this.txtRate = txtRate;
    this.txtShare = txtShare;
    this.txtSubs = txtSubs;
    this.txtTitleDarkMode = txtTitleDarkMode;
    this.txtTitleFeedback = txtTitleFeedback;
    this.txtTitleLanguage = txtTitleLanguage;
    this.txtTitlePrivacy = txtTitlePrivacy;
    this.txtTitleRate = txtTitleRate;
    this.txtTitleShare = txtTitleShare;
    this.txtTitleSubs = txtTitleSubs;
    this.txtUpSubTitle = txtUpSubTitle;
    this.txtUpTitle = txtUpTitle;
    this.txtUpgradeSubTitle = txtUpgradeSubTitle;
    this.txtUpgradeTitle = txtUpgradeTitle;
    this.upIcon = upIcon;
    this.upgradeForward = upgradeForward;
    this.upgradeLayout = upgradeLayout;
    this.upgradedForward = upgradedForward;
  }

  /**
   * Returns the layout root that was inflated or passed to bind, the same view as main.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: with a null parent the inflater has nothing to build layout params
   * from, so the root's layout attributes are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than parent, while
    // a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaching after inflation lets the same root reach bind in both cases; addView appends it
      // after parent's existing children.
      parent.addView(root);
    }
    // A missing view throws from bind here, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a view that already exists, whether from inflate or from elsewhere. rootView must be
   * a ConstraintLayout, and each id must belong to a descendant of it, since findChildViewById
   * searches the children and their subtrees but not the root itself. A view found under an id but
   * of the wrong class fails with ClassCastException at its assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup break to the same exit with id still set;
    // reaching the return inside means all lookups succeeded. Lookups run in the order listed, so
    // with several views missing only the first is reported: if both txtApp and upIcon are absent,
    // id holds R.id.txtApp when the block is left.
    missingId: {
      id = R.id.DarkMode_forward;
      // If this view is absent, the block is left at once and none of the later ids are looked up.
      ImageView DarkModeForward = ViewBindings.findChildViewById(rootView, id);
      if (DarkModeForward == null) {
        break missingId;
      }

      id = R.id.Feedback_forward;
      ImageView FeedbackForward = ViewBindings.findChildViewById(rootView, id);
      if (FeedbackForward == null) {
        break missingId;
      }

      id = R.id.Language_forward;
      ImageView LanguageForward = ViewBindings.findChildViewById(rootView, id);
      if (LanguageForward == null) {
        break missingId;
      }

      id = R.id.Privacy_forward;
      ImageView PrivacyForward = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyForward == null) {
        break missingId;
      }

      id = R.id.Rate_forward;
      ImageView RateForward = ViewBindings.findChildViewById(rootView, id);
      if (RateForward == null) {
        break missingId;
      }

      id = R.id.Share_forward;
      ImageView ShareForward = ViewBindings.findChildViewById(rootView, id);
      if (ShareForward == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.darkModeLayout;
      ConstraintLayout darkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.iconDarkMode;
      ImageView iconDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (iconDarkMode == null) {
        break missingId;
      }

      id = R.id.iconFeedback;
      ImageView iconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (iconFeedback == null) {
        break missingId;
      }

      id = R.id.iconLanguage;
      ImageView iconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iconLanguage == null) {
        break missingId;
      }

      id = R.id.iconPrivacy;
      ImageView iconPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacy == null) {
        break missingId;
      }

      id = R.id.iconRate;
      ImageView iconRate = ViewBindings.findChildViewById(rootView, id);
      if (iconRate == null) {
        break missingId;
      }

      id = R.id.iconShare;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.iconSubs;
      ImageView iconSubs = ViewBindings.findChildViewById(rootView, id);
      if (iconSubs == null) {
        break missingId;
      }

      id = R.id.iconUpgrade;
      ImageView iconUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (iconUpgrade == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      // The root itself is not searched for but cast, so a root of another class throws
      // ClassCastException here, and only after the eighteen lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.manageSubsLayout;
      ConstraintLayout manageSubsLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageSubsLayout == null) {
        break missingId;
      }

      id = R.id.myCreationLayout;
      ConstraintLayout myCreationLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCreationLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.settingToolbar;
      ConstraintLayout settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.setttingLayout;
      ConstraintLayout setttingLayout = ViewBindings.findChildViewById(rootView, id);
      if (setttingLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.subs_forward;
      ImageView subsForward = ViewBindings.findChildViewById(rootView, id);
      if (subsForward == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtApp;
      MaterialTextView txtApp = ViewBindings.findChildViewById(rootView, id);
      if (txtApp == null) {
        break missingId;
      }

      id = R.id.txtDarkMode;
      MaterialTextView txtDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (txtDarkMode == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      MaterialTextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      MaterialTextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtOthers;
      MaterialTextView txtOthers = ViewBindings.findChildViewById(rootView, id);
      if (txtOthers == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      MaterialTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtRate;
      MaterialTextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtShare;
      MaterialTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtSubs;
      MaterialTextView txtSubs = ViewBindings.findChildViewById(rootView, id);
      if (txtSubs == null) {
        break missingId;
      }

      id = R.id.txtTitleDarkMode;
      MaterialTextView txtTitleDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDarkMode == null) {
        break missingId;
      }

      id = R.id.txtTitleFeedback;
      MaterialTextView txtTitleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFeedback == null) {
        break missingId;
      }

      id = R.id.txtTitleLanguage;
      MaterialTextView txtTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLanguage == null) {
        break missingId;
      }

      id = R.id.txtTitlePrivacy;
      MaterialTextView txtTitlePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePrivacy == null) {
        break missingId;
      }

      id = R.id.txtTitleRate;
      MaterialTextView txtTitleRate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRate == null) {
        break missingId;
      }

      id = R.id.txtTitleShare;
      MaterialTextView txtTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleShare == null) {
        break missingId;
      }

      id = R.id.txtTitleSubs;
      MaterialTextView txtTitleSubs = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSubs == null) {
        break missingId;
      }

      // txtUpSubTitle and txtUpTitle are separate ids from txtUpgradeSubTitle and txtUpgradeTitle
      // further down; all four must be present.
      id = R.id.txtUpSubTitle;
      MaterialTextView txtUpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpSubTitle == null) {
        break missingId;
      }

      id = R.id.txtUpTitle;
      MaterialTextView txtUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpTitle == null) {
        break missingId;
      }

      id = R.id.txtUpgradeSubTitle;
      MaterialTextView txtUpgradeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeSubTitle == null) {
        break missingId;
      }

      id = R.id.txtUpgradeTitle;
      MaterialTextView txtUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.upIcon;
      ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      id = R.id.upgrade_forward;
      ImageView upgradeForward = ViewBindings.findChildViewById(rootView, id);
      if (upgradeForward == null) {
        break missingId;
      }

      id = R.id.upgradeLayout;
      ConstraintLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.upgraded_forward;
      ImageView upgradedForward = ViewBindings.findChildViewById(rootView, id);
      if (upgradedForward == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already held in
      // main.
      return new ActivitySettingBinding((ConstraintLayout) rootView, DarkModeForward,
          FeedbackForward, LanguageForward, PrivacyForward, RateForward, ShareForward, btnBack,
          darkModeLayout, feedbackLayout, iconDarkMode, iconFeedback, iconLanguage, iconPrivacy,
          iconRate, iconShare, iconSubs, iconUpgrade, languageLayout, main, manageSubsLayout,
          myCreationLayout, privacyLayout, rateLayout, scrollview, settingToolbar, setttingLayout,
          shareLayout, subsForward, title, txtApp, txtDarkMode, txtFeedback, txtLanguage,
          txtOthers, txtPrivacy, txtRate, txtShare, txtSubs, txtTitleDarkMode, txtTitleFeedback,
          txtTitleLanguage, txtTitlePrivacy, txtTitleRate, txtTitleShare, txtTitleSubs,
          txtUpSubTitle, txtUpTitle, txtUpgradeSubTitle, txtUpgradeTitle, upIcon, upgradeForward,
          upgradeLayout, upgradedForward);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // in the form package:id/entry, so the message names the view, for example ending in
    // id/txtApp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
