/*
 * Shows a list of CAgentBean entries in a RecyclerView, with each bean choosing its row layout
 * through itemViewType. setItems replaces the whole list and redraws it. onCreateViewHolder then
 * builds a footer holder for view type 1 or an agent holder for any other type, and
 * onBindViewHolder sends each holder to its bind method. Agent rows show the avatar, online dot,
 * name, country, score, level, coins and order count, and report taps on their action button
 * through listener.
 */
package com.velneto.ca.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.CAgentBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.databinding.UikitListItemNoMoreBinding
import com.velneto.ca.databinding.CaListItemCaBinding
import app.image2.ImageLoader
import app.locale2.LocaleManager
import chat.agent.AgentDrawableIds
import chat.agent.AgentStringIds

class CAgentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list, which setItems refills, so later edits to the caller's list do not
     * reach the rows.
     */
    private var agents = ArrayList<CAgentBean>()

    /**
     * Called with the tapped row's bean and the position it was bound at; while this is null, taps
     * do nothing.
     */
    var listener : ((bean:CAgentBean, position:Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return agents.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemViewType
    }

    fun getItem(position: Int): CAgentBean {
        return agents[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(skills: List<CAgentBean>?) {
        // A null argument leaves the list empty; notifyDataSetChanged rebinds every row, which
        // also refreshes the positions captured by the click listeners.
        agents.clear()
        skills?.let { agents.addAll(it) }
        notifyDataSetChanged()
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItem(position)
        if (holder is NoMoreViewHolder) {
            bindNoMore(holder, bean, position)
        } else if (holder is AgentViewHolder) {
            bindAgent(holder, bean, position)
        }
    }

    private fun bindNoMore(holder: NoMoreViewHolder, bean: CAgentBean, position: Int) {
        val binding: UikitListItemNoMoreBinding = holder.binding
    }


    private fun formatLevel(agentLevel: Int): String {
        return LocaleManager.getString(AgentStringIds.ca_agent_level)
    }


    fun bindAgent(holder: AgentViewHolder, item: CAgentBean, position: Int) {
        val binding : CaListItemCaBinding = holder.binding
        val errorRes = AgentDrawableIds.ca_avatar_placeholder
        // The placeholder is set first so a recycled row does not keep the previous agent's avatar
        // while the URL loads; the same drawable is passed as the error image.
        binding.ivAvatar.setImageResource(errorRes)
        ImageLoader.loadUrlWithDefaults(
            binding.ivAvatar,
            item.agentAvatar,
            errorRes,
            true
        )
        if (item.agentOnline) {
            ViewUtils.show(binding.vOnline)
        } else {
            ViewUtils.hide(binding.vOnline)
        }
        binding.tvName.text = item.agentName
        // A null country icon becomes an empty string so that a recycled row is cleared.
        binding.tvCountryIcon.text = item.countryIcon ?: ""
        binding.tvScore.text = LocaleManager.getFormattedString(
            AgentStringIds.ca_agent_score,
            item.score
        )
        // Level 0 or below removes the badge from the layout; a positive level sets its text and
        // background (level 2 gets ca_shape_bg_level2) and shows it again, because a recycled row
        // may have hidden it.
        if (item.agentLevel <= 0) {
            ViewUtils.gone(binding.tvCaLevel)
        } else {
            binding.tvCaLevel.text = formatLevel(item.agentLevel)
            binding.tvCaLevel.setBackgroundResource(getLevelBackground(item.agentLevel))
            ViewUtils.show(binding.tvCaLevel)
        }
        binding.btnAction.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                listener?.invoke(item, position)
            }
        })
        binding.tvGoldCoin.text = LocaleManager.getFormattedString(
            AgentStringIds.ca_agent_gold_coin,
            item.goldCoin
        )
        binding.tvOrderPeopleCount.text = LocaleManager.getFormattedString(
            AgentStringIds.ca_agent_order_people,
            item.orderPeopleCount
        )
    }

    /**
     * Levels 1 to 4 each map to their own background; any other value, such as 0 or 7, falls back
     * to the level 3 background.
     */
    fun getLevelBackground(agentLevel: Int): Int {
        return when (agentLevel) {
            1 -> AgentDrawableIds.ca_shape_bg_level1
            2 -> AgentDrawableIds.ca_shape_bg_level2
            3 -> AgentDrawableIds.ca_shape_bg_level3
            4 -> AgentDrawableIds.ca_shape_bg_level4
            else -> AgentDrawableIds.ca_shape_bg_level3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 1 inflates the no-more footer; every other value gets an agent row.
        if (viewType == 1) {
            val binding = UikitListItemNoMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = NoMoreViewHolder(binding)
        } else {
            val binding = CaListItemCaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = AgentViewHolder(binding)
        }
        return holder
    }

    /**
     * viewHolder
     */
    class NoMoreViewHolder internal constructor(val binding: UikitListItemNoMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AgentViewHolder internal constructor(val binding: CaListItemCaBinding) :
        RecyclerView.ViewHolder(binding.root)

}
