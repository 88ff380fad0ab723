/*
 * Draws the bitmap through one Matrix that starts as a centred fit and is then changed step by
 * step by touch. Each event's finger midpoint, spread and angle are compared with the previous
 * event's values. The differences give a pan, a zoom ratio and a turn, all applied about the new
 * midpoint.
 */
package com.galridex.mask.pixel.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The user's photo on the editing canvas, fitted to the view at first. One finger drags it; two
 * fingers zoom and rotate it about their midpoint. A null bitmap draws nothing.
 */
public class SandboxView extends View {

    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /** Midpoint, spread and angle of the fingers at the last touch event. */
    private float lastX, lastY, lastSpread, lastAngle;

    public SandboxView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (bitmap != null) {
            // Replaces the whole matrix, so a size change also discards the user's moves. A 40x30
            // bitmap in a 400x400 view becomes 400x300, with 50 px above and below.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    /**
     * Remembers the fingers that stay down, leaving out the one at skip (-1 for none).
     */
    private void remember(MotionEvent event, int skip) {
        float[] points = new float[4];
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i != skip) {
                points[count * 2] = event.getX(i);
                points[count * 2 + 1] = event.getY(i);
                count++;
            }
        }
        // With one finger the second point copies the first. That gives spread 0 and angle 0, with
        // the midpoint at the finger itself.
        if (count < 2) {
            points[2] = points[0];
            points[3] = points[1];
        }
        lastX = (points[0] + points[2]) / 2;
        lastY = (points[1] + points[3]) / 2;
        lastSpread = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
        lastAngle = (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = lastX, y = lastY, spread = lastSpread, angle = lastAngle;
                remember(event, -1);
                matrix.postTranslate(lastX - x, lastY - y);
                // spread is 0 when the previous event had one finger, so zoom and turn are skipped
                // instead of dividing by zero. A spread going from 100 to 150 zooms by 1.5.
                if (event.getPointerCount() > 1 && spread > 0) {
                    matrix.postScale(lastSpread / spread, lastSpread / spread, lastX, lastY);
                    matrix.postRotate(lastAngle - angle, lastX, lastY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Leaves out the lifting finger, so the next move measures from the fingers that
                // stay and the photo does not jump.
                remember(event, event.getActionIndex());
                break;
            default:
                remember(event, -1);
        }
        // Always true, so the view keeps receiving the whole gesture.
        return true;
    }
}
