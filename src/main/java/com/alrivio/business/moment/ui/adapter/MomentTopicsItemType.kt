/*
 * Binds one row of the topics page: the topic name, an optional label, a formatted join count, and
 * a tap that opens the topic href in the web view.
 */
package com.alrivio.business.moment.ui.adapter

import app.ids.group2.LayoutRes2
import app.ids.group2.StringRes2
import app.router2.Router
import app.ui.recycler.RecyclerItem

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alrivio.business.moment.databinding.MomentTopicsPageItemViewBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.RecommendEntity

class MomentTopicsItemType(data: RecommendEntity) : RecyclerItem<RecommendEntity, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int {
        return LayoutRes2.moment_topics_page_item_view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = MomentTopicsPageItemViewBinding.bind(holder.itemView)
        // A null bean or a null name shows an empty string rather than leaving the recycled row's
        // old text.
        binding.topicName?.text = data?.name ?: ""

        // TextUtils.isEmpty treats null and empty labels alike. The text is cleared as well as
        // hidden, so a recycled row does not keep an old label.
        if (TextUtils.isEmpty(data?.label)) {
            binding.topicLabel?.text = ""
            binding.topicLabel?.visibility = View.GONE
        } else {
            binding.topicLabel?.text = data?.label
            binding.topicLabel?.visibility = View.VISIBLE
        }

        // A null join_count is passed to the topic_join_count format as "0".
        binding.joinCount?.text = holder.itemView.context.getString(StringRes2.topic_join_count,data?.join_count ?: "0")

        binding.topicLayout?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                // data is read when the tap happens, and its href is passed even when null.
                Router.route("/webview")
                        .addParameter("page_url", data?.href)
                        .addParameter("appbar_type", 1)
                        .build()
            }
        })
    }

}
