package helpers;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The title and button font of the photo screens, from the app's assets.
 */
public final class FontUtils {
    private FontUtils() {
    }

    public static Typeface loadTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "ffont1.ttf");
    }
}
