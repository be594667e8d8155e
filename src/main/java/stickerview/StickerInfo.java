/*
 * Holds the values that ResizableStickerView.setComponentInfo applies to a layer and that its
 * setters write back as the bars move. When a bitmap is set, the bitmap is shown; otherwise resId
 * is.
 */
package stickerview;

import android.graphics.Bitmap;

/** The settings of one sticker layer: place, size, image (a drawable id or a bitmap) and bar positions. */
public class StickerInfo {
    private int posX;
    private int posY;
    private int width;
    private int height;
    /**
     * The base turn, in degrees, to which ResizableStickerView adds the Z bar's turn.
     */
    private float rotation;
    private int resId;
    private Bitmap bitmap;
    private String colorType;
    private String type;
    /**
     * Percent opacity: 100 gives an alpha of 100/100 = 1.
     */
    private int alphaProg = 100;
    /**
     * Bar positions, not angles: ResizableStickerView tilts by 45 − xRotateProg, so 45 means no
     * tilt.
     */
    private int xRotateProg = 45;
    private int yRotateProg = 45;
    /**
     * The Z turn is 180 − zRotateProg, so 180 leaves the sticker upright.
     */
    private int zRotateProg = 180;
    /**
     * The scale is scaleProg / 10, so 10 gives the natural size and 20 gives double.
     */
    private int scaleProg = 10;

    public int getPosX() { return posX; }
    public void setPosX(int posX) { this.posX = posX; }
    public int getPosY() { return posY; }
    public void setPosY(int posY) { this.posY = posY; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public int getResId() { return resId; }
    public void setResId(int resId) { this.resId = resId; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public String getColorType() { return colorType; }
    public void setColorType(String colorType) { this.colorType = colorType; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getAlphaProg() { return alphaProg; }
    public void setAlphaProg(int alphaProg) { this.alphaProg = alphaProg; }
    public int getXRotateProg() { return xRotateProg; }
    public void setXRotateProg(int xRotateProg) { this.xRotateProg = xRotateProg; }
    public int getYRotateProg() { return yRotateProg; }
    public void setYRotateProg(int yRotateProg) { this.yRotateProg = yRotateProg; }
    public int getZRotateProg() { return zRotateProg; }
    public void setZRotateProg(int zRotateProg) { this.zRotateProg = zRotateProg; }
    public int getScaleProg() { return scaleProg; }
    public void setScaleProg(int scaleProg) { this.scaleProg = scaleProg; }
}
