/*
 * Inflates GiftViewCustomAvatarBinding into this RelativeLayout, then sizes the binding's child
 * views once in init from styled attributes. After construction, callers chain the setters, each
 * of which returns this, to put drawables, URL images, text, visibility and scale type on those
 * children. A null or empty URL skips ImageLoader and sets a fallback drawable directly.
 */
package com.alrivio.business.gift.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import res.DrawableIds
import res.GiftStyleable
import app.image2.ImageLoader
import com.alrivio.business.gift.common.databinding.GiftViewCustomAvatarBinding

class GiftAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run in textual order, so the binding exists before
     * init reads it; attachToRoot is true, so the children join this layout directly.
     */
    private val mBinding = GiftViewCustomAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    val binding: GiftViewCustomAvatarBinding
        get() = mBinding



    init {
        // View外观属性
        val ta = context.obtainStyledAttributes(attrs, GiftStyleable.GiftAvatarView, defStyleAttr, 0)
        // Sizes are truncated to whole pixels, and a value of 0 or less, including an unset
        // attribute, keeps the size from the layout file.
        val avatarSize = ta.getDimension(GiftStyleable.avatarSize, 0f).toInt()
        if (avatarSize > 0) {
            binding.e.layoutParams.width = avatarSize
            binding.e.layoutParams.height = avatarSize
        }
        // roleSize and bgSize default to avatarSize, so setting only avatarSize gives e, f and c
        // the same size.
        val roleSize = ta.getDimension(GiftStyleable.roleSize, avatarSize.toFloat()).toInt()
        if (roleSize > 0) {
            binding.f.layoutParams.width = roleSize
            binding.f.layoutParams.height = roleSize
        }
        val bgSize = ta.getDimension(GiftStyleable.avatarBackgroundSize, avatarSize.toFloat()).toInt()
        // This picks the largest of bgSize, roleSize and avatarSize: with avatar 40, role 48 and
        // bg 44 the result is 48, while bg 60 gives 60.
        val canvasSize = if ((bgSize < roleSize && roleSize > avatarSize) || bgSize < avatarSize) {
            if (roleSize > avatarSize) roleSize else avatarSize
        } else {
            bgSize
        }
        if (canvasSize > 0) {
            binding.c.layoutParams.width = canvasSize
            binding.c.layoutParams.height = canvasSize
        }
        val adminIconSize = ta.getDimension(GiftStyleable.adminIconSize, 0f).toInt()
        if (adminIconSize > 0) {
            binding.b.layoutParams.width = adminIconSize
            binding.b.layoutParams.height = adminIconSize
        }
        val guardIconSize = ta.getDimension(GiftStyleable.guardIconSize, 0f).toInt()
        if (guardIconSize > 0) {
            binding.d.layoutParams.width = guardIconSize
            binding.d.layoutParams.height = guardIconSize
        }
        // Recycling must come after the last read from ta.
        ta.recycle()
    }

    /**
     * 设置管理标记的文字和可见性，文字为null时显示为空
     */
    fun setAdminIcon(adminName: CharSequence?, visibility: Int): GiftAvatarView {
        // A null name sets empty text rather than keeping the previous text.
        binding.b.visibility = visibility
        binding.b.text = adminName ?: ""
        return this
    }

    /**
     * 设置头像，如果参数 {@literal url} 为null或""，则会显示默认的头像图片
     */
    fun setAvatar(url: String?): GiftAvatarView {
        if (TextUtils.isEmpty(url)) {
            binding.e.setImageResource(DrawableIds.defaultAvatar)
        } else {
            ImageLoader.loadUrlWithDefaults(binding.e, url, DrawableIds.defaultAvatar, true)
        }
        return this
    }

    /**
     * 设置头像背景
     */
    fun setAvatarBackground(resid: Int): GiftAvatarView {
        binding.c.setBackgroundResource(resid)
        return this
    }

    /**
     * 设置头像下的角色图标，如果参数 {@literal url} 为null或""，则会隐藏
     */
    fun setAvatarRole(url: String?): GiftAvatarView {
        if (TextUtils.isEmpty(url)) {
            // The default drawable is set even though f is then hidden, so a later visibility
            // change alone does not show an image from an earlier URL.
            binding.f.setImageResource(DrawableIds.defaultRole)
            binding.f.visibility = GONE
        } else {
            ImageLoader.loadUrlWithDefaults(binding.f, url, DrawableIds.defaultRole, true)
            binding.f.visibility = VISIBLE
        }
        return this
    }

    /**
     * 设置头像下的角色图标显示类型
     */
    fun setAvatarRoleScaleType(scaleType: ImageView.ScaleType?): GiftAvatarView {
        binding.f.scaleType = scaleType
        return this
    }

    /**
     * 设置头像下的角色图标
     */
    fun setAvatarRole(@DrawableRes resid: Int): GiftAvatarView {
        // Unlike the URL overload, this one always makes f visible.
        binding.f.setImageResource(resid)
        binding.f.visibility = VISIBLE
        return this
    }

    /**
     * 设置守护图标
     */
    fun setGuardIcon(res: Int): GiftAvatarView {
        // Visibility of d is left as it was.
        binding.d.setImageResource(res)
        return this
    }
}
