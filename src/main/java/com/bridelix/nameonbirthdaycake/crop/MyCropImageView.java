package com.bridelix.nameonbirthdaycake.crop;

import android.content.Context;
import android.util.AttributeSet;

import com.edmodo.cropper.CropImageView;

/**
 * The crop view of the crop screen. The crop window, the aspect ratio, the rotation and
 * getCroppedImage are those of the cropper library's CropImageView.
 */
public class MyCropImageView extends CropImageView {

    public MyCropImageView(Context context) {
        super(context);
    }

    public MyCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
