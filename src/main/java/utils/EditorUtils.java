/*
 * Static helpers for the editor. They fit a bitmap inside a box, build the slide animations for
 * panels, and load asset fonts through a cache shared by the whole process. They also decode a
 * picture from a content Uri at a reduced sample size and wrap a string resource in a span that
 * draws it in a given typeface. The font cache is the only state, and it is reached only through
 * the synchronized loadTypeface, so titleTypeface shares the same cached instances.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** Bitmap, font and animation helpers of the editor. */
public final class EditorUtils {
    /**
     * Cache keyed by asset path. Entries are never removed, so each font is created at most once
     * per process. A HashMap is not thread-safe, so it must only be touched inside synchronized
     * loadTypeface.
     */
    private static final Map<String, Typeface> FONTS = new HashMap<>();

    /**
     * Only static members, so no instances are made.
     */
    private EditorUtils() {
    }

    /** The bitmap scaled to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The smaller of the two ratios makes both sides fit. For example, a 400x200 bitmap in a
        // 100x100 box gives min(0.25, 0.5) = 0.25 and a result of 100x50.
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // At least one pixel is kept because createScaledBitmap rejects a zero size. For example,
        // 1000x2 into 100x100 scales by 0.1, and round(0.2) would otherwise give a height of 0.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // The filter flag true asks for bilinear filtering, which smooths the downscaled pixels.
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** A panel sliding in from below. */
    public static Animation showAnimation(Context context) {
        return slide(1f, 0f);
    }

    /** A panel sliding out downwards. */
    public static Animation hideAnimation(Context context) {
        return slide(0f, 1f);
    }

    /**
     * With RELATIVE_TO_SELF, a value of 1f means one full height of the animated view. So 1f to 0f
     * starts the panel fully below its place, and 0f to 1f ends it there. The horizontal values
     * stay 0.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        // Both directions last 300 ms, so showing and hiding take the same time.
        animation.setDuration(300);
        return animation;
    }

    /** The font of that name in assets (ffontN.ttf), loaded once. */
    public static synchronized Typeface loadTypeface(Context context, String fontName) {
        // A null lookup means the font has not been loaded yet.
        Typeface typeface = FONTS.get(fontName);
        if (typeface == null) {
            // createFromAsset throws when the asset is missing. In that case nothing is cached,
            // and the next call tries again.
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            FONTS.put(fontName, typeface);
        }
        return typeface;
    }

    /** The font of the editor's titles. */
    public static Typeface titleTypeface(Context context) {
        // Every caller of this method gets the same cached instance for this asset.
        return loadTypeface(context, "ffont1.ttf");
    }

    /** The picture at uri, decoded at the smallest power-of-two reduction still covering width x height. */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, float width, float height)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        // The stream is opened twice because the bounds pass consumes it. Try-with-resources
        // closes each stream even when decoding throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // The sample doubles while one more halving still covers the target on both sides. For
        // 4000x3000 into 1000x700: 2000x1500 passes (sample 2), 1000x750 passes (sample 4),
        // 500x375 fails, so the sample is 4. If the bounds could not be read, outWidth stays
        // negative and the sample stays 1.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // A power-of-two sample lets the decoder subsample directly instead of scaling afterwards.
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null for data it cannot decode. Turning that into an
            // IOException gives callers a single failure path.
            if (bitmap == null) {
                throw new IOException("Not a picture: " + uri);
            }
            return bitmap;
        }
    }

    /** The string resource, drawn in the typeface when one is given. */
    public static CharSequence styledString(Context context, Typeface typeface, int resId) {
        String text = context.getString(resId);
        // Without a typeface, the plain string is returned and drawn in the view's own font.
        if (typeface == null) {
            return text;
        }
        SpannableString styled = new SpannableString(text);
        // The span covers the whole text. EXCLUSIVE_EXCLUSIVE leaves text later inserted at either
        // edge unstyled.
        styled.setSpan(new TypefaceSpan(typeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /**
     * Extends MetricAffectingSpan so the typeface is applied both when text is measured and when
     * it is drawn. Line widths are then computed with the same glyphs that are painted.
     */
    private static final class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            // Layout measurement uses the span's typeface here. If only the draw state were
            // changed, line breaking would use the default font's widths.
            apply(paint);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(typeface);
        }
    }
}
