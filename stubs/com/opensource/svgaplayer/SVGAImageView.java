// Stand-in for SVGAPlayer's view (com.opensource.svgaplayer.SVGAImageView): a real ImageView that
// holds an SVGADrawable and steps its frames with a ValueAnimator at the file's frame rate, calling
// SVGACallback's onStep / onRepeat / onFinished / onPause as playback runs.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {

    public enum FillMode { Backward, Forward, Clear }

    private int loops = 0;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean animating = false;
    private boolean reverse = false;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() { return loops; }

    public void setLoops(int loops) { this.loops = loops; }

    public boolean getClearsAfterStop() { return clearsAfterStop; }

    public void setClearsAfterStop(boolean value) { clearsAfterStop = value; }

    public boolean getClearsAfterDetached() { return clearsAfterDetached; }

    public void setClearsAfterDetached(boolean value) { clearsAfterDetached = value; }

    public FillMode getFillMode() { return fillMode; }

    public void setFillMode(FillMode value) { fillMode = value; }

    public SVGACallback getCallback() { return callback; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public boolean isAnimating() { return animating; }

    private SVGADrawable svgaDrawable() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    public SVGAVideoEntity getVideoItem() {
        SVGADrawable d = svgaDrawable();
        return d == null ? null : d.getVideoItem();
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem == null ? new SVGADynamicEntity() : dynamicItem);
        drawable.setCleared(true);
        setImageDrawable(drawable);
    }

    public void startAnimation() {
        startAnimation(null, false);
    }

    public void startAnimation(SVGARange range, boolean reverse) {
        stopAnimation(false);
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        drawable.setCleared(false);
        // The scale type is only stored on the drawable, whose draw always fits the picture inside
        // the bounds. In SVGAPlayer the view's scale type decides how the frame is scaled.
        drawable.setScaleType(getScaleType());
        SVGAVideoEntity item = drawable.getVideoItem();
        int total = Math.max(item.getFrames(), 0);
        int start = Math.max(0, range == null ? 0 : range.getLocation());
        int end = Math.min(total - 1, range == null ? Integer.MAX_VALUE : range.getLocation() + range.getLength() - 1);
        if (total == 0 || end < start) {
            animating = false;
            if (callback != null) callback.onFinished();
            return;
        }
        this.reverse = reverse;
        int fps = item.getFPS() > 0 ? item.getFPS() : 20;
        ValueAnimator a = ValueAnimator.ofInt(start, end);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration((long) ((end - start + 1) * (1000.0 / fps)));
        boolean endless = loops <= 0;
        a.setRepeatCount(endless ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            if (this.reverse) frame = end - (frame - start);
            drawable.setCurrentFrame(frame);
            if (callback != null) callback.onStep(frame, total == 0 ? 0.0 : (frame + 1) / (double) total);
        });
        a.addListener(new Animator.AnimatorListener() {
            private boolean canceled = false;

            @Override public void onAnimationStart(Animator animation) { animating = true; }

            @Override public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override public void onAnimationCancel(Animator animation) { canceled = true; animating = false; }

            @Override public void onAnimationEnd(Animator animation) {
                // An endless loop plays until it is stopped; Robolectric ends it after one repeat.
                if (endless && !canceled) return;
                animating = false;
                if (canceled) return;
                finish(drawable, start, end);
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        animating = true;
        a.start();
    }

    private void finish(SVGADrawable drawable, int start, int end) {
        if (clearsAfterStop || fillMode == FillMode.Clear) {
            drawable.setCleared(true);
        } else if (fillMode == FillMode.Backward) {
            drawable.setCurrentFrame(reverse ? end : start);
        } else {
            drawable.setCurrentFrame(reverse ? start : end);
        }
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) {
            a.removeAllUpdateListeners();
            a.cancel();
            a.removeAllListeners();
        }
        animating = false;
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null && clear) drawable.setCleared(true);
    }

    public void clear() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) drawable.setCleared(true);
        setImageDrawable(null);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        drawable.setCleared(false);
        drawable.setCurrentFrame(frame);
        if (andPlay) {
            int total = drawable.getVideoItem().getFrames();
            startAnimation(new SVGARange(Math.max(0, frame), Math.max(0, total - frame)), false);
        }
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        int frame = (int) (drawable.getVideoItem().getFrames() * percentage);
        if (frame >= drawable.getVideoItem().getFrames() && frame > 0) frame = drawable.getVideoItem().getFrames() - 1;
        stepToFrame(frame, andPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
        if (clearsAfterDetached) {
            SVGADrawable drawable = svgaDrawable();
            if (drawable != null) drawable.setCleared(true);
        }
    }
}
