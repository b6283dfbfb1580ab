/*
 * Lists the members who stole from the player. Each row shows an avatar with an optional animated
 * frame, a nickname, a short-formatted steal count and a marker for members who are not playmates.
 * updateMembers replaces the list and redraws all rows. onBindViewHolder uses bindAvatar for the
 * avatar and sends a tap on a row to the member info route with that member's id.
 */
package com.velneto.game.mining.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.databinding.DialogStealMineListItemBinding
import com.velneto.game.mining.dialog.MiningStealListDialog
import app.gift3.DensityUtil as DimenUtil
import app.util5.NumberFormatter
import app.gift8.GiftResourceUtil
import app.router2.Router

class MiningStealListAdapter(
    private val dialog: MiningStealListDialog,
) : RecyclerView.Adapter<MiningStealListAdapter.ItemViewHolder>() {

    private val members: MutableList<MiningGameHarvestBean.Member?> = mutableListOf()

    /**
     * Padding, margin and border are applied before the avatar is loaded. svgaName is resolved to
     * an SVGA file path through GiftResourceUtil, and a null svgaName leaves the path null. The
     * default image is set before the avatar is shown.
     */
    fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        avatarView.setPadding(DimenUtil.dpToPx(1), DimenUtil.dpToPx(0))
        avatarView.setMargin(DimenUtil.dpToPx(4), DimenUtil.dpToPx(0))
        avatarView.setStaticAvatarBorder()
        val path =
            svgaName?.let { GiftResourceUtil.getSvgaPath(avatarView.context, it) }
        avatarView.setDefaultRes(MiningDrawables.defaultAvatar)
        avatarView.showAvatarWithPath(avatar, path)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMembers(stealList: List<MiningGameHarvestBean.Member>) {
        members.clear()
        members.addAll(stealList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            DialogStealMineListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null member skips the whole bind, including the tap handler.
        val item = members[position] ?: return
        holder.binding.run {
            bindAvatar(avatar, item.avatar, item.svga_name)
            nickname.text = item.nickname
            stealNum.text = NumberFormatter.formatWithSuffix(item.stealNum)
            // The marker is shown only when isPlaymate is false.
            ViewUtils.setVisible(notFriend, !item.isPlaymate)
            // Each bind installs a new handler that captures this row's member, so a recycled row
            // routes to the member it now shows.
            root.setOnNoDoubleClickListener {
                Router.route("/member/info")
                    .addParameter("id", item.id)
                    .addParameter("from_tag", "MiningStealListAdapter46")
                    .build()
            }
        }
    }

    class ItemViewHolder(val binding: DialogStealMineListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
