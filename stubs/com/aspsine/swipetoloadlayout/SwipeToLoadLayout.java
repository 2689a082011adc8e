/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout, which no registry here serves,
 * written from this app's calls: a layout around one scrolling child where a pull down at its top
 * refreshes and a pull up at its bottom loads more. setRefreshing(true) and setLoadingMore(true)
 * start the same and call the listener; false ends them.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && (this.refreshing || loadingMore)) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && (refreshing || this.loadingMore)) {
            return;
        }
        this.loadingMore = loadingMore;
        if (loadingMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View target = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                target.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (pull(dy) > 0) {
                    setRefreshing(true);
                } else if (pull(dy) < 0) {
                    setLoadingMore(true);
                }
                // falls through: the child springs back either way
            case MotionEvent.ACTION_CANCEL:
                target.setTranslationY(0);
                break;
        }
        return true;
    }

    // 1: pulled down at the child's top; -1: pulled up at its bottom; 0: neither.
    private int pull(float dy) {
        View target = getChildAt(0);
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            return 1;
        }
        return dy < -touchSlop && !target.canScrollVertically(1) ? -1 : 0;
    }
}
