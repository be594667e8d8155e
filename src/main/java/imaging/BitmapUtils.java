package imaging;

import android.graphics.Bitmap;

/**
 * Prepares a cropped photo for the editor canvas: an ARGB_8888 copy whose longer side is at
 * most MAX_SIDE pixels.
 */
public final class BitmapUtils {
    private static final int MAX_SIDE = 1080;

    private BitmapUtils() {
    }

    public static Bitmap prepare(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
