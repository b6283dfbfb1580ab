// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): a real
// ViewGroup that holds a content view with a header above it and a footer below it. Pulling the
// content down past the header's height and letting go refreshes; pulling it up past the footer's
// height loads more. States go to the header and footer through onStateChanged, as the project's
// headers expect; finishRefresh / finishLoadMore bring the content back. A drag of a content that
// scrolls nested (a RecyclerView) comes as nested scrolling: each step goes first to this layout's
// own scrolling parent (a bottom sheet, an app bar), then to the content, and only what is left at
// the content's top or end pulls the header or footer.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, NestedScrollingParent3, NestedScrollingChild3 {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected RefreshState mState = RefreshState.None;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mFooterNoMoreData = false;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected OnMultiPurposeListener mMultiPurposeListener;

    private final int touchSlop;
    private final float dragRate = 0.5f;
    private int spinner;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;
    private final NestedScrollingParentHelper nestedParent = new NestedScrollingParentHelper(this);
    private NestedScrollingChildHelper nestedChild;
    private final int[] parentConsumed = new int[2];
    // A finger's drag that the content passes on as nested scrolling, and how far (px, down
    // positive) what was left of it has pulled the header or footer.
    private boolean nestedDragging;
    private int nestedPull;
    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            notifyState(state);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) mRefreshHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mRefreshFooter == null) mRefreshFooter = (RefreshFooter) child;
            else if (mRefreshContent == null) mRefreshContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshInternal)) {
                    mRefreshContent = child;
                    break;
                }
            }
        }
        if (mRefreshHeader == null && sHeaderCreator != null) setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        if (mRefreshFooter == null && sFooterCreator != null) setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child instanceof RefreshInternal) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth());
            }
        }
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (mRefreshContent != null && mRefreshContent.getVisibility() != GONE) {
            mRefreshContent.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        if (mRefreshHeader != null) {
            View v = mRefreshHeader.getView();
            if (v.getParent() == this) mRefreshHeader.onInitialized(kernel, v.getMeasuredHeight(), v.getMeasuredHeight() * 2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int ch = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(0, spinner - ch, width, spinner);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(0, height + spinner, width, height + spinner + ch);
            } else {
                child.layout(0, spinner, width, spinner + Math.max(ch, height));
            }
        }
    }

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        requestLayout();
        if (value > 0 && mRefreshHeader != null) {
            int hh = headerHeight();
            mRefreshHeader.onMoving(isDragging, hh == 0 ? 0f : value / (float) hh, value, hh, hh * 2);
        } else if (value < 0 && mRefreshFooter != null) {
            int fh = footerHeight();
            mRefreshFooter.onMoving(isDragging, fh == 0 ? 0f : -value / (float) fh, -value, fh, fh * 2);
        }
    }

    private void animateSpinner(int to, Runnable end) {
        if (animator != null) animator.cancel();
        ValueAnimator a = ValueAnimator.ofInt(spinner, to);
        a.setDuration(250);
        a.addUpdateListener(an -> moveSpinner((Integer) an.getAnimatedValue(), false));
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!canceled && end != null) end.run();
            }
        });
        animator = a;
        a.start();
    }

    private void notifyState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, state);
    }

    private boolean canPullDown() {
        return mEnableRefresh && mState == RefreshState.None
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(-1));
    }

    /**
     * Loading starts only from a released pull past the footer or from autoLoadMore; the library,
     * with auto load more on by default, also starts it once the content scrolls to its end.
     */
    private boolean canPullUp() {
        return mEnableLoadMore && !mFooterNoMoreData && mState == RefreshState.None
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (nestedDragging) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only pointer index 0 is followed and extra fingers are ignored, unlike the
                // library, which tracks the average position of all pointers down.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) dragging = true;
                    else return true;
                }
                // The pull is half the finger's travel with no upper limit, unlike the library,
                // which damps it so the header nears but never passes its maximum drag height.
                int value = (int) (dy * dragRate);
                if (value > 0 && !mEnableRefresh) value = 0;
                if (value < 0 && (!mEnableLoadMore || mFooterNoMoreData)) value = 0;
                moveSpinner(value, true);
                if (value > 0) notifyState(value >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                else if (value < 0) notifyState(-value >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                lastY = ev.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    // As a nested scrolling parent's child, this layout scrolls as far as its content does.
    @Override
    public boolean canScrollVertically(int direction) {
        return mRefreshContent != null ? mRefreshContent.canScrollVertically(direction) : super.canScrollVertically(direction);
    }

    private NestedScrollingChildHelper nestedChild() {
        if (nestedChild == null) nestedChild = new NestedScrollingChildHelper(this);
        return nestedChild;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedChild().setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedChild().isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return nestedChild().startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll(int type) {
        nestedChild().stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return nestedChild().hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return nestedChild().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        nestedChild().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return nestedChild().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedChild().dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedChild().dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return isEnabled() && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        nestedParent.onNestedScrollAccepted(child, target, axes, type);
        startNestedScroll(axes & ViewCompat.SCROLL_AXIS_VERTICAL, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            nestedDragging = true;
            nestedPull = 0;
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedParent.getNestedScrollAxes();
    }

    // The parent first; then a pulled header or footer goes back before the content scrolls.
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        parentConsumed[0] = parentConsumed[1] = 0;
        if (dispatchNestedPreScroll(dx, dy, parentConsumed, null, type)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
        int left = dy - parentConsumed[1];
        if (type != ViewCompat.TYPE_TOUCH || nestedPull == 0 || left == 0 || (nestedPull > 0) != (left > 0)) return;
        int back = nestedPull > 0 ? Math.min(left, nestedPull) : Math.max(left, nestedPull);
        consumed[1] += back;
        pullNested(nestedPull - back);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH, new int[2]);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    // The parent first; what is left at the content's top pulls the header, at its end the footer.
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        parentConsumed[0] = parentConsumed[1] = 0;
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, parentConsumed);
        consumed[0] += parentConsumed[0];
        consumed[1] += parentConsumed[1];
        int left = dyUnconsumed - parentConsumed[1];
        if (type != ViewCompat.TYPE_TOUCH || left == 0) return;
        if (nestedPull == 0 && !(left < 0 ? canPullDown() : canPullUp())) return;
        consumed[1] += left;
        pullNested(nestedPull - left);
    }

    private void pullNested(int pull) {
        if (pull > 0 && !mEnableRefresh) pull = 0;
        if (pull < 0 && (!mEnableLoadMore || mFooterNoMoreData)) pull = 0;
        nestedPull = pull;
        int value = (int) (pull * dragRate);
        moveSpinner(value, true);
        if (value > 0) notifyState(value >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        else if (value < 0) notifyState(-value >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        else notifyState(RefreshState.None);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        nestedParent.onStopNestedScroll(target, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            nestedDragging = false;
            if (nestedPull != 0) {
                nestedPull = 0;
                release();
            }
        }
        stopNestedScroll(type);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoading();
        } else {
            animateSpinner(0, () -> notifyState(RefreshState.None));
        }
    }

    private void startRefreshing() {
        int hh = headerHeight();
        if (mRefreshHeader != null) mRefreshHeader.onReleased(this, hh, hh * 2);
        notifyState(RefreshState.Refreshing);
        animateSpinner(hh, () -> {
            if (mRefreshHeader != null) mRefreshHeader.onStartAnimator(this, hh, hh * 2);
        });
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoading() {
        int fh = footerHeight();
        if (mRefreshFooter != null) mRefreshFooter.onReleased(this, fh, fh * 2);
        notifyState(RefreshState.Loading);
        animateSpinner(-fh, () -> {
            if (mRefreshFooter != null) mRefreshFooter.onStartAnimator(this, fh, fh * 2);
        });
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (listener != null) mEnableLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (header == null) return this;
        if (mRefreshHeader != null) removeView(mRefreshHeader.getView());
        mRefreshHeader = header;
        View v = header.getView();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (footer == null) return this;
        if (mRefreshFooter != null) removeView(mRefreshFooter.getView());
        mRefreshFooter = footer;
        View v = footer.getView();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(mFooterNoMoreData);
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // No delay here, unlike the library, whose no-argument finishRefresh waits until a minimum
        // time has passed since the refresh began.
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    public RefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (mState != RefreshState.Refreshing) return;
            int stay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, success);
            // The multi-purpose listener hears only this header finish, unlike the library, which
            // also gives it state changes, header and footer moves, refresh, load more and footer
            // finish.
            if (mMultiPurposeListener != null) mMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
            notifyState(RefreshState.RefreshFinish);
            postDelayed(() -> animateSpinner(0, () -> notifyState(RefreshState.None)), Math.max(0, stay));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (noMoreData) setNoMoreData(true);
            if (mState != RefreshState.Loading) return;
            int stay = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(this, success);
            notifyState(RefreshState.LoadFinish);
            postDelayed(() -> animateSpinner(0, () -> notifyState(RefreshState.None)), Math.max(0, stay));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
        return this;
    }

    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) return false;
        post(() -> {
            if (mState == RefreshState.None) startRefreshing();
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mFooterNoMoreData || mState != RefreshState.None) return false;
        post(() -> {
            if (mState == RefreshState.None) startLoading();
        });
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }
}
