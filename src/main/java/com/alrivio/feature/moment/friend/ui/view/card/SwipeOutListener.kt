/*
 * Finishes the dismiss that CardItemTouchHelperCallback.animateDismiss plays once its animation
 * ends. It resets the card view and removes the item from the callback's shared list. If the list
 * becomes empty, it hides the RecyclerView and reports onIdle. Otherwise it sends onDataChanged
 * with 1 and fully refreshes the adapter. holder gives the view to reset and holder1 the position
 * to remove; animateDismiss passes the same holder for both.
 */
package com.alrivio.feature.moment.friend.ui.view.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils

class SwipeOutListener<T>(
    private val holder: RecyclerView.ViewHolder?,
    private val holder1: RecyclerView.ViewHolder,
    private val callback: CardItemTouchHelperCallback<T>,
    private val recycler: RecyclerView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        holder?.itemView?.setOnTouchListener(null)
        if (holder1.layoutPosition <= callback.dataList.size - 1) {
            holder!!.itemView.setRotation(0f)
            holder.itemView.translationX = 0f
            holder.itemView.alpha = 1f
            callback.dataList.removeAt(holder1.layoutPosition)
            callback.adapter?.setItems(callback.dataList)
            if (callback.dataList.size == 0) {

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
                        1
                    )
                }
                callback.adapter?.notifyDataSetChanged()
            }
        }
    }

}
