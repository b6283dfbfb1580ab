/*
 * Shows a horizontal row of text menu items in a popup placed just above a given view, and passes
 * the tapped item's text and a conversation to a listener. The popup layout is inflated once and
 * reused. Each showPopupMenu call closes any open popup, fills the layout's list with a new
 * adapter, measures it, and shows a new PopupWindow centred over the view. The adapter's click
 * handler uses the manager's stored listener and window, so a tap reports to the latest caller and
 * closes the current popup.
 */
package com.cydanix.msg.msg_api.manager

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemMenuPopupBinding
import com.cydanix.msg.msg_api.databinding.MsgViewPopupBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import app.msgapi.LayoutIds2
import app.msgapi.MsgApiModule2

class ConversationPopupMenuManager {

    private val tag = ConversationPopupMenuManager::class.java.simpleName

    /**
     * Created on the first show and kept for every later popup; only the window is rebuilt.
     */
    private var popupBinding: MsgViewPopupBinding? = null
    private var popupWindow: PopupWindow? = null

    interface OnMenuItemClickListener {
        fun onMenuItemClick(itemName: String, conversation: ConversationBean?)
    }

    /**
     * Replaced on every showPopupMenu call, even with null.
     */
    private var listener: OnMenuItemClickListener? = null

    private fun setupRecyclerView(
        context: Context?,
        itemArray: ArrayList<String>,
        mPopupWindowContent: MsgViewPopupBinding?,
        conversation: ConversationBean?
    ) {
        // A new adapter each call holds this call's items and conversation.
        val adapter = ItemAdapter(context, itemArray, conversation)
        mPopupWindowContent?.c?.adapter = adapter
        mPopupWindowContent?.c?.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        adapter.notifyDataSetChanged()
    }

    fun showPopupMenu(
        context: Context?, childView: View?, itemArray: ArrayList<String>,
        conversation: ConversationBean?,
        listener: OnMenuItemClickListener?
    ) {
        this.listener = listener

        if (popupBinding == null) {
            popupBinding = MsgViewPopupBinding.bind(
                View.inflate(
                    context,
                    LayoutIds2.H0,
                    null
                )
            )
        }
        // The previous window holds this same root view, so it is closed before that view goes
        // into a new window.
        popupWindow?.dismiss()

        setupRecyclerView(context, itemArray, popupBinding, conversation)

        // Unspecified specs give the content its natural size, so the width grows with the item
        // count.
        popupBinding?.root?.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = popupBinding?.root?.measuredWidth ?: 0
        val popupHeight = popupBinding?.root?.measuredHeight ?: 0

        MsgApiModule2.logger.i(tag, "showPopupMenu popupHeight = $popupHeight")

        // 获取视图在屏幕上的位置
        val location = Rect()
        childView?.getGlobalVisibleRect(location)
        // 计算 PopupWindow 的 Y 坐标
        val yOffset = location.top - popupHeight

        popupWindow = PopupWindow(popupBinding?.root, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // With NO_GRAVITY the offsets count from the root view's top-left. A centre of 300 and a
        // width of 200 give x = 200.
        popupWindow?.showAtLocation(
            childView?.rootView,
            Gravity.NO_GRAVITY,
            location.centerX() - popupWidth / 2,
            yOffset  // 使用调整后的 Y 坐标
        )
    }


    inner class ItemAdapter(
        private val context: Context?,
        private val items: ArrayList<String>,
        private val conversation: ConversationBean?,
    ) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        // 定义内部类来进行数据绑定
        inner class ItemViewHolder(val binding: MsgViewItemMenuPopupBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = MsgViewItemMenuPopupBinding.bind(
                View.inflate(
                    context,
                    LayoutIds2.D0,
                    null
                )
            )
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val text = items[position]
            holder.binding.b.text = text

            // The reported name is read back from the label, not from items.
            holder.binding.b.setOnClickListener {
                // 处理子 View 的点击事件
                listener?.onMenuItemClick(holder.binding.b.text.toString(), conversation)
                popupWindow?.dismiss()
            }

            // Both branches are needed because recycled holders keep the visibility of their last
            // binding.
            if (position == items.size - 1) {
                holder.binding.c.visibility = View.GONE
            } else {
                holder.binding.c.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int = items.size
    }

}
