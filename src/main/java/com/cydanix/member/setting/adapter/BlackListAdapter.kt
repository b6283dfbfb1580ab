/*
 * Binds a nullable list of blocked-member wrappers into RecyclerView rows that show an avatar, a
 * nickname and an optional labelled time. Each row's subtitle text forwards taps, throttled to one
 * per second, to the externally assigned itemLongClickListener along with that row's wrapper.
 */
package com.cydanix.member.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.ids.group1.ResourceIdsGroup2
import app.ids.group1.StringResIds
import app.locale2.LocaleManager
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.cydanix.member.setting.databinding.ItemRvBlackListBinding

class BlackListAdapter(private val context: Context, private val blackListBeanList: List<BlockMemberWrapper>?)
    : RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder>() {
    /**
     * Set by the owner after construction; while it is null, taps on a row's subtitle do nothing.
     */
    var itemLongClickListener: ((BlockMemberWrapper?) -> Unit)? = null

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        // A null list yields zero items, so binding only happens with a non-null list, but the
        // wrapper or its member may still be null and leave the avatar and nickname empty.
        val memberInfo = blackListBeanList?.get(position)
        val member = memberInfo?.member
        val binding = holder.getBinding()
        ImageLoader.loadUrlWithDefaults(binding.icon, member?.avatar_url, isCircle = true)
        binding.valueText.text = member?.nickname

        // The localized label is prefixed directly to the time, so label "Time: " and time "09:30"
        // give "Time: 09:30".
        val timeLabelId = LocaleManager.getString2(StringResIds.timeLabel)
        // A member without a time gets no time line.
        binding.titleText.text = member?.time?.let { "$timeLabelId$it" }.orEmpty()

        // The listener is replaced on every bind, so a recycled row reports its current wrapper
        // rather than an earlier one.
        binding.subtitleText.setOnClickListener(
            object : NoDoubleClickListener(1_000L) {
                override fun onNoDoubleClick(v: View?) {
                    itemLongClickListener?.invoke(memberInfo)
                }
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        // 使用 LayoutInflater 加载布局文件
        val inflater = LayoutInflater.from(context)
        // Inflated with the adapter's own context rather than the parent's, and left unattached so
        // RecyclerView can attach it.
        val view = inflater.inflate(ResourceIdsGroup2.blackListItem, parent, false)

        // 创建并返回一个 ViewHolder
        return BlackListViewHolder(view)
    }

    override fun getItemCount(): Int = blackListBeanList?.size ?: 0

    class BlackListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound on the first getBinding call and reused for every later bind of this holder.
         */
        private val itemBinding by lazy {
            ItemRvBlackListBinding.bind(itemView)
        }

        fun getBinding(): ItemRvBlackListBinding = itemBinding
    }
}
