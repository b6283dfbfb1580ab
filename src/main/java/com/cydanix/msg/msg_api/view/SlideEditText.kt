/*
 * An EditText that, on press, move and release, asks its parent not to intercept the touch stream.
 * The parent then cannot take the gesture for its own scrolling. The event still goes through the
 * normal EditText handling afterwards.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

class SlideEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN){
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event?.action == MotionEvent.ACTION_MOVE){
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event?.action == MotionEvent.ACTION_UP){
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // The default handling still runs for every action, so cursor placement, selection and
        // text scrolling keep working.
        return super.onTouchEvent(event)
    }
}
