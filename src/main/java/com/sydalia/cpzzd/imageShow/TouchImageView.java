/*
 * Shows a drawable through one Matrix that starts as an aspect-preserving centred fit, then is
 * scaled by pinch or double tap and panned by dragging. Every change goes through fit(), which
 * centres the image when smaller than the view and removes empty borders when larger, then applies
 * the matrix and refreshes the edge flags. scale is the zoom relative to that initial fit, kept
 * between 1 and MAX_SCALE.
 */
package com.sydalia.cpzzd.imageShow;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放或双击放大/还原，放大后可拖动；供ImageShowViewPager判断能否翻页。
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    //图片左边缘、右边缘是否已到达控件边缘，每次移动后更新
    public boolean onLeftSide = true;
    public boolean onRightSide = true;

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    //未缩放时ViewPager可自由翻页
    public boolean pagerCanScroll() {
        return scale <= 1f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        if (changed && drawable != null) {
            //大小改变后，以适应控件的大小居中显示为未缩放状态
            scale = 1f;
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            fit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Panning only while zoomed and while no pinch is running, so a two-finger pinch does not
        // also drag the image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            fit();
        }
        // Updated on every event, DOWN included, so the first MOVE shifts by the distance from
        // where the finger went down.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private void zoom(float newScale, float focusX, float focusY) {
        // Only the ratio to the current scale is applied: at scale 2 a pinch factor of 3 asks for
        // 6, is clamped to 4, and the matrix is scaled by 4 / 2 = 2 around the focus.
        newScale = Math.max(1f, Math.min(newScale, MAX_SCALE));
        matrix.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        fit();
    }

    //图片小于控件时居中，否则不留空边；然后记录是否到达左右边缘
    private void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = shift(rect.left, rect.right, getWidth());
        matrix.postTranslate(dx, shift(rect.top, rect.bottom, getHeight()));
        // Only the horizontal shift is applied to the mapped rectangle, since only its left and
        // right edges are checked; the 1 pixel slack absorbs float rounding.
        rect.offset(dx, 0);
        onLeftSide = rect.left >= -1f;
        onRightSide = rect.right <= getWidth() + 1f;
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        // Example: start 10, end 90, size 200 gives (200 - 10 - 90) / 2 = 50, moving the image to
        // 60..140 with 60 on each side.
        if (end - start <= size) {
            return (size - start - end) / 2;
        }
        // Larger than the view: start 20, end 420, size 300 gives -20 to close the left gap; start
        // -50, end 350 already covers, so 0.
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
