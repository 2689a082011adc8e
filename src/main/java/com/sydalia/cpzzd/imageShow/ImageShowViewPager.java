/*
 * Pages through images but lets a page change happen only when the image currently shown allows
 * it. The owner must set mCurrentView before any touch arrives. Both touch methods record the down
 * point and turn each move or up into an x/y offset from it. They forward the event to ViewPager
 * only when the image can be paged, or it is at its right edge with a leftward drag, at its left
 * edge with a rightward drag, or at either edge when there is no offset.
 */
package com.sydalia.cpzzd.imageShow;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager，只有在当前图片允许时（未缩放或已到达左右边缘）才切换页面。
 */
public class ImageShowViewPager extends ViewPager {

    /**
     * Position of the first pointer at the latest ACTION_DOWN; move and up offsets are measured
     * from it.
     */
    PointF last;

    // 重要参数，ImageshowViewPager只关心当前显示的图片
    public TouchImageView mCurrentView;

    public ImageShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageShowViewPager(Context context) {
        super(context);
    }

    // 事件处理中的方法：首次必须点down事件认为是本人拖动，计算down和up的坐标距离
    private float[] handleMotionEvent(MotionEvent ev) {
        // Masking removes the pointer index bits, so secondary-pointer actions fall through to the
        // null return.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Only the first pointer is read, and last must have been set by an earlier down.
                // Example: down at x=100, move to x=60 gives an x offset of -40, a leftward drag.
                PointF curr = new PointF(ev.getX(0), ev.getY(0));
                // 在last为非空，也就是说down发生过，但是up未发生的情况下，将最新的事件信息传出
                // 两个参数，依次对应为up-down时的X轴和Y轴的距离
                return new float[]{curr.x - last.x, curr.y - last.y};
            case MotionEvent.ACTION_DOWN:
                last = new PointF(ev.getX(0), ev.getY(0));
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Down, cancel and any other action give null, which the callers treat as no direction.
        return null;
    }

    /**
     * 两个重写的方法逻辑相同：
     * 图片可整体滑动时交给父类处理；
     * 图片到达右边缘且向左滑、或到达左边缘且向右滑时也交给父类处理。
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean canScroll = false;

        // An up is always passed to ViewPager first, so the pager sees the end of every gesture
        // even when the checks below block it.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onTouchEvent(ev);
        }

        float[] intentScrolling = handleMotionEvent(ev);

        if (mCurrentView.pagerCanScroll()) {
            canScroll = super.onTouchEvent(ev);
        } else if (intentScrolling != null && mCurrentView.onRightSide && intentScrolling[0] < 0) {
            canScroll = super.onTouchEvent(ev);
        } else if (intentScrolling != null && mCurrentView.onLeftSide && intentScrolling[0] > 0) {
            canScroll = super.onTouchEvent(ev);
        } else if (intentScrolling == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            canScroll = super.onTouchEvent(ev);
        }

        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean canScroll = false;

        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onInterceptTouchEvent(ev);
        }

        // The down point is recorded here as well, so move offsets work whichever of the two
        // methods receives the events.
        float[] intentScrolling = handleMotionEvent(ev);

        if (mCurrentView.pagerCanScroll()) {
            canScroll = super.onInterceptTouchEvent(ev);
        } else if (intentScrolling != null && mCurrentView.onRightSide && intentScrolling[0] < 0) {
            canScroll = super.onInterceptTouchEvent(ev);
        } else if (intentScrolling != null && mCurrentView.onLeftSide && intentScrolling[0] > 0) {
            canScroll = super.onInterceptTouchEvent(ev);
        } else if (intentScrolling == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            canScroll = super.onInterceptTouchEvent(ev);
        }
        // Returning true lets ViewPager take the rest of the gesture away from the image view.
        return canScroll;
    }
}
