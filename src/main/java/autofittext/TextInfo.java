/*
 * Holds one text layer's settings as plain fields with getters and setters that do no checks.
 * AutofitTextRel reads them to place, rotate and draw the layer, and getTextInfo writes the
 * layer's current place and size back into them.
 */
package autofittext;

/** The settings of one text layer: place, size, text, font, colours and bar positions. */
public class TextInfo {
    private int posX;
    private int posY;
    private int width;
    private int height;
    private String text;
    private String fontName;
    private int textColor;
    /**
     * Opacity in percent, starting fully opaque. Drawing clamps it to 0..100 and scales it to
     * 0..255, so 50 draws at alpha 127.
     */
    private int textAlpha = 100;
    private int shadowColor;
    private int shadowProg;
    private int bgColor;
    /**
     * Background alpha on the 0..255 scale, clamped when applied; the default 0 leaves the
     * background fully transparent whatever bgColor is.
     */
    private int bgAlpha;
    private String bgDrawable = "0";
    private float rotation;
    /**
     * Tilt bar positions: setTextInfo turns them into degrees as 45 minus x, 45 minus y and 180
     * minus z, so the defaults 45, 45 and 180 give no tilt.
     */
    private int xRotateProg = 45;
    private int yRotateProg = 45;
    private int zRotateProg = 180;
    /**
     * Curve bar position: setTextInfo reads 0 as 250, which gives a bend of 250 - 250 = 0, a
     * straight line.
     */
    private int curveProg;

    public int getPosX() { return posX; }
    public void setPosX(int posX) { this.posX = posX; }
    public int getPosY() { return posY; }
    public void setPosY(int posY) { this.posY = posY; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getTextAlpha() { return textAlpha; }
    public void setTextAlpha(int textAlpha) { this.textAlpha = textAlpha; }
    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
    public int getShadowProg() { return shadowProg; }
    public void setShadowProg(int shadowProg) { this.shadowProg = shadowProg; }
    public int getBgColor() { return bgColor; }
    public void setBgColor(int bgColor) { this.bgColor = bgColor; }
    public int getBgAlpha() { return bgAlpha; }
    public void setBgAlpha(int bgAlpha) { this.bgAlpha = bgAlpha; }
    public String getBgDrawable() { return bgDrawable; }
    public void setBgDrawable(String bgDrawable) { this.bgDrawable = bgDrawable; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public int getXRotateProg() { return xRotateProg; }
    public void setXRotateProg(int xRotateProg) { this.xRotateProg = xRotateProg; }
    public int getYRotateProg() { return yRotateProg; }
    public void setYRotateProg(int yRotateProg) { this.yRotateProg = yRotateProg; }
    public int getZRotateProg() { return zRotateProg; }
    public void setZRotateProg(int zRotateProg) { this.zRotateProg = zRotateProg; }
    public int getCurveProg() { return curveProg; }
    public void setCurveProg(int curveProg) { this.curveProg = curveProg; }
}
