/*
 * Binds one form row that shows a title, a required marker and a horizontal list of the currently
 * selected strings, and lets the user change that selection in a dialog. The bean keeps the
 * selection in contentList. Tapping the row opens ICardCreateRouteSelectDialog with a copy of that
 * list, allSelectList and maxSelect. RouteSelectCallback receives the result and holds both this
 * item and the inner adapter, so it can update the bean and the displayed list together.
 */
package com.cydanix.member.icard.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.altenia.ui.TextItemAdapter
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.dialog.ICardCreateRouteSelectDialog
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.altenia.LayoutIds
import app.altenia.ViewIds
import app.ui.recycler.RecyclerItem
import util.ListUtils2

class ICardInfoDoubleType(
    val context: Context,
    data: ICreateAlteNiaListBean?,
    val cardInfo: CardInfo?
) : RecyclerItem<ICreateAlteNiaListBean, RecyclerView.ViewHolder>(data) {

    /**
     * RouteSelectCallback reads and updates this bean after the dialog returns.
     */
    val listBean: ICreateAlteNiaListBean? = data

    override fun getViewType(): Int = LayoutIds.icard_item_info_double_type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleView: TextView = holder.itemView.findViewById(ViewIds.tv_title)
        titleView.text = listBean?.title
        val requiredImageView: ImageView = holder.itemView.findViewById(ViewIds.iv_must)
        requiredImageView.visibility =
            listBean?.isMust?.takeIf { it }?.let { View.VISIBLE } ?: View.GONE
        val routeRecycleView: RecyclerView = holder.itemView.findViewById(ViewIds.rv_content)
        // Each bind creates a new layout manager and adapter, so a recycled holder never keeps the
        // previous row's list.
        routeRecycleView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = object : UiKitRecyclerViewAdapter(context) {
            override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // The text comes from contentList at call time, not from dataItems, so both lists
                // must stay in step; RouteSelectCallback refills them together.
                val text =
                    listBean?.contentList?.let { ListUtils2.getOrNull(it, position) }
                return TextItemAdapter(text)
            }
        }
        routeRecycleView.adapter = adapter
        adapter.dataItems.clear()
        adapter.dataItems.addAll(listBean?.contentList ?: arrayListOf<String>())
        adapter.notifyDataSetChanged()
        // Opens the selection dialog, prefilled with the current content
        holder.itemView.setOnClickListener {
            val thisContext = this
            // The dialog needs the activity's supportFragmentManager, so a tap does nothing unless
            // the context is an AppCompatActivity. A null bean or null allSelectList also leaves
            // the tap without effect.
            if (thisContext.context is AppCompatActivity) {
                listBean?.let {
                    it.allSelectList?.let { allSelectList ->
                        val data: ArrayList<String> = ArrayList<String>()
                        // The dialog gets a fresh list, so its edits never reach contentList
                        // directly; only the callback copies the result back.
                        data.addAll(it.contentList ?: arrayListOf<String>())
                        val title = it.title ?: ""
                        val maxSelect = it.maxSelect
                        val selectDialog =
                            ICardCreateRouteSelectDialog(
                                allSelectList,
                                data,
                                title,
                                maxSelect,
                                RouteSelectCallback(
                                    this,
                                    adapter
                                )
                            )
                        selectDialog.enableBtn = true
                        selectDialog.show(
                            (thisContext.context as AppCompatActivity).supportFragmentManager,
                            "CreateCardSelectRouteDialog"
                        )
                    }
                }
            }
        }
    }
}
