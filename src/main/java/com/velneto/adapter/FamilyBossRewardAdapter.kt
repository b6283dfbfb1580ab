/*
 * Shows a fixed list of FamilyBossReward items, one item_boss_reward row per reward, each holder
 * keeping the icon and value views of its row.
 */
package com.velneto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.alrivio.feature.config.bean.FamilyBossReward
import com.cydanix.R

/**
 * The rewards of the family boss's current stage in its open dialog: each reward's icon and value.
 */
class FamilyBossRewardAdapter(private val rewards: List<FamilyBossReward>) :
    RecyclerView.Adapter<FamilyBossRewardAdapter.RewardHolder>() {

    /**
     * Both views are found once when the row is created, so binding a recycled row does no lookup.
     */
    class RewardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivBossRewardIcon)
        val value: TextView = view.findViewById(R.id.tvBossRewardValue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardHolder =
        RewardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_boss_reward, parent, false))

    override fun getItemCount(): Int = rewards.size

    override fun onBindViewHolder(holder: RewardHolder, position: Int) {
        val reward = rewards[position]
        ImageLoader.loadUrl(holder.icon, reward.icon)
        // A null value shows as an empty string, which also clears text left over from a reused
        // row.
        holder.value.text = reward.value ?: ""
    }
}
