/*
 * Merges several separately held sources into one flat list for a RecyclerView: the invite entry,
 * the friend title, pending receive requests, mining friends and a "no more" footer. Each public
 * setter changes one source list or replaces one special item, then calls refreshWithDiff. That
 * method rebuilds the list with buildDisplayList, diffs it against items with PlaymateDiffCallback
 * and sends the changes to the RecyclerView. Each item's itemViewType picks its holder in
 * onCreateViewHolder. The holder's class then picks the bind method. Row clicks and the paging
 * state come back through the optional PlaymateActionListener.
 */
package com.velneto.relation.adapter

import analytics.view.AlsViewTracker
import android.annotation.SuppressLint
import android.graphics.PointF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackSlot
import com.bumptech.glide.Priority
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.cydanix.ViewUtils
import com.cydanix.view.InviteOffSiteFriendEntranceView
import com.alrivio.core.common.data.miner.StealMineResultBean
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.data.relation.PlaymateRecommendBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.databinding.UikitListItemNoMoreBinding
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.relation.adapter.viewholder.PlaymateItemViewHolderV2
import com.velneto.relation.databinding.ItemViewPlaymateInviteOffsiteFriendBinding
import com.velneto.relation.databinding.ItemViewPlaymateMiningGameBinding
import com.velneto.relation.databinding.ListItemBigTitleItemBinding
import com.velneto.relation.databinding.ListItemRelationPlaymateRecommendItemBinding
import com.velneto.relation.databinding.ListItemRelationReceivePlaymateItemBinding
import com.velneto.relation.databinding.ListItemRelationTitleItemBinding
import app.config2.ConfigManager
import app.date.TimeUtils
import app.image2.ImageLoader
import kotlinx.coroutines.cancel
import app.locale2.LocaleManager
import relation.playmate.RefuseAddPlaymateTask
import res.RelationDrawables
import res.RelationStrings
import app.router2.Router

class PlaymateMainPageAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Set only by updateFriendCount. Every rebuild of the friend title copies it into
     * playmateCount, so the count survives when updateStealCount or addPlaymates replaces the
     * title.
     */
    private var friendCount = 0

    // 列表图片内存优化开关，首次读取后缓存
    private val imageOptimizeFlag: Boolean by lazy {
        // A missing configuration or a missing flag both fall back to true, so loadImage then
        // takes the loadUrlSized memory-optimized path.
        val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
        config?.apmConfig?.is_open_list_image_memory_optimize ?: true
    }

    /**
     * This is the list that adapter positions index into. refreshWithDiff replaces its contents;
     * removeExpiredReceive is the only other place that removes from it directly.
     */
    val items = mutableListOf<PlaymateItemBean>()
    /**
     * cancelScope cancels this scope; a cancelled MainScope cannot start new coroutines.
     */
    private val scope = kotlinx.coroutines.MainScope()


    /**
     * Has no bounds check, so callers that hold a possibly stale holder position compare it with
     * items.size first.
     */
    private fun getItem(position: Int): PlaymateItemBean = items[position]

    /** 重新计算列表并用 DiffUtil 通知变化 */
    private fun refreshWithDiff() {
        val newList = buildDisplayList()
        // The callback keeps a reference to the live items list, not a copy, so calculateDiff must
        // finish before items is cleared below, or the old list would read as empty.
        val callback = PlaymateDiffCallback(items, newList)
        val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(callback)
        items.clear()
        items.addAll(newList)
        // Dispatched only after items holds the new contents, so the rebinds it triggers read the
        // new rows; the whole diff runs synchronously on the caller's thread.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * 挖矿游戏项
     */
    private var miniGameItem: PlaymateItemBean = PlaymateItemBean().apply {
        // View type 5 creates a PlaymateMiningGameViewHolder, whose bind inserts the mining
        // component's view.
        this.itemViewType = 5
    }

    /** 外部设置挖矿游戏是否可见 */
    fun setMiniGameShown(show: Boolean?) {
        // A null argument is treated as hidden.
        miniGameItem.showMiniGame = show ?: false
        refreshWithDiff()
    }

    /**
     * Supplies the view that bindMiningGame places into type 5 rows; while this is null, those
     * rows bind with an empty frame.
     */
    private var miningGameComponent: com.velneto.relation.minigame.MiningGamePlaymateComponent? = null

    fun setMiningGameComponent(component: com.velneto.relation.minigame.MiningGamePlaymateComponent?) {
        miningGameComponent = component
    }

    /**
     * 邀请站外好友入口项
     */
    private var inviteOffSiteItem: PlaymateItemBean = PlaymateItemBean().apply {
        // View type 6 maps to the invite holder; buildDisplayList puts this item first whenever
        // showInviteOffSiteFriend is set.
        this.itemViewType = 6
    }

    /** 外部设置邀请站外好友是否可见 */
    fun setInviteOffSiteShown(show: Boolean?) {
        // A null argument hides the entry.
        inviteOffSiteItem.showInviteOffSiteFriend = show ?: false
        refreshWithDiff()
    }

    /**
     * View type 7 renders through bindBigTitle; the title text is resolved once, when the adapter
     * is built.
     */
    private var playmateTitleItem: PlaymateItemBean = PlaymateItemBean().apply {
        this.itemViewType = 7
        this.titleType = 4
        this.title = LocaleManager.getString2(RelationStrings.playmateTitle)


    }

    /**
     * titleType 1 makes bindTitle show the steal-count button. The item starts with no title or
     * rightTitle until one of the update methods replaces it.
     */
    private var friendTitleItem: PlaymateItemBean = PlaymateItemBean().apply {
        this.itemViewType = 0
        this.titleType = 1
    }

    /**
     * titleType 3 makes bindTitle hide the steal-count button.
     */
    private var recommendTitleItem: PlaymateItemBean = PlaymateItemBean().apply {
        this.itemViewType = 0
        this.titleType = 3
        this.title = LocaleManager.getString2(RelationStrings.recommendTitle)
    }

    /**
     * Footer row. buildDisplayList adds it when any source list is non-empty and the listener does
     * not report more pages.
     */
    private var noMoreItem: PlaymateItemBean = PlaymateItemBean().apply {
        this.itemViewType = 4
    }


    /** 外部设置好友总数并刷新标题 */
    fun updateFriendCount(data: com.alrivio.core.common.data.member.FriendFollowBean?) {
        // A null bean resets the count to 0.
        friendCount = data?.friendCount ?: 0
        // A new object is built instead of mutating the old one. items still holds the old title,
        // and editing it in place would make the old and new entries identical, so DiffUtil would
        // see no change and never rebind the header.
        friendTitleItem = PlaymateItemBean().apply {
            this.itemViewType = 0
            this.titleType = 1
            this.playmateCount = friendCount
            this.title = LocaleManager.getString2(RelationStrings.playmateTitle)
            // Reads the previous title's steal counter before the property is reassigned, so the
            // "remain/max" text is kept.
            this.rightTitle = friendTitleItem.rightTitle
        }
        refreshWithDiff()
    }

    // -------- 接收列表（独立字段） --------
    private val receiveList = mutableListOf<PlaymateItemBean>()

    /** 外部直接设置接收列表 */
    fun setReceiveList(list: List<PlaymateItemBean>?) {
        // A null list leaves the receive section empty.
        receiveList.clear()
        if (list != null) receiveList.addAll(list)
        refreshWithDiff()
    }

    /** 倒计时过期后，从当前显示列表中移除该项 */
    @SuppressLint("SetTextI18n")
    fun removeExpiredReceive(holder: ReceiveViewHolder) {
        // The holder's current position is used because earlier removals may have shifted rows
        // since this holder was bound.
        val adapterPos = holder.adapterPosition
        if (adapterPos >= items.size) return
        val item = getItem(adapterPos)
        // Only requests with a limited acceptance window can expire.
        if (!item.isLimitAddPlaymateTime()) return
        // All terms are in seconds. For example, appliedAt 1000 plus agreeDeadline 300 at now 1250
        // leaves 50; at 1300 or later the result is at most 0 and the row is removed.
        val remainTime = item.appliedAt + item.agreeDeadline - TimeUtils.nowMillis() / 1000
        if (remainTime <= 0) {
            try {
                // Removes the row from items and from receiveList directly, without rebuilding.
                // Rows derived from the sources, such as the footer, stay as they are until the
                // next refreshWithDiff.
                items.removeAt(adapterPos)
                receiveList.remove(item)
                notifyItemRemoved(adapterPos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // -------- 挖矿好友列表（独立字段） --------
    val mineStealList = mutableListOf<PlaymateItemBean>()
    
    fun updateStealResult(data: StealMineResultBean) {
        val updated = mineStealList.map { item ->
            if (item.itemViewType == 2 && item.id == data.id) {
                // copy produces a new object, so the old list keeps the old values and the diff
                // can detect the change. The end timestamp is now plus the remaining time: at 1000
                // s with remainSeconds 60, it becomes 1060. A null mineCanSteal becomes false.
                item.copy(
                    mineCanSteal = data.mineCanSteal ?: false,
                    remainSeconds = data.remainSeconds,
                    redPacketCanStealEndTs = TimeUtils.nowMillis() / 1000 + data.remainSeconds
                )
            } else {
                item
            }
        }
        // Refilling keeps the same list instance, which the other methods hold and read.
        mineStealList.clear()
        mineStealList.addAll(updated)
        refreshWithDiff()
    }

    /**
     * Keeps the previous title text and friendCount and sets the counter text. For example,
     * remainCount 3 and maxCount 5 give "3/5".
     */
    fun updateStealCount(remainCount: Int, maxCount: Int) {
        val oldTitle = friendTitleItem
        friendTitleItem = PlaymateItemBean().apply {
            this.itemViewType = 0
            this.titleType = 1
            this.playmateCount = friendCount
            this.rightTitle = "$remainCount/$maxCount"
            this.title = oldTitle.title
        }
        refreshWithDiff()
    }

    /** 追加挖矿好友列表，刷新时先重建标题并清空；按 id 去重 */
    fun addPlaymates(
        list: List<PlaymateItemBean>?,
        isRefresh: Boolean,
        playmatesCount: Int,
        selfRemainStealCount: Int,
        selfMaxStealCount: Int
    ) {
        // On a refresh, the title is rebuilt with the new steal counter and the mining list is
        // emptied before the new page is appended.
        if (isRefresh) {
            friendTitleItem = PlaymateItemBean().apply {
                this.itemViewType = 0
                this.titleType = 1
                this.rightTitle = "$selfRemainStealCount/$selfMaxStealCount"
                this.title = LocaleManager.getString2(RelationStrings.playmateTitle)
                this.playmateCount = friendCount
            }
        }
        if (isRefresh) {
            mineStealList.clear()
        }
        if (list != null) {
            mineStealList.addAll(list)
        }
        // distinctBy keeps the first entry for each id, so existing rows win over duplicates in a
        // later page. For example, [a, b] plus an appended [b, c] gives [a, b, c] with the
        // original b.
        val distinctList = mineStealList.distinctBy { it.id }
        mineStealList.clear()
        // toMutableList copies the de-duplicated result before the source list is cleared;
        // identity returns its receiver unchanged.
        mineStealList.addAll(distinctList.toMutableList().identity())
        refreshWithDiff()
    }

    /**
     * Counts toward hasPendingItems, which decides whether the footer is shown.
     */
    private val otherList = mutableListOf<PlaymateItemBean>()

    /**
     * 按当前位置重新绑定该好友项的红包状态
     */
    fun onPlaymateItemClick(holder: PlaymateItemViewHolderV2) {
        // Re-reads the item at the holder's current position and re-runs only its red-packet
        // binding, without a full rebind.
        val pos = holder.adapterPosition
        if (pos >= items.size) return
        val item = getItem(pos)
        bindPlaymateItem(holder, item)
    }


    private fun List<PlaymateItemBean>.identity(): List<PlaymateItemBean> = this

    /**
     * Order is: invite entry, friend title, receive requests, mining friends, footer. For example,
     * with 2 receives, 3 mining friends and no more pages, the result is [title, r1, r2, m1, m2,
     * m3, footer], with the invite entry first if shown. The title is added only when the mining
     * list is non-empty, even though it sits above the receive rows.
     */
    private fun buildDisplayList(): List<PlaymateItemBean> {
        val merged = mutableListOf<PlaymateItemBean>()

        if (inviteOffSiteItem.showInviteOffSiteFriend) {
            merged.add(inviteOffSiteItem)
        }

        // (好友总数)标题
        if (mineStealList.size > 0) {
            merged.add(friendTitleItem)
        }

        // 接收列表
        merged.addAll(receiveList)

        // 挖矿好友列表
        if (mineStealList.size > 0) {
            merged.addAll(mineStealList)
        }

        // 底部状态
        if (hasPendingItems() && listener?.hasMore() != true) {
            merged.add(noMoreItem)
        }
        return merged
    }

    override fun getItemCount(): Int = items.size

    /**
     * Whatever number the item carries decides its holder; types with no matching case fall
     * through to the friend-item holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                TitleViewHolder(
                    ListItemRelationTitleItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            1 -> {
                ReceiveViewHolder(
                    ListItemRelationReceivePlaymateItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            4 -> {
                NoMoreViewHolder(
                    UikitListItemNoMoreBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            3 -> {
                PlaymateRecommendViewHolder(
                    ListItemRelationPlaymateRecommendItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ).apply {
                    // Each recommend holder gets its own horizontal inner list and adapter, which
                    // bindRecommend later casts back to PlaymateRecommendFriendAdapter.
                    binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                        parent.context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false
                    )
                    binding.recyclerView.adapter = PlaymateRecommendFriendAdapter()
                }
            }


            5 -> {
                PlaymateMiningGameViewHolder(
                    ItemViewPlaymateMiningGameBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            6 -> {
                PlaymateInviteOffSiteFriendViewHolder(
                    ItemViewPlaymateInviteOffsiteFriendBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            7 -> {
                BigTitleViewHolder(
                    ListItemBigTitleItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // 其余类型均为好友项
            else -> {
                // Covers type 2 mining friends and any unmatched type. The holder receives the
                // listener value current at creation time, so holders made before setListener get
                // the earlier value.
                PlaymateItemViewHolderV2.create(parent, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not by view type; the friend-item holder binds itself.
        when (holder) {
            is PlaymateItemViewHolderV2 -> holder.bind(holder, position, getItem(position))
            is ReceiveViewHolder -> {
                bindReceive(holder, position)
            }

            is TitleViewHolder -> {
                bindTitle(holder, position)
            }

            is PlaymateRecommendViewHolder -> {
                bindRecommend(holder, position)
            }

            is NoMoreViewHolder -> {
                bindNoMore(holder, position)
            }

            is BigTitleViewHolder -> {
                bindBigTitle(holder, position)
            }

            is PlaymateInviteOffSiteFriendViewHolder -> {
                bindInviteOffSiteFriend(holder, position)
            }

            is PlaymateMiningGameViewHolder -> {
                bindMiningGame(holder, position)
            }

        }
    }


    class ReceiveViewHolder(val binding: ListItemRelationReceivePlaymateItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PlaymateRecommendViewHolder(val binding: ListItemRelationPlaymateRecommendItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun bindReceive(holder: ReceiveViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        /**
         * Direction is set explicitly on every bind because holders are recycled between rows.
         */
        if (LocaleManager.isRtlLayout) {
            binding.tvName.setTextDirection(View.TEXT_DIRECTION_RTL)
        } else {
            binding.tvName.setTextDirection(View.TEXT_DIRECTION_LTR)
        }
        /**
         * Falls back to nickname when name is null or empty.
         */
        binding.tvName.text =
            if (!TextUtils.isEmpty(item.name)) item.name else item.nickname
        loadImage(
            binding.ivAvatar,
            item.avatar ?: "",
            ViewUtils.dp(52),
            ViewUtils.dp(52),
            true,
            RelationDrawables.avatarPlaceholder,
            priority = Priority.HIGH
        )
        binding.ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/info")
                    .addParameter("id", item.id)
                    .addParameter("from_tag", "PlaymateMainPageAdapter162")
                    .build()
            }
        })
        if (item.isFemale()) {
            binding.ivGender.setImageResource(RelationDrawables.genderFemaleIcon)
            binding.genderBg.setBackgroundResource(RelationDrawables.genderFemaleBg)
        } else {
            binding.ivGender.setImageResource(RelationDrawables.genderMaleIcon)
            binding.genderBg.setBackgroundResource(RelationDrawables.genderMaleBg)
        }
        /**
         * The VIP badge is shown only when the member has a non-empty title_bg image.
         */
        if(item.member_vip_info?.title_bg.isNullOrEmpty()){
            binding.ivVip.visibility = View.GONE
        }else{
            binding.ivVip.visibility = View.VISIBLE
            ImageLoader.loadUrlWithOptions(binding.ivVip, item.member_vip_info?.title_bg)
        }
        binding.ivVip.setOnNoDoubleClickListener {
            Router.route("/member/vip/info").build()
        }
        /**
         * The super-star mark is always hidden for request rows.
         */
        ViewUtils.hide(binding.ivSuperStar)

        AlsViewTracker.reportAlsContent(binding.ivAvatar, "playmate_avatar", item.id.toString())

        /**
         * Only status 0 (pending) shows the accept and reject buttons; status 1 and every other
         * value hide both.
         */
        when (item.status) {
            // 待处理
            0 -> {
                AlsViewTracker.reportAlsContent(binding.ivAvatar, "playmate_agree", item.id.toString())
                ViewUtils.show(binding.ivAccept)
                ViewUtils.show(binding.ivReject)
                binding.ivAccept.setOnNoDoubleClickListener {
                    // Clears this id's entry in RefuseAddPlaymateTask before notifying the
                    // listener; an item with a null id skips that step. The listener receives the
                    // position captured at bind time.
                    item.id?.let { RefuseAddPlaymateTask.removeEntry(it) }
                    listener?.onAccept(item, position)
                }
                binding.ivReject.setOnNoDoubleClickListener {
                    item.id?.let { RefuseAddPlaymateTask.removeEntry(it) }
                    listener?.onReject(item, position)
                }
            }

            1 -> {
                ViewUtils.hide(binding.ivAccept)
                ViewUtils.hide(binding.ivReject)
            }

            else -> {
                ViewUtils.hide(binding.ivAccept)
                ViewUtils.hide(binding.ivReject)
            }
        }
        return
    }

    private fun bindRecommend(holder: PlaymateRecommendViewHolder, position: Int) {
        val item = getItem(position)
        val list = item.recommendData
        val adapter = holder.binding.recyclerView.adapter as PlaymateRecommendFriendAdapter
        adapter.setData(list)
        adapter.listener = (object : PlaymateRecommendFriendAdapter.PlaymateApplyListener {
            // The listener is replaced on every bind, so only the row bound last receives apply
            // callbacks.
            override fun onApply(position: Int, bean: PlaymateRecommendBean?) {
                (Router.route("/bind/playmate/dialog")
                    .addParameter("target_member", bean?.member)
                    .build() as? CallbackSlot<Any?>)?.register {
                        try {
                            // Only a result of Boolean true removes the card from the inner list;
                            // null or any other value keeps it. If the route does not return a
                            // CallbackSlot, no callback is registered.
                            if (it as? Boolean ?: false) {
                                adapter.removeItem(position, bean)
                            }
                        } catch (e: Throwable) {
                            // Failures inside the dialog callback are reported to Crashlytics
                            // instead of crashing.
                            Firebase.crashlytics.recordException(e)
                        }
                    }
            }
        })
    }

    private fun bindNoMore(holder: NoMoreViewHolder, position: Int) {
        // The footer has fixed content and nothing to bind.
        return
    }

    class NoMoreViewHolder(val binding: UikitListItemNoMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun bindTitle(holder: TitleViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvTitle.text = item.title
        /**
         * Renders the count in brackets, for example playmateCount 12 becomes "(12)".
         */
        binding.tvCount.text = "(" + item.playmateCount + ")"
        binding.tvRecommendTxt.setOnNoDoubleClickListener { listener?.onTitleClick(item) }
        // 好友列表标题显示挖矿机会剩余
        if (item.titleType == 1) {
            // Reached only for titleType 1. It shows the counter text, with null rendered as
            // empty, and reports the button's exposure on every bind.
            ViewUtils.show(binding.stealBtn.root)
            binding.stealBtn.tvRightTitle.text = item.rightTitle ?: ""
            binding.stealBtn.root.setOnNoDoubleClickListenerWithEffect {
                listener?.onRightTitleClick()
            }
            AlsViewTracker.reportAlsContent(
                binding.stealBtn.root,
                "playmate_add_steal_count_btn",
                ""
            )
        } else {
            ViewUtils.hide(binding.stealBtn.root)
        }
    }


    class TitleViewHolder(val binding: ListItemRelationTitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** 是否开启列表图片内存优化 */
    private fun isImageOptimizeEnabled(): Boolean = imageOptimizeFlag

    // 返回最后一个匹配项的位置
    private fun getIndexById(memberId: String): Int {
        // Scans the whole list without stopping early and returns -1 when no row matches.
        var index = -1
        for ((idx, obj) in items.withIndex()) {
            if (obj.id == memberId) {
                index = idx
            }
        }
        return index
    }

    fun notifyMemberChanged(memberId: String) {
        val position = getIndexById(memberId)
        if (position >= 0) {
            // Rebinds that single row in place without rebuilding items.
            notifyItemChanged(position)
        }
    }

    fun loadImage(
        imageView: ImageView,
        url: String,
        width: Int,
        height: Int,
        circle: Boolean = false,
        @androidx.annotation.DrawableRes placeHolder: Int = -1,
        cornerRadius: Number = 0f,
        priority: Priority = Priority.NORMAL
    ) {
        // The optimized path decodes at the exact width and height. The other path passes only the
        // width as a resize hint. The default placeholder -1 is passed through in both cases.
        if (isImageOptimizeEnabled()) {
            ImageLoader.loadUrlSized(
                imageView,
                url,
                width,
                height,
                placeHolder = placeHolder,
                isCircle = circle,
                corner = cornerRadius,
                priority = priority,
                isOptimizeMemory = true,
            )
        } else {
            // 未开启优化
            ImageLoader.loadUrlWithOptions(
                imageView,
                url,
                placeHolder = placeHolder,
                isCircle = circle,
                corner = cornerRadius,
                expectResizeWidth = width,
                priority = priority,
            )
        }
    }

    /** 是否存在任一待处理列表（接收/好友/其他） */
    fun hasPendingItems(): Boolean {
        // Any of the three source lists being non-empty counts as pending.
        return mineStealList.size > 0
                || otherList.size > 0
                || receiveList.size > 0
    }

    /**
     * The adapter calls onAccept and onReject from request rows, onTitleClick and
     * onRightTitleClick from titles, and hasMore while building the footer.
     */
    interface PlaymateActionListener {
        fun onItemAnimate(bean: PlaymateItemBean?, animStartPos: PointF?)

        fun onTitleClick(item: PlaymateItemBean?)
        fun onRightTitleClick()

        fun onReject(target: PlaymateItemBean?, position: Int)

        fun onAccept(target: PlaymateItemBean?, position: Int)
        fun hasMore(): Boolean
    }

    private var listener: PlaymateActionListener? = null

    fun getListener(): PlaymateActionListener? = listener

    /**
     * Setting the listener does not rebuild the list, so a changed hasMore affects the footer only
     * at the next refreshWithDiff.
     */
    fun setListener(l: PlaymateActionListener?) {
        listener = l
    }

    fun removeReceiveItem(item: PlaymateItemBean?, position: Int) {
        // Matches by id and removes only the last match. A null item matches entries whose id is
        // null.
        var removeIndex = -1
        for ((idx, obj) in receiveList.withIndex()) {
            if (obj.id == item?.id) {
                removeIndex = idx
            }
        }
        if (removeIndex >= 0) {
            receiveList.removeAt(removeIndex)
        }

        // Runs whenever the list ends up empty, even if nothing was removed in this call.
        if (receiveList.isEmpty()) {
            // 隐藏入口角标
            Router.route("/main/fragment/set/playmate/badge").addParameter("isShow", false).build()
        }

        refreshWithDiff()
    }


    class PlaymateDiffCallback(
        private val oldDataList: List<PlaymateItemBean>,
        private val newDataList: List<PlaymateItemBean>
    ) : androidx.recyclerview.widget.DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldDataList.size
        override fun getNewListSize(): Int = newDataList.size
        /**
         * Items of different view types are never treated as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldDataList.getOrNull(oldItemPosition)
            val newItem = newDataList.getOrNull(newItemPosition)
            val oldType = oldDataList.getOrNull(oldItemPosition)?.itemViewType ?: -1
            val newType = newDataList.getOrNull(newItemPosition)?.itemViewType ?: -1
            // Returning false here means DiffUtil treats the pair as a removal plus an insertion.
            if (oldType != newType) return false
            return when (oldItem?.itemViewType) {
                // A title counts as the same item only when every displayed field, including
                // playmateCount, matches. Any change therefore replaces the header row instead of
                // updating it.
                0 ->
                    newItem != null
                            && oldItem.titleType == newItem.titleType
                            && oldItem.title == newItem.title
                            && oldItem.rightTitle == newItem.rightTitle
                            && (oldItem.playmateCount == newItem.playmateCount)

                // Types 7, 4, 5 and 6 appear at most once in the list, so any two of the same type
                // are matched.
                7 ->
                    true

                1 ->
                    oldItem.id == newItem?.id

                4 ->
                    true

                // Request rows and mining rows are identified by member id.
                2 ->
                    oldItem.id == newItem?.id

                // Recommend rows match when their recommendData lists are equal.
                3 ->
                    oldItem.recommendData == newItem?.recommendData
                5 ->
                    true
                6 ->
                    true
                else -> false
            }
        }

        /**
         * Decides whether a matched row needs rebinding; unknown types always rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldDataList.getOrNull(oldItemPosition)
            val newItem = newDataList.getOrNull(newItemPosition)
            if (oldItem?.itemViewType != newItem?.itemViewType) return false
            return when (oldItem?.itemViewType) {
                0 ->
                    newItem != null
                            && oldItem.titleType == newItem.titleType
                            && oldItem.title == newItem.title
                            && oldItem.rightTitle == newItem.rightTitle
                // Rows whose timers have both run out, with remainSeconds 0 on each, count as
                // equal regardless of end time. Otherwise the end timestamps must match. For
                // example, old end 1030 and new end 1035 trigger a rebind.
                2 ->
                    oldItem.id == newItem?.id
                            && newItem != null
                            && oldItem.intimacyType == newItem.intimacyType
                            && oldItem.nickname == newItem.nickname
                            && oldItem.avatar == newItem.avatar
                            && (oldItem.mineCanSteal == newItem.mineCanSteal)
                            && (
                            (oldItem.remainSeconds == 0L && newItem.remainSeconds == 0L)
                                    || oldItem.redPacketCanStealEndTs == newItem.redPacketCanStealEndTs
                            )

                // Only id and appliedAt are compared, so a change in another field alone does not
                // trigger a rebind.
                1 ->
                    oldItem.id == newItem?.id
                            && newItem != null
                            && (oldItem.appliedAt == newItem.appliedAt)
                5 ->
                    true

                6 ->
                    true
                7,
                3,
                4 ->
                    true

                else -> false
            }
        }
    }


    class PlaymateInviteOffSiteFriendViewHolder(val binding: ItemViewPlaymateInviteOffsiteFriendBinding) :
        RecyclerView.ViewHolder(binding.root)


    private fun bindInviteOffSiteFriend(
        holder: PlaymateInviteOffSiteFriendViewHolder,
        position: Int
    ) {
        /**
         * A fresh entrance view is created on every bind.
         */
        val inviteFriendEntranceView = InviteOffSiteFriendEntranceView(holder.itemView.context)
        inviteFriendEntranceView.minimumHeight = ViewUtils.dp(46)

        /**
         * Clearing the container first keeps repeated binds from stacking entrance views.
         */
        holder.binding.container.removeAllViews()
        holder.binding.container.addView(
            inviteFriendEntranceView, RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    class PlaymateMiningGameViewHolder(val binding: ItemViewPlaymateMiningGameBinding) :
        RecyclerView.ViewHolder(binding.root)


    private fun bindMiningGame(holder: PlaymateMiningGameViewHolder, position: Int) {
        //放入游戏view

        val view = miningGameComponent?.getView()
        /**
         * Nothing is added when no component is set or it returns no view.
         */
        if (view != null) {
            holder.binding.frame.addView(view)
        }
        return
    }


    class BigTitleViewHolder(val binding: ListItemBigTitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun bindBigTitle(holder: BigTitleViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.titleText.text = item.title
        return
    }

    fun cancelScope() {
        // Once cancelled, the scope cannot be restarted, so this belongs with the adapter's
        // teardown.
        scope.cancel()
    }

    private fun bindPlaymateItem(holder: PlaymateItemViewHolderV2, item: PlaymateItemBean) {
        // Delegates to the holder, passing the holder itself, the item and a fixed true flag.
        holder.bindRedPacket(holder, item, true)
    }

    companion object


}
