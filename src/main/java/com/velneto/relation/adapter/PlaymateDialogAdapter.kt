/*
 * Drives a RecyclerView list of received playmate requests, followed by playmates and an optional
 * "no more" footer. Callers change the two source lists: the whole received list, pages of
 * playmates, single removals or steal-result updates. Then refreshDiff rebuilds the shown list
 * with buildDisplayList and sends DiffUtil changes, so `items` always matches what the
 * RecyclerView was told. The countdown path is the exception: it removes an expired request from
 * `items` and the received list directly. Set the listener before any view holders are created,
 * because playmate holders get it only once, when they are built.
 */
package com.velneto.relation.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.date.TimeUtils
import app.locale2.LocaleManager
import app.gift8.GiftResourceUtil
import relation.GuideTask
import relation.RelationStrings
import app.router2.Router
import app.util5.DateTimeUtils
import app.util5.dpToPx
import analytics.view.AlsViewTracker
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.miner.StealMineResultBean
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.databinding.UikitListItemNoMoreBinding
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.relation.adapter.viewholder.PlaymateDialogPlaymateItemViewHolder
import com.velneto.relation.databinding.ListItemRelationPlaymateItemDialogBinding
import com.velneto.relation.databinding.ListItemRelationReceivePlaymateItemDialogBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import relation.playmate.RefuseAddPlaymateTask
import java.util.Date

class PlaymateDialogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only TYPE_PLAYMATE, TYPE_RECEIVE and TYPE_NO_MORE have their own view holders; the diff
     * callback still handles every type listed here.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_RECEIVE = 1
        const val TYPE_PLAYMATE = 2
        const val TYPE_RECOMMEND_TITLE = 3
        const val TYPE_NO_MORE = 4
        const val TYPE_LOADING = 5
        const val TYPE_ERROR = 6
        const val TYPE_RECOMMEND_PLAYMATE = 7
    }

    /**
     * Playmate holders copy this at creation, so a later reassignment only reaches holders created
     * afterwards; buildDisplayList and the agree click read it when they run.
     */
    var listener: ActionListener? = null
    private val scope = MainScope()
    /**
     * This list is the one shown, indexed by adapter position. refreshDiff refills this same list
     * object rather than replacing it.
     */
    var items: MutableList<PlaymateItemBean> = mutableListOf()
    private var playmateItems: MutableList<PlaymateItemBean> = mutableListOf()
    private var receiveItems: MutableList<PlaymateItemBean> = mutableListOf()
    /**
     * One footer instance is reused. The diff callback treats any two TYPE_NO_MORE entries as the
     * same item with the same contents, so the footer never animates between rebuilds.
     */
    private val noMoreItem = PlaymateItemBean().apply { itemViewType = TYPE_NO_MORE }

    /**
     * Only the last position whose id matches is redrawn; indexOfLast gives -1 when nothing
     * matches, and then nothing is notified.
     */
    fun refreshPlaymate(memberId: String) {
        items.indexOfLast {
            it.id == memberId
        }.let {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * With isRefresh false the new page is appended, and duplicates are then dropped by id.
     */
    fun setPlaymates(playmates: List<PlaymateItemBean>?, isRefresh: Boolean, playmatesCount: Int) {
        if (isRefresh) {
            playmateItems.clear()
        }
        playmates?.let {
            playmateItems.addAll(it)
        }
        // Keep only the first item for each id, in the original order
        val uniqueMap = mutableMapOf<String?, PlaymateItemBean>()
        playmateItems.forEach {
            if (uniqueMap[it.id] == null) {
                uniqueMap[it.id] = it
            }
        }

        playmateItems.clear()
        // identity returns the same list, so the deduplicated values are added in map order.
        playmateItems.addAll(uniqueMap.values.toMutableList().identity())
        refreshDiff()
    }

    fun setReceiveItems(items: List<PlaymateItemBean>?) {
        receiveItems.clear()
        items?.let {
            receiveItems.addAll(it)
        }
        refreshDiff()
    }

    /**
     * oldList is the same object as items, so calculateDiff has to run before items.clear().
     * Otherwise the callback would compare against the already changed list.
     */
    fun refreshDiff() {
        val oldList = items
        val newList = buildDisplayList()
        val diffResult = DiffUtil.calculateDiff(PlaymateDiffCallback(oldList, newList))
        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdown(holder: ReceiveViewHolder) {
        val pos = holder.adapterPosition
        // adapterPosition is negative when the holder is no longer tied to a position, and the
        // size check stops a stale position from indexing past the end.
        if (pos < 0 || pos >= items.size) return
        val item = getItem(pos)
        // Only requests with a time limit count down; the rest keep the label set by bindReceive.
        if (item.isLimitAddPlaymateTime() != true) {
            return
        }
        val left = item.appliedAt + (item.agreeDeadline) - TimeUtils.currentTimeMillis() / 1000
        if (left > 0) {
            holder.binding.tvAgree.text = LocaleManager.getString(RelationStrings.agreeLabel) + "(${DateTimeUtils.formatMinutesSeconds(left)})"
        } else {
            // Removal touches receiveItems and items and notifies that single position; the catch
            // keeps one failed tick from crashing the countdown.
            try {
                receiveItems.remove(item)
                items.removeAt(pos)
                notifyItemRemoved(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The match is by id, and because the loop keeps overwriting index, the last match is removed.
     * A null item matches entries whose id is null.
     */
    fun removeReceive(item: PlaymateItemBean?, position: Int) {
        var index = -1
        receiveItems.forEachIndexed { i, playmateItemBean ->
            if (playmateItemBean.id == item?.id) {
                index = i
            }
        }
        if (index >= 0) {
            receiveItems.removeAt(index)
        }
        // When the last received request is gone, a route call is made with isShow=false.
        if (receiveItems.isEmpty()) {
            Router.route("/main/fragment/set/playmate/badge").addParameter("isShow", false).build()
        }
        refreshDiff()
    }

    /**
     * Whether there is any data at all; this decides if the footer can appear.
     */
    fun hasAnyItems(): Boolean = playmateItems.isNotEmpty() || receiveItems.isNotEmpty()

    /**
     * The end timestamp is the current epoch seconds plus remainSeconds; for example 1000 + 30
     * gives 1030.
     */
    fun updateStealResult(data: StealMineResultBean) {
        playmateItems.forEach {
            if (it.itemViewType == TYPE_PLAYMATE && it.id == data.id) {
                it.mineCanSteal = data.mineCanSteal ?: false
                it.remainSeconds = data.remainSeconds
                it.redPacketCanStealEndTs = TimeUtils.currentTimeMillis() / 1000 + data.remainSeconds
            }
        }
        // The beans are changed in place and items holds the same objects, so the diff sees
        // identical old and new contents and sends no change. The explicit notifyItemChanged calls
        // below are what redraw these rows.
        refreshDiff()
        items.forEachIndexed { i, bean ->
            if (bean.itemViewType == TYPE_PLAYMATE && bean.id == data.id) notifyItemChanged(i)
        }
    }

    /**
     * Any type without its own case, such as titles, loading or error, gets a playmate row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PLAYMATE -> {
                val binding = ListItemRelationPlaymateItemDialogBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlaymateDialogPlaymateItemViewHolder(binding).apply {
                    setListener(listener)
                }
            }

            TYPE_RECEIVE -> {
                val dialogBinding = ListItemRelationReceivePlaymateItemDialogBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReceiveViewHolder(dialogBinding)
            }

            TYPE_NO_MORE -> {
                val binding = UikitListItemNoMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NoMoreViewHolder(binding)
            }

            else -> {
                val binding = ListItemRelationPlaymateItemDialogBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlaymateDialogPlaymateItemViewHolder(binding).apply {
                    setListener(listener)
                }
            }
        }
    }

    /**
     * NoMoreViewHolder binding does nothing, so the footer shows only its inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlaymateDialogPlaymateItemViewHolder -> {
                holder.bind(holder, position, getItem(position))
            }

            is ReceiveViewHolder -> {
                bindReceive(holder, position)
            }

            is NoMoreViewHolder -> {
                bindNoMore(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type comes from each bean's own itemViewType, which must be one of the TYPE_
     * constants.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemViewType
    }

    /**
     * hasMore decides whether buildDisplayList adds the footer. onAgreeClick receives the position
     * captured when the row was bound.
     */
    interface ActionListener {
        fun onAgreeClick(target: PlaymateItemBean?, position: Int)

        fun hasMore(): Boolean

        fun onAnimatedClick(bean: PlaymateItemBean?, animStartPos: Rect?)
    }

    fun getItem(position: Int): PlaymateItemBean {
        return items[position]
    }

    /**
     * Cancels the coroutine scope; call this when the adapter is no longer used.
     */
    fun destroy() {
        scope.cancel()
    }

    // Received requests first, then playmates, then the "no more" footer when nothing more will load
    fun buildDisplayList(): MutableList<PlaymateItemBean> {
        val result = mutableListOf<PlaymateItemBean>()
        result.addAll(receiveItems)
        if (playmateItems.isNotEmpty()) {
            result.addAll(playmateItems)
        }
        // A null listener counts as "no more", so the footer then appears whenever there is data.
        if (hasAnyItems() && listener?.hasMore() != true) {
            result.add(noMoreItem)
        }
        return result
    }

    /**
     * The online dot appears only for status 1. A positive in_room_id starts the wave animation
     * and makes a tap open that live room; otherwise the wave stops and a tap opens the member
     * page. The click listener is set again on every bind, so a recycled view never keeps the
     * previous target.
     */
    fun bindAvatar(avatarView: UiKitAvatarView, item: PlaymateItemBean) {
        avatarView.showOnline(item.online?.status == 1)

        // The online dot is forced to 9dp × 9dp, and its layout params are assigned back so the
        // new size is applied.
        avatarView.onlineStateView?.layoutParams?.let {
            it.width = 9.dpToPx()
            it.height = 9.dpToPx()
            avatarView.onlineStateView?.layoutParams = it
        }
        if (item.in_room_id > 0) {
            avatarView.waveView?.setAutoPlay(true)
            avatarView.waveView?.setColor(Color.parseColor("#B241FF"))
            avatarView.waveView?.setSpeed(800)
            avatarView.waveView?.setInitialRadius(11.dpToPx())
            avatarView.waveView?.setAlphaDiffValue(25)
            avatarView.waveView?.setTag("set_color")
            avatarView.startWave()
            avatarView.setOnNoDoubleClickListener {
                val params = LiveParamsBean().apply {
                    room_id = item.in_room_id
                    n_type = 1
                    enter_type = "tt_jump"
                }
                Router.route("/friend/live").addParameter("live_params", params).build()
            }
        } else {
            avatarView.stopWave()
            avatarView.setOnNoDoubleClickListener {
                Router.route("/member/info").addParameter("id", item.id)
                    .addParameter("from_tag", "PlaymateMainPageAdapter162")
                    .build()
            }
        }
        // The frame animation path is looked up from avatar_frame before the avatar is shown with
        // it; a null avatar is passed as an empty path.
        val frames = GiftResourceUtil.getSvgaPath(avatarView.context, item.avatar_frame)
        avatarView.setPadding(0.dpToPx(), 0.dpToPx())
        avatarView.setMargin(4.dpToPx(), 0)
        avatarView.showStaticAvatarAsDefault(true)
        avatarView.showAvatarWithPath(item.avatar ?: "", frames)
        avatarView.svgaAvatarView?.setmClearAfterDetached(false)
        AlsViewTracker.reportAlsContent(avatarView, "playmate_avatar", item.id.toString())
    }

    @SuppressLint("UseKtx")
    fun bindReceive(holder: ReceiveViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        item.apply {
            bindAvatar(binding.avatarView, item)
            // The date and button are shown first so that recycled rows start visible; the status
            // branch below may hide the button again.
            ViewUtils.show(binding.tvDate)
            ViewUtils.show(binding.tvAgree)

            if (LocaleManager.isRtlLayout) {
                binding.tvName.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
            }

            binding.tvName.text =
                if (!TextUtils.isEmpty(item.name)) {
                    item.name
                } else {
                    item.nickname
                }

            val date = Date(item.appliedAt * 1000)
            binding.tvDate.text = DateTimeUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")

            // These state changes (text, background, color, click listener) are repeated in each
            // branch because views are reused between rows.
            when (status) {
                0 -> {
                    binding.tvAgree.text = LocaleManager.getString(RelationStrings.agreeLabel)
                    binding.tvAgree.setBackgroundResource(GuideTask.agreeButtonBackground)
                    binding.tvAgree.setTextColor(Color.parseColor("#FFFFFF"))

                    binding.tvAgree.setOnClickListener(object : NoDoubleClickListener() {

                        override fun onNoDoubleClick(view: View?) {
                            // The id is cleared from RefuseAddPlaymateTask before the listener is
                            // told about the agreement.
                            this@apply.id?.let { id -> RefuseAddPlaymateTask.removeEntry(id) }

                            listener?.onAgreeClick(this@apply, position)
                        }
                    })

                    AlsViewTracker.reportAlsContent(
                        binding.avatarView,
                        "playmate_agree",
                        this@apply.id.toString()
                    )

                    ViewUtils.show(binding.tvAgree)
                }

                1 -> {
                    binding.tvAgree.text = LocaleManager.getString(RelationStrings.agreedLabel)
                    binding.tvAgree.setBackgroundResource(0)
                    binding.tvAgree.setTextColor(Color.parseColor("#00BFBF"))
                    // Removing the listener stops an agreed row from acting on the click it kept
                    // from an earlier pending bind.
                    binding.tvAgree.setOnClickListener(null)
                    ViewUtils.show(binding.tvAgree)
                }

                else -> {
                    ViewUtils.hide(binding.tvAgree)
                }

            }

        }
    }

    fun bindNoMore(holder: NoMoreViewHolder, position: Int) {

    }

    /**
     * getOrNull turns an out-of-range position into null, and a null item compares as view type
     * -1.
     */
    private class PlaymateDiffCallback(
        private val oldList: List<PlaymateItemBean>,
        private val newList: List<PlaymateItemBean>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Items of different types never match. Received and playmate rows match by id, and the
         * single-instance placeholders always match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)
            if ((oldList.getOrNull(oldItemPosition)?.itemViewType ?: -1) != (newList.getOrNull(
                    newItemPosition
                )?.itemViewType ?: -1
                )
            ) {
                return false
            }

            return when (oldItem?.itemViewType) {
                TYPE_TITLE -> oldItem?.titleType == newItem?.titleType && oldItem?.title == newItem?.title && oldItem?.rightTitle == newItem?.rightTitle
                TYPE_RECEIVE, TYPE_PLAYMATE -> oldItem?.id == newItem?.id
                TYPE_RECOMMEND_TITLE -> oldItem?.recommendData == newItem?.recommendData

                TYPE_RECOMMEND_PLAYMATE,
                TYPE_ERROR,
                TYPE_LOADING,
                TYPE_NO_MORE -> true

                else -> false

            }
        }

        /**
         * Playmate rows count as changed when the shown fields or the red-packet state differ. Two
         * rows with remainSeconds 0 are equal even if their end timestamps differ. Received rows
         * compare only id and appliedAt.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.getOrNull(oldItemPosition)
            val newItem = newList.getOrNull(newItemPosition)

            if (oldItem?.itemViewType != newItem?.itemViewType) {
                return false
            }

            return when (oldItem?.itemViewType) {
                TYPE_TITLE -> oldItem?.titleType == newItem?.titleType && oldItem?.title == newItem?.title && oldItem?.rightTitle == newItem?.rightTitle
                TYPE_RECEIVE -> oldItem?.id == newItem?.id && oldItem?.appliedAt == newItem?.appliedAt
                TYPE_PLAYMATE -> oldItem?.id == newItem?.id &&
                        oldItem?.intimacyType == newItem?.intimacyType &&
                        oldItem?.nickname == newItem?.nickname &&
                        oldItem?.avatar == newItem?.avatar &&
                        oldItem?.mineCanSteal == newItem?.mineCanSteal &&
                        (((oldItem?.remainSeconds == 0L && newItem?.remainSeconds == 0L) || (oldItem?.redPacketCanStealEndTs == newItem?.redPacketCanStealEndTs)))

                TYPE_RECOMMEND_TITLE,
                TYPE_RECOMMEND_PLAYMATE,
                TYPE_ERROR,
                TYPE_LOADING,
                TYPE_NO_MORE -> true

                else -> false
            }
        }
    }

    class ReceiveViewHolder(val binding: ListItemRelationReceivePlaymateItemDialogBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NoMoreViewHolder(val binding: UikitListItemNoMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the receiver itself; nothing is copied.
     */
    private fun List<PlaymateItemBean>.identity(): List<PlaymateItemBean> {
        return this
    }

    /**
     * Looks up the bean at the holder's current position and updates only its red-packet state
     * instead of rebinding the whole row; a negative or out-of-range position does nothing.
     */
    fun refreshHolder(holder: PlaymateDialogPlaymateItemViewHolder) {
        val pos = holder.adapterPosition
        if (pos < 0 || pos >= items.size) return
        val item = getItem(pos)
        dispatchHolder(holder, item)
    }

    fun dispatchHolder(holder: PlaymateDialogPlaymateItemViewHolder, item: PlaymateItemBean) {
        holder.updateRedPacketState(holder, item)
    }
}
