package store;

import android.content.Context;

import app.settings.AdManager;

/**
 * The background the pickers hand to the editor: the source ("offline", "online" or "n/a") and the
 * tapped position that the cake list writes through AdManager.setCategory and registerClick.
 */
public final class ImageSelectionStore {
    private final AdManager adManager;

    private ImageSelectionStore(Context context) {
        adManager = AdManager.getInstance(context);
    }

    public static ImageSelectionStore getInstance(Context context) {
        return new ImageSelectionStore(context);
    }

    public String getSource() {
        return adManager.getCategory();
    }

    public int getSelectedPosition() {
        return adManager.getClickPosition();
    }

    /** No picker hands over an online image, so there is never a URL. */
    public String getImageUrl() {
        return "n/a";
    }

    /** The hand-over is used once: later returns to the editor keep the background it shows. */
    public void release() {
        adManager.setCategory("n/a");
    }
}
