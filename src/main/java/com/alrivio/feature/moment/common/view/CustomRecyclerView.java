/*
 * A RecyclerView that, on finger down and finger up, asks its ancestors not to intercept the touch
 * stream before normal dispatch.
 */
package com.alrivio.feature.moment.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // getAction is compared unmasked, so multi-touch actions such as a second pointer going
        // down match neither case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时请求父视图不拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // 手指抬起时同样请求父视图不拦截事件
              getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Dispatch still runs through RecyclerView, so scrolling and child touches behave as
        // usual.
        return super.dispatchTouchEvent(ev);
    }
    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
