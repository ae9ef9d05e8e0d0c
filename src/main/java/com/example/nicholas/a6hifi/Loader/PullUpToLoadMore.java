/*
 * Measures every child to its own exact size and stacks the children in order, then switches
 * between the first two only by scrolling itself. onInterceptTouchEvent takes a drag only when the
 * visible child cannot scroll further in that direction. onTouchEvent then follows the finger, and
 * on release a Scroller animates to the page the drag headed for. computeScroll applies each step
 * of that animation.
 */
package com.example.nicholas.a6hifi.Loader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height pages one below the other: pull up at the bottom of the first page to show the
 * second, pull down at the top of the second to go back. getScrollY() is 0 on the first page and
 * getHeight() on the second.
 */
public class PullUpToLoadMore extends ViewGroup {

    private Scroller mScroller;
    private int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private int mStartScrollY;

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's own size first. The child specs below copy that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 每一页都和自己一样大
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // 第一页在上，第二页紧接在下面
        for (int i = 0; i < getChildCount(); i++) {
            // Child i spans i times height to i plus one times height. With a height of 1000, the
            // second page covers 1000 to 2000, and a scrollY of 1000 brings it into view.
            getChildAt(i).layout(0, i * height, width, (i + 1) * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is nothing to switch to, so every touch goes to the
        // children.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative dy means the finger moved up since ACTION_DOWN. mTouchSlop keeps
                // small jitters from counting as a page drag.
                float dy = ev.getY() - mDownY;
                View first = getChildAt(0);
                View second = getChildAt(1);
                // 第一页到底后上拉，或第二页在顶部时下拉，才由自己处理
                if ((getScrollY() == 0 && dy < -mTouchSlop && !first.canScrollVertically(1))
                        || (getScrollY() == getHeight() && dy > mTouchSlop && !second.canScrollVertically(-1))) {
                    mLastY = ev.getY();
                    // Records the page the drag began on, to compare with on release. mLastY
                    // starts the finger tracking from here, because onTouchEvent never sees this
                    // gesture's ACTION_DOWN.
                    mStartScrollY = getScrollY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mStartScrollY = getScrollY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Finger movement maps one to one onto scroll. Moving up 30 pixels from mLastY
                // adds 30 to scrollY, and the result is clamped to 0 through getHeight().
                int y = getScrollY() + (int) (mLastY - ev.getY());
                mLastY = ev.getY();
                scrollTo(0, Math.max(0, Math.min(y, getHeight())));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 往上拉了就去第二页，往下拉了就回第一页
                if (getScrollY() > mStartScrollY) {
                    smoothScrollTo(getHeight());
                } else if (getScrollY() < mStartScrollY) {
                    smoothScrollTo(0);
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs. postInvalidate keeps computeScroll
        // being called until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    // 回到第一页
    public void scrollToTop() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int y) {
        // Scroller only computes positions. invalidate starts the redraws through which
        // computeScroll applies them.
        mScroller.startScroll(0, getScrollY(), 0, y - getScrollY());
        invalidate();
    }
}
