/*
 * Feeds a RecyclerView with couple ranking rows, each showing two members' avatars with optional
 * SVGA frames, a rank, a ring image, the joined nicknames and a score. Data enters through
 * setItems, which replaces or appends a page and then redraws every row. onBindViewHolder reads
 * the row from items and fills the binding in bindItem. The items list is the state shared by
 * binding, attach and detach. Detaching a row stops its avatar effects, and attaching it runs
 * bindAvatar again, so both views are redrawn each time the row returns to the screen.
 */
package com.fennevik.rank_list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.rank.AvatarDefaults
import app.rank.ViewIds
import app.text.isNullish
import com.fennevik.rank_list.bean.RankItemCpBean
import com.fennevik.rank_list.databinding.ItemRankCpNormalBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView

class RankListCpAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; setItems changes it in place, and every position lookup indexes into
     * it.
     */
    var items: ArrayList<RankItemCpBean> = arrayListOf()


    class ItemHolder(val binding: ItemRankCpNormalBinding) : RecyclerView.ViewHolder(binding.root)

    /** 绑定头像及头像框 */
    private fun bindAvatar(ctx: android.content.Context?, avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // Without a context no frame path can be resolved, so the view is left untouched.
        if (ctx == null) return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(6.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()
        // A frame is looked up only when an SVGA name exists; otherwise path stays null and only
        // the plain avatar is requested.
        val path = if (svgaName != null) GiftResourceUtil.getSvgaPath(ctx, svgaName) else null
        // The default head resource is set before showAvatarWithPath runs, so it is in place for a
        // null avatar URL.
        avatarView.setDefaultRes(AvatarDefaults.HEAD)
        avatarView.showAvatarWithPath(avatar, path)
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: RankItemCpBean, position: Int) {
        holder.binding.apply {
            // A null rank shows as an empty string; rank 3 shows "3".
            fourthTextView.text = (item.rank ?: "").toString()

            // 第一个头像
            holder.binding.root.context.let {
                // A missing firstUser gives a null avatar and frame, and bindAvatar still runs
                // with them.
                val avatar = item.firstUser?.avatar_url
                val frame = item.firstUser?.avatar_frame?.svga_name
                bindAvatar(it, avatarView, avatar, frame)
            }

            // 第二个头像
            holder.binding.root.context.let {
                val avatar = item.secondUser?.avatar_url
                val frame = item.secondUser?.avatar_frame?.svga_name
                bindAvatar(it, secondAvatarView, avatar, frame)
            }

            ImageLoader.loadUrlWithDefaults(imageView, item.ring)
            // Text direction follows the layout direction so the two-line name block aligns with
            // the locale.
            if (LocaleManager.isRtlLayout) {
                thirdTextView.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                thirdTextView.textDirection = View.TEXT_DIRECTION_LTR
            }
            // For example, "Ann" and "Bo" give "Ann\n&Bo"; missing names become empty, which
            // leaves only the line break and "&".
            thirdTextView.text =
                (item.firstUser?.nickname ?: "") + "\n&" + (item.secondUser?.nickname ?: "")
            textView.text = item.addingScore.toString()

            // Both avatars pass the same pair, so tapping either one reports the whole couple.
            avatarView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onCpClick(item.firstUser, item.secondUser)
                }
            })
            secondAvatarView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onCpClick(item.firstUser, item.secondUser)
                }
            })
        }

    }
    fun onCpClick(member1: Member?, member2: Member?) {
        // Execution continues past this check only when neither member's id is flagged by
        // isNullish.
        if (member1?.member_id.isNullish() || member2?.member_id.isNullish()) {
            return
        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items; callers must stay below
     * getItemCount.
     */
    fun getItem(position: Int): RankItemCpBean = items[position]

    override fun getItemCount(): Int  = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<RankItemCpBean>?, isFirstPage: Boolean) {
        // A null page is ignored, and the list and view stay unchanged.
        if (null == items) {
            return
        }

        // The first page replaces the current rows and later pages append, so 20 rows plus a page
        // of 20 gives 40; duplicates are kept.
        if (isFirstPage) {
            this.items.clear()
        }

        this.items.addAll(items)
        // Redraws every row because no changed range is tracked.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is read before the holder type check, so an out-of-range position fails here.
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; every row uses the same layout.
        val binding = ItemRankCpNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getPosition can return -1 (RecyclerView.NO_POSITION) or a position past a list that
        // shrank, hence the bounds check.
        val position = holder.getPosition()
        val item = if (position >= 0 && position < items.size) getItem(position) else return
        // The avatar views are found by ids from ViewIds rather than through the binding.
        val header1 = holder.itemView.findViewById<UiKitAvatarView>(ViewIds.firstAvatarView)
        val header2 = holder.itemView.findViewById<UiKitAvatarView>(ViewIds.secondAvatarView)
        header1.context?.let { bindAvatar(it, header1, item.firstUser?.avatar_url, item.firstUser?.avatar_frame?.svga_name) }

        header2.context?.let { bindAvatar(it, header2, item.secondUser?.avatar_url, item.secondUser?.avatar_frame?.svga_name) }


    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.getPosition()
        if (position < 0 || position >= items.size) return
        val header1 = holder.itemView.findViewById<UiKitAvatarView?>(ViewIds.firstAvatarView)
        val header2 = holder.itemView.findViewById<UiKitAvatarView?>(ViewIds.secondAvatarView)
        // Stops both avatar effects while the row is off screen; onViewAttachedToWindow draws them
        // again.
        header1?.stopAvatarEffect()
        header2?.stopAvatarEffect()

    }

}
