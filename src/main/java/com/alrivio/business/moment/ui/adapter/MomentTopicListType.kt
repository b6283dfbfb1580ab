/*
 * Binds one row of recommended topics. Each entity becomes a MomentTopicItemView in the topic
 * container, and tapping it opens the entity's href in the web view. The more view opens
 * MomentTopicsActivity.
 */
package com.alrivio.business.moment.ui.adapter

import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.router2.Router
import app.ui.recycler.RecyclerItem

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrivio.business.moment.ui.activity.MomentTopicsActivity
import com.alrivio.business.moment.view.MomentTopicItemView
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.RecommendEntity

class MomentTopicListType(val context: Context, data: List<RecommendEntity>) : RecyclerItem<List<RecommendEntity>, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int {
        return LayoutRes2.moment_topic_list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemsContainer: ViewGroup? = holder.itemView.findViewById(ResourceIdsGroup2.topic_container)
        val more: View? = holder.itemView.findViewById(ResourceIdsGroup2.topic_more)
        holder.itemView.background = null
        // Clearing first stops a rebind of a recycled row from stacking a second copy of the topic
        // views.
        itemsContainer?.removeAllViews()
        // A null list leaves the container empty, but the more view still gets its listener.
        data?.forEach { entity ->
            val itemView: MomentTopicItemView = MomentTopicItemView(context)
            itemView.bindData(entity)

            itemView.setOnClickListener() {
                openEntityHref(entity)
            }

            itemsContainer?.addView(itemView)
        }

        more?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                context.startActivity(Intent(context, MomentTopicsActivity::class.java))
            }
        })

        // requestLayout is posted so it runs after this bind returns, when the container already
        // holds the new children.
        more?.post {
            relayoutView(more)
        }

    }

    companion object {

        /**
         * JvmStatic lets Java code call this as a static method. The route carries the entity href
         * as page_url with appbar_type 1.
         */
        @JvmStatic
        fun openEntityHref(entity: RecommendEntity) {
            Router.route("/webview")
                    .addParameter("page_url", entity.href)
                    .addParameter("appbar_type", 1)
                    .build()
        }

        private fun relayoutView(more: View?) {
            more?.requestLayout()
        }
    }

}
