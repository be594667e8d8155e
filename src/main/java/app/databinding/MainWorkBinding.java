/*
 * Binds the views of the activity_mainwork layout to typed final fields, so callers can reach them
 * without doing their own lookups. The static inflate methods build the view tree and pass its
 * root to bind. bind looks up each required child id in a fixed order and, once all are present,
 * passes them to the private constructor; the first absent id stops it with an exception that
 * names that id. The object only holds references. The public fields and the field-backed getters
 * return views fixed at bind time, while the getters that call findViewById search the live tree
 * again on every call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sd.birthday.cake.editor.R;

public final class MainWorkBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind also passes this same object in as adMob, so
   * the two fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each public view field is final and set once in the constructor. bind builds an instance only
   * after finding every view, so after a successful bind none of these is null. Each field keeps
   * the view found for its id at that moment, not any view put under the id later.
   */
  @NonNull
  public final SeekBar CurveTRoteSeekBar;

  @NonNull
  public final SeekBar ScaleSeekBar;

  @NonNull
  public final SeekBar XRoteSeekBar;

  @NonNull
  public final SeekBar XTRoteSeekBar;

  @NonNull
  public final SeekBar YRoteSeekBar;

  @NonNull
  public final SeekBar YTRoteSeekBar;

  @NonNull
  public final SeekBar ZRoteSeekBar;

  @NonNull
  public final SeekBar ZTRoteSeekBar;

  /**
   * No lookup is made for this field's own id. bind passes the root RelativeLayout in this slot,
   * so adMob and getRoot() return the same object, and a change made through one, such as
   * visibility, applies to the whole tree.
   */
  @NonNull
  public final RelativeLayout adMob;

  @NonNull
  public final CardView adLayout;

  @NonNull
  public final RelativeLayout adShow;

  @NonNull
  public final RelativeLayout addSticker;

  @NonNull
  public final RelativeLayout addText;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final ImageView animationImg;

  @NonNull
  public final ImageView b0;

  @NonNull
  public final ImageView b3;

  @NonNull
  public final ImageView b4;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final ImageView btnCardCake;

  @NonNull
  public final ImageButton btnColor;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final ImageButton btnTxtColor;

  @NonNull
  public final ImageButton btnTxtColor1;

  @NonNull
  public final ImageButton btnUpDown;

  @NonNull
  public final ImageButton btnUpDown1;

  @NonNull
  public final RelativeLayout centerRel;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final TextView immmg;

  @NonNull
  public final RelativeLayout layAni;

  @NonNull
  public final RelativeLayout layBirth;

  @NonNull
  public final RelativeLayout layColor;

  @NonNull
  public final RelativeLayout layCurveTRoatate;

  @NonNull
  public final RelativeLayout layEffects;

  @NonNull
  public final RelativeLayout layHue;

  @NonNull
  public final RelativeLayout layScale;

  @NonNull
  public final RelativeLayout laySticker;

  @NonNull
  public final LinearLayout layStkrTabs;

  @NonNull
  public final LinearLayout layTextEdit;

  @NonNull
  public final RelativeLayout layXRoatate;

  @NonNull
  public final RelativeLayout layXTRoatate;

  @NonNull
  public final RelativeLayout layYRoatate;

  @NonNull
  public final RelativeLayout layYTRoatate;

  @NonNull
  public final RelativeLayout layZRoatate;

  @NonNull
  public final RelativeLayout layZTRoatate;

  /**
   * Declared as plain View, so bind accepts a view of any type under the layout1 id. Code that
   * needs a specific subclass has to cast it.
   */
  @NonNull
  public final View layout1;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final LottieAnimationView lottieads;

  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final FrameLayout nativeSmallAd;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final LinearLayout seekbarContainer;

  @NonNull
  public final ScrollView seekbarContainerScroll;

  @NonNull
  public final RelativeLayout selectBackgnd;

  @NonNull
  public final ImageView ss;

  @NonNull
  public final RecyclerView stickerAnirecyclerview;

  @NonNull
  public final RecyclerView stickerBakgrnds;

  @NonNull
  public final RecyclerView stickerBdayrecyclerview;

  @NonNull
  public final TextView txtAddSticker;

  @NonNull
  public final TextView txtAddText;

  @NonNull
  public final TextView txtSelectEdit;

  @NonNull
  public final RelativeLayout txtStkrRel;

  @NonNull
  public final TextView txtheader;

  @NonNull
  public final ConstraintLayout userImage;

  /**
   * Only bind calls this constructor, and only after finding every argument under the root. The
   * argument order must match the call in bind exactly: many parameters share a type, so a swapped
   * pair would still compile but would store the wrong view in a field.
   */
  private MainWorkBinding(@NonNull RelativeLayout rootLayout, @NonNull SeekBar CurveTRoteSeekBar,
      @NonNull SeekBar ScaleSeekBar, @NonNull SeekBar XRoteSeekBar, @NonNull SeekBar XTRoteSeekBar,
      @NonNull SeekBar YRoteSeekBar, @NonNull SeekBar YTRoteSeekBar, @NonNull SeekBar ZRoteSeekBar,
      @NonNull SeekBar ZTRoteSeekBar, @NonNull RelativeLayout adMob,
      @NonNull CardView adLayout, @NonNull RelativeLayout adShow, @NonNull RelativeLayout addSticker,
      @NonNull RelativeLayout addText, @NonNull SeekBar alphaSeekBar,
      @NonNull ImageView animationImg, @NonNull ImageView b0, @NonNull ImageView b3,
      @NonNull ImageView b4, @NonNull ImageView back, @NonNull ImageView backgroundImg,
      @NonNull ImageView btnCardCake, @NonNull ImageButton btnColor, @NonNull LinearLayout btnDone,
      @NonNull ImageButton btnTxtColor, @NonNull ImageButton btnTxtColor1,
      @NonNull ImageButton btnUpDown, @NonNull ImageButton btnUpDown1,
      @NonNull RelativeLayout centerRel, @NonNull ConstraintLayout constraintLayout8,
      @NonNull LinearLayout footer, @NonNull RelativeLayout header, @NonNull SeekBar hueSeekBar,
      @NonNull TextView immmg, @NonNull RelativeLayout layAni, @NonNull RelativeLayout layBirth,
      @NonNull RelativeLayout layColor, @NonNull RelativeLayout layCurveTRoatate,
      @NonNull RelativeLayout layEffects, @NonNull RelativeLayout layHue,
      @NonNull RelativeLayout layScale, @NonNull RelativeLayout laySticker,
      @NonNull LinearLayout layStkrTabs, @NonNull LinearLayout layTextEdit,
      @NonNull RelativeLayout layXRoatate, @NonNull RelativeLayout layXTRoatate,
      @NonNull RelativeLayout layYRoatate, @NonNull RelativeLayout layYTRoatate,
      @NonNull RelativeLayout layZRoatate, @NonNull RelativeLayout layZTRoatate,
      @NonNull View layout1, @NonNull TextView loadingText, @NonNull LinearLayout logoLl,
      @NonNull LottieAnimationView lottieads, @NonNull RelativeLayout mainRel,
      @NonNull FrameLayout nativeSmallAd, @NonNull ProgressBar pb, @NonNull SeekBar seekBar2,
      @NonNull LinearLayout seekbarContainer, @NonNull ScrollView seekbarContainerScroll,
      @NonNull RelativeLayout selectBackgnd, @NonNull ImageView ss,
      @NonNull RecyclerView stickerAnirecyclerview, @NonNull RecyclerView stickerBakgrnds,
      @NonNull RecyclerView stickerBdayrecyclerview, @NonNull TextView txtAddSticker,
      @NonNull TextView txtAddText, @NonNull TextView txtSelectEdit,
      @NonNull RelativeLayout txtStkrRel, @NonNull TextView txtheader,
      @NonNull ConstraintLayout userImage) {
    this.rootLayout = rootLayout;
    this.CurveTRoteSeekBar = CurveTRoteSeekBar;
    this.ScaleSeekBar = ScaleSeekBar;
    this.XRoteSeekBar = XRoteSeekBar;
    this.XTRoteSeekBar = XTRoteSeekBar;
    this.YRoteSeekBar = YRoteSeekBar;
    this.YTRoteSeekBar = YTRoteSeekBar;
    this.ZRoteSeekBar = ZRoteSeekBar;
    this.ZTRoteSeekBar = ZTRoteSeekBar;
    this.adMob = adMob;
    this.adLayout = adLayout;
    this.adShow = adShow;
    this.addSticker = addSticker;
    this.addText = addText;
    this.alphaSeekBar = alphaSeekBar;
    this.animationImg = animationImg;
    this.b0 = b0;
    this.b3 = b3;
    this.b4 = b4;
    this.back = back;
    this.backgroundImg = backgroundImg;
    this.btnCardCake = btnCardCake;
    this.btnColor = btnColor;
    this.btnDone = btnDone;
    this.btnTxtColor = btnTxtColor;
    this.btnTxtColor1 = btnTxtColor1;
    this.btnUpDown = btnUpDown;
    this.btnUpDown1 = btnUpDown1;
    this.centerRel = centerRel;
    this.constraintLayout8 = constraintLayout8;
    this.footer = footer;
    this.header = header;
    this.hueSeekBar = hueSeekBar;
    this.immmg = immmg;
    this.layAni = layAni;
    this.layBirth = layBirth;
    this.layColor = layColor;
    this.layCurveTRoatate = layCurveTRoatate;
    this.layEffects = layEffects;
    this.layHue = layHue;
    this.layScale = layScale;
    this.laySticker = laySticker;
    this.layStkrTabs = layStkrTabs;
    this.layTextEdit = layTextEdit;
    this.layXRoatate = layXRoatate;
    this.layXTRoatate = layXTRoatate;
    this.layYRoatate = layYRoatate;
    this.layYTRoatate = layYTRoatate;
    this.layZRoatate = layZRoatate;
    this.layZTRoatate = layZTRoatate;
    this.layout1 = layout1;
    this.loadingText = loadingText;
    this.logoLl = logoLl;
    this.lottieads = lottieads;
    this.mainRel = mainRel;
    this.nativeSmallAd = nativeSmallAd;
    this.pb = pb;
    this.seekBar2 = seekBar2;
    this.seekbarContainer = seekbarContainer;
    this.seekbarContainerScroll = seekbarContainerScroll;
    this.selectBackgnd = selectBackgnd;
    this.ss = ss;
    this.stickerAnirecyclerview = stickerAnirecyclerview;
    this.stickerBakgrnds = stickerBakgrnds;
    this.stickerBdayrecyclerview = stickerBdayrecyclerview;
    this.txtAddSticker = txtAddSticker;
    this.txtAddText = txtAddText;
    this.txtSelectEdit = txtSelectEdit;
    this.txtStkrRel = txtStkrRel;
    this.txtheader = txtheader;
    this.userImage = userImage;
  }

  /**
   * Returns the view handed to bind, or the one created by inflate. It is the same object as
   * adMob.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  // The names the editor (ImageBirthdayActivity) reads: the views above, and the views of the
  // current layout that the fields above do not cover.
  public ConstraintLayout getUserImageButton() { return userImage; }
  /**
   * Each of these getters returns the public field it names in its body. The result is therefore
   * the view captured at bind time and is never null. The getter names differ from the field
   * names, and this list is what pairs them.
   */
  public RelativeLayout getStickerButton() { return addSticker; }
  public RelativeLayout getSelectBackgroundButton() { return selectBackgnd; }
  public RelativeLayout getTextButton() { return addText; }
  public RelativeLayout getCenterLayout() { return centerRel; }
  /**
   * The X, Y and Z rotate getters return the XRote, YRote and ZRote bars. The text variants below
   * return the XTRote, YTRote and ZTRote bars, so a mix-up between the two groups here would hand
   * callers the other set of controls.
   */
  public SeekBar getXRotateSeekBar() { return XRoteSeekBar; }
  public SeekBar getYRotateSeekBar() { return YRoteSeekBar; }
  public SeekBar getZRotateSeekBar() { return ZRoteSeekBar; }
  public SeekBar getXTextRotateSeekBar() { return XTRoteSeekBar; }
  public SeekBar getYTextRotateSeekBar() { return YTRoteSeekBar; }
  public SeekBar getZTextRotateSeekBar() { return ZTRoteSeekBar; }
  public SeekBar getCurveSeekBar() { return CurveTRoteSeekBar; }
  public SeekBar getScaleSeekBar() { return ScaleSeekBar; }
  public ImageView getBackgroundImage() { return backgroundImg; }
  public ImageView getBackButton() { return back; }
  public LottieAnimationView getAdAnimation() { return lottieads; }
  public TextView getTitleText() { return txtheader; }
  public LinearLayout getTextEditPanel() { return layTextEdit; }
  public RelativeLayout getStickerPanel() { return laySticker; }
  public RelativeLayout getStickerContainer() { return txtStkrRel; }
  public ImageView getSelectBackgroundIcon() { return btnCardCake; }
  /**
   * btnUpDown is returned as the sticker panel toggle and btnUpDown1 as the text panel toggle.
   * Only the numeric suffix tells the two fields apart.
   */
  public ImageButton getStickerPanelToggle() { return btnUpDown; }
  public ImageButton getTextPanelToggle() { return btnUpDown1; }
  public RelativeLayout getTextCurveLayout() { return layCurveTRoatate; }
  public RelativeLayout getTextColorLayout() { return layColor; }
  public RelativeLayout getStickerHueLayout() { return layHue; }
  public RelativeLayout getStickerScaleLayout() { return layScale; }
  /**
   * From here on, each getter searches the tree under rootLayout with findViewById on every call
   * instead of returning a stored field. bind never checks these ids, so each of these getters can
   * return null even after bind succeeded, and callers have to handle that.
   */
  public View getOptionsPanel() { return rootLayout.findViewById(R.id.options_panel); }
  public View getStickerEditPanel() { return rootLayout.findViewById(R.id.sticker_edit_panel); }
  public View getStickerRotateLayout() { return rootLayout.findViewById(R.id.sticker_rotate_layout); }
  public View getStickerAlphaLayout() { return rootLayout.findViewById(R.id.sticker_alpha_layout); }
  public View getTextRotateLayout() { return rootLayout.findViewById(R.id.text_rotate_layout); }
  public View getTextAlphaLayout() { return rootLayout.findViewById(R.id.text_alpha_layout); }
  public View getHintLayout() { return rootLayout.findViewById(R.id.hint_layout); }
  /**
   * Unlike the View getters above, this one casts the found view to TextView. A view of another
   * type under subtitle_text throws ClassCastException here, while a missing one still yields
   * null.
   */
  public TextView getSubtitleText() { return rootLayout.findViewById(R.id.subtitle_text); }
  public View getOverlayLayout() { return rootLayout.findViewById(R.id.overlay_layout); }
  public View getWhiteStickerOptions() { return rootLayout.findViewById(R.id.white_sticker_options); }
  public View getColorStickerOptions() { return rootLayout.findViewById(R.id.color_sticker_options); }
  public View getCardsTab() { return rootLayout.findViewById(R.id.cards_tab); }
  public View getCakesTab() { return rootLayout.findViewById(R.id.cakes_tab); }
  /**
   * The three RecyclerView getters cast in the same way. Each call repeats the tree search, so two
   * calls can return different views if the tree changed in between.
   */
  public RecyclerView getCategoryRecycler() { return rootLayout.findViewById(R.id.category_recycler); }
  public RecyclerView getCardsRecycler() { return rootLayout.findViewById(R.id.cards_recycler); }
  public RecyclerView getCakesRecycler() { return rootLayout.findViewById(R.id.cakes_recycler); }

  /**
   * Inflates with no parent and without attaching. With no parent, the layout_ attributes on the
   * layout's root are not turned into layout params during inflation.
   */
  @NonNull
  public static MainWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root itself, not the parent, is returned and
    // passed to bind. The parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_mainwork, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so if bind throws, the root stays inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold the required ids. inflate uses it, and it can also
   * bind a tree inflated by other means.
   */
  @NonNull
  public static MainWorkBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found ends in an exception naming its id.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break missingId skips the
    // constructor call and lands at the exception below, with id still holding the id that failed.
    // Reaching the return at the end of the block means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so the error path can name it. A new required view needs
      // all three steps, in order: assign id, look up the view, check for null. If the assignment
      // were left out, a failure would report the previous view's id.
      id = R.id.CurveTRote_seekBar;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. If rootView is not a ViewGroup, every lookup returns null and this
      // first id is reported. The result is cast to the variable's type, so a view of another type
      // under the id fails with ClassCastException rather than with the missing-view error.
      SeekBar CurveTRoteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (CurveTRoteSeekBar == null) {
        break missingId;
      }

      id = R.id.Scale_seekBar;
      SeekBar ScaleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ScaleSeekBar == null) {
        break missingId;
      }

      id = R.id.XRote_seekBar;
      SeekBar XRoteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (XRoteSeekBar == null) {
        break missingId;
      }

      id = R.id.XTRote_seekBar;
      SeekBar XTRoteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (XTRoteSeekBar == null) {
        break missingId;
      }

      id = R.id.YRote_seekBar;
      SeekBar YRoteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (YRoteSeekBar == null) {
        break missingId;
      }

      id = R.id.YTRote_seekBar;
      SeekBar YTRoteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (YTRoteSeekBar == null) {
        break missingId;
      }

      id = R.id.ZRote_seekBar;
      SeekBar ZRoteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ZRoteSeekBar == null) {
        break missingId;
      }

      id = R.id.ZTRote_seekBar;
      SeekBar ZTRoteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ZTRoteSeekBar == null) {
        break missingId;
      }

      // The cast comes only after the eight seekbars were found. A root that holds all eight ids
      // but is not a RelativeLayout fails here with ClassCastException; a root missing any of the
      // eight reports that missing id first instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // adMob gets no lookup of its own in this sequence. Its slot in the constructor call is
      // filled with the rootLayout cast above.
      id = R.id.adLayout;
      CardView adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_show;
      RelativeLayout adShow = ViewBindings.findChildViewById(rootView, id);
      if (adShow == null) {
        break missingId;
      }

      id = R.id.add_sticker;
      RelativeLayout addSticker = ViewBindings.findChildViewById(rootView, id);
      if (addSticker == null) {
        break missingId;
      }

      id = R.id.add_text;
      RelativeLayout addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.alpha_seekBar;
      SeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.animation_img;
      ImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      id = R.id.b0;
      ImageView b0 = ViewBindings.findChildViewById(rootView, id);
      if (b0 == null) {
        break missingId;
      }

      id = R.id.b3;
      ImageView b3 = ViewBindings.findChildViewById(rootView, id);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      ImageView b4 = ViewBindings.findChildViewById(rootView, id);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.btnCardCake;
      ImageView btnCardCake = ViewBindings.findChildViewById(rootView, id);
      if (btnCardCake == null) {
        break missingId;
      }

      id = R.id.btnColor;
      ImageButton btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_done;
      LinearLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_txtColor;
      ImageButton btnTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtColor == null) {
        break missingId;
      }

      id = R.id.btn_txtColor1;
      ImageButton btnTxtColor1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtColor1 == null) {
        break missingId;
      }

      id = R.id.btn_up_down;
      ImageButton btnUpDown = ViewBindings.findChildViewById(rootView, id);
      if (btnUpDown == null) {
        break missingId;
      }

      id = R.id.btn_up_down1;
      ImageButton btnUpDown1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpDown1 == null) {
        break missingId;
      }

      id = R.id.center_rel;
      RelativeLayout centerRel = ViewBindings.findChildViewById(rootView, id);
      if (centerRel == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hue_seekBar;
      SeekBar hueSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (hueSeekBar == null) {
        break missingId;
      }

      id = R.id.immmg;
      TextView immmg = ViewBindings.findChildViewById(rootView, id);
      if (immmg == null) {
        break missingId;
      }

      id = R.id.layAni;
      RelativeLayout layAni = ViewBindings.findChildViewById(rootView, id);
      if (layAni == null) {
        break missingId;
      }

      id = R.id.layBirth;
      RelativeLayout layBirth = ViewBindings.findChildViewById(rootView, id);
      if (layBirth == null) {
        break missingId;
      }

      id = R.id.lay_color;
      RelativeLayout layColor = ViewBindings.findChildViewById(rootView, id);
      if (layColor == null) {
        break missingId;
      }

      id = R.id.lay_CurveTRoatate;
      RelativeLayout layCurveTRoatate = ViewBindings.findChildViewById(rootView, id);
      if (layCurveTRoatate == null) {
        break missingId;
      }

      id = R.id.lay_effects;
      RelativeLayout layEffects = ViewBindings.findChildViewById(rootView, id);
      if (layEffects == null) {
        break missingId;
      }

      id = R.id.lay_hue;
      RelativeLayout layHue = ViewBindings.findChildViewById(rootView, id);
      if (layHue == null) {
        break missingId;
      }

      id = R.id.lay_Scale;
      RelativeLayout layScale = ViewBindings.findChildViewById(rootView, id);
      if (layScale == null) {
        break missingId;
      }

      id = R.id.lay_sticker;
      RelativeLayout laySticker = ViewBindings.findChildViewById(rootView, id);
      if (laySticker == null) {
        break missingId;
      }

      id = R.id.layStkrTabs;
      LinearLayout layStkrTabs = ViewBindings.findChildViewById(rootView, id);
      if (layStkrTabs == null) {
        break missingId;
      }

      id = R.id.lay_textEdit;
      LinearLayout layTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (layTextEdit == null) {
        break missingId;
      }

      id = R.id.lay_XRoatate;
      RelativeLayout layXRoatate = ViewBindings.findChildViewById(rootView, id);
      if (layXRoatate == null) {
        break missingId;
      }

      id = R.id.lay_XTRoatate;
      RelativeLayout layXTRoatate = ViewBindings.findChildViewById(rootView, id);
      if (layXTRoatate == null) {
        break missingId;
      }

      id = R.id.lay_YRoatate;
      RelativeLayout layYRoatate = ViewBindings.findChildViewById(rootView, id);
      if (layYRoatate == null) {
        break missingId;
      }

      id = R.id.lay_YTRoatate;
      RelativeLayout layYTRoatate = ViewBindings.findChildViewById(rootView, id);
      if (layYTRoatate == null) {
        break missingId;
      }

      id = R.id.lay_ZRoatate;
      RelativeLayout layZRoatate = ViewBindings.findChildViewById(rootView, id);
      if (layZRoatate == null) {
        break missingId;
      }

      id = R.id.lay_ZTRoatate;
      RelativeLayout layZTRoatate = ViewBindings.findChildViewById(rootView, id);
      if (layZTRoatate == null) {
        break missingId;
      }

      // layout1 is fetched as plain View, so this step checks only that some view with that id
      // exists, not its type.
      id = R.id.layout1;
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.logo_ll;
      LinearLayout logoLl = ViewBindings.findChildViewById(rootView, id);
      if (logoLl == null) {
        break missingId;
      }

      id = R.id.lottieads;
      LottieAnimationView lottieads = ViewBindings.findChildViewById(rootView, id);
      if (lottieads == null) {
        break missingId;
      }

      id = R.id.main_rel;
      RelativeLayout mainRel = ViewBindings.findChildViewById(rootView, id);
      if (mainRel == null) {
        break missingId;
      }

      id = R.id.nativeSmallAd;
      FrameLayout nativeSmallAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeSmallAd == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      // seekbar_container and seekbar_container_scroll are checked as two separate ids. Nothing
      // here checks that one sits inside the other.
      id = R.id.seekbar_container;
      LinearLayout seekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContainer == null) {
        break missingId;
      }

      id = R.id.seekbar_container_scroll;
      ScrollView seekbarContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContainerScroll == null) {
        break missingId;
      }

      id = R.id.select_backgnd;
      RelativeLayout selectBackgnd = ViewBindings.findChildViewById(rootView, id);
      if (selectBackgnd == null) {
        break missingId;
      }

      id = R.id.ss;
      ImageView ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.sticker_Anirecyclerview;
      RecyclerView stickerAnirecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (stickerAnirecyclerview == null) {
        break missingId;
      }

      id = R.id.sticker_bakgrnds;
      RecyclerView stickerBakgrnds = ViewBindings.findChildViewById(rootView, id);
      if (stickerBakgrnds == null) {
        break missingId;
      }

      id = R.id.sticker_Bdayrecyclerview;
      RecyclerView stickerBdayrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (stickerBdayrecyclerview == null) {
        break missingId;
      }

      id = R.id.txt_add_sticker;
      TextView txtAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtAddSticker == null) {
        break missingId;
      }

      id = R.id.txt_add_text;
      TextView txtAddText = ViewBindings.findChildViewById(rootView, id);
      if (txtAddText == null) {
        break missingId;
      }

      id = R.id.txt_select_edit;
      TextView txtSelectEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectEdit == null) {
        break missingId;
      }

      id = R.id.txt_stkr_rel;
      RelativeLayout txtStkrRel = ViewBindings.findChildViewById(rootView, id);
      if (txtStkrRel == null) {
        break missingId;
      }

      id = R.id.txtheader;
      TextView txtheader = ViewBindings.findChildViewById(rootView, id);
      if (txtheader == null) {
        break missingId;
      }

      // user_image is the last required id. Once it is found, control reaches the constructor
      // call.
      id = R.id.user_image;
      ConstraintLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. rootLayout appears twice: first as
      // the root, and tenth as adMob.
      return new MainWorkBinding(rootLayout, CurveTRoteSeekBar, ScaleSeekBar, XRoteSeekBar,
          XTRoteSeekBar, YRoteSeekBar, YTRoteSeekBar, ZRoteSeekBar, ZTRoteSeekBar, rootLayout, adLayout,
          adShow, addSticker, addText, alphaSeekBar, animationImg, b0, b3, b4, back, backgroundImg,
          btnCardCake, btnColor, btnDone, btnTxtColor, btnTxtColor1, btnUpDown, btnUpDown1,
          centerRel, constraintLayout8, footer, header, hueSeekBar, immmg, layAni, layBirth,
          layColor, layCurveTRoatate, layEffects, layHue, layScale, laySticker, layStkrTabs,
          layTextEdit, layXRoatate, layXTRoatate, layYRoatate, layYTRoatate, layZRoatate,
          layZTRoatate, layout1, loadingText, logoLl, lottieads, mainRel, nativeSmallAd, pb,
          seekBar2, seekbarContainer, seekbarContainerScroll, selectBackgnd, ss,
          stickerAnirecyclerview, stickerBakgrnds, stickerBdayrecyclerview, txtAddSticker,
          txtAddText, txtSelectEdit, txtStkrRel, txtheader, userImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // Scale_seekBar were absent, the block would stop at the second lookup, and the message would
    // end with the app's package followed by :id/Scale_seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so callers of
    // bind or inflate never receive an object with null fields. The resource name in the message
    // shows which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
