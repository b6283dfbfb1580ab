// Stand-in for Android-PickerView's wheel (com.contrarywind): a View that draws its adapter's items
// as a vertical wheel, scrolls with a drag, settles on the nearest item and reports the choice.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws each item as flat centered text, with the middle one in a larger, darker paint, and moves
 * the current item one step each time a drag passes half an item height (with an 18sp text size,
 * an item is 39.6sp high). Unlike Android-PickerView's WheelView, it has no fling inertia and no
 * settling animation: on release the offset drops straight to zero, and the listener is called at
 * once with the current index, even when the drag changed nothing.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private int itemsVisibleCount = 7;
    private DividerType dividerType = DividerType.FILL;
    private int currentItem;
    private float scrollOffset;
    private float lastY;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float ts = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(ts);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(ts * 0.85f);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        dividerPaint.setStrokeWidth(2f);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) visibleCount += 1;
        itemsVisibleCount = Math.max(3, visibleCount);
        requestLayout();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, Math.max(0, count() - 1)));
        scrollOffset = 0;
        invalidate();
    }

    public int getItemsCount() {
        return count();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private String label(int index) {
        Object item = adapter == null ? null : adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        float top = cy - ih / 2f;
        float bottom = cy + ih / 2f;
        if (dividerType == DividerType.CIRCLE) {
            canvas.drawCircle(cx, cy, ih * 0.7f, dividerPaint);
        } else {
            float inset = dividerType == DividerType.WRAP ? getWidth() * 0.2f : 0f;
            canvas.drawLine(inset, top, getWidth() - inset, top, dividerPaint);
            canvas.drawLine(inset, bottom, getWidth() - inset, bottom, dividerPaint);
        }
        if (n == 0) return;
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = cy + i * ih + scrollOffset;
            Paint p = Math.abs(y - cy) < ih / 2f ? centerPaint : outerPaint;
            canvas.drawText(label(index), cx, y - (p.descent() + p.ascent()) / 2f, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) return super.onTouchEvent(event);
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                while (scrollOffset > ih / 2f) {
                    if (!cyclic && currentItem == 0) { scrollOffset = Math.min(scrollOffset, ih / 2f); break; }
                    currentItem = cyclic ? (currentItem - 1 + n) % n : currentItem - 1;
                    scrollOffset -= ih;
                }
                while (scrollOffset < -ih / 2f) {
                    if (!cyclic && currentItem == n - 1) { scrollOffset = Math.max(scrollOffset, -ih / 2f); break; }
                    currentItem = cyclic ? (currentItem + 1) % n : currentItem + 1;
                    scrollOffset += ih;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(currentItem);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
