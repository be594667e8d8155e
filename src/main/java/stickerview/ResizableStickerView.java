package stickerview;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/** An image layer (a drawable or a bitmap) on the editor's canvas, styled by the sticker bars. */
public class ResizableStickerView extends CanvasLayer {
    /** What the editor is told about a sticker's touches and its removal. */
    public interface StickerTouchListener extends LayerListener {
    }

    private final ImageView image;
    private StickerInfo info = new StickerInfo();
    private int hueProg;
    private Integer tint;

    public ResizableStickerView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addContent(image);
    }

    public void setComponentInfo(StickerInfo info) {
        this.info = info;
        if (info.getBitmap() != null) {
            image.setImageBitmap(info.getBitmap());
        } else {
            image.setImageResource(info.getResId());
        }
        place(info.getPosX(), info.getPosY(), info.getWidth(), info.getHeight());
        setAlphaProg(info.getAlphaProg());
        setScaleViewProg(info.getScaleProg());
        applyRotation(45 - info.getXRotateProg(), 45 - info.getYRotateProg(), 180 - info.getZRotateProg(),
                info.getXRotateProg(), info.getYRotateProg(), info.getZRotateProg());
    }

    public void setStickerTouchListener(StickerTouchListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        showBorder(visible);
    }

    public boolean getBorderVisbilty() {
        return isBorderShown();
    }

    /** Tints the image with the picked colour. */
    public void setColor(int color) {
        tint = color;
        applyFilter();
    }

    public void setScaleViewProg(int prog) {
        info.setScaleProg(prog);
        setScaleX(prog / 10f);
        setScaleY(prog / 10f);
    }

    public int getScaleProg() {
        return info.getScaleProg();
    }

    /** Opacity in percent. */
    public void setAlphaProg(int prog) {
        info.setAlphaProg(prog);
        image.setAlpha(prog / 100f);
    }

    public int getAlphaProg() {
        return info.getAlphaProg();
    }

    /** Hue turn in degrees. */
    public void setHueProg(int prog) {
        hueProg = prog;
        applyFilter();
    }

    public int getHueProg() {
        return hueProg;
    }

    /** Tilt about X and Y and turn about Z in degrees from upright, with the bar positions they came from. */
    public void applyRotation(int x, int y, int z, int xProg, int yProg, int zProg) {
        setRotationX(x);
        setRotationY(y);
        setRotation(info.getRotation() + z);
        info.setXRotateProg(xProg);
        info.setYRotateProg(yProg);
        info.setZRotateProg(zProg);
    }

    public int getXRotateProg() {
        return info.getXRotateProg();
    }

    public int getYRotateProg() {
        return info.getYRotateProg();
    }

    public int getZRotateProg() {
        return info.getZRotateProg();
    }

    /** Null for a layer made while no sticker colour type was chosen (a photo added first). */
    @Nullable
    public String getColorType() {
        return info.getColorType();
    }

    private void applyFilter() {
        if (tint != null) {
            image.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
        } else {
            ColorMatrix matrix = new ColorMatrix();
            double angle = Math.toRadians(hueProg);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            float lr = 0.213f, lg = 0.715f, lb = 0.072f;
            matrix.set(new float[]{
                    lr + cos * (1 - lr) + sin * -lr, lg + cos * -lg + sin * -lg, lb + cos * -lb + sin * (1 - lb), 0, 0,
                    lr + cos * -lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * -lb + sin * -0.283f, 0, 0,
                    lr + cos * -lr + sin * -(1 - lr), lg + cos * -lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                    0, 0, 0, 1, 0});
            image.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
    }
}
