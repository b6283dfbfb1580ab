/*
 * Supplies the empty-state row of the friends moment list, built in code as a full-width
 * CloseFriendMomentEmptyView instead of from a layout id. Binding wires the view's invite action
 * to inviteCallback and reports a popup exposure event; a tap on invite also reports a popup click
 * event. The two boolean flags make each event go out at most once per adapter instance, however
 * often the row is rebound or tapped.
 */
package com.alrivio.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsApi
import com.alrivio.business.moment.view.CloseFriendMomentEmptyView
import com.alrivio.feature.moment.common.bean.FriendEmptyBean
import app.analytics3.AnalyticsSdk
import app.ui.recycler.RecyclerItem
import statistics.PopupClickEvent
import statistics.PopupExposeEvent

class FriendEmptyAdapter(private val context: Context, emptyData: FriendEmptyBean?, val inviteCallback: () -> Unit)
    : RecyclerItem<FriendEmptyBean, RecyclerView.ViewHolder>(emptyData) {

    private var emptyData = emptyData
    private var sentTypePopup: Boolean = false          // Popup浏览是否已上报
    private var sentContentPopup: Boolean = false       // Popup点击是否已上报

    override fun onCreateView(parent: ViewGroup): View? {
        val itemView = CloseFriendMomentEmptyView(parent.context)
        // LinearLayout params are set here; the width fills the parent and the height wraps the
        // view's content.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        itemView.layoutParams = layoutParams
        return itemView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as? CloseFriendMomentEmptyView)?.bindData(true, {
            // The caller's invite action runs first, then the click is reported.
            inviteCallback.invoke()
            showContentPopup("add_nomoment", "add_friends")
        })
        // Runs on every bind, but showTypePopup ignores every call after the first.
        showTypePopup("add_nomoment")
    }

    // 点击Popup弹窗时上报的参数
    private fun showContentPopup(eventType: String, buttonContent: String) {
        // The flag is set before the analytics plugin is looked up, so if no plugin is found the
        // event is dropped for good rather than retried on the next tap.
        if (!sentContentPopup) {
            sentContentPopup = true
            val analyticsService = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
            if (null != analyticsService) {
                // 构建Popup点击弹窗数据
                val evt = PopupClickEvent()
                // The dollar sign is escaped, so the key is the literal text "$title" and not a
                // string template.
                evt.put("\$title", "friends_moment")
                evt.put("common_popup_type", eventType)
                evt.put("common_popup_button_content", buttonContent)
                analyticsService.handleEvent(evt)
            }
        }
    }

    // 浏览Popup弹窗时上报的参数
    private fun showTypePopup(eventType: String) {
        if (!sentTypePopup) {
            // Same one-shot rule as the click event: a later bind never sends a second exposure.
            sentTypePopup = true
            val analyticsService = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
            if (null != analyticsService) {
                // 构建Popup浏览弹窗数据
                val evt = PopupExposeEvent()
                evt.put("\$title", "friends_moment")
                evt.put("common_popup_type", eventType)
                analyticsService.handleEvent(evt)
            }
        }
    }
}
