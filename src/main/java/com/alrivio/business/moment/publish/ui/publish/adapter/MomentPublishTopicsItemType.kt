/*
 * Binds one topic row from a RecommendEntity: its name, an optional label and a heat line built
 * from join_count. A tap on the card area passes the card view and its data to the callback, then
 * reports a click event titled for an ordinary publish.
 */
package com.alrivio.business.moment.publish.ui.publish.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event9.ClickEvent
import publish.CrashReporter
import publish.EffectView2
import publish.LayoutIds
import app.moment.publish.reportEvent
import app.ui.callback.ViewResultCallback
import app.ui.recycler.RecyclerItem
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.RecommendEntity

/**
 * 话题列表项适配器对象
 */
class MomentPublishTopicsItemType(data: RecommendEntity, val listener: ViewResultCallback<RecommendEntity>?): RecyclerItem<RecommendEntity, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int {
        return LayoutIds.w
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topicsName:TextView? = holder.itemView.findViewById(EffectView2.G1)
        val topicsLabel:TextView? = holder.itemView.findViewById(EffectView2.I1)
        val topicsHeat:TextView? = holder.itemView.findViewById(EffectView2.H1)
        val layout:View? = holder.itemView.findViewById(EffectView2.m)

        topicsName?.text = data?.name?: ""

        // A null label and an empty label both clear the text and hide the view, so a recycled row
        // never shows the previous topic's label.
        if(TextUtils.isEmpty(data?.label)){
            topicsLabel?.setText("")
            topicsLabel?.visibility = View.GONE
        }else{
            topicsLabel?.setText(data?.label)
            topicsLabel?.visibility = View.VISIBLE
        }

        // join_count falls back to the string "0" when null and is formatted into the
        // CrashReporter.L string resource.
        topicsHeat?.text = holder.itemView.context?.getString(CrashReporter.L, data?.join_count?:"0")

        // 点击话题卡片
        layout?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The callback runs before the statistics event and receives the clicked card
                // view, not the whole row.
                listener?.onResult(layout, data)

                // 上传事件统计
                reportEvent(ClickEvent("话题卡片").put("title", "普通发布"))
            }
        })
    }
}
