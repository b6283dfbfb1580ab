/*
 * A placeholder drawable that draws nothing until another drawable is set, then draws that one on
 * each draw call.
 */
package app.image

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class UrlDrawable : BitmapDrawable() {
    private var drawable: Drawable? = null

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }

    override fun draw(canvas: Canvas) {
        if (drawable != null) {
            drawable!!.draw(canvas)
        }
    }
}
