/*
 * Does the same end-of-animation work as SwipeOutListener, here for
 * CardItemTouchHelperCallback.animateReset. It uses one holder for both the view and the position,
 * and sends 4 to onDataChanged.
 */
package com.alrivio.feature.moment.friend.ui.view.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils

class SwipeOutLogListener<T>(
    private val holder: RecyclerView.ViewHolder,
    private val callback: CardItemTouchHelperCallback<T>,
    private val recycler: RecyclerView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        holder.itemView.setOnTouchListener(null)
        // The position is read once and used both for the range check and for the removal.
        val curPo = holder.layoutPosition
        val size = callback.dataList?.size
        StringBuilder().append("onAnimationEnd data size =").append(size)
            .append(", layoutPosition =").append(curPo)

        // Nothing changes when the position lies past the end of the list.
        if (curPo <= callback.dataList.size - 1) {
            // The view is reset before the removal so a reused view does not keep the swipe's
            // tilt, offset or fade.
            holder.itemView.setRotation(0f)
            holder.itemView.translationX = 0f
            holder.itemView.alpha = 1f
            callback.dataList.removeAt(curPo)
            callback.adapter?.setItems(callback.dataList)
            val newSize = callback.dataList?.size
            StringBuilder().append("onAnimationEnd after size =").append(newSize)

            // An emptied list hides the RecyclerView and reports onIdle without calling
            // notifyDataSetChanged. Otherwise the listener hears of the change before the adapter
            // is refreshed.
            if (callback.dataList == null || callback.dataList.isEmpty()) {

                // 全部滑光了，隐藏rv容器
                ViewUtils.setGone(recycler)

                // 通知列表清空
                if (callback.listener != null) {
                    callback.listener!!.onIdle()
                }
            } else {
                if (callback.listener != null) {
                    callback.listener!!.onDataChanged(
                        holder,
                        callback.dataList,
                        4
                    )
                }
                callback.adapter?.notifyDataSetChanged()
            }
        }
    }

}
