/*
 * Tests the editor's photo path end to end, with native graphics so that real pixels can be read.
 * openEditor starts ImageBirthdayActivity, and pickAndCrop feeds a red PNG through the gallery
 * result into CropActivity and on to FramesActivity. Results are judged on the editor canvas
 * txt_stkr_rel, whose child count grows by one for each added photo layer, and on the bitmap in
 * its last child. Work that finishes after a click returns is awaited by waitFor. The camera test
 * chains the permission screen's result back into the editor and checks the capture request and
 * the downsampled photo.
 */
package com.bridelix.nameonbirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.nameonbirthdaycake.main.CropActivity;
import com.bridelix.nameonbirthdaycake.main.FramesActivity;
import com.bridelix.nameonbirthdaycake.main.ImageBirthdayActivity;
import com.bridelix.nameonbirthdaycake.onboardingscreen.CameraPermissionScreen;
import com.bridelix.nameonbirthdaycake.onboardingscreen.PermissionScreen;
import com.sd.birthday.cake.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** The editor's own photo: gallery, crop, frame (or skip), and the sticker it becomes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    /**
     * A single application instance serves as the source of the cache dir, permission grants and
     * the package manager shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void galleryPhotoCroppedAndFramedLandsAsACutOutSticker() throws Exception {
        ImageBirthdayActivity editor = openEditor();
        ViewGroup canvas = editor.findViewById(R.id.txt_stkr_rel);
        // Counted before the pick so that later asserts compare against whatever layers the editor
        // starts with.
        int layers = canvas.getChildCount();
        FramesActivity frames = pickAndCrop(editor, R.id.square);

        RecyclerView list = frames.findViewById(R.id.framesRecyclerview);
        // The frame at position 2 is chosen; its mask may arrive after the click returns, so
        // waitFor polls for it before Apply is pressed.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgFrame).performClick();
        ImageView mask = frames.findViewById(R.id.frameLayout).findViewById(R.id.imgFrame);
        waitFor(() -> mask.getDrawable() != null);
        frames.findViewById(R.id.btnApplyFrame).performClick();
        // The frames screen finishing is the signal that the cut-out has been handed back to the
        // editor.
        waitFor(frames::isFinishing);

        assertEquals(layers + 1, canvas.getChildCount());
        Bitmap cut = stickerBitmap(canvas);
        // The cut-out has the frame view's width, transparent corners and an opaque red centre, so
        // the mask kept the middle of the photo and cleared its edges.
        assertEquals(frames.findViewById(R.id.frameLayout).getWidth(), cut.getWidth());
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 1, cut.getHeight() - 1)));
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
    }

    @Test
    public void skipAddsTheWholeCropInTheChosenRatio() throws Exception {
        ImageBirthdayActivity editor = openEditor();
        ViewGroup canvas = editor.findViewById(R.id.txt_stkr_rel);
        int layers = canvas.getChildCount();
        // ratio14 is expected to give a 9:16 crop; from the 600x400 photo that is a portrait box,
        // for example 225x400, and 225 / 400 = 0.5625.
        FramesActivity frames = pickAndCrop(editor, R.id.ratio14);

        frames.findViewById(R.id.btnSkip).performClick();

        assertTrue(frames.isFinishing());
        assertEquals(layers + 1, canvas.getChildCount());
        Bitmap whole = stickerBitmap(canvas);
        // The 0.02 tolerance absorbs rounding of pixel sizes; pixel 0,0 is red because skip adds
        // the whole crop without a mask.
        assertEquals(9f / 16f, whole.getWidth() / (float) whole.getHeight(), 0.02f);
        assertEquals(Color.RED, whole.getPixel(0, 0));

        // the photo, added before any sticker, drags, resizes and deletes like a sticker
        View photo = canvas.getChildAt(canvas.getChildCount() - 1);
        ViewGroup.MarginLayoutParams at = (ViewGroup.MarginLayoutParams) photo.getLayoutParams();
        // The expected values are built before the gestures: a 30,20 drag must move the layer by
        // exactly that offset, and a 15 px drag on the resize handle must widen it by 15. All
        // three values are compared as one string.
        String before = (at.leftMargin + 30) + " " + (at.topMargin + 20) + " " + (at.width + 15);
        drag(photo, 30, 20);
        drag(photo.findViewById(R.id.layer_resize), 15, 0);
        at = (ViewGroup.MarginLayoutParams) photo.getLayoutParams();
        assertEquals(before, at.leftMargin + " " + at.topMargin + " " + at.width);
        photo.findViewById(R.id.layer_delete).performClick();
        assertEquals(layers, canvas.getChildCount());
    }

    /**
     * Sends down, move and up at the view's centre in view-relative coordinates; the offset
     * between down and move is the drag distance. The idle lets any posted layout changes apply
     * before the margins are read.
     */
    private static void drag(View view, float dx, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backFromTheFramesAddsNothing() throws Exception {
        ImageBirthdayActivity editor = openEditor();
        ViewGroup canvas = editor.findViewById(R.id.txt_stkr_rel);
        int layers = canvas.getChildCount();
        FramesActivity frames = pickAndCrop(editor, R.id.square);

        // Back must finish the frames screen without handing over a photo, so the canvas keeps its
        // starting child count.
        frames.findViewById(R.id.btnBack).performClick();

        assertTrue(frames.isFinishing());
        assertEquals(layers, canvas.getChildCount());
    }

    @Test
    public void cameraGrantedOnThePermissionScreenReturnsOkAndTheEditorTakesThePhoto() throws Exception {
        ImageBirthdayActivity editor = openEditor();
        // user_image opens a dialog; its camera choice starts the permission screen for a result,
        // and that intent is used to build the screen.
        editor.findViewById(R.id.user_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_camera).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(editor).getNextStartedActivityForResult();
        CameraPermissionScreen screen = Robolectric.buildActivity(CameraPermissionScreen.class, ask.intent).setup().get();
        screen.findViewById(R.id.btnAllow).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the shadow app first, and the permission callback is then called
        // directly; the screen must finish with RESULT_OK.
        screen.onRequestPermissionsResult(1001, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A camera activity is registered for ACTION_IMAGE_CAPTURE before the permission result is
        // delivered, so the capture request has something to resolve to.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera.app";
        cameraApp.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        // The permission screen's result code and result intent are passed back to the editor
        // unchanged.
        shadowOf(editor).receiveResult(ask.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowActivity.IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.sd.birthday.cake.editor.contentprovider", output.getAuthority());

        // the camera app writes the photo into the file behind that uri
        File taken = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
        // The editor is expected to have made a JPEG_ file in its app-specific Pictures folder;
        // listFiles()[0] takes the first entry listed there.
        assertTrue(taken.getName().matches("JPEG_.*\\.jpg"));
        try (FileOutputStream out = new FileOutputStream(taken)) {
            // A 3200x2400 JPEG is written into that file as the camera's output, large enough that
            // downsampling shows in croppedBitmap's width.
            Bitmap.createBitmap(3200, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data intent, so the editor must read the photo from the
        // file it supplied as EXTRA_OUTPUT.
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(CropActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // a large photo reaches the crop screen sampled down, not at full size
        assertTrue(ImageBirthdayActivity.croppedBitmap.getWidth() < 3200);
    }

    @Test
    public void storageGrantedOnThePermissionScreenReturnsOk() {
        // isFirstLaunchcheck is set to false in AppPreferences before the screen starts; with
        // media access granted, Allow must finish with RESULT_OK and start no other activity.
        app.getSharedPreferences("AppPreferences", 0).edit().putBoolean("isFirstLaunchcheck", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PermissionScreen screen = Robolectric.buildActivity(PermissionScreen.class).setup().get();
        screen.findViewById(R.id.btnAllow).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private ImageBirthdayActivity openEditor() {
        // The "cakes" and "post" extras have the same values PickersTest expects the cake picker
        // to send for a free cake.
        Intent intent = new Intent(app, ImageBirthdayActivity.class).putExtra("cakes", "cake").putExtra("post", 0);
        ImageBirthdayActivity editor = Robolectric.buildActivity(ImageBirthdayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** user_image, gallery, a red 600x400 photo from the picker, the given ratio, Done: the frames screen. */
    private FramesActivity pickAndCrop(ImageBirthdayActivity editor, int ratio) throws Exception {
        // The photo is written to the cache dir and returned as a file URI in the picker's result
        // data.
        File photo = new File(app.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.user_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        // Delivering the gallery result makes the editor start CropActivity; that intent is then
        // used to build a real cropper.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ratio is clicked and the looper idled before Done, so the crop box has its new shape
        // when the crop is taken.
        cropper.findViewById(ratio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cropper.findViewById(R.id.done).performClick();
        // The cropper may finish only after work that runs past the click, so finishing is polled
        // for.
        waitFor(cropper::isFinishing);

        Intent next = shadowOf(cropper).getNextStartedActivity();
        assertEquals(FramesActivity.class.getName(), next.getComponent().getClassName());
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return frames;
    }

    private static Bitmap stickerBitmap(ViewGroup canvas) {
        // The last canvas child is taken as the newest layer; its layer_content ImageView must
        // hold a BitmapDrawable, or the cast throws ClassCastException.
        View sticker = canvas.getChildAt(canvas.getChildCount() - 1);
        return ((BitmapDrawable) ((ImageView) sticker.findViewById(R.id.layer_content)).getDrawable()).getBitmap();
    }

    /**
     * Up to 500 rounds of idle, check and a 10 ms sleep, about five seconds in all; the sleep
     * gives other threads time between idles. A timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
