package prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Display sizes and bitmap helpers for the editor. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A copy of base with overlay drawn over it at the top left; null when there is no base. */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap overlay) {
        if (base == null) {
            return null;
        }
        Bitmap merged = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(base, 0f, 0f, null);
        canvas.drawBitmap(overlay, 0f, 0f, null);
        return merged;
    }
}
