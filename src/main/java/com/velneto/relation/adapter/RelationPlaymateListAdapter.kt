/*
 * A RecyclerView adapter that shows playmate entries and an optional "no more" footer row, both
 * held as PlaymateItemBean objects in one list. updateList and appendNoMoreItem fill that list,
 * getItemViewType reads each bean's own view type, and onCreateViewHolder turns type 4 into the
 * footer and every other type into a normal row. bindListItem fills a row from pageType and the
 * item's status, and reports avatar and agree clicks to the listener. Avatars load through one of
 * two ImageLoader paths, chosen by a config flag that is read once per adapter.
 */
package com.velneto.relation.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import resources.GuideTask
import resources.RelationStrings
import app.util5.DateTimeUtils
import app.util5.dpToPx
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.databinding.UikitListItemNoMoreBinding
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.relation.databinding.ListItemRelationReceivePlaymateItemV2Binding
import java.util.Date

class RelationPlaymateListAdapter(val pageType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnPlaymateActionListener {
        fun onAgreeClick(target: PlaymateItemBean?, position: Int)
        fun onAvatarClick(target: PlaymateItemBean?)
    }

    /**
     * Set by the hosting screen; while it is null, clicks on rows are ignored.
     */
    var listener: OnPlaymateActionListener? = null

    /**
     * Public and mutable, so any caller that edits it directly must also notify the adapter
     * itself.
     */
    val items = arrayListOf<PlaymateItemBean>()
    /**
     * The lazy value is computed on the first avatar load, so config changes after that are not
     * seen by this adapter.
     */
    private val imageOptimizeFlag: Lazy<Boolean> = lazy(ImageOptimizeFlagProvider)

    class ListViewHolder(val binding: ListItemRelationReceivePlaymateItemV2Binding): RecyclerView.ViewHolder(binding.root)
    class NoMoreViewHolder(val binding: UikitListItemNoMoreBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 4 is the "no more" footer
        if (viewType == 4) {
            val binding = UikitListItemNoMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NoMoreViewHolder(binding)
        } else {
            val binding = ListItemRelationReceivePlaymateItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ListViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListViewHolder -> bindListItem(holder, position)
            is NoMoreViewHolder -> bindNoMoreItem(holder, position)
        }
    }

    override fun getItemCount(): Int = items.size

    private fun getItem(position: Int): PlaymateItemBean {
        return items[position]
    }

    /**
     * Type 4 gives the footer holder in onCreateViewHolder; any other value gives a normal row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    fun appendNoMoreItem() {
        // Adds at most one footer: if any footer bean is already in the list, nothing is added,
        // but the adapter is still notified.
        val index = items.find { it.itemViewType == 4 }
        if (index == null) {
            items.add(PlaymateItemBean(4))
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<PlaymateItemBean>?, isRefresh: Boolean) {
        // Without a refresh, the new rows are appended after whatever the list already holds.
        if (isRefresh) items.clear()
        // A null or empty list adds nothing, but the notify below still runs, so a refresh with no
        // data shows an empty list.
        if (list.isNullOrEmpty()) {
            items.addAll(ArrayList())
        } else {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Status 1 makes the next bind show the "agreed" label with no click handler; an out-of-range
     * position throws here.
     */
    fun markItemAgreed(position: Int) {
        getItem(position).status = 1
        notifyItemChanged(position)
    }

    fun bindNoMoreItem(holder: NoMoreViewHolder, position: Int) {

    }

    fun bindListItem(holder: ListViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // Loads the avatar as a circle sized 52dp square.
        loadAvatar(binding.ivAvatar, item.avatar, dpToPx(52), dpToPx(52), true)
        // The listener is replaced on every bind, so it always holds the item currently bound to
        // this holder.
        binding.ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(item)
            }
        })
        // Both branches set the direction because recycled holders keep whatever a previous bind
        // set.
        if (LocaleManager.isRtlLayout) {
            binding.tvName.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvDesc.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvDesc.textDirection = View.TEXT_DIRECTION_LTR
        }
        // pageType 2 shows only the name; any other pageType shows nickname, description, date and
        // the status button.
        if (pageType == 2) {
            binding.tvName.text = item.name
            binding.tvDesc.hide()
            binding.tvDate.hide()
            binding.tvAgree.hide()
        } else {
            // Shown again explicitly, since a recycled holder may have been hidden by a bind with
            // pageType 2.
            binding.tvDesc.show()
            binding.tvDate.show()
            binding.tvAgree.show()
            binding.tvName.text = item.nickname
            binding.tvDesc.text = LocaleManager.getString2(RelationStrings.playmateRequestDesc)
            // appliedAt is treated as seconds and scaled to the milliseconds that Date expects.
            binding.tvDate.text = DateTimeUtils.formatDate(Date(item.appliedAt * 1000), "yyyy-MM-dd")
            // Status 0 is pending: pageType 0 hides the button, and any other pageType offers an
            // agree action.
            if (item.status == 0) {
                if (pageType == 0) {
                    binding.tvAgree.hide()
                } else {
                    binding.tvAgree.text = LocaleManager.getString2(RelationStrings.agree)
                    binding.tvAgree.setBackgroundResource(GuideTask.agreeButtonBg)
                    binding.tvAgree.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvAgree.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Passes back the position from bind time, which the caller can hand
                            // to markItemAgreed.
                            listener?.onAgreeClick(item, position)
                        }
                    })
                    binding.tvAgree.show()
                }
            } else if (item.status == 1) {
                binding.tvAgree.text = LocaleManager.getString2(RelationStrings.agreed)
                // A resource id of 0 removes the background that the agree state set.
                binding.tvAgree.setBackgroundResource(0)
                binding.tvAgree.setTextColor(Color.parseColor("#00BFBF"))
                binding.tvAgree.setOnClickListener(null)
                binding.tvAgree.show()
            } else {
                // Any status other than 0 or 1 hides the button.
                binding.tvAgree.hide()
            }

        }

    }

    private fun loadAvatar(
        imageView: ImageView,
        imageUrl: String?,
        widthPx: Int,
        heightPx: Int,
        isCircle: Boolean = false,
        @DrawableRes placeholderRes: Int = -1,
        corner: Number = 0f
    ) {
        // The optimized path passes the target pixel size and asks for memory optimization; the
        // other path loads without a size.
        if (isImageOptimizeEnabled()) {
            ImageLoader.loadUrlSizedWithDefaults(imageView, imageUrl, widthPx, heightPx, placeHolder = placeholderRes, isCircle = isCircle, corner = corner, isOptimizeMemory = true)
        } else {
            ImageLoader.loadUrlWithDefaults(imageView, imageUrl, placeHolder = placeholderRes, isCircle = isCircle, corner = corner)
        }
    }

    private fun isImageOptimizeEnabled(): Boolean = imageOptimizeFlag.value

    // Enabled unless the APM config explicitly turns it off
    private object ImageOptimizeFlagProvider : Function0<Boolean> {
        override fun invoke(): Boolean {
            // If the config is missing or the field is null, the flag falls back to true.
            val moduleConfig = ConfigManager.getModuleConfig().get() as AppConfiguration?
            return moduleConfig?.apmConfig?.is_open_list_image_memory_optimize ?: true
        }
    }
}
