package utils;

/** Told when a cropped (and possibly framed) photo is ready to be placed on the editor's canvas. */
public interface CropResultListener {
    void restoreCroppedPreview();
}
