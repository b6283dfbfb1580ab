package watcher

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Walks a view tree and reports each bitmap (an ImageView's image or a view's background) that is
 * larger than the watcher's settings allow: more bytes than the size limit, or wider or taller
 * than its view times the scale limit.
 */
object BitmapScanner {

    fun scan(root: ViewGroup?) {
        if (root == null || !BitmapWatcherControl.isRunning) {
            return
        }
        visit(root)
    }

    private fun visit(view: View) {
        if (view.visibility == View.VISIBLE) {
            if (view is ImageView) {
                check(view, view.drawable)
            }
            check(view, view.background)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    visit(view.getChildAt(i))
                }
            }
        }
    }

    private fun check(view: View, drawable: Drawable?) {
        val bitmap: Bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return
        if (bitmap.isRecycled) {
            return
        }
        val config = BitmapWatcherControl.config
        val tooManyBytes = bitmap.byteCount > config.getMaxDetectSize()
        val scale = config.getMaxDetectScale()
        val tooLarge = view.width > 0 && view.height > 0 &&
            (bitmap.width > view.width * scale || bitmap.height > view.height * scale)
        if (tooManyBytes || tooLarge) {
            BitmapWatcherControl.report(view, bitmap)
        }
    }
}
