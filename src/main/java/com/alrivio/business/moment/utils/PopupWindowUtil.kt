/*
 * Builds PopupWindows around a RecyclerView menu: a horizontal emoji strip and a vertical text
 * menu. Each builder inflates its layout, wires the adapter and the caller's click listener, then
 * either dims the host Activity window or gives the popup a transparent background. Nothing here
 * restores the dim, so it stays until setWindowBackgroundAlpha is called with 1f.
 */
package com.alrivio.business.moment.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.util5.dpToPx
import com.alrivio.business.moment.bean.PopupMenuEntry
import com.alrivio.business.moment.ui.adapter.EmojiPopupMenuListAdapter
import com.alrivio.business.moment.ui.adapter.PopupMenuListAdapter
import com.alrivio.feature.config.bean.MomentLikeEmojiBean

object PopupWindowUtil {
    @JvmStatic
    fun createEmojiPopupWindow(
        context: Context, menuList: List<MomentLikeEmojiBean>,
        menuWidth: Int,
        onItemClickListener: EmojiPopupMenuListAdapter.ItemClickListener,
    ): PopupWindow {
        // 加载PopupWindow显示的View
        val popupView = LayoutInflater.from(context).inflate(LayoutRes2.popup_emoji_menu, null)

        // The width is fixed by the caller; the height wraps the list content.
        val popupWindow = PopupWindow(popupView, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 根布局为CardView时设置圆角
        (popupView as? CardView)?.radius = dpToPx(25).toFloat()
        // 设置PopupWindow的内容视图
        popupWindow.contentView = popupView

        // 获取弹出式窗口布局中的列表视图
        val listView = popupView.findViewById<RecyclerView>(ResourceIdsGroup2.rv_menu_list)
        val layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        listView.setLayoutManager(layoutManager)
        // The adapter receives the popup window itself, along with the list.
        val listAdapter = EmojiPopupMenuListAdapter(context, menuList, popupWindow)
        listView.setAdapter(listAdapter)
        listAdapter.itemClickListener = onItemClickListener

        // A transparent background is set only when the context is not an Activity; an Activity
        // instead has its whole window faded to 0.9.
        if (context is Activity) {
            setWindowBackgroundAlpha(context, 0.9f)
        } else {
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Outside-touchable plus focusable lets a tap outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        return popupWindow
    }

    @JvmStatic
    fun createPopupMenuWindow(
        context: Context, menuList: ArrayList<PopupMenuEntry>,
        menuWidth: Int,
        onItemClickListener: PopupMenuListAdapter.ItemClickListener,
    ): PopupWindow {
        // 加载PopupWindow显示的View
        val contentView = LayoutInflater.from(context).inflate(LayoutRes2.popup_menu, null)

        val popupWindow = PopupWindow(contentView, menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置PopupWindow的内容视图
        popupWindow.contentView = contentView

        // 获取弹出式窗口布局中的列表视图
        val listView = contentView.findViewById<RecyclerView>(ResourceIdsGroup2.rv_menu_list)
        // Vertical layout, unlike the horizontal emoji strip.
        val layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listView.setLayoutManager(layoutManager)
        val listAdapter = PopupMenuListAdapter(context, menuList, popupWindow)
        listView.setAdapter(listAdapter)
        listAdapter.itemClickListener = onItemClickListener


        // This menu dims the Activity more strongly, to 0.5 instead of 0.9.
        if (context is Activity) {
            setWindowBackgroundAlpha(context, 0.5f)
        } else {
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        return popupWindow
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    @JvmStatic
    fun setWindowBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        // Only an exact 1f clears the dim-behind flag; any other value, even 0.99, keeps it.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        if ((bgAlpha == 1f)) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The attributes are assigned back so the window picks up the new alpha.
        activity.window.attributes = lp
    }
}
