package autofittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.sd.birthday.cake.editor.R;

import stickerview.CanvasLayer;
import utils.EditorUtils;

/**
 * A text layer on the editor's canvas. The text is drawn as large as its box allows, in the asset
 * font, colour and opacity the editor sets, tilted in 3-D and bent along a curve.
 */
public class AutofitTextRel extends CanvasLayer {
    /** What the editor is told about a text's touches, its edit handle and its removal. */
    public interface TextTouchListener extends LayerListener {
        void onEdit();
    }

    private final TextLayer text;
    private TextInfo info = new TextInfo();

    public AutofitTextRel(Context context) {
        super(context);
        text = new TextLayer(context);
        addContent(text);
        View edit = addHandle(R.id.layer_edit, R.drawable.editor_handle_edit, R.string.editor_edit,
                ALIGN_PARENT_TOP, ALIGN_PARENT_RIGHT);
        edit.setOnClickListener(v -> {
            // The editor edits its last child: the text being edited comes to the front first.
            bringToFront();
            if (listener != null) {
                ((TextTouchListener) listener).onEdit();
            }
        });
        showBorder(false);
    }

    public void setTextInfo(TextInfo info, boolean unused) {
        this.info = info;
        place(info.getPosX(), info.getPosY(), info.getWidth(), info.getHeight());
        setTextFont(info.getFontName());
        text.setBackgroundColor(ColorUtils.setAlphaComponent(info.getBgColor(), clamp(info.getBgAlpha(), 255)));
        text.invalidate();
        int curve = info.getCurveProg() == 0 ? 250 : info.getCurveProg();
        applyTextRotation(45 - info.getXRotateProg(), 45 - info.getYRotateProg(), 180 - info.getZRotateProg(),
                info.getXRotateProg(), info.getYRotateProg(), info.getZRotateProg(), 250 - curve, info.getCurveProg());
    }

    /** The settings of this layer, with its current place and size. */
    public TextInfo getTextInfo() {
        LayoutParams params = placement();
        info.setPosX(params.leftMargin);
        info.setPosY(params.topMargin);
        info.setWidth(params.width);
        info.setHeight(params.height);
        return info;
    }

    public void setTextTouchListener(TextTouchListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        showBorder(visible);
    }

    public boolean getBorderVisibility() {
        return isBorderShown();
    }

    /** The size of the canvas the layer lies on; the layer is placed and dragged within its parent. */
    public void setContainerSize(int width, int height) {
    }

    public void setTextColor(int color) {
        info.setTextColor(color);
        text.invalidate();
    }

    /** The asset font of that name (ffontN.ttf); none or an empty name is the default font. */
    public void setTextFont(String fontName) {
        info.setFontName(fontName);
        text.typeface = fontName == null || fontName.isEmpty()
                ? Typeface.DEFAULT : EditorUtils.loadTypeface(getContext(), fontName);
        text.invalidate();
    }

    /** Opacity in percent. */
    public void setTextAlpha(int alpha) {
        info.setTextAlpha(alpha);
        text.invalidate();
    }

    /** Bends the text: curve is the bend (0 straight, the sign its direction), prog the bar position. */
    public void applyCurve(int curve, int prog) {
        info.setCurveProg(prog);
        text.curve = curve;
        text.invalidate();
    }

    /** Tilt and turn in degrees from upright and the bend, with the bar positions they came from. */
    public void applyTextRotation(int x, int y, int z, int xProg, int yProg, int zProg, int curve, int curveProg) {
        setRotationX(x);
        setRotationY(y);
        setRotation(info.getRotation() + z);
        info.setXRotateProg(xProg);
        info.setYRotateProg(yProg);
        info.setZRotateProg(zProg);
        applyCurve(curve, curveProg);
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

    public int getCurveRotateProg() {
        return info.getCurveProg();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    /** Draws the layer's text fitted to its box, straight or along a curve. */
    private final class TextLayer extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        Typeface typeface = Typeface.DEFAULT;
        int curve;

        TextLayer(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            String value = info.getText();
            if (value == null || value.isEmpty() || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            float width = getWidth();
            float height = getHeight();
            paint.setTypeface(typeface);
            paint.setColor(info.getTextColor());
            paint.setAlpha(clamp(info.getTextAlpha(), 100) * 255 / 100);
            if (info.getShadowProg() > 0) {
                paint.setShadowLayer(info.getShadowProg(), 0, 0, info.getShadowColor());
            } else {
                paint.clearShadowLayer();
            }
            paint.setTextSize(height * 0.6f);
            float measured = paint.measureText(value);
            if (measured > width * 0.95f) {
                paint.setTextSize(paint.getTextSize() * width * 0.95f / measured);
            }
            float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
            if (curve == 0) {
                canvas.drawText(value, width / 2f, baseline, paint);
                return;
            }
            path.reset();
            path.moveTo(0, baseline);
            path.quadTo(width / 2f, baseline - curve / 250f * height, width, baseline);
            // Align.CENTER already centres the text on the path.
            canvas.drawTextOnPath(value, path, 0, 0, paint);
        }
    }
}
