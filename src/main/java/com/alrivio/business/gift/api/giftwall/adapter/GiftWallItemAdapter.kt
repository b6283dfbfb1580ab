/*
 * Binds GiftWall entries into RecyclerView rows, each with a gift image, a name, a count and a
 * circular avatar. refreshWalls replaces or extends the backing list and redraws all rows.
 * onBindViewHolder then sends each entry to showItem or resetItem. For avatar-type gifts, showItem
 * plays a local SVGA file and stores its path in the effect view's tag. The attach and detach
 * callbacks read that tag to restart playback when a row returns to the screen and to stop it when
 * the row leaves.
 */
package com.alrivio.business.gift.api.giftwall.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.gift.api.R
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftWall
import com.alrivio.core.uikit.view.effect.EffectView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log.featureLogger
import app.gift8.GiftResourceUtil
import app.text.isNullish
import java.io.File

class GiftWallItemAdapter(var mScene: String? = null) :
    RecyclerView.Adapter<GiftWallItemAdapter.GiftWallItemHolder>() {

    private val tag: String = GiftWallItemAdapter::class.java.simpleName
    /**
     * Backing list for every row; getItemCount and all binds read it by position, and only
     * refreshWalls changes it here.
     */
    private var walls: ArrayList<GiftWall> = ArrayList()

    /**
     * 刷新榜单内容
     */
    fun refreshWalls(list: List<GiftWall>?, isRefresh: Boolean) {
        // With isRefresh true the old rows are dropped first, so a null list empties the adapter;
        // otherwise new entries are appended, e.g. 20 rows plus 10 gives 30.
        if (isRefresh) {
            walls.clear()
        }
        list?.let { walls.addAll(list) }

        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy, so it reflects later refreshWalls calls.
     */
    fun getWalls(): List<GiftWall>? {
        return walls
    }

    inner class GiftWallItemHolder(v: View): RecyclerView.ViewHolder(v) {
        val giftIcon = v.findViewById<ImageView>(R.id.gift_icon)
        val svgaGift = v.findViewById<EffectView>(R.id.svga_gift)
        val nameView: TextView = v.findViewById(R.id.name_text)
        val numView: TextView = v.findViewById(R.id.gift_num)
        val avatarView: ImageView = v.findViewById(R.id.iv_avatar)
    }

    override fun onBindViewHolder(holder: GiftWallItemHolder, position: Int) {

        val thisWall: GiftWall?
        if (position < walls.size) {
            thisWall = walls[position]
            // Shown only with a positive id (null counts as 0) and a non-nullish name; e.g. id 0
            // falls through to the blank row.
            if (thisWall != null && (thisWall.id?:0)>0 && !isNullish(thisWall?.name)) {
                featureLogger.debug(tag, "onBindViewHolder:: position=$position showItem")
                showItem(holder, position)
                return
            }
        }

        featureLogger.debug(tag, "onBindViewHolder:: position=$position showBlankItem")
        // Holders are recycled, so without blanking a row would keep the previous entry's text and
        // images.
        resetItem(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftWallItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wp_gift_wall, parent, false)
        return GiftWallItemHolder(view)
    }

    override fun getItemCount(): Int {
        return walls.size
    }

    override fun onViewAttachedToWindow(holder: GiftWallItemHolder) {
        // Only rows whose effect view showItem made visible are restarted, from the path saved in
        // the tag.
        if (holder.svgaGift.isVisible) {
            holder.svgaGift.mLoopCount = 0
            val svgaFilePath = holder.svgaGift.getTag() as? String
            featureLogger.info(tag, "onViewAttachedToWindow:: svgaFilePath=$svgaFilePath")
            if(!isNullish(svgaFilePath)) {
                holder.svgaGift.showEffectWithFile(File(svgaFilePath!!))
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: GiftWallItemHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.svgaGift.isVisible) {
            val svgaFilePath = holder.svgaGift.getTag() as? String
            featureLogger.info(tag, "onViewDetachedFromWindow:: svgaFilePath=$svgaFilePath")
            // Stops playback off screen; onViewAttachedToWindow restarts it from the same tag.
            holder.svgaGift.stopEffect()
        }
    }

    private fun applyTextColors(holder: GiftWallItemHolder, position: Int)
    {
        holder.nameView.setTextColor(Color.parseColor("#FFFFFF"))
        holder.numView.setTextColor(Color.parseColor("#99FFFFFF"))
    }

    private fun resetItem(holder: GiftWallItemHolder)
    {
        holder.nameView.text = ""
        holder.numView.text = ""

        // Invisible keeps the icon's layout space while the effect view leaves the layout; the old
        // tag stays, but the attach callback skips it because the view is not visible.
        holder.giftIcon.isInvisible = true
        holder.svgaGift.isGone = true
        holder.avatarView.setImageDrawable(null)
    }

    private fun showItem(holder: GiftWallItemHolder, position: Int)
    {
        applyTextColors(holder, position)

        bindText(holder, position)
        val giftWall = walls[position]
        //礼物图标
        if (giftWall.category == Gift.avatarType) {

            // E.g. id 12 gives svga_res/avatar_gift_id_12.svga on Android; a nullish resolved path
            // falls back to the static icon.
            val svgaFileName = "avatar_gift_id_${giftWall.id}.svga"
            val defSvgaFilePath = "svga_res${File.separator}$svgaFileName"
            val svgaFilePath =
                GiftResourceUtil.resolveExistingPath(holder.itemView.context, defSvgaFilePath)

            if (!isNullish(svgaFilePath)) {//sample: svga_res/avatar_gift_id_1.svga
                holder.svgaGift.isVisible = true
                holder.giftIcon.isInvisible = true

                holder.svgaGift.tag = svgaFilePath
                holder.svgaGift.showEffectWithFile(File(svgaFilePath!!))
            } else {
                holder.svgaGift.isGone = true
                holder.giftIcon.isVisible = true
                ImageLoader.loadUrlWithDefaults(holder.giftIcon, giftWall.icon_url, R.drawable.share_pic_default)
            }
        } else {
            // Hiding the effect view stops a recycled row from showing a previous avatar gift.
            holder.svgaGift.isGone = true
            holder.giftIcon.isVisible = true
            ImageLoader.loadUrlWithDefaults(holder.giftIcon, giftWall.icon_url, R.drawable.share_pic_default)
        }
        //主播头像
        ImageLoader.loadUrlWithDefaults(holder.avatarView, giftWall.avatar_url, isCircle = true)
    }

    private fun bindText(holder: GiftWallItemHolder, position: Int)
    {
        val giftWall = walls[position]
        holder.nameView.text = giftWall.name
        holder.numView.text = LocaleManager.getFormattedString(R.string.app_user_wall_toast_tiao_X, giftWall.num.toString())
    }
}
