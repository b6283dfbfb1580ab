/*
 * Shows match settlement results, one row per player with rank, nickname, coin change and a praise
 * icon for other players. The current user's row also shows four extra views. Tapping another
 * player's unpraised row plays a praise effect on k and gives the item to the callback from
 * setOnItemPraiseListener. The praised flag is set only later, when the caller calls markPraised
 * with that member's id. Two checks for the current user exist: the extra views compare against
 * AuthManager.userId at bind time, while the praise logic uses selfId.
 */
package com.velneto.game.match.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.common.data.game_match.GmSettlementBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.match.databinding.ItemListGmSettlementBinding
import gamematch.DrawableRes2
import image.loadUrlWithDefaults as loadUrl
import app.text.isNullish

class GmSettlementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<GmSettlementBean>()
    private var itemCallback: ((GmSettlementBean) -> Unit)? = null
    /**
     * selfId is read once, when the adapter is created, and can be reassigned. It decides who gets
     * the praise icon and who can be praised.
     */
    var selfId = AuthManager.userId

    @SuppressLint("SetTextI18n")
    fun bindItem(
        holder: ItemHolder,
        item: GmSettlementBean,
        position: Int
    ) {
        val binding = holder.binding

        // This compares against the current AuthManager.userId on each bind, not against selfId.
        if (item.member?.id == AuthManager.userId) {
            binding.i.visible()
            binding.j.visible()
            binding.g.visible()
            binding.h.visible()
        } else {
            binding.i.gone()
            binding.j.gone()
            binding.g.gone()
            binding.h.gone()
        }

        // The tag holds the last loaded URL, so rebinding a row with the same avatar skips the
        // reload. When both the avatar and the tag are null, nothing is loaded.
        if (binding.d.tag != item.member?.avatar) {
            binding.d.loadUrl(item.member?.avatar, isCircle = true)
            binding.d.tag = item.member?.avatar
        }

        binding.c.visible()
        var rank: Long? = item.member?.rank
        // A null rank is shown as "-".
        binding.n.text = rank?.toString() ?: "-"
        binding.m.text = item.member?.nickname ?: ""

        // Only positive values get an explicit sign: 5 shows "+5", 0 shows "0" and -3 shows "-3".
        if (item.rewardCoins > 0) {
            binding.l.text = "+" + item.rewardCoins
        } else {
            binding.l.text = item.rewardCoins.toString()
        }
        // The praise icon is hidden on selfId's own row. On other rows the icon reflects the
        // praised flag.
        if (item.member?.id != selfId) {
            binding.k.visibility = View.VISIBLE
            if (item.praised) {
                binding.k.setImageResource(DrawableRes2.ICON_PRAISE_SELECTED)
            } else {
                binding.k.setImageResource(DrawableRes2.ICON_PRAISE_NORMAL)
            }
        } else {
            binding.k.visibility = View.GONE
        }

        // The whole row is the tap target for praising, not just the icon k.
        binding.root.setOnClickListener(object : NoDoubleClickListener(1300) {
            override fun onNoDoubleClick(v: View?) {
                // The guard only reads praised and never sets it. The row stays tappable until
                // markPraised updates the item.
                if (!item.praised && item.member?.id != selfId) {
                    binding.k.showEffect(
                        "gm_dialog_svga_praise.svga",
                        null
                    )
                    itemCallback?.invoke(item)
                }

            }
        })
    }

    /**
     * Returns the adapter's own backing list, not a copy.
     */
    fun getDataList(): List<GmSettlementBean> {
        return items
    }

    fun getItem(position: Int): GmSettlementBean {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<GmSettlementBean>?, isRefresh: Boolean) {
        items ?: return
        if (isRefresh) {
            this.items.clear()
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemPraiseListener(callback: ((GmSettlementBean) -> Unit)?) {
        itemCallback = callback
    }

    fun markPraised(memberId: String) {
        // Every item whose member id matches is marked and redrawn on its own. A nullish id sets
        // no flag and simply redraws all rows.
        if (!memberId.isNullish()) {
            this.items.forEachIndexed { index, gameResultItem ->
                if (gameResultItem.member?.id == memberId) {
                    gameResultItem.praised = true
                    notifyItemChanged(index)
                }
            }
        } else {
            notifyDataSetChanged()
        }

    }

    /**
     * The item is fetched before the type check. Only ItemHolder instances are ever created, so
     * binding always happens.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemListGmSettlementBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    class ItemHolder(val binding: ItemListGmSettlementBinding) :
        RecyclerView.ViewHolder(binding.root)
}
