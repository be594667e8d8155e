/*
 * Robolectric tests of ImageBirthdayActivity, the cake and card editor. Each test opens the editor
 * with an intent built like a list screen's, then drives it with clicks, seek bars and synthetic
 * taps. The text, sticker and save screens are built from the intents the editor starts. Results
 * from the text and sticker screens are passed back with receiveResult. Layers are children of
 * txt_stkr_rel in the order they were added, and the last child lies on top.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.nameonbirthdaycake.main.CardListActivity;
import com.bridelix.nameonbirthdaycake.main.ImageBirthdayActivity;
import com.bridelix.nameonbirthdaycake.main.SaveActivity;
import com.bridelix.nameonbirthdaycake.main.StickerListActivity;
import com.bridelix.nameonbirthdaycake.stickerviewtextwork.textactivitymodule.TextActivity;
import com.sd.birthday.cake.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import app.settings.AdManager;
import autofittext.AutofitTextRel;
import catalog.ImageCatalog;
import state.ActionSelector;
import stickerview.ResizableStickerView;

/** The cake editor: background, Done to the gallery, leaving, text and sticker layers. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void doneSavesTheChosenCakeAsPngInPicturesNameOnCake() {
        // what the cake list hands over for a tap on cake 2 of list 1
        AdManager.getInstance(app).setCategory("offline");
        // Click index 2 matches the expected background, secondPostImages()[2], for post 1.
        AdManager.getInstance(app).registerClick(2);
        ImageBirthdayActivity editor = open(cakes(1));
        assertEquals(ImageCatalog.secondPostImages()[2], shownRes(editor.findViewById(R.id.background_img)));

        editor.findViewById(R.id.btn_done).performClick();
        // The intent Done started is taken from the shadow and later used to build SaveActivity.
        Intent save = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        ContentResolver resolver = app.getContentResolver();
        // Fixes the id of the next insert so the row Uri matches the stream registered on the next
        // line. That stream captures the PNG bytes SaveActivity writes.
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), file);
        SaveActivity saver = Robolectric.buildActivity(SaveActivity.class, save).setup().get();
        saver.findViewById(R.id.btnSave).performClick();
        // Idling for 3 s lets delayed saving work run before the insert is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ContentValues row = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/NameOnCake", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The file name is expected as image_ followed by hex digits and dashes, with a .png
        // extension.
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("image_[-0-9a-f]+\\.png"));
        Bitmap png = BitmapFactory.decodeByteArray(file.toByteArray(), 0, file.size());
        assertEquals(editor.findViewById(R.id.main_rel).getWidth(), png.getWidth());
        Bitmap cake = BitmapFactory.decodeResource(app.getResources(), ImageCatalog.secondPostImages()[2]);
        // The height follows the cake's aspect ratio within 1 px. For example, a width of 720 with
        // a 1000x800 cake expects 576.
        assertEquals(png.getWidth() * cake.getHeight() / (float) cake.getWidth(), png.getHeight(), 1f);
    }

    /** The canvas takes the card's shape, also with the background lists open, and a cake picked there takes its own. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void cardModeShowsTheCardEvenAfterAnEarlierEditorTookACake() {
        AdManager.getInstance(app).setCategory("offline");
        // A cake editor is paused and stopped, but not destroyed, before card mode opens. This
        // checks that its cake does not carry over.
        Robolectric.buildActivity(ImageBirthdayActivity.class, cakes(0)).setup().pause().stop();
        int card = CardListActivity.CARDS[3];
        ImageBirthdayActivity editor = open(new Intent(app, ImageBirthdayActivity.class)
                .putExtra("cards", "card").putExtra("resId", card));

        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.background_img)).getDrawable()).getBitmap();
        assertEquals(BitmapFactory.decodeResource(app.getResources(), card).getPixel(0, 0), shown.getPixel(0, 0));
        View canvas = editor.findViewById(R.id.main_rel);
        // w360dp at xhdpi is 720 px wide. The card canvas is expected at 720 x 960, a 3:4 shape.
        assertEquals(720 + "x" + 960, canvas.getWidth() + "x" + canvas.getHeight());

        RecyclerView cakes = editor.findViewById(R.id.cakes_recycler);
        cakes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling for 1 s lets the canvas relayout after the cake is picked. The canvas is then
        // expected square.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(720 + "x" + 720, canvas.getWidth() + "x" + canvas.getHeight());
    }

    @Test
    public void backAsksFirstThenDiscardGoesHome() {
        ImageBirthdayActivity editor = open(cakes(0));
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first back press only shows the dialog. Dismissing it closes the dialog without
        // starting anything.
        dialog.findViewById(R.id.dismis).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.onBackPressed();
        // The second back press, through discard, is expected to open HomeActivity and finish the
        // editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.discard_working).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.bridelix.nameonbirthdaycake.main.HomeActivity",
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void typedTextBecomesALayerAndItsEditHandleEditsIt() {
        ImageBirthdayActivity editor = open(cakes(0));
        editor.findViewById(R.id.add_text).performClick();
        // Typing on the text screen adds the first layer, child 0.
        type(editor, shadowOf(editor).getNextStartedActivity(), "Happy Birthday Anna");
        ViewGroup canvas = editor.findViewById(R.id.txt_stkr_rel);
        AutofitTextRel text = (AutofitTextRel) canvas.getChildAt(0);
        assertEquals("Happy Birthday Anna", text.getTextInfo().getText());

        // a sticker added afterwards lies on top; touching the text brings it back to the front
        addSticker(editor, StickerListActivity.STICKERS[0]);
        // The sticker is now child 1. A tap on the text is expected to move it to the last index,
        // on top.
        touch(text);
        assertSame(text, canvas.getChildAt(canvas.getChildCount() - 1));
        text.findViewById(R.id.layer_edit).performClick();
        Intent edit = shadowOf(editor).getNextStartedActivity();
        assertEquals("Happy Birthday Anna", edit.getStringExtra("text"));
        type(editor, edit, "Happy Birthday Ben");
        // Editing changes the text in the same layer, so the count stays at two.
        assertEquals(2, canvas.getChildCount());
        assertEquals("Happy Birthday Ben", text.getTextInfo().getText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void curvedTextShowsOnBothHalvesOfItsLayer() {
        ImageBirthdayActivity editor = open(cakes(0));
        editor.findViewById(R.id.add_text).performClick();
        type(editor, shadowOf(editor).getNextStartedActivity(), "Happy 30th Maya");
        AutofitTextRel text = (AutofitTextRel) ((ViewGroup) editor.findViewById(R.id.txt_stkr_rel)).getChildAt(0);
        touch(text);
        ((SeekBar) editor.findViewById(R.id.CurveTRote_seekBar)).setProgress(150);
        View drawn = text.findViewById(R.id.layer_content);
        Bitmap bitmap = Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.draw(new Canvas(bitmap));
        int[] inked = new int[2];
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    // 2 * x / width gives 0 for the left half and 1 for the right, so inked pixels
                    // are counted per half.
                    inked[2 * x / bitmap.getWidth()]++;
                }
            }
        }
        // The message shows both counts when a half is empty.
        assertTrue(inked[0] + " " + inked[1], inked[0] > 0 && inked[1] > 0);
    }

    @Test
    public void stickerPickedInTheListBecomesALayer() {
        ImageBirthdayActivity editor = open(cakes(0));
        editor.findViewById(R.id.add_sticker).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        StickerListActivity list = Robolectric.buildActivity(StickerListActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) list.findViewById(R.id.sticker_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // The list's result code and intent are handed to the editor, which turns position 2 into
        // a layer showing STICKERS[2].
        shadowOf(editor).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        ResizableStickerView sticker = (ResizableStickerView) ((ViewGroup) editor.findViewById(R.id.txt_stkr_rel)).getChildAt(0);
        assertEquals(StickerListActivity.STICKERS[2], shownRes(sticker.findViewById(R.id.layer_content)));
    }

    @Test
    public void alphaBarSetsTheSelectedStickersOpacity() {
        ImageBirthdayActivity editor = open(cakes(0));
        ResizableStickerView sticker = addSticker(editor, StickerListActivity.STICKERS[1]);
        touch(sticker);
        ((SeekBar) editor.findViewById(R.id.alpha_seekBar)).setProgress(40);
        assertEquals(40, sticker.getAlphaProg());
        // Progress 40 is expected as stored progress 40 and view alpha 0.4, so the bar is read as
        // a percentage.
        assertEquals(0.4f, sticker.findViewById(R.id.layer_content).getAlpha(), 0.001f);
    }

    @Test
    public void editorCakeListKeepsRewardedCakesLockedUntilUnlocked() {
        ImageBirthdayActivity editor = open(cakes(7));
        RecyclerView cakes = editor.findViewById(R.id.cakes_recycler);
        View background = editor.findViewById(R.id.background_img);
        cakes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertShows(ImageCatalog.eighthPostImages()[1], background);
        cakes.scrollToPosition(5);
        // Scrolling and idling lay out position 5. findViewHolderForAdapterPosition returns null
        // for positions without a holder.
        shadowOf(Looper.getMainLooper()).idle();
        View locked = cakes.findViewHolderForAdapterPosition(5).itemView;
        locked.performClick();
        // A locked cake leaves the earlier background in place.
        assertShows(ImageCatalog.eighthPostImages()[1], background);
        ActionSelector.INSTANCE.getRewardedItems().add("loveList5");
        try {
            locked.performClick();
            assertShows(ImageCatalog.eighthPostImages()[5], background);
        } finally {
            // The key is removed in finally because ActionSelector.INSTANCE is a shared singleton,
            // and later tests would otherwise see the cake unlocked.
            ActionSelector.INSTANCE.getRewardedItems().remove("loveList5");
        }
    }

    private Intent cakes(int post) {
        // These extras select cake mode and which post's cake list the editor loads.
        return new Intent(app, ImageBirthdayActivity.class).putExtra("cakes", "cake").putExtra("post", post);
    }

    private static ImageBirthdayActivity open(Intent intent) {
        ImageBirthdayActivity editor = Robolectric.buildActivity(ImageBirthdayActivity.class, intent).setup().get();
        // Idling after setup runs work the editor posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private void assertShows(int drawable, View image) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
        // Only the top-left pixel is compared. This works for drawables not created from a
        // resource id, but two images with the same corner pixel would both pass.
        assertEquals(BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(0, 0), shown.getPixel(0, 0));
    }

    private static int shownRes(View image) {
        // The shadow reports the resource id the drawable was created from, so this only works for
        // drawables loaded from resources.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static ResizableStickerView addSticker(ImageBirthdayActivity editor, int drawable) {
        editor.findViewById(R.id.add_sticker).performClick();
        // Skips the sticker list and replies directly with RESULT_OK and the drawable under
        // "stickerResult".
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("stickerResult", drawable));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup canvas = editor.findViewById(R.id.txt_stkr_rel);
        // The new sticker is the last child.
        return (ResizableStickerView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    private static void type(ImageBirthdayActivity editor, Intent request, String words) {
        // The text screen is built from the editor's own request, so extras such as "text" reach
        // it.
        TextActivity screen = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        ((EditText) screen.findViewById(R.id.text_input)).setText(words);
        screen.findViewById(R.id.text_done).performClick();
        shadowOf(editor).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View layer) {
        float x = layer.getWidth() / 2f;
        float y = layer.getHeight() / 2f;
        // A down and an up at the layer's centre, 10 ms apart, form a tap, which selects the
        // layer.
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
