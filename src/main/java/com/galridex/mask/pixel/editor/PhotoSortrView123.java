/*
 * Keeps text stickers in a list whose order is the drawing order, each placed by its centre and a
 * uniform scale. A touch hit-tests from the end of the list and moves the hit sticker to the end.
 * The touched sticker, the last finger position and the pinch baseline carry over between the
 * events of one gesture.
 */
package com.galridex.mask.pixel.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Holds the text editor's text stickers over the preview image. One finger drags the touched
 * sticker, two fingers scale it; the last touched sticker is drawn on top.
 */
public class PhotoSortrView123 extends View {

    /** A sticker: its drawable, centre and scale. */
    private static class Img {
        Drawable drawable;
        float x, y, scale = 1;

        boolean contains(float px, float py) {
            // Box of the scaled size centred on (x, y): a 100-wide drawable at x 200 with scale 1
            // covers 150 to 250.
            return Math.abs(px - x) * 2 <= drawable.getIntrinsicWidth() * scale
                    && Math.abs(py - y) * 2 <= drawable.getIntrinsicHeight() * scale;
        }
    }

    private final ArrayList<Img> images = new ArrayList<Img>();
    private Img touched;
    private float lastX, lastY, startSpread, startScale;

    public PhotoSortrView123(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the drawable at the middle of the view.
     */
    public void loadText(Context context, Drawable drawable) {
        Img img = new Img();
        img.drawable = drawable;
        // Before layout the view's size is 0, so the sticker then lands at the top-left corner.
        img.x = getWidth() / 2f;
        img.y = getHeight() / 2f;
        images.add(img);
        invalidate();
    }

    public void removeImages1() {
        images.clear();
        touched = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Img img : images) {
            int w = img.drawable.getIntrinsicWidth(), h = img.drawable.getIntrinsicHeight();
            canvas.save();
            canvas.translate(img.x, img.y);
            canvas.scale(img.scale, img.scale);
            // Bounds centred on the origin let translate place the centre and scale grow the
            // sticker about it. w - w/2 keeps odd widths whole, so 101 spans -50 to 51.
            img.drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
            img.drawable.draw(canvas);
            canvas.restore();
        }
    }

    private static float spread(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (int i = images.size() - 1; i >= 0 && touched == null; i--) {
                    if (images.get(i).contains(event.getX(), event.getY())) {
                        touched = images.remove(i);
                        images.add(touched);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (touched != null) {
                    startSpread = spread(event);
                    // Pinch scale is measured against this baseline, not per event: a spread of
                    // 100 at the start and 150 now give startScale * 1.5.
                    startScale = touched.scale;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) {
                    break;
                }
                if (event.getPointerCount() > 1) {
                    // Skipped when the fingers started on one point, since the ratio would divide
                    // by zero.
                    if (startSpread > 0) {
                        touched.scale = startScale * spread(event) / startSpread;
                    }
                } else {
                    touched.x += event.getX() - lastX;
                    touched.y += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down carries on dragging from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                // Without this, the next one-finger move would add the gap between the two fingers
                // to the sticker's position.
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
        }
        invalidate();
        // Returning false on ACTION_DOWN when no sticker is hit means this view gets none of that
        // gesture's later events.
        return touched != null;
    }
}
