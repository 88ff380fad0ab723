/*
 * Each sticker keeps its drawable's bounds at its own size and carries a Matrix into view
 * coordinates; the list order is the drawing order. point maps a fraction of the drawable's size
 * through that matrix, and drawing and touch both use it to find the centre and the handle
 * corners. ACTION_DOWN picks a handle or a sticker and records it in mode. Each ACTION_MOVE then
 * pans, scales or turns relative to the previous finger position.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stickers over the photo editor's picture. The selected sticker shows three handles: remove at
 * its top-left corner, rotate at its top-right and zoom at its bottom-right. One finger drags a
 * sticker; a touch beside every sticker drops the selection and passes on to the photo below.
 */
public class StickerLayout extends FrameLayout {

    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ROTATE = 3;

    /** A sticker: its drawable, at its own size, placed by its matrix. */
    private static class Sticker {
        Drawable drawable;
        Matrix matrix = new Matrix();

        float[] point(float x, float y) {
            // Fractions of the intrinsic size: (0,0) is top-left, (1,1) bottom-right and (0.5,0.5)
            // the centre. A 100x60 drawable translated to (150, 200) gives (250, 260) for (1,1).
            float[] p = {x * drawable.getIntrinsicWidth(), y * drawable.getIntrinsicHeight()};
            matrix.mapPoints(p);
            return p;
        }

        boolean contains(float x, float y) {
            // Maps the touch back into the drawable's own space, so rotated and scaled stickers
            // are hit where they are drawn.
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float[] p = {x, y};
            inverse.mapPoints(p);
            return drawable.getBounds().contains((int) p[0], (int) p[1]);
        }
    }

    private final ArrayList<Sticker> stickers = new ArrayList<Sticker>();
    private Sticker selected;
    /**
     * These stay null until their setters run; a null handle is neither drawn nor hit.
     */
    private Drawable zoomHandle, removeHandle, rotateHandle;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this no sticker or handle would be
        // painted.
        setWillNotDraw(false);
    }

    public void setZoomRes(int res) {
        zoomHandle = ContextCompat.getDrawable(getContext(), res);
    }

    public void setRemoveRes(int res) {
        removeHandle = ContextCompat.getDrawable(getContext(), res);
    }

    public void setRotateRes(int res) {
        rotateHandle = ContextCompat.getDrawable(getContext(), res);
    }

    /**
     * Puts the drawable at the middle, selected.
     */
    public void addSticker(int res) {
        Sticker sticker = new Sticker();
        sticker.drawable = ContextCompat.getDrawable(getContext(), res);
        int w = sticker.drawable.getIntrinsicWidth(), h = sticker.drawable.getIntrinsicHeight();
        sticker.drawable.setBounds(0, 0, w, h);
        // Centres the sticker: a 100x60 drawable in a 400x300 view is moved to (150, 120).
        sticker.matrix.setTranslate((getWidth() - w) / 2f, (getHeight() - h) / 2f);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    /**
     * Hides the handles, so that a capture shows the stickers alone.
     */
    public void getPreview() {
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.drawable.draw(canvas);
            canvas.restore();
        }
        // Handles are drawn after every sticker, so they sit on top, and they are not transformed.
        if (selected != null) {
            drawHandle(canvas, removeHandle, selected.point(0, 0));
            drawHandle(canvas, rotateHandle, selected.point(1, 0));
            drawHandle(canvas, zoomHandle, selected.point(1, 1));
        }
    }

    private static void drawHandle(Canvas canvas, Drawable handle, float[] p) {
        if (handle != null) {
            int w = handle.getIntrinsicWidth() / 2, h = handle.getIntrinsicHeight() / 2;
            handle.setBounds((int) p[0] - w, (int) p[1] - h, (int) p[0] + w, (int) p[1] + h);
            handle.draw(canvas);
        }
    }

    private static boolean hits(Drawable handle, float[] p, float x, float y) {
        // A handle-sized box centred on the point: a 40x40 handle at (250, 260) takes x from 230
        // to 270.
        return handle != null && Math.abs(x - p[0]) * 2 <= handle.getIntrinsicWidth()
                && Math.abs(y - p[1]) * 2 <= handle.getIntrinsicHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                // Handles are checked in this order, so where they overlap removal wins, then
                // zoom, then rotate. A handle beats any sticker under it.
                if (selected != null && hits(removeHandle, selected.point(0, 0), x, y)) {
                    stickers.remove(selected);
                    selected = null;
                    invalidate();
                    return true;
                } else if (selected != null && hits(zoomHandle, selected.point(1, 1), x, y)) {
                    mode = ZOOM;
                } else if (selected != null && hits(rotateHandle, selected.point(1, 0), x, y)) {
                    mode = ROTATE;
                } else {
                    selected = null;
                    // Searches from the top-most sticker down; the hit moves to the end of the
                    // list.
                    for (int i = stickers.size() - 1; i >= 0 && selected == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            selected = stickers.remove(i);
                            stickers.add(selected);
                            mode = DRAG;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    break;
                }
                // Taken before this move changes the matrix. Zoom and rotate work about this
                // centre, so it stays put.
                float[] c = selected.point(0.5f, 0.5f);
                if (mode == DRAG) {
                    selected.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ZOOM) {
                    float before = (float) Math.hypot(lastX - c[0], lastY - c[1]);
                    // Ratio of the finger's distances from the centre: 50 before and 75 now scale
                    // by 1.5. A previous distance of 0 leaves the scale at 1.
                    float scale = before > 0 ? (float) Math.hypot(x - c[0], y - c[1]) / before : 1;
                    selected.matrix.postScale(scale, scale, c[0], c[1]);
                } else if (mode == ROTATE) {
                    // Angle the finger swept around the centre since the last event. Going from
                    // straight right of the centre to straight below it gives +90 degrees, a
                    // clockwise turn on screen.
                    double turn = Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]);
                    selected.matrix.postRotate((float) Math.toDegrees(turn), c[0], c[1]);
                }
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // When a down event selects nothing, false stops this view getting the rest of that
        // gesture.
        return selected != null;
    }
}
