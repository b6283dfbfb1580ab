// Stand-in for the drag-to-close preview widget (package preview), which no registry serves;
// written from its one user, PhotoAlbumPreviewActivity. Dragging the content down by more than a
// quarter of the layout's height closes the page; a shorter drag puts the content back.
package preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout

class DragCloseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: PreviewListener? = null
    private var contentView: View? = null
    private var downY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnDragCloseListener(listener: PreviewListener?) {
        this.listener = listener
    }

    /** The page opened from a thumbnail at (x, y, width, height); [content] is what is dragged. */
    fun setupFromImageView(x: Int, y: Int, width: Int, height: Int, content: View) {
        contentView = content
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (listener?.contentViewNeedTouchEvent() != true && ev.rawY - downY > touchSlop) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = contentView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> content.translationY = (event.rawY - downY).coerceAtLeast(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (content.translationY > height / 4f) {
                    listener?.onCloseAnimationStart()
                    listener?.onCloseAnimationEnd()
                } else {
                    content.translationY = 0f
                    listener?.onRollBackToNormalAnimationEnd()
                }
            }
        }
        return true
    }
}
