/*
 * A screen whose button flattens three stacked views into one bitmap and shows it in
 * bitmapImageView. onCreate sets the lazily inflated binding as content, pads the root for system
 * bars, cutout and keyboard, and wires the button. The capture runs only on a click, normally
 * after layout has given the views their sizes.
 */
package com.bridelix.nameonbirthdaycake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.databinding.SongDownloadBinding;

import com.sd.birthday.cake.editor.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SongDownloadActivity extends AppCompatActivity {
    private final Lazy binding = LazyKt.lazy(() -> SongDownloadActivity.createBinding(this));

    private static final SongDownloadBinding createBinding(SongDownloadActivity activity) {
        return SongDownloadBinding.inflate(activity.getLayoutInflater());
    }

    /**
     * The bitmap takes cropImageView's size, so anything the other two views draw outside that
     * area is clipped. If cropImageView has zero width or height, createBitmap throws. Each view
     * draws from its own origin, not from its place in the layout, and views drawn later paint
     * over earlier ones where they overlap.
     */
    private final void captureCollage() {
        // Create a bitmap to capture all components
        Bitmap collageBitmap = Bitmap.createBitmap(
                getBinding().cropImageView.getWidth(),
                getBinding().cropImageView.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        // Prepare a canvas
        Canvas canvas = new Canvas(collageBitmap);

        // Draw components sequentially
        getBinding().frameImage.draw(canvas); // Draw frame image
        getBinding().cropImageView.draw(canvas); // Draw crop image
        getBinding().zoomImageView.draw(canvas); // Draw zoom image

        // Show the captured image in another ImageView
        getBinding().bitmapImageView.setImageBitmap(collageBitmap);
    }

    private final SongDownloadBinding getBinding() {
        return (SongDownloadBinding) this.binding.getValue();
    }

    private static final WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * The button only builds and shows the preview bitmap; nothing is written to storage here.
     */
    private static final void onSaveClick(SongDownloadActivity activity, View it) {
        activity.captureCollage();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) ->  applyInsets(v, insets));
        getBinding().applyFrameButton.setOnClickListener(view -> onSaveClick(this, view));
    }
}
