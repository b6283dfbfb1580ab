/*
 * Item view that inflates its binding once in the constructor and fills it from a TopEnterBean
 * through showGameViews. A MoreGames bean gets a background image, a subtitle and, when it has
 * more than two icons, stacked icon images drawn by showMoreGames. Any other bean hides those icon
 * views and shows its own cover, its nickname and an optional meta-type tag. setImgSize only
 * resizes the cover view and can be called apart from binding.
 */
package com.com.velneto.game_entry.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.image2.ImageLoader
import com.bumptech.glide.Priority
import com.com.velneto.game_entry.bean.MoreGames
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.ViewUtils
import com.velneto.game.game_entry.databinding.ItemViewDiscoverGameItemBinding
import wn.DiscoverResources
import wn.GuideTask
import app.locale2.LocaleManager

/**
 * 发现页游戏item根布局
 *
 */
class DiscoverGameItemView : ConstraintLayout {
    private var binding: ItemViewDiscoverGameItemBinding? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // The layout is inflated with this view as parent and attached to it, once for each view
        // instance.
        binding = ItemViewDiscoverGameItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 根据游戏数量展示更多游戏的布局和图片
     */
    private fun showMoreGames(moreGameIconList: List<String>?) {
        // The list size picks the layout. One URL shows only the cover, two add the icon, and
        // three or more add the badge and ignore any URL after the third. A null or empty list
        // matches no branch and changes nothing. Every image is requested at 52dp square.
        if (moreGameIconList != null && moreGameIconList.size == 1) {    //仅有一个游戏
            binding?.coverImage?.let { ViewUtils.show(it) }
            binding?.iconImage?.let { ViewUtils.hide(it) }
            binding?.badgeImage?.let { ViewUtils.hide(it) }
            ImageLoader.loadUrlIntoViewWithDefaults(
                binding?.coverImage, moreGameIconList[0], ViewUtils.dp(52),
                ViewUtils.dp(52)
            )
        } else if (moreGameIconList != null && moreGameIconList.size == 2) {
            // 仅有两个游戏
            binding?.coverImage?.let { ViewUtils.show(it) }
            binding?.iconImage?.let { ViewUtils.show(it) }
            binding?.badgeImage?.let { ViewUtils.hide(it) }
            ImageLoader.loadUrlIntoViewWithDefaults(
                binding?.coverImage, moreGameIconList[0], ViewUtils.dp(52),
                ViewUtils.dp(52)
            )
            ImageLoader.loadUrlIntoViewWithDefaults(
                binding?.iconImage, moreGameIconList[1], ViewUtils.dp(52),
                ViewUtils.dp(52)
            )
        } else if (moreGameIconList != null && moreGameIconList.size >= 3) {
            // 多于两个游戏
            binding?.coverImage?.let { ViewUtils.show(it) }
            binding?.iconImage?.let { ViewUtils.show(it) }
            binding?.badgeImage?.let { ViewUtils.show(it) }
            ImageLoader.loadUrlIntoViewWithDefaults(
                binding?.coverImage, moreGameIconList[0], ViewUtils.dp(52),
                ViewUtils.dp(52)
            )
            ImageLoader.loadUrlIntoViewWithDefaults(
                binding?.iconImage, moreGameIconList[1], ViewUtils.dp(52),
                ViewUtils.dp(52)
            )
            ImageLoader.loadUrlIntoViewWithDefaults(
                binding?.badgeImage, moreGameIconList[2], ViewUtils.dp(52),
                ViewUtils.dp(52)
            )
        }
    }

    /**
     * 设置封面图尺寸
     */
    fun setImgSize(width: Int, height: Int) {
        // Changes the existing layout params object in place, and the view uses the new size when
        // it is next laid out. If the binding or its params are null, nothing happens.
        val params = binding?.statusImage?.layoutParams
        params?.width = width
        params?.height = height
    }

    /**
     * 配置游戏banner图
     *
     * @param topEnterBean 游戏banner信息
     */
    fun showGameViews(topEnterBean: TopEnterBean?) {
        // A null bean is not a MoreGames, so it takes the normal branch. There every field read is
        // null-safe and the subtitle becomes empty.
        if (topEnterBean is MoreGames) {  //更多游戏
            val moreGameIconList = topEnterBean.more_game_icon_list
            val moreGamesSize = moreGameIconList?.size ?: 0
            // With more than two icons, the bean's background URL is loaded, or the mask drawable
            // when that URL is null or empty. Two or fewer icons always get the zoom mask. For
            // example, three icons with an empty background URL give discover_bg_game_mask.
            if (moreGamesSize > 2) {
                if (!topEnterBean.more_game_icon_bg.isNullOrEmpty()) {
                    ImageLoader.loadUrlSizedWithDefaults(
                        binding?.statusImage, topEnterBean.more_game_icon_bg,
                        ViewUtils.dp(164), ViewUtils.dp(90), DiscoverResources.game_cover_placeholder,
                        priority = Priority.IMMEDIATE
                    )
                } else {
                    binding?.statusImage?.setImageResource(DiscoverResources.discover_bg_game_mask)
                }
            } else {
                binding?.statusImage?.setImageResource(DiscoverResources.discover_bg_game_mask_zoom)
            }
            val subtitleText = binding?.subtitleText
            // Only null falls back to the localized default text; an empty string is shown as it
            // is.
            subtitleText?.text = if (topEnterBean.more_game_icon_text == null) LocaleManager.getString2(GuideTask.more_games_default_text) else topEnterBean.more_game_icon_text
            // Icons are loaded only above two entries, the same threshold the background choice
            // above uses.
            if (moreGamesSize > 2) {
                showMoreGames(topEnterBean.more_game_icon_list)
            }
        } else {    //正常游戏
            // Hides the stacked icon views that an earlier more-games bind of this view may have
            // shown.
            binding?.coverImage?.let { ViewUtils.hide(it) }
            binding?.iconImage?.let { ViewUtils.hide(it) }
            binding?.badgeImage?.let { ViewUtils.hide(it) }
            // game_ty 23 loads the icon unsized with its own placeholder. Other types request a
            // 164x90dp image with the cover placeholder. Both requests ask Glide for IMMEDIATE
            // priority.
            if (topEnterBean?.game_ty == 23) {
                ImageLoader.loadUrlWithDefaults(
                    binding?.statusImage, topEnterBean.icon,
                    DiscoverResources.game_type_23_placeholder,
                    priority = Priority.IMMEDIATE
                )
            } else {
                ImageLoader.loadUrlSizedWithDefaults(
                    binding?.statusImage, topEnterBean?.icon,
                    ViewUtils.dp(164), ViewUtils.dp(90), DiscoverResources.game_cover_placeholder,
                    priority = Priority.IMMEDIATE
                )
            }
            val subtitleText = binding?.subtitleText
            subtitleText?.text = topEnterBean?.nickname ?: ""
            // Meta types 2 and 3 show the tag, each with its own text and background. Any other
            // value, including null, hides the tag.
            if (topEnterBean?.game_meta_type == 2) {
                binding?.titleText?.let { ViewUtils.show(it) }
                binding?.titleText?.text = LocaleManager.getString2(GuideTask.game_meta_type_2_tag)
                binding?.titleText?.setBackgroundResource(DiscoverResources.bg_game_meta_type_2_tag)
            } else if (topEnterBean?.game_meta_type == 3) {
                binding?.titleText?.let { ViewUtils.show(it) }
                binding?.titleText?.text = LocaleManager.getString2(GuideTask.game_meta_type_3_tag)
                binding?.titleText?.setBackgroundResource(DiscoverResources.bg_game_meta_type_3_tag)
            } else {
                binding?.titleText?.let { ViewUtils.hide(it) }
            }
        }
    }
}
