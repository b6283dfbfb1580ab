/*
 * Shows a list of order records, with a footer row for any entry whose itemViewType is 1.
 * updateOrders either replaces or appends to the backing list. RecyclerView then calls
 * getItemViewType, onCreateViewHolder and onBindViewHolder in turn, so the bean's itemViewType
 * picks both the layout and the bind method. Record rows compare the order's agentId with the
 * current user's agent_id from AuthManager to choose which member id and which label to show.
 */
package com.velneto.ca.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.util5.DateTimeUtils
import chat.agent.AgentStringIds
import com.alrivio.core.uikit.databinding.UikitListItemNoMoreBinding
import com.velneto.ca.bean.CAOrderBean
import com.velneto.ca.databinding.CaListItemOrderRecordBinding
import java.util.Date

class CAOrderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val orders = ArrayList<CAOrderBean>()
    fun getOrder(position: Int): CAOrderBean {
        return orders[position]
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Any value other than 1 falls through to the order record layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getOrder(position).itemViewType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateOrders(orders: List<CAOrderBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            this.orders.clear()
        }
        if (orders != null) {
            this.orders.addAll(orders)
        }
        notifyDataSetChanged()
    }

    class NoMoreViewHolder(val binding: UikitListItemNoMoreBinding) : RecyclerView.ViewHolder(
        binding.getRoot())

    class AgentViewHolder(val binding: CaListItemOrderRecordBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * The footer takes nothing from its order entry.
     */
    fun bindNoMore(holder: NoMoreViewHolder, item: CAOrderBean?, position: Int) {
        holder.binding
    }

    fun bindAgent(holder: AgentViewHolder, item: CAOrderBean, position: Int) {
        val binding: CaListItemOrderRecordBinding = holder.binding
        val agentId: Long = AuthManager.getMemberManager().getUserInfo().agent_id
        // False when the order has no agentId. For example, user agent_id 7 with order agentId 7
        // shows memberId, while agentId 9 or null shows agentMemberId.
        val isMine = null != item.agentId && agentId == item.agentId
        binding.e.setText(LocaleManager.getFormattedString(AgentStringIds.orderNoFormat,
            item.orderNo))
        if (isMine) {
            binding.h.setText(LocaleManager.getFormattedString(AgentStringIds.memberIdFormat,
                item.memberId))
        } else {
            binding.h.setText(LocaleManager.getFormattedString(AgentStringIds.agentMemberIdFormat,
                item.agentMemberId))
        }
        // createTime is taken as seconds and multiplied by 1000 to give the milliseconds Date
        // expects.
        binding.d.setText(DateTimeUtils.formatDate(Date(item.createTime * 1000),
            "yyyy-MM-dd HH:mm"))
        // A negative amount replaces the number with a fixed text and hides view f with INVISIBLE,
        // which keeps its space in the row.
        if (item.amount < 0) {
            binding.c.setText(LocaleManager.getString2(AgentStringIds.negativeAmountText))
            binding.f.setVisibility(View.INVISIBLE)
        } else {
            val superiorId: Long = AuthManager.getMemberManager().getUserInfo().agent_id
            // Same agentId test as isMine, here choosing between the two label texts for view f.
            if (null != item.agentId && item.agentId == superiorId) {
                binding.f.setText(LocaleManager.getString2(AgentStringIds.sameAgentLabel))
            } else {
                binding.f.setText(LocaleManager.getString2(AgentStringIds.otherAgentLabel))
            }
            binding.c.setText(item.amount.toString())
            binding.f.setVisibility(View.VISIBLE)
        }
        binding.g.setText(getStatusText(item))
    }

    /**
     * Maps statuses 1 through 5 to their texts; any other status, including 0, yields an empty
     * string.
     */
    fun getStatusText(item: CAOrderBean): String {
        var statusText = ""
        when (item.status) {
            1 -> statusText = LocaleManager.getString2(AgentStringIds.orderStatus1Text)
            2 -> statusText = LocaleManager.getString2(AgentStringIds.orderStatus2Text)
            3 -> statusText = LocaleManager.getString2(AgentStringIds.orderStatus3Text)
            4 -> statusText = LocaleManager.getString2(AgentStringIds.orderStatus4Text)
            5 -> statusText = LocaleManager.getString2(AgentStringIds.orderStatus5Text)
            else -> {}
        }
        return statusText
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: CAOrderBean = getOrder(position)
        if (holder is NoMoreViewHolder) {
            bindNoMore(holder, item, position)
        } else if (holder is AgentViewHolder) {
            bindAgent(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Type 1 inflates the shared no-more footer; every other type inflates the order record
        // row.
        if (viewType == 1) {
            val b: UikitListItemNoMoreBinding = UikitListItemNoMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = NoMoreViewHolder(b)
        } else {
            val b: CaListItemOrderRecordBinding = CaListItemOrderRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = AgentViewHolder(b)
        }
        return holder
    }
}
