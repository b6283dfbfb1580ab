/*
 * A single recycler row that shows a hint text beside a close icon and another icon, tints both
 * icons grey, and reports taps on the close icon through an optional listener.
 */
package com.alrivio.business.moment.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.R
import com.alrivio.business.moment.databinding.MomentFragmentDeleteCommentHintBinding
import app.ui.recycler.RecyclerItem

class DeleteCommentHintAdapter(private val text: String, private val listener: OnItemClickListener?) : RecyclerItem<String, RecyclerView.ViewHolder>(text) {
    override fun getViewType(): Int {
        return R.layout.moment_fragment_delete_comment_hint
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = MomentFragmentDeleteCommentHintBinding.bind(holder.itemView)
        // A null data value shows an empty hint rather than leaving the previous row's text.
        binding.tvHint?.text = data ?: ""
        binding.ivClose?.setColorFilter(Color.parseColor("#BFBFBF"))
        binding.ivIcon?.setColorFilter(Color.parseColor("#BFBFBF"))
        // The listener receives the whole row view, not the close icon; with a null listener the
        // tap does nothing.
        binding.ivClose?.setOnClickListener {
            listener?.onItemClick(holder.itemView)
        }
    }
    interface OnItemClickListener {
        /**
         * 设置点击回调
         */
        fun onItemClick(item: View?)
    }
}
