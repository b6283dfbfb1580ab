// Stand-in for SVGAPlayer's drawable (com.opensource.svgaplayer.SVGADrawable). It does not render
// the animation's sprite transforms: it draws the frame as one picture, the first dynamic image (or
// the largest image of the file) fitted into the bounds, with the dynamic texts over it, so that
// a loaded animation shows something and the project's code can drive frames.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.ImageView;

import java.util.Map;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean cleared = true;
    private int currentFrame = 0;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
        dynamicItem.setOnImageLoaded(this::invalidateSelf);
    }

    public SVGAVideoEntity getVideoItem() { return videoItem; }

    public SVGADynamicEntity getDynamicItem() { return dynamicItem; }

    public boolean getCleared() { return cleared; }

    public void setCleared(boolean value) {
        if (cleared == value) return;
        cleared = value;
        invalidateSelf();
    }

    public int getCurrentFrame() { return currentFrame; }

    public void setCurrentFrame(int value) {
        if (currentFrame == value) return;
        currentFrame = value;
        invalidateSelf();
    }

    public ImageView.ScaleType getScaleType() { return scaleType; }

    public void setScaleType(ImageView.ScaleType value) { scaleType = value; }

    public void clear() {
        setCleared(true);
    }

    private Bitmap picture() {
        for (Bitmap b : dynamicItem.getDynamicImage().values()) {
            if (b != null && !b.isRecycled()) return b;
        }
        Bitmap best = null;
        for (Bitmap b : videoItem.getImageMap().values()) {
            if (b == null || b.isRecycled()) continue;
            if (best == null || (long) b.getWidth() * b.getHeight() > (long) best.getWidth() * best.getHeight()) best = b;
        }
        return best;
    }

    @Override
    public void draw(Canvas canvas) {
        // Neither currentFrame nor dynamicHidden is read below, so every frame shows the same
        // picture and hidden keys still show. SVGAPlayer draws each frame's sprites and skips the
        // hidden ones.
        if (cleared || videoItem.isClear()) return;
        Rect bounds = getBounds();
        Bitmap b = picture();
        if (b != null && bounds.width() > 0 && bounds.height() > 0) {
            float scale = Math.min(bounds.width() / (float) b.getWidth(), bounds.height() / (float) b.getHeight());
            float w = b.getWidth() * scale, h = b.getHeight() * scale;
            float left = bounds.left + (bounds.width() - w) / 2f, top = bounds.top + (bounds.height() - h) / 2f;
            canvas.drawBitmap(b, null, new RectF(left, top, left + w, top + h), paint);
        }
        float y = bounds.centerY();
        for (Map.Entry<String, String> e : dynamicItem.getDynamicText().entrySet()) {
            TextPaint tp = dynamicItem.getDynamicTextPaint().get(e.getKey());
            if (tp == null || e.getValue() == null) continue;
            // Texts are centred and stacked downwards from the middle of the bounds. SVGAPlayer
            // places each text in the box of its layer.
            float x = bounds.centerX() - tp.measureText(e.getValue()) / 2f;
            canvas.drawText(e.getValue(), x, y, tp);
            y += tp.getTextSize() * 1.2f;
        }
    }

    @Override
    public int getIntrinsicWidth() { return (int) videoItem.getVideoWidth(); }

    @Override
    public int getIntrinsicHeight() { return (int) videoItem.getVideoHeight(); }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
