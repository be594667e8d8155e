/*
 * Base view for one editor layer: subclasses add their content with addContent and set where it
 * sits and how big it is with place. The layer's position is the left and top margins of its
 * RelativeLayout params within its parent. Dragging the body moves those margins, and dragging the
 * resize handle changes width and height. Both drags share lastX and lastY, which hold the raw
 * screen position of the previous event. The LayerListener hears each touch down, each touch up
 * and each deletion.
 */
package stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sd.birthday.cake.editor.R;

/**
 * One layer on the editor's canvas (a text or a sticker): the body drags it, the corner handle
 * resizes it, the delete handle removes it. While selected it shows a border and its handles. A
 * touched layer comes to the front, so the selected layer is the canvas's last child.
 */
public abstract class CanvasLayer extends RelativeLayout {
    /** What the editor is told about a layer's touches and its removal. */
    public interface LayerListener {
        void onDelete();

        void onTouchDown(View view);

        void onTouchUp(View view);
    }

    protected LayerListener listener;
    /**
     * 24 dp in pixels; at density 2 this is 48 px, which gives a 4 px border, a 24 px content
     * inset and a 96 px smallest size.
     */
    protected final int handleSize;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ImageView deleteHandle;
    private final ImageView resizeHandle;
    private boolean borderShown;
    private float lastX;
    private float lastY;

    protected CanvasLayer(Context context) {
        super(context);
        handleSize = Math.round(24 * getResources().getDisplayMetrics().density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(handleSize / 12f);
        borderPaint.setColor(Color.WHITE);
        deleteHandle = addHandle(R.id.layer_delete, R.drawable.editor_handle_delete,
                R.string.editor_delete, ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT);
        resizeHandle = addHandle(R.id.layer_resize, R.drawable.editor_handle_resize,
                R.string.editor_resize, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_RIGHT);
        // The layer leaves its parent first, so onDelete runs once the layer is already off the
        // canvas.
        deleteHandle.setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            if (listener != null) {
                listener.onDelete();
            }
        });
        resizeHandle.setOnTouchListener(this::onResizeTouch);
        // Runs after both handles are added, because showBorder hides every child except the
        // content.
        showBorder(false);
    }

    protected final ImageView addHandle(int id, int drawable, int description, int vertical, int horizontal) {
        ImageView handle = new ImageView(getContext());
        handle.setId(id);
        handle.setImageResource(drawable);
        handle.setContentDescription(getResources().getString(description));
        LayoutParams params = new LayoutParams(handleSize, handleSize);
        params.addRule(vertical);
        params.addRule(horizontal);
        addView(handle, params);
        return handle;
    }

    /** Adds the layer's content under the handles, inset so the handles sit on its corners. */
    protected final void addContent(View content) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A half-handle inset, so each handle's centre sits on a corner of the content.
        params.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        content.setId(R.id.layer_content);
        // Index 0 draws the content beneath the handles, and the later handles get the touches
        // first; the layer_content id is what keeps showBorder from hiding it.
        addView(content, 0, params);
    }

    protected final void place(int x, int y, int width, int height) {
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
    }

    /**
     * Params of any other type are replaced by fresh 0×0 params, so the next drag or resize starts
     * from the parent's top left.
     */
    protected final LayoutParams placement() {
        ViewGroup.LayoutParams params = getLayoutParams();
        return params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(0, 0);
    }

    protected void showBorder(boolean shown) {
        borderShown = shown;
        int visibility = shown ? VISIBLE : GONE;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() != R.id.layer_content) {
                getChildAt(i).setVisibility(visibility);
            }
        }
        invalidate();
    }

    protected boolean isBorderShown() {
        return borderShown;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Moves this layer to the end of the parent's children, so it is drawn over the
                // others.
                bringToFront();
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                showBorder(true);
                // Raw screen coordinates are used because the view moves under the finger, which
                // would skew positions taken relative to the view.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                LayoutParams params = placement();
                // For example, a finger moving from raw x 100 to 130 adds 30 to leftMargin.
                params.leftMargin += Math.round(event.getRawX() - lastX);
                params.topMargin += Math.round(event.getRawY() - lastY);
                setLayoutParams(params);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchUp(this);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * lastX and lastY are updated on every event, including the down, so the first move measures
     * from where the finger landed on the handle.
     */
    private boolean onResizeTouch(View handle, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            LayoutParams params = placement();
            // Width 200 plus a 15 px drag gives 215; dragging back 200 px with a 48 px handle
            // stops at max(96, 0) = 96, so both handles still fit.
            params.width = Math.max(handleSize * 2, params.width + Math.round(event.getRawX() - lastX));
            params.height = Math.max(handleSize * 2, params.height + Math.round(event.getRawY() - lastY));
            setLayoutParams(params);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The border is drawn after the children, half a handle in from the edges, so it passes
        // through the handle centres.
        super.dispatchDraw(canvas);
        if (borderShown) {
            float inset = handleSize / 2f;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }
}
