/*
 * Draws the view's image under a flood-colored cover with an elliptical hole cut in it, then
 * strokes a ring around the hole whose arc shows a progress value. onDraw combines the image, the
 * flood and a cached ellipse mask into one bitmap, which is held weakly and rebuilt after
 * invalidate(). getRectF supplies the hole rectangle from the size fields and centering flags, and
 * both the mask and the ring read it. The animate methods tween widthAttr and heightAttr toward
 * fractions of the view size through their setters. startProcess steps progress on the main thread
 * until it reaches max.
 */
package com.alrodor.identity.face.ui.widget;

import res.Styleable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

public class EllipseHoleView extends AppCompatImageView {

    /**
     * Shared by all instances. With XOR, drawing the opaque mask over an opaque flood leaves zero
     * alpha where both are present, and that is what cuts the hole.
     */
    private static final Xfermode SXFERMODE = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    private static final String TAG = "EllipseHoleView";

    protected int startAngle;
    protected int roundColor;
    protected int roundProgressColor;
    protected Context mContext;

    /**
     * Hole geometry in pixels. -1 means unset, and getRectF then falls back to the view width or
     * edge. The animators rewrite widthAttr and heightAttr through their setters.
     */
    public float leftAttr = -1;
    public float topAttr = -1;
    public float widthAttr = -1;
    public float heightAttr = -1;
    private boolean holeHCenter = false;
    private boolean holeVCenter = false;

    /**
     * Color painted over the whole image before the hole is cut; everything outside the hole shows
     * it.
     */
    private int floodColor = Color.WHITE;
    private float radiusX = 0.0f;
    private float radiusY = 0.0f;

    /**
     * View-sized bitmap holding an opaque white ellipse that is one ring width larger than the
     * hole on each side. It is reused until invalidate() recycles it.
     */
    private Bitmap mMaskBitmap;

    private Paint mPaint;

    private int max;
    private int progress;
    public BitmapShader mBitmapShader;
    private SweepGradient mRoundShader;
    public static final int STROKE = 0;
    public static final int FILL = 1;
    private int endAngle;
    private boolean roundShader;
    private int roundShaderStartColor;
    private int roundShaderEndColor;
    private float roundWidth;
    private int style = 0;

    private ProgressCallback roundProgressCallback;
    /**
     * Scratch rectangle shared by getRectF, createMask1 and onDraw. getRectF returns this same
     * object, so its values change on the next call.
     */
    private RectF oval = new RectF();
    /**
     * The composed frame is held weakly, so the collector may reclaim it. onDraw rebuilds it
     * whenever the reference is null or the bitmap is recycled.
     */
    private WeakReference<Bitmap> mWeakBitmap;
    /**
     * Total duration passed to startProcess; each step waits this value divided by max.
     */
    private int maxMiliSeconds = -1;
    private boolean isPausing = false;
    /**
     * Runs on the main looper. Each pass raises progress by one, clamped to max, and reposts
     * itself until max is reached; while pausing it only reposts. The delay uses integer division:
     * 3000 ms with max 100 gives 30 ms per step. A duration below max gives a delay of 0.
     */
    private Runnable processRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPausing) {
                mMainHandle.postDelayed(this, maxMiliSeconds / getMax());
            } else {
                int progress = getProgress() + 1;
                if (progress >= getMax()) {
                    progress = getMax();
                }
                setProgress(progress);
                if (progress < getMax()) {
                    mMainHandle.postDelayed(this, maxMiliSeconds / getMax());
                }
            }
        }
    };

    private float preWidhtAttr = 0.0f;
    private float preHeightAttr = 0.0f;
    private boolean isAnimateShrink = false;

    boolean isResetAnimating = false;

    /**
     * Delegates through the two-argument constructor, so the attributes are already read and the
     * paint exists before the call below.
     */
    public EllipseHoleView(Context context) {
        this(context, null);
        sharedConstructor();
    }

    /**
     * Delegating first runs the three-argument constructor, which reads the same attributes; the
     * values read here then overwrite identical ones.
     */
    public EllipseHoleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.EllipseHoleView);

        if (typedArray != null) {
            leftAttr = typedArray.getDimension(Styleable.EllipseHoleView_leftAttr, -1);
            topAttr = typedArray.getDimension(Styleable.EllipseHoleView_topAttr, -1);
            widthAttr = typedArray.getDimension(Styleable.EllipseHoleView_widthAttr, -1);
            heightAttr = typedArray.getDimension(Styleable.EllipseHoleView_heightAttr, -1);
            holeHCenter = typedArray.getBoolean(Styleable.EllipseHoleView_holeHCenter, false);
            holeVCenter = typedArray.getBoolean(Styleable.EllipseHoleView_holeVCenter, false);

            roundWidth = typedArray.getDimension(Styleable.EllipseHoleView_roundWidth, 5);
            roundColor = typedArray.getColor(Styleable.EllipseHoleView_roundColor, Color.RED);
            style = typedArray.getInt(Styleable.EllipseHoleView_style, 0);

            roundShaderStartColor = typedArray.getColor(Styleable.EllipseHoleView_roundShaderStartColor, 0);
            roundShaderEndColor = typedArray.getColor(Styleable.EllipseHoleView_roundShaderEndColor, 0);
            roundShader = typedArray.getBoolean(Styleable.EllipseHoleView_roundShader, false);

            roundProgressColor = typedArray.getColor(Styleable.EllipseHoleView_roundProgressColor, Color.GREEN);
            startAngle = typedArray.getInt(Styleable.EllipseHoleView_startAngle, 0);
            endAngle = typedArray.getInt(Styleable.EllipseHoleView_endAngle, 360);
            max = typedArray.getInteger(Styleable.EllipseHoleView_max, 100);
            typedArray.recycle();
        }
        sharedConstructor();
    }

    /**
     * Reads the styleable attributes and keeps -1 for absent hole geometry so getRectF can tell it
     * is unset. A shader start or end color of 0 disables the gradient in paintStroke. At full
     * progress the arc spans endAngle minus startAngle degrees.
     */
    public EllipseHoleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.EllipseHoleView);

        if (typedArray != null) {
            leftAttr = typedArray.getDimension(Styleable.EllipseHoleView_leftAttr, -1);
            topAttr = typedArray.getDimension(Styleable.EllipseHoleView_topAttr, -1);
            widthAttr = typedArray.getDimension(Styleable.EllipseHoleView_widthAttr, -1);
            heightAttr = typedArray.getDimension(Styleable.EllipseHoleView_heightAttr, -1);
            holeHCenter = typedArray.getBoolean(Styleable.EllipseHoleView_holeHCenter, false);
            holeVCenter = typedArray.getBoolean(Styleable.EllipseHoleView_holeVCenter, false);

            roundWidth = typedArray.getDimension(Styleable.EllipseHoleView_roundWidth, 5);
            roundColor = typedArray.getColor(Styleable.EllipseHoleView_roundColor, Color.RED);
            style = typedArray.getInt(Styleable.EllipseHoleView_style, 0);

            roundShaderStartColor = typedArray.getColor(Styleable.EllipseHoleView_roundShaderStartColor, 0);
            roundShaderEndColor = typedArray.getColor(Styleable.EllipseHoleView_roundShaderEndColor, 0);
            roundShader = typedArray.getBoolean(Styleable.EllipseHoleView_roundShader, false);

            roundProgressColor = typedArray.getColor(Styleable.EllipseHoleView_roundProgressColor, Color.GREEN);
            startAngle = typedArray.getInt(Styleable.EllipseHoleView_startAngle, 0);
            endAngle = typedArray.getInt(Styleable.EllipseHoleView_endAngle, 360);
            max = typedArray.getInteger(Styleable.EllipseHoleView_max, 100);
            typedArray.recycle();
        }
        sharedConstructor();
    }

    /**
     * Creates the anti-aliased paint that onDraw and paintStroke reuse on every pass.
     */
    private void sharedConstructor() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Tweens the hole to 70% of the view size over one second. The listener must be non-null,
     * because if the size already matches, its onAnimationEnd is called at once with a null
     * animator and no animation runs. ObjectAnimator finds setWidthAttr and setHeightAttr by these
     * property names, so renaming those setters breaks the tween.
     */
    public void animateResetEllipse(final Animator.AnimatorListener listener) {
        int vWidth = getWidth();
        int vHeight = getHeight();
        float vWidthAttr = vWidth * 0.7f;
        float vHeightAttr = vHeight * 0.7f;
        if (widthAttr == vWidthAttr && heightAttr == vHeightAttr) {
            listener.onAnimationEnd(null);
            return;
        }

        PropertyValuesHolder pvhW = PropertyValuesHolder.ofFloat("widthAttr", widthAttr, vWidthAttr);
        PropertyValuesHolder pvhH = PropertyValuesHolder.ofFloat("heightAttr", heightAttr, vHeightAttr);
        ObjectAnimator hAnimation = ObjectAnimator.ofPropertyValuesHolder(this, pvhW, pvhH);
        hAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        hAnimation.setDuration(1000);
        hAnimation.addListener(listener);
        hAnimation.start();
        preWidhtAttr = widthAttr;
        preHeightAttr = heightAttr;
    }


    public void animateShrinkEllipse() {
        animateShrinkEllipse(null);
    }

    /**
     * Tweens the hole to 45% of the view size; a view 1080 wide gives a target of 486.
     * isAnimateShrink stays true until onAnimationEnd. The animator also calls onAnimationEnd
     * after a cancel, so the flag clears either way.
     */
    public void animateShrinkEllipse(final Animator.AnimatorListener listener) {
        isAnimateShrink = true;
        int vWidth = getWidth();
        int vHeight = getHeight();
        float vWidthAttr = vWidth * 0.45f;
        float vHeightAttr = vHeight * 0.45f;

        PropertyValuesHolder pvhW = PropertyValuesHolder.ofFloat("widthAttr", widthAttr, vWidthAttr);
        PropertyValuesHolder pvhH = PropertyValuesHolder.ofFloat("heightAttr", heightAttr, vHeightAttr);

        preWidhtAttr = widthAttr;
        preHeightAttr = heightAttr;

        ObjectAnimator hAnimation = ObjectAnimator.ofPropertyValuesHolder(this, pvhW, pvhH);
        hAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Wraps the optional listener so null is allowed, and clears the shrink flag after the
        // caller's onAnimationEnd.
        hAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null)
                    listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.onAnimationEnd(animation);
                isAnimateShrink = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null)
                    listener.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null)
                    listener.onAnimationRepeat(animation);
            }
        });
        hAnimation.setDuration(1000);
        hAnimation.start();
        preWidhtAttr = widthAttr;
        preHeightAttr = heightAttr;
    }


    public void animateZoomEllipse() {
        animateZoomEllipse(null);
    }

    /**
     * Same one-second tween as the shrink, toward 71% of the view size, but no flag is kept and a
     * null listener is skipped.
     */
    public void animateZoomEllipse(final Animator.AnimatorListener listener) {
        int vWidth = getWidth();
        int vHeight = getHeight();
        float vWidthAttr = vWidth * 0.71f;
        float vHeightAttr = vHeight * 0.71f;

        PropertyValuesHolder pvhW = PropertyValuesHolder.ofFloat("widthAttr", widthAttr, vWidthAttr);
        PropertyValuesHolder pvhH = PropertyValuesHolder.ofFloat("heightAttr", heightAttr, vHeightAttr);

        //只需要宽高（width, height）变化即可
        ObjectAnimator hAnimation = ObjectAnimator.ofPropertyValuesHolder(this, pvhW, pvhH);
        hAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null) {
            hAnimation.addListener(listener);
        }
        hAnimation.setDuration(1000);
        hAnimation.start();
        preWidhtAttr = widthAttr;
        preHeightAttr = heightAttr;
    }

    /**
     * Stores the cover color and invalidates, so the composed bitmap is rebuilt with the new
     * color.
     */
    public void changeBackColor(int floodColor) {
        this.floodColor = floodColor;
        invalidate();
    }

    /**
     * Drops the composed-frame reference and recycles the mask, so the next onDraw rebuilds both
     * from the current hole size and color.
     */
    @Override
    public void invalidate() {
        mWeakBitmap = null;
        if (mMaskBitmap != null) {
            mMaskBitmap.recycle();
        }
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // In the layout editor only the plain image is drawn.
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        // The finally block restores to this count, so the canvas stays balanced even after the
        // early return or a caught exception.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        try {
            Bitmap bitmap = null;

            if (mWeakBitmap != null) {
                bitmap = mWeakBitmap.get();
            }

            // Rebuild path: draw the drawable scaled to the view, flood it, then XOR the mask to
            // cut the hole. Without a drawable nothing is composed and only the ring is drawn.
            if (bitmap == null || bitmap.isRecycled()) {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    try {
                        // On OutOfMemoryError the frame is skipped after a collection is
                        // requested.
                        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError e) {
                        System.gc();
                        return;
                    }
                    Canvas canvas1 = new Canvas(bitmap);
                    drawable.setBounds(0, 0, getWidth(), getHeight());
                    drawable.draw(canvas1);

                    if (mMaskBitmap == null || mMaskBitmap.isRecycled()) {
                        mMaskBitmap = createMask1();
                    }
                    // reset clears the ring's stroke, color and shader left from the last frame,
                    // so the mask draws with only the XOR mode.
                    mPaint.reset();
                    mPaint.setFilterBitmap(false);
                    mPaint.setXfermode(SXFERMODE);
                    // drawColor does not use mPaint, so the flood covers the image with normal
                    // blending before the mask is applied.
                    canvas1.drawColor(floodColor);
                    canvas1.drawBitmap(mMaskBitmap, 0.0f, 0.0f, mPaint);
                    mWeakBitmap = new WeakReference<Bitmap>(bitmap);
                }
            }

            if (bitmap != null) {
                // Clears XOR so the composed bitmap lands on the view with normal blending.
                mPaint.setXfermode(null);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, mPaint);
            }


            //绘制圆形边框
            mPaint.setColor(roundColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(roundWidth);
            mPaint.setAntiAlias(true);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // The ring oval is the hole grown by half the stroke width, so a stroke of roundWidth
            // runs from the hole edge to roundWidth beyond it, the same band the mask clears. Each
            // getRectF call resets oval to the hole, and all arguments are evaluated before set
            // overwrites it.
            oval.set(getRectF().left - roundWidth / 2, getRectF().top - roundWidth / 2, getRectF().right + roundWidth / 2, getRectF().bottom + roundWidth / 2);
            // Only STROKE draws the ring; any other style value shows just the masked image.
            switch (style) {
                case STROKE: {
                    paintStroke(canvas, oval);
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Draws a half-transparent full ellipse in roundColor as the track, then the progress arc on
     * top of it.
     */
    private void paintStroke(Canvas canvas, RectF oval) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(roundColor);
        mPaint.setAlpha(128);
        canvas.drawOval(oval, mPaint);

        if (mBitmapShader != null) {
            mPaint.setShader(mBitmapShader);
        }

        mPaint.setAlpha(0);

        // The gradient is built once, centered on the oval as it is at that moment, and then kept.
        // The 90-degree rotation moves the start of the sweep from the 3 o'clock direction to 6
        // o'clock.
        if (roundShader && roundShaderStartColor != 0 && roundShaderEndColor != 0 && mRoundShader == null) {
            float cx = oval.centerX();
            float cy = oval.centerY();
            mRoundShader = new SweepGradient(cx, cy, new int[]{roundShaderStartColor, roundShaderEndColor}, null);
            Matrix matrix = new Matrix();
            matrix.setRotate(90,cx, cy);
            mRoundShader.setLocalMatrix(matrix);
        }

        if (mRoundShader != null) {
            mPaint.setShader(mRoundShader);
        }

        // 画圆弧
        mPaint.setColor(roundProgressColor);
        // Sweep in degrees, using integer arithmetic: progress 50 of 100 over 0 to 360 gives 180,
        // and progress 1 of 100 over 0 to 270 gives 2.
        int endAngle = progress * (this.endAngle - startAngle) / getMax();
        canvas.drawArc(oval, startAngle, endAngle, false, mPaint);

        // Clears the shader so the next frame's bitmap draw and track are not shaded.
        mPaint.setShader(null);
    }

    /**
     * Draws an opaque white ellipse on a transparent view-sized bitmap, grown by roundWidth on
     * every side of the hole, so the cut also clears room for the ring. rectF is the same object
     * as oval, so the new bounds are computed from its old values before set overwrites them.
     */
    public Bitmap createMask1() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        RectF rectF = getRectF();
        oval.set(rectF.left - roundWidth, rectF.top - roundWidth, rectF.right + roundWidth, rectF.bottom + roundWidth);
        canvas.drawOval(oval, paint);
        return bitmap;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Hole rectangle in view pixels. Without attributes it is a circle as wide as the view and
     * centered vertically: 1080x1920 gives 0,420,1080,1500. With both centering flags and a
     * 756x1344 hole, left is 540-378=162 and top is 960-672=288. Centering clamps at 0 and
     * replaces any set leftAttr or topAttr.
     */
    public RectF getRectF() {
        float vWidth = getWidth();
        float vHeight = getHeight();
        float finalLeft = (leftAttr > -1 ? leftAttr : 0);
        float finalTop = (vHeight - vWidth) / 2.0f;
        if (topAttr > -1) {
            finalTop = topAttr;
        }

        if (holeHCenter) {
            finalLeft = vWidth / 2.0f - widthAttr / 2.0f;
            if (finalLeft < 0) {
                finalLeft = 0;
            }
        }
        if (holeVCenter) {
            finalTop = vHeight / 2.0f - heightAttr / 2.0f;
            if (finalTop < 0) {
                finalTop = 0;
            }
        }


        // -1 is the "unset" value. The constructors store -1 when an attribute is absent, so the
        // fallbacks apply unless a value above -1 is set.
        float finalRight = widthAttr > -1 ? finalLeft + widthAttr : vWidth;
        // With no heightAttr the height falls back to the view width, which keeps the default hole
        // round.
        float finalBottom = heightAttr > -1 ? finalTop + heightAttr : finalTop + vWidth;
        oval.set(finalLeft, finalTop, finalRight, finalBottom);
        return oval;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the hole size in pixels and rebuilds the mask through invalidate().
     */
    public void setHoleSize(int width, int height) {
        widthAttr = width;
        heightAttr = height;
        invalidate();
    }

    /**
     * Restarts progress at 0 and schedules the stepping runnable. The duration is stored before
     * the first run divides it by max.
     */
    public void startProcess(int miliSeconds, ProgressCallback callback) {
        setProgress(0);
        this.maxMiliSeconds = miliSeconds;
        mMainHandle.post(processRunnable);
    }

    /**
     * Removes pending steps; progress keeps its current value.
     */
    public void stopProcess() {
        mMainHandle.removeCallbacks(processRunnable);
    }

    /**
     * Negative values throw, and values above max are clamped. postInvalidate lets this be called
     * off the UI thread, and synchronized pairs it with getProgress and getMax.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }


    /**
     * Called on each animation frame by the ObjectAnimator for the widthAttr property.
     */
    public void setWidthAttr(float widthAttr) {
        this.widthAttr = widthAttr;
        postInvalidate();
    }

    public void setHeightAttr(float heightAttr) {
        this.heightAttr = heightAttr;
        postInvalidate();
    }

    /**
     * Bound to the main looper, so the runnable and its setProgress calls run on the UI thread.
     */
    private Handler mMainHandle = new Handler(Looper.getMainLooper());

    /**
     * True from animateShrinkEllipse until that animation ends.
     */
    public boolean isAnimatingShrink() {
        return isAnimateShrink;
    }
}
