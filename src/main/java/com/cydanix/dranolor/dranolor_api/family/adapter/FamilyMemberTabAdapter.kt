/*
 * Drives one RecyclerView list that mixes section titles, a weekly statistics card, a search row,
 * apply rows and member rows, each picked by the bean's own itemViewType. onCreateViewHolder
 * builds a holder per view type and onBindViewHolder dispatches by holder class to the matching
 * bind method. Clicks go to the single DranoLorPresenter given to setListener. Member rows also
 * read weeklyCache, which updateWeeklyData and clearWeeklyCache change before re-notifying the
 * row. The suspend methods search and change items inside withContext(Dispatchers.IO) and switch
 * to Dispatchers.Main only for the notify calls.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.CountdownTextHelper
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabFamilyMemberListItemFamilyDataBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabFamilyMemberListItemSearchMemberBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabFamilyMemberListItemTitleBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyInfoApplyListBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyInfoMemberListBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoViewBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMemberWeeklyBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView
import app.date.TimeUtils
import app.util5.dpToPx
import family.scene.FamilyBadgeHelper
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.locale2.LocaleManager
import app.wealth.WealthBadgeMapper
import kotlin.math.max

/**
 * FamilyMemberTabAdapter
 *
 * Adapter for the family member tab: titles, family statistics, member search,
 * apply requests and family members.
 *
 * - `appendItems(list, isRefresh)` appends or replaces the adapter data.
 * - `notifyHandleItem(position, isAgree, memberId, familyRole)` removes a handled apply item,
 *   updates the apply section titles and passes the removed bean to `dispatchAgreeItem`.
 * - `updateWeeklyData` / `clearWeeklyCache` fill or clear the weekly data cached in `weeklyCache`.
 * - `isThisWeek` selects whether this week's or last week's statistics are shown.
 * - Avatar waves are started and stopped in `onViewAttachedToWindow` / `onViewDetachedFromWindow`.
 */
class FamilyMemberTabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The one presenter that receives every click and member event. It stays null until
     * setListener is called, and every call site uses listener?., so clicks made before then are
     * dropped.
     */
    private var listener: DranoLorPresenter? = null

    /**
     * Evaluated once, on first use, and kept for the adapter's lifetime, so loadAvatarImage keeps
     * whichever branch was chosen first even if the supplier would later give a different answer.
     */
    private val optimizeEnabled: Boolean by lazy {
        ImageMemoryOptimizeSupplier()
    }

    fun setListener(listener: DranoLorPresenter) {
        this.listener = listener
    }

    /**
     * When optimizeEnabled is true the width and height are passed as the override size, so the
     * image is loaded at the view's pixel size. Otherwise the URL is loaded without a size and
     * width and height are ignored. placeHolder (-1 by default) and cornerRadius (0 by default)
     * are passed through unchanged in both branches.
     */
    private fun loadAvatarImage(
        imageView: ImageView,
        url: String?,
        width: Int,
        height: Int,
        circle: Boolean = false,
        @DrawableRes placeHolder: Int = -1,
        cornerRadius: Number = 0f
    ) {
        if (optimizeEnabled) {
            ImageLoader.loadUrlSized(
                imageView = imageView,
                url = url,
                overrideWidth = width,
                overrideHeight = height,
                placeHolder = placeHolder,
                isCircle = circle,
                corner = cornerRadius
            )
        } else {
            ImageLoader.loadUrlWithOptions(
                view = imageView,
                url = url,
                placeHolder = placeHolder,
                isCircle = circle,
                corner = cornerRadius
            )
        }
    }

    /**
     * Called from onViewAttachedToWindow. It reshows the avatar with the view's tag as the second
     * argument, which is the svga path that the bind methods store in avatarView.tag. The wave
     * starts only when layoutMember's tag is an Int other than 0, and bindFamilyMember stores
     * member.in_room_id there. Apply rows pass null for layoutMember, so their wave is always
     * stopped. Example: tag 0, a non-Int tag or no tag gives stopWave, while tag 123 gives
     * startWave.
     */
    fun bindAvatar(bean: FamilyInfoViewBean?, ivAvatar: UiKitAvatarView, layoutMember: ConstraintLayout?) {
        val currentTag = ivAvatar.tag as? String
        val member = bean?.member
        ivAvatar.showAvatarWithPath(member?.avatar_url, currentTag)
        // the member layout's tag holds the room id the member is in
        val inRoomId = layoutMember?.tag as? Int
        if (inRoomId != null && inRoomId != 0) {
            ivAvatar.startWave()
        } else {
            ivAvatar.stopWave()
        }
    }
    /**
     * The parent's context is kept so bindFamilyMember can inflate the weekly-data child views for
     * this row.
     */
    class FamilyMemberViewHolder(val context: Context?, val binding: ItemFamilyInfoMemberListBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Binds one member row. It returns before touching any view when the holder has no context or
     * the bean has no member. The clicks it sets send the member to onAvatarClick, onItemClick
     * and, for managers, onManageClick.
     */
    @SuppressLint("SetTextI18n")
    fun bindFamilyMember(holder: FamilyMemberViewHolder, bean: FamilyInfoViewBean, position: Int) {
        val context = holder.context ?: return
        val member = bean.member ?: return
        val binding = holder.binding
        binding.avatarView.setPadding(0.dpToPx(), 0.dpToPx())
        binding.avatarView.setMargin(10.dpToPx(), 0)
        binding.avatarView.showStaticAvatarAsDefault(true)
        val svgaPath = member.svgaFilePath
        binding.avatarView.showAvatarWithPath(member.avatar_url, svgaPath)
        /**
         * bindAvatar reads this tag back when the row is attached to the window.
         */
        binding.avatarView.tag = svgaPath
        binding.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(member)
            }
        })
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onItemClick(member)
            }
        })
        binding.avatarView.waveView?.setColor(Color.parseColor("#B241FF"))
        /**
         * Elapsed seconds since the member was last active: the current time in seconds minus
         * active_at parsed as a number. A missing or non-numeric active_at counts as 0. Example:
         * now 1,000,100 and active_at "1000000" give 100, which goes to applyCountdown.
         */
        val second = TimeUtils.currentMillis() / 1000
        val activeAt = member.active_at?.toLongOrNull() ?: 0L
        applyCountdown((second - activeAt).toInt(), binding.descText)
        /**
         * bindAvatar reads this tag to decide whether the avatar wave runs.
         */
        binding.contentLayout.tag = member.in_room_id
        binding.statusText.text = FamilyBadgeHelper.getRoleName(member.family_role ?: 0)
        binding.timeText.text = member.nickname
        binding.goldText.text = "Lv.${member.wealth_info?.wealth_lv ?: 0}"
        binding.badgeImage.setImageResource(WealthBadgeMapper.mapToBadge(member.wealth_info?.wealth_class ?: 0))
        /**
         * The VIP title image is hidden when title_bg is null or empty. Otherwise it is loaded at
         * 34×10 dp through loadAvatarImage.
         */
        if (member.member_vip_info?.title_bg.isNullOrEmpty()) {
            binding.vipImage.visibility = View.GONE
        } else {
            binding.vipImage.visibility = View.VISIBLE
            loadAvatarImage(
                binding.vipImage,
                member.member_vip_info?.title_bg,
                34.dpToPx(),
                10.dpToPx()
            )
        }
        binding.rankText.text = member.week_contribution.toString()
        binding.nameText.text = member.age.toString()
        /**
         * Any member that is not isFemale gets the male icon and background.
         */
        if (member.isFemale) {
            binding.crownImage.setImageResource(DrawableIds.iconGenderFemale)
            binding.leftLayout.setBackgroundResource(DrawableIds.bgGenderFemale)
        } else {
            binding.crownImage.setImageResource(DrawableIds.iconGenderMale)
            binding.leftLayout.setBackgroundResource(DrawableIds.bgGenderMale)
        }
        /**
         * The manage arrow is shown only when the current user's family_role is 4 or 6. On the
         * user's own row it is shown disabled, and its click listener only reports the click to
         * SensorsDataAutoTrackHelper, so onManageClick never fires for the user's own row.
         * Otherwise a click sends the member and the bind-time position to onManageClick.
         */
        val myFamilyRole = AuthManager.getMemberManager().getCurrentMember().family_role
        if (myFamilyRole == 4 || myFamilyRole == 6) {
            ViewUtils.show(binding.arrowImage)
            if (AuthManager.getUserId() == member.id) {
                ViewUtils.disable(binding.arrowImage)
                binding.arrowImage.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
            } else {
                ViewUtils.enable(binding.arrowImage)
                binding.arrowImage.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.onManageClick(member, position)
                    }
                })
            }
        } else {
            ViewUtils.hide(binding.arrowImage)
        }
        /**
         * When watching is allowed, the row is expanded only if weeklyCache holds a non-null bean
         * for the member id. The expanded area is rebuilt on each bind, and removeAllViews comes
         * first so a recycled row does not collect old children. An id mapped to null counts as
         * not expanded. A null member.id skips both branches, but the toggle listener is still
         * set.
         */
        if (bean.canWatchMemberData) {
            member.id?.let {
                val weeklyBean = weeklyCache[it]
                if (weeklyBean != null) {
                    binding.scrollView.visibility = View.VISIBLE
                    binding.idText.text = LocaleManager.getString2(StringRes2.hideMemberData)
                    binding.rightLayout.run {
                        removeAllViews()
                        weeklyCache[it]?.weeklyData?.forEach {
                            // Inflated with a null parent, so the LinearLayout params below are
                            // set by hand. A missing completionCurrent shows as "0".
                            val itemView = LayoutInflater.from(context)
                                .inflate(LiveResourceIds.itemFamilyMemberWeeklyData, null)
                            itemView.findViewById<TextView>(ViewIds2.tvWeeklyDataName).text = it.name
                            itemView.findViewById<TextView>(ViewIds2.tvWeeklyDataValue).text = it.completionCurrent ?: "0"
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.marginStart = 8.dpToPx()
                            params.marginEnd = 8.dpToPx()
                            itemView.layoutParams = params
                            addView(itemView)
                        }
                    }
                } else {
                    binding.scrollView.visibility = View.GONE
                    binding.idText.text = LocaleManager.getString2(StringRes2.showMemberData)
                }
            }
            // FamilyMemberWatchListener decides which event to send by comparing this text label,
            // so the labels set above must stay in step with weeklyCache.
            binding.idText.setOnClickListener(FamilyMemberWatchListener(binding, this, member, position))
        } else {
            binding.idText.text = ""
        }
        ViewUtils.hide(binding.iconImage)
    }

    /**
     * Passes the elapsed seconds straight to CountdownTextHelper, which styles descText.
     */
    private fun applyCountdown(second: Int, textView: TextView) {
        CountdownTextHelper.applyCountdownStyle(second, textView)
    }

    class FamilyApplyJoinViewHolder(val binding: ItemFamilyInfoApplyListBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Binds the rows for both TYPE_APPLY_JOIN_MEMBER and TYPE_NEW_STAR, which share this holder.
     * statusText sends onApplyEvent with 0 and actionText sends it with 1. Both pass the position
     * captured at bind time together with the row's member.
     */
    @SuppressLint("SetTextI18n")
    fun bindApplyJoinMember(holder: FamilyApplyJoinViewHolder, bean: FamilyInfoViewBean, position: Int) {
        val binding = holder.binding
        binding.avatarView.setPadding(0.dpToPx(), 0.dpToPx())
        binding.avatarView.setMargin(10.dpToPx(), 0)
        binding.avatarView.showStaticAvatarAsDefault(true)
        val svgaPath = bean.member?.svgaFilePath
        binding.avatarView.showAvatarWithPath(bean.member?.avatar_url, svgaPath)
        binding.avatarView.tag = svgaPath
        binding.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(bean.member!!)
            }
        })
        binding.timeText.text = bean.member?.nickname
        val wealthLv = bean.member?.wealth_info?.wealth_lv ?: 0
        val wealthClass = bean.member?.wealth_info?.wealth_class ?: 0
        binding.nameText.text = "Lv.$wealthLv"
        binding.image.setImageResource(WealthBadgeMapper.mapToBadge(wealthClass))
        binding.statusText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onApplyEvent(position, bean.member!!, 0)
            }
        })
        binding.actionText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onApplyEvent(position, bean.member!!, 1)
            }
        })
        ViewUtils.hide(binding.ivStarType)
    }

    class FamilyDataHolder(val binding: FragmentTabFamilyMemberListItemFamilyDataBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Shows the first section and the tags and applies the tab style. It then wires the two tabs:
     * textFifteen sets isThisWeek to true and textFourteen sets it to false, and each click
     * restyles and refills this same holder. isThisWeek belongs to the adapter, so the chosen week
     * carries over when the card is bound again.
     */
    fun bindFamilyDataHolder(holder: FamilyDataHolder, bean: FamilyInfoViewBean, position: Int) {
        val binding = holder.binding
        ViewUtils.show(binding.firstSection)
        ViewUtils.show(binding.tagsLayout)
        bindFamilyDataStyle(holder, bean)
        binding.textFifteen.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                isThisWeek = true
                bindFamilyDataStyle(holder, bean)
            }
        })
        binding.textFourteen.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                isThisWeek = false
                bindFamilyDataStyle(holder, bean)
            }
        })
    }

    /**
     * The selected tab gets a Selected background and white text, and the other gets a Normal
     * background and translucent text. In RTL layouts the left and right drawables swap, so
     * textFifteen takes the right-side shape. It ends by refilling the statistics for the chosen
     * week.
     */
    fun bindFamilyDataStyle(holder: FamilyDataHolder, bean: FamilyInfoViewBean) {
        val binding = holder.binding

        if (isThisWeek) {
            if (LocaleManager.isRtlLayout) {
                binding.textFifteen.setBackgroundResource(DrawableIds.tabRightSelected)
                binding.textFourteen.setBackgroundResource(DrawableIds.tabLeftNormal)
            } else {
                binding.textFifteen.setBackgroundResource(DrawableIds.tabLeftSelected)
                binding.textFourteen.setBackgroundResource(DrawableIds.tabRightNormal)
            }
            binding.textFifteen.setTextColor(Color.parseColor("#FFFFFF"))
            binding.textFourteen.setTextColor(Color.parseColor("#73000000"))
        } else {
            if (LocaleManager.isRtlLayout) {
                binding.textFifteen.setBackgroundResource(DrawableIds.tabRightNormal)
                binding.textFourteen.setBackgroundResource(DrawableIds.tabLeftSelected)
            } else {
                binding.textFifteen.setBackgroundResource(DrawableIds.tabLeftNormal)
                binding.textFourteen.setBackgroundResource(DrawableIds.tabRightSelected)
            }
            binding.textFifteen.setTextColor(Color.parseColor("#73000000"))
            binding.textFourteen.setTextColor(Color.parseColor("#FFFFFF"))
        }
        bindFamilyData(holder, bean)
    }

    // 判断显示本周还是上周统计 true表示本周，false表示上周
    private var isThisWeek = true

    /**
     * Hides the second to seventh sections, then shows one section per statistics entry in order,
     * up to six entries. Entries past index 5 are ignored, and a null list leaves all six hidden.
     * Example: three entries fill and show the second, third and fourth sections.
     */
    fun bindFamilyData(holder: FamilyDataHolder, bean: FamilyInfoViewBean) {
        val data = if (isThisWeek) bean.thisWeekStatisticsTab else bean.lastWeekStatisticsTab
        val binding = holder.binding
        ViewUtils.hide(binding.secondSection)
        ViewUtils.hide(binding.thirdSection)
        ViewUtils.hide(binding.fourthSection)
        ViewUtils.hide(binding.fifthSection)
        ViewUtils.hide(binding.sixthSection)
        ViewUtils.hide(binding.seventhSection)

        data?.forEachIndexed { index, data ->
            val value = data.completionCurrent ?: "0"
            when (index) {
                0 -> {
                    binding.textTwo.text = data.name
                    binding.textThree.text = value
                    ViewUtils.show(binding.secondSection)
                }

                1 -> {
                    binding.textFour.text = data.name
                    binding.textFive.text = value
                    ViewUtils.show(binding.thirdSection)
                }

                2 -> {
                    binding.textSix.text = data.name
                    binding.textSeven.text = value
                    ViewUtils.show(binding.fourthSection)
                }

                3 -> {
                    binding.textEight.text = data.name
                    binding.textNine.text = value
                    ViewUtils.show(binding.fifthSection)
                }

                4 -> {
                    binding.textTen.text = data.name
                    binding.textEleven.text = value
                    ViewUtils.show(binding.sixthSection)
                }

                5 -> {
                    binding.textTwelve.text = data.name
                    binding.textThirteen.text = value
                    ViewUtils.show(binding.seventhSection)
                }
            }
        }
    }

    class MemberSearchHolder(val binding: FragmentTabFamilyMemberListItemSearchMemberBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Uses familyDes unless it is blank. Otherwise it builds the member count label with the count
     * and the maximum, for example "label: 12/50". A click on firstTextView goes to onSearchClick.
     */
    fun bindSearchMember(holder: MemberSearchHolder, bean: FamilyInfoViewBean, position: Int) {
        val familyDes = bean.familyDes
        val desc = if (familyDes.isBlank()) {
            "${LocaleManager.getString2(StringRes2.familyMemberCount)}: ${bean.memberCount}/${bean.memberMaxCount}"
        } else {
            familyDes
        }
        val binding = holder.binding
        binding.secondTextView.text = desc
        binding.firstTextView.setOnNoDoubleClickListener {
            listener?.onSearchClick()
        }
    }

    class TitleHolder(val binding: FragmentTabFamilyMemberListItemTitleBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * A null title shows as an empty string.
     */
    fun bindTitle(holder: TitleHolder, bean: FamilyInfoViewBean, position: Int) {
        holder.binding.titleTextView.text = bean?.title ?: ""
    }

    /**
     *   获取到列表数据
     */
    private var items = mutableListOf<FamilyInfoViewBean>()
    /**
     * A null or empty list returns without any change, even on refresh, so an empty refresh keeps
     * the old rows. A refresh clears items and calls notifyDataSetChanged. An append notifies only
     * the inserted range, which starts at the old size. Example: 5 rows plus 3 gives
     * notifyItemRangeInserted(5, 3). The range check runs after addAll, so indices 5 to 7 are
     * already valid.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(list: List<FamilyInfoViewBean>?, isRefresh: Boolean) {
        if (list.isNullOrEmpty()) {
            return
        }
        var insertStart = items.size
        if (isRefresh) {
            items.clear()
            insertStart = 0
        }
        items.addAll(list)
        if (isRefresh) {
            notifyDataSetChanged()
            return
        }

        if (isValidIndex(insertStart) && isValidIndex(insertStart + list.size - 1)) {
            notifyItemRangeInserted(insertStart, list.size)
        }
    }

    /**
     * Weekly data keyed by member id. A key that maps to null is shown as collapsed. Entries are
     * removed only one member at a time by clearWeeklyCache; appendItems never clears the map.
     */
    private val weeklyCache = hashMapOf<String, FamilyMemberWeeklyBean?>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the bean itself and should be one of the TYPE_ constants for
        // onCreateViewHolder to build the intended holder.
        return items.get(position).itemViewType
    }

    /**
     * Apply and new-star rows share one holder type. Any unknown view type falls back to a
     * TitleHolder, so such rows are bound with bindTitle.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val binding =
                    FragmentTabFamilyMemberListItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleHolder(binding)
            }

            TYPE_DATA -> {
                val binding =
                    FragmentTabFamilyMemberListItemFamilyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FamilyDataHolder(binding)
            }

            TYPE_SEARCH -> {
                val binding =
                    FragmentTabFamilyMemberListItemSearchMemberBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MemberSearchHolder(binding)
            }

            TYPE_APPLY_JOIN_MEMBER, TYPE_NEW_STAR -> {
                val binding = ItemFamilyInfoApplyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FamilyApplyJoinViewHolder(binding)
            }

            TYPE_MEMBER -> {
                val binding = ItemFamilyInfoMemberListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FamilyMemberViewHolder(parent.context, binding)
            }

            else -> {
                val binding =
                    FragmentTabFamilyMemberListItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The dispatch is by holder class, not by view type, so each holder's bind method must
        // handle every view type that maps to that holder.
        val bean = itemAt(position) ?: return
        when (holder) {
            is TitleHolder -> {
                bindTitle(holder, bean, position)
            }

            is FamilyDataHolder -> {
                bindFamilyDataHolder(holder, bean, position)
            }

            is MemberSearchHolder -> {
                bindSearchMember(holder, bean, position)
            }

            is FamilyApplyJoinViewHolder -> {
                bindApplyJoinMember(holder, bean, position)
            }

            is FamilyMemberViewHolder -> {
                bindFamilyMember(holder, bean, position)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is read at attach time and passed to itemAt, which reads items directly.
        val bean = itemAt(holder.adapterPosition)
        when (holder) {
            is FamilyApplyJoinViewHolder -> {
                bindAvatar(bean, holder.binding.avatarView, null)
            }

            is FamilyMemberViewHolder -> {
                bindAvatar(bean, holder.binding.avatarView, holder.binding.contentLayout)
            }
        }
    }

    /**
     * Stops both the avatar effect and the wave that bindAvatar may have started.
     */
    fun stopAvatarAnimation(avatarView: UiKitAvatarView) {
        avatarView.stopAvatarEffect()
        avatarView.stopWave()
    }

    /**
     * When an apply or member row leaves the window, its avatar effect and wave are stopped. They
     * restart in onViewAttachedToWindow.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is FamilyApplyJoinViewHolder -> {
                stopAvatarAnimation(holder.binding.avatarView)
            }

            is FamilyMemberViewHolder -> {
                stopAvatarAnimation(holder.binding.avatarView)
            }
        }
    }

    /**
     * Removes the first apply or new-star row whose member id equals memberId. A null memberId
     * matches a row whose member or id is null. The removal is announced on the main thread, and
     * the removed bean is returned, or null when no row matched.
     */
    suspend fun removeApplyItem(isAgree: Boolean, memberId: String?, familyRole: Int): FamilyInfoViewBean? {

        return withContext(Dispatchers.IO) {
            val formIndex = items.indexOfFirst {
                // apply items use view types 3 and 6
                (it.itemViewType == 3 || it.itemViewType == 6) && it?.member?.id == memberId
            }
            if (formIndex == -1) {
                return@withContext null
            } else {
                val current = items.removeAt(formIndex)
                withContext(Dispatchers.Main) {
                    notifyItemRemoved(formIndex)
                }
                current
            }
        }
    }

    /**
     * Counts the TYPE_APPLY_JOIN_MEMBER rows that remain after a removal. The title that contains
     * applyJoinTitle is renamed to "applyJoinTitle (n)", or removed when n is 0. The match uses
     * contains, so a title that already has a count suffix is still found. Example: 2 rows left
     * gives "title (2)" and notifyItemChanged on that title.
     */
    suspend fun changeApplyMemberTitle(isAgree: Boolean, memberId: String?, familyRole: Int) {
        withContext(Dispatchers.IO) {
            val titleIndex = items.indexOfFirst {
                it.itemViewType == TYPE_TITLE &&
                    it.title?.contains(LocaleManager.getString2(StringRes2.applyJoinTitle)) == true
            }
            val items = items
            val remain = items.count { it.itemViewType == TYPE_APPLY_JOIN_MEMBER }
            if (titleIndex >= 0) {
                if (remain > 0) {
                    items.get(titleIndex).title = LocaleManager.getString2(StringRes2.applyJoinTitle) + " ($remain)"
                    withContext(Dispatchers.Main) {
                        notifyItemChanged(titleIndex)
                    }
                } else {
                    items.removeAt(titleIndex)
                    withContext(Dispatchers.Main) {
                        notifyItemRemoved(titleIndex)
                    }
                }
            }
        }
    }

    /**
     * Works like changeApplyMemberTitle, but uses the applyNewStarTitle text and counts
     * TYPE_NEW_STAR rows.
     */
    suspend fun changeApplyNewStarTitle(isAgree: Boolean, memberId: String?, familyRole: Int) {
        withContext(Dispatchers.IO) {
            val titleIndex = items.indexOfFirst {
                it.itemViewType == TYPE_TITLE &&
                    it.title?.contains(LocaleManager.getString2(StringRes2.applyNewStarTitle)) == true
            }
            val newStarRemain = items.count { it.itemViewType == TYPE_NEW_STAR }
            if (titleIndex >= 0) {
                if (newStarRemain > 0) {
                    items.get(titleIndex).title = LocaleManager.getString2(StringRes2.applyNewStarTitle) + " ($newStarRemain)"
                    withContext(Dispatchers.Main) {
                        notifyItemChanged(titleIndex)
                    }
                } else {
                    items.removeAt(titleIndex)
                    withContext(Dispatchers.Main) {
                        notifyItemRemoved(titleIndex)
                    }
                }
            }
        }
    }

    /**
     * Finds the first member row with the same member id and removes it. onMemberEventAt is then
     * called with that index, or with -1 when no row matched. A null member skips the callback.
     */
    suspend fun kickOutMember(member: Member?) {
        withContext(Dispatchers.IO) {
            val memberIndex = items.indexOfFirst {
                it.itemViewType == TYPE_MEMBER && it?.member?.id == member?.id
            }
            if (memberIndex >= 0) {
                withContext(Dispatchers.Main) {
                    notifyItemRemoved(memberIndex)
                }
                items.removeAt(memberIndex)
            }
            member?.let { member ->
                listener?.onMemberEventAt(member, memberIndex)
            }
        }
    }

    // Family member watch
    inner class FamilyMemberWatchListener(
        val binding: ItemFamilyInfoMemberListBinding,
        val adapter: FamilyMemberTabAdapter,
        val member: Member,
        val position: Int
    ) : NoDoubleClickListener() {
        /**
         * Sends onMemberEvent with 5 while the label reads showMemberData and with 6 otherwise. In
         * both cases it passes the position and member captured when the row was bound.
         */
        override fun onNoDoubleClick(v: View?) {
            if (this.binding.idText.text == LocaleManager.getString2(StringRes2.showMemberData)) {
                this@FamilyMemberTabAdapter.listener?.onMemberEvent(
                    this.position!!,
                    this.member!!,
                    5
                )
            } else {
                this@FamilyMemberTabAdapter.listener?.onMemberEvent(
                    this.position!!,
                    this.member!!,
                    6
                )
            }
        }
    }

    /**
     * Removes the member's cached weekly data and rebinds the given position, which then shows
     * collapsed with the showMemberData label. The position is used as given, without a lookup; an
     * out-of-range position only skips the notify.
     */
    fun clearWeeklyCache(position: Int, member: Member) {
        member.id?.let {
            weeklyCache.remove(it)
        }
        if (isValidIndex(position)) {
            notifyItemChanged(position)
        }
    }

    /**
     * The row is looked up by member id (the last matching member row), and the position argument
     * is not used. Nothing is cached when no row matches. A null expandData is still stored, and
     * bindFamilyMember shows such an entry as collapsed.
     */
    fun updateWeeklyData(position: Int, member: Member, expandData: FamilyMemberWeeklyBean?) {
        // cache the member's weekly data and refresh its row
        val index = items.indexOfLast {
            it.itemViewType == TYPE_MEMBER && it?.member?.id == member.id
        }
        if (index == -1) {
            return
        }
        member.id?.let { weeklyCache.put(it, expandData) }
        if (isValidIndex(index)) {
            notifyItemChanged(index)
        }
    }

    /** The rows themselves, for the split list coroutines of this package. */
    internal fun getItems(): MutableList<FamilyInfoViewBean> = items

    /** The row listener, for the split click listeners of this package. */
    internal val memberActionListener: DranoLorPresenter?
        get() = listener

    /** Removes the row at position; false when there is no such row. */
    internal fun removeItem(position: Int): Boolean {
        // Changes items without any notify call, so the caller must announce the removal.
        if (!isValidIndex(position)) return false
        items.removeAt(position)
        return true
    }

    /**
     * True for 0 through itemCount - 1. Always false when the list is empty.
     */
    fun isValidIndex(index: Int): Boolean {
        return index in 0 until itemCount
    }

    /**
     * Reads items without a bounds check, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun itemAt(position: Int): FamilyInfoViewBean? {
        return items.get(position)
    }

    /**
     * onApplyEvent receives 0 or 1 from the apply buttons, and onMemberEvent receives 5 or 6 from
     * FamilyMemberWatchListener.
     */
    interface DranoLorPresenter {
        fun onItemClick(member: Member)
        fun onAvatarClick(member: Member)
        fun onMemberEventAt(member: Member, position: Int)
        fun onMemberEvent(position: Int, member: Member, itemViewType: Int)
        fun onSearchClick()
        fun onApplyEvent(position: Int, member: Member, itemViewType: Int)
        fun onManageClick(member: Member?, position: Int)
    }

    /**
     * The order matters. The apply row is removed first so that both title counts are computed
     * without it, and the removed bean is the one that dispatchAgreeItem puts back in. Each step
     * switches dispatchers on its own.
     */
    suspend fun notifyHandleItem(position: Int, isAgree: Boolean, memberId: String?, familyRole: Int) {
        val item = removeApplyItem(isAgree, memberId, familyRole)
        changeApplyMemberTitle(isAgree, memberId, familyRole)
        changeApplyNewStarTitle(isAgree, memberId, familyRole)
        item?.let {
            dispatchAgreeItem(isAgree, familyRole, it)
        }
    }

    /**
     * Acts only when isAgree is true and the bean has a member. Host, deputy, administrator and
     * star members go before the first member row, or after the first type-4 row when there is no
     * member row, or at index 0 when there is neither. Other members go at the larger of two
     * indices: the one after the first type-7 row and the one at the first type-3 row. When one of
     * these two is 0, the other is used instead. Example: type 7 at 4 and first type 3 at 9 give 5
     * and 9, so the member goes in at 9.
     */
    suspend fun dispatchAgreeItem(isAgree: Boolean, familyRole: Int, memberBean: FamilyInfoViewBean) {
        withContext(Dispatchers.IO) {
            if (isAgree) {
                memberBean.member?.let {
                    if (it.isHost() || it.isDeputy() || it.isAdministrator() || it.isStar()) {
                        val joinIndex = items.indexOfFirst {
                            it.itemViewType == 4
                        } + 1

                        val memberIndex = items.indexOfFirst {
                            it.itemViewType == TYPE_MEMBER
                        }
                        if (memberIndex >= 0) {
                            items.add(memberIndex, memberBean)
                            withContext(Dispatchers.Main) {
                                notifyItemInserted(memberIndex)
                                return@withContext
                            }
                        } else {
                            items.add(joinIndex, memberBean)
                            withContext(Dispatchers.Main) {
                                notifyItemInserted(joinIndex)
                                return@withContext
                            }
                        }
                    } else {
                        val beginInsert = items.indexOfFirst { it.itemViewType == 7 } + 1
                        val endInsert = items.indexOfFirst { it.itemViewType == 3 }

                        var index = max(beginInsert, endInsert)
                        if (beginInsert == 0) {
                            index = endInsert
                        } else if (endInsert == 0) {
                            index = beginInsert
                        }
                        items.add(index, memberBean)
                        withContext(Dispatchers.Main) {
                            notifyItemInserted(index)
                        }

                        return@withContext
                    }
                }
                return@withContext
            }
        }
    }

    /**
     * removeApplyItem and dispatchAgreeItem compare these values as the raw numbers 3, 4 and 6, so
     * changing a constant here also means changing those numbers.
     */
    companion object {
        // Family Item type
        private const val TYPE_APPLY_JOIN_MEMBER = 3

        private const val TYPE_NEW_STAR = 6

        private const val TYPE_MEMBER = 2

        private const val TYPE_TITLE = 1

        private const val TYPE_DATA = 5

        private const val TYPE_SEARCH = 4
    }
}
