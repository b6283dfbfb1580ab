/*
 * Builds a PopupWindow of the given width and wrap-content height, whose content is a vertical
 * RecyclerView listing the PopupMenuModel items. The adapter receives the popup window itself
 * along with the menu list, and the caller's item listener is attached to that adapter. The window
 * is returned unshown, so the caller positions and shows it.
 */
package app.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import com.cydanix.msg.msg_common.bean.PopupMenuModel
import msgapi.LayoutIds
import app.msgapi.ViewIds

object PopupMenuFactory {
    @JvmStatic
    fun createPopupWindow(
        context: Context?,
        menuList: ArrayList<PopupMenuModel>?,
        menuWidth: Int,
        onItemClickListener: PopupMenuListAdapter.OnItemClickListener
    ): PopupWindow {
        val contentView = LayoutInflater.from(context).inflate(LayoutIds.popup_menu_layout, null)
        val popupWindow = PopupWindow(contentView, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = contentView
        // The non-null assertion throws if the inflated layout has no rv_popup view.
        val rvPopup = contentView.findViewById<RecyclerView>(ViewIds.rv_popup)!!

        // 创建一个布局管理器
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvPopup.layoutManager = layoutManager

        // 创建 PopupMenuListAdapter
        val popupMenuListAdapter =
            PopupMenuListAdapter(context, menuList, popupWindow)

        rvPopup.adapter = popupMenuListAdapter
        popupMenuListAdapter.setOnItemClickListener(onItemClickListener)

        // 设置 PopupWindow 的属性
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // the window or the back key dismiss the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        return popupWindow
    }
}
