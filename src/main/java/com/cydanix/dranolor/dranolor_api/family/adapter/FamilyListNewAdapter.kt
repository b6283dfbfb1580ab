/*
 * Shows a list of family rooms in a RecyclerView. Each row gets an avatar, labels, a member count,
 * a grade badge, a fighting-level nameplate and an action button that reads joined, full, apply or
 * applied. Rows come from the nullable mutable mList, which replaceRooms and appendRooms rewrite
 * in place before redrawing every row. The button state is worked out from hasJoinFamily, the
 * member counts, request_join_id and the local appliedFamilyIds set. Clicks go only to the
 * ItemClickListener given to setItemClickListener; until one is set, taps do nothing.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyListNewBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateButton
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.util5.dpToPx
import family.scene.FamilyBadgeHelper
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish

class FamilyListNewAdapter(val mContext: Context, var hasJoinFamily: Boolean, var mList: MutableList<DranoLorRoom>?) : RecyclerView.Adapter<FamilyListNewAdapter.FamilyListViewHolder>() {

    /**
     * Ids recorded by addAppliedFamily, so a row shows applied even when its request_join_id is
     * not positive.
     */
    private val appliedFamilyIds = mutableSetOf<Int>()
    private var clickListener: ItemClickListener? = null

    class FamilyListViewHolder(val itemBinding: ItemFamilyListNewBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Config is read once, on the first image load; a missing config or flag counts as true, which
     * selects sized loading.
     */
    private val memoryOptimizeLazy = lazy {
        val appConfig: AppConfiguration? = ConfigManager.getModuleConfig().get()
        (appConfig?.apmConfig?.is_open_list_image_memory_optimize ?: true)
    }
    private val isImageMemoryOptimize get() = memoryOptimizeLazy.value

    private fun loadFamilyImage(
        view: ImageView,
        url: String?,
        width: Int,
        height: Int,
        isCircular: Boolean = false,
        @DrawableRes placeholderResId: Int = -1,
        radius: Number = 0f,
    ) {
        // When optimising, the view's target size is passed to the loader; otherwise the loader's
        // default sizing is used.
        if (isImageMemoryOptimize) {
            ImageLoader.loadUrlSizedWithDefaults(
                view,
                url = url,
                overrideWidth = width,
                overrideHeight = height,
                placeHolder = placeholderResId,
                isCircle = isCircular,
                corner = radius,
            )
        } else {
            ImageLoader.loadUrlWithDefaults(
                view,
                url = url,
                placeHolder = placeholderResId,
                isCircle = isCircular,
                corner = radius,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyListViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(LiveResourceIds.item_family_list_new, parent, false)
        return FamilyListViewHolder(ItemFamilyListNewBinding.bind(itemView))
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return mList?.size ?: 0
    }

    fun addAppliedFamily(familyId: Int) {
        appliedFamilyIds.add(familyId)
        // The whole list is redrawn because the row position for this id is not tracked.
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        clickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: FamilyListViewHolder, position: Int) {
        // getOrNull leaves data null for an out-of-range position, so every field below falls back
        // to its default.
        val data = mList?.getOrNull(position)

        loadFamilyImage(holder.itemBinding.familyImage, data?.family_avatar_url, 72.dpToPx(), 72.dpToPx(), radius = 8.dpToPx())
        holder.itemBinding.emojiText.text = data?.title_theme//大标签
        holder.itemBinding?.secondLabelText?.text = data?.ext?.leader?.country_icon//副标签
        // For example, cur 12 and up 50 show "12/50"; missing grade data shows "0/0".
        holder.itemBinding.countText.text =
            "${data?.ext?.family_grade?.cur_member_count ?: 0}/${data?.ext?.family_grade?.up_member_count ?: 0}"//成员数量

        val familyGrade = data?.ext?.family_grade?.grade ?: 0
        holder.itemBinding.markImage.setImageResource(FamilyBadgeHelper.getLevelImageRes(familyGrade))

        // The level, default 1, becomes the string key into the config map, so level 3 looks up
        // "3".
        val fightingLevel = data?.ext?.family_grade?.fighting_level ?: 1
        val appConfig: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
        val badgeUrl = appConfig?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate
        val appConfigAr: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
        val badgeUrlAr = appConfigAr?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate_ar

        // The default nameplate is set first, so a recycled view drops the previous row's image
        // before the remote load.
        holder.itemBinding.badgeImage.setImageResource(DrawableIds.family_fighting_nameplate_default) //战力底板
        // RTL layouts use the name_plate_ar URL; all other layouts use name_plate.
        if (LocaleManager.isRtlLayout) {
            loadFamilyImage(holder.itemBinding.badgeImage, badgeUrlAr, 53.dpToPx(), 12.dpToPx()) //战力底板
        } else {
            loadFamilyImage(holder.itemBinding.badgeImage, badgeUrl, 53.dpToPx(), 12.dpToPx()) //战力底板
        }

        val familyNamePlates = data?.ext?.family_nameplates
        // The nameplate row is shown only when the value is not nullish; otherwise the whole
        // content layout is hidden.
        if (!familyNamePlates.isNullish()) {
            holder.itemBinding?.contentLayout?.isVisible = true
            holder.itemBinding?.thirdLabelText?.text = familyNamePlates ?: "" //副标题
        } else {
            holder.itemBinding?.contentLayout?.isVisible = false
        }

        holder.itemBinding?.extraText?.text = data?.ext?.leader?.nickname ?: ""//族长昵称，副标题
        holder.itemBinding?.descText?.text = data?.slogan//家族slogan

        setApplyButton(holder, data)

        // The listener is set again on every bind, so it captures this position's data rather than
        // a recycled row's.
        holder.itemBinding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener?.onItemClick(data)
            }
        })
    }

    /**
     * States are checked in order: joined any family, then full, then pending request, then
     * applied locally, else apply.
     */
    fun setApplyButton(holder: FamilyListViewHolder, data: DranoLorRoom?) {
        val updateText = { textView: StateButton ->
            if (hasJoinFamily) {
                // 用户已经加入了家族
                textView.text = LocaleManager.getString(StringRes2.family_button_joined)
                textView.alpha = 1.0f
            } else {
                // Counts are compared as nullable values, so missing grade data on both sides also
                // counts as full; cur 50 with up 50 shows full at half alpha.
                if (data?.ext?.family_grade?.cur_member_count == data?.ext?.family_grade?.up_member_count) {
                    // 家族成员已满
                    textView.text = LocaleManager.getString(StringRes2.family_button_full)
                    textView.alpha = 0.5f
                } else if ((data?.ext?.request_join_id ?: 0) <= 0) {
                    // A null or non-numeric id becomes 0 before the lookup.
                    val isFamilyApplied = appliedFamilyIds.contains(data?.id?.toIntOrNull() ?: 0)
                    if (!isFamilyApplied) {
                        textView.text = LocaleManager.getString(StringRes2.family_button_apply)
                        textView.alpha = 1.0f
                    } else {
                        textView.text = LocaleManager.getString(StringRes2.family_button_applied)
                        textView.alpha = 0.5f
                    }
                } else {
                    // A positive request_join_id means a request is already pending.
                    textView.text = LocaleManager.getString(StringRes2.family_button_applied)
                    textView.alpha = 0.5f
                }
            }
        }
        holder.itemBinding.actionButton?.let { updateText(it) } // 初始文本更新

        holder.itemBinding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The action is chosen from the visible button text, so only the apply state
                // starts an application; every other state opens the item.
                if (holder.itemBinding.actionButton.text == LocaleManager.getString(StringRes2.family_button_apply)) {
                    // 通过接口访问发起申请
                    clickListener?.onApplyClick(data)

                } else {
                    clickListener?.onItemClick(data)
                }
            }
        })
    }

    /**
     * The list is cleared in place; if mList is null, nothing is stored even when rooms are given.
     */
    fun replaceRooms(rooms: List<DranoLorRoom>?) {
        mList?.clear()
        rooms?.let {
            mList?.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun appendRooms(rooms: List<DranoLorRoom>?) {
        if (rooms != null) {
            // Existing ids that fail to parse are stored as 0.
            val currentIds = mutableSetOf<Int>()
            mList?.forEach { currentIds.add(it.id?.toIntOrNull() ?: 0) }
            // 跳过已在列表中的家族
            val listToAppend =
                rooms.filter { !currentIds.contains(it.id?.toIntOrNull()) }
            // New rooms with a non-numeric id map to null, which never matches the Int set, so
            // they are always appended; duplicates within rooms itself are not removed.
            mList?.addAll(listToAppend)
        }
        // Notifies even when rooms is null.
        notifyDataSetChanged()
    }

    /**
     * Both callbacks may receive null when the bound position had no data.
     */
    interface ItemClickListener {
        fun onItemClick(family: DranoLorRoom?)
        fun onApplyClick(family: DranoLorRoom?)
    }
}
