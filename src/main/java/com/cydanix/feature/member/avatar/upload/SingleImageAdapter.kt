/*
 * Displays a list of (view type, image URL) pairs as a single-choice avatar grid. Items whose type
 * equals SELECTOR_VIEW_TYPE become a fixed selector tile that invokes the selector listener, and
 * every other item shows its URL's image. Tapping an avatar with a non-blank URL stores its
 * position in selectedPosition, redraws all rows, and passes that URL to the image-select
 * listener. Both listeners are read at click time, so they may be set after the adapter is
 * attached.
 */
package com.cydanix.feature.member.avatar.upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.member.avatar.databinding.MemberItemSysAvatarBinding
import app.image2.ImageLoader
import java.util.concurrent.atomic.AtomicInteger
import app.locale2.LocaleManager
import resource.AvatarDrawables
import resource.AvatarStrings
import app.common2.ToastUtils

class SingleImageAdapter(private val data: List<Pair<Int, String>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onSelectorClickListener: (() -> Unit)? = null
    private var onImageSelectListener: ((String) -> Unit)? = null
    /**
     * -1 means nothing is selected, in which case every avatar is drawn at full opacity.
     */
    private var selectedPosition = AtomicInteger(-1)

    override fun getItemViewType(position: Int): Int {
        return data[position].first
    }

    private fun selectItem(position: Int) {
        // Tapping the already selected item is ignored, so the listener is not fired twice for the
        // same choice.
        if (selectedPosition.get() != position) {
            selectedPosition.set(position)
            // A full refresh is needed because a change of selection alters the opacity of every
            // avatar row, not only the old and new ones.
            notifyDataSetChanged()
            // A position outside the list reports an empty string.
            onImageSelectListener?.invoke(data.getOrNull(position)?.second ?: "")
        }
    }

    fun resetSelection() {
        // Only returns to the no-selection state and redraws; the image-select listener is not
        // told.
        selectedPosition = AtomicInteger(-1)
        notifyDataSetChanged()
    }

    class AvatarHolder(val binding: MemberItemSysAvatarBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Declared inner so its click handler can reach the adapter's selector listener; its icon is
     * set once here, and onBindViewHolder leaves it untouched.
     */
    inner class SelectorHolder(val binding: MemberItemSysAvatarBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivSelected.visibility = View.GONE
            binding.ivAvatar.setImageResource(AvatarDrawables.selectorIcon)
            binding.ivAvatar.setOnClickListener { view ->
                onSelectorClickListener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * 设置选择器点击监听
     */
    fun setSelectorListener(listener: () -> Unit) {
        this.onSelectorClickListener = listener
    }

    /**
     * 设置图片选择监听
     */
    fun setOnImageSelectListener(listener: (String) -> Unit) {
        this.onImageSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MemberItemSysAvatarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Any view type other than SELECTOR_VIEW_TYPE, including AVATAR_VIEW_TYPE, gets an avatar
        // holder.
        return when (viewType) {
            SELECTOR_VIEW_TYPE -> SelectorHolder(binding)
            else -> AvatarHolder(binding)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = data[position]
        val imageUrl = currentItem.second
        if (holder is AvatarHolder) {
            // 设置图片
            holder.binding.ivAvatar.tag = imageUrl
            ImageLoader.loadUrlWithDefaults(
                holder.binding.ivAvatar,
                imageUrl,
                AvatarDrawables.avatarPlaceholder,
                true
            )

            if (selectedPosition.get() == position) {
                holder.binding.ivSelected.visibility = View.VISIBLE
                holder.binding.ivAvatar.alpha = 1.0f
            } else {
                holder.binding.ivSelected.visibility = View.GONE
                // 其他未选中项的透明度
                holder.binding.ivAvatar.alpha = if (selectedPosition.get() < 0) 1.0f else 0.75f
            }

            // 设置点击事件
            (holder.binding.ivAvatar.setOnClickListener { view ->
                val tagUrl = view.tag
                // A missing or blank URL cannot be chosen and shows a toast instead.
                if (tagUrl is String && !tagUrl.isBlank()) {
                    selectItem(position)
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString(AvatarStrings.imageNotLoaded).toString())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            })
        }
    }

    companion object {
        val AVATAR_VIEW_TYPE = 0
        val SELECTOR_VIEW_TYPE = 1
    }
}
