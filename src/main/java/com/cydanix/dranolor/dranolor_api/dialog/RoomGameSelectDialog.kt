/*
 * Shows a bottom-sheet dialog where the user picks games for a room from a full list, while the
 * chosen games appear above it in a horizontally paged strip with a dot indicator. The view is
 * inflated once per view lifetime; initViews wires both lists and asks the view model to load
 * games for mRoomId, and observeViewModel collects the load state and the selected ids, each of
 * which refreshes the strip, the count text and the confirm button. Row taps pass lock and limit
 * checks before toggling a game, and confirm saves through the view model, then posts an
 * EmptyEventC and dismisses on success. The fragment stays registered on the event bus from
 * onCreate to onDestroy, so a ModerationEvent closes it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.event5.EmptyEventC
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.dp
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomGameSelectBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemGameSelectListBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemGameSelectSmallBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomGameSelectViewModel
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the selection paging state in fields that persist across refreshes, so the strip can tell
 * whether a game was added or removed since the last update.
 */
class RoomGameSelectDialog : BaseBottomDialogFragment() {

    private var mBinding: DialogRoomGameSelectBinding? = null
    private val mViewModel:RoomGameSelectViewModel by viewModels ()
    private var mAllGamesAdapter: AllGamesAdapter? = null
    private var mSelectedGamesAdapter: SelectedGamesAdapter? = null
    private var mPagerSnapHelper: PagerSnapHelper? = null
    /**
     * Games per page in the selected strip; the grid span of 4 and the parent.width / 4 icon
     * sizing below assume the same value, so change all three together.
     */
    private val PAGE_SIZE = 4
    private var mCurrentPageCount = 0
    /**
     * Selected count seen at the previous refresh; a larger current count means a game was added,
     * which triggers scrolling to the last page.
     */
    private var mPreviousSelectedCount = 0
    /**
     * Page the indicator last marked active, reused to keep the user on the same page when the
     * selection shrinks or stays the same size.
     */
    private var mCurrentIndicatorPosition = 0

    /**
     * Computed once on first access. When arguments exist, a missing key yields 0; the current
     * room's id is consulted only when arguments is null, and a non-numeric id also yields 0.
     */
    private val mRoomId: Long by lazy {
        arguments?.getLong(KEY_ROOM_ID, 0L)
            ?: (DranoLorState.currentRoom?.id?.toLongOrNull() ?: 0L)
    }

    companion object {
        private const val KEY_ROOM_ID = "key_room_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than with the view, so the subscription covers view recreation
        // and ends only in onDestroy.
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is cleared in onDestroyView, so a recreated view inflates and wires everything
        // again, while a repeated call with a live binding reuses it.
        if (mBinding == null) {
            mBinding = DialogRoomGameSelectBinding.inflate(inflater, container, false)
            initViews()
            observeViewModel()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every mBinding?. call in posted runnables, delayed callbacks and collectors
        // becomes a no-op instead of touching a dead view.
        mBinding = null
    }

    /**
     * Delivered on the main thread; dismissAllowingStateLoss lets the close succeed even when the
     * fragment's state has already been saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val screenHeight = resources.displayMetrics.heightPixels
        // Two thirds of the screen height, for example 2400 px gives a 1600 px tall sheet pinned
        // to the bottom.
        val desiredHeight = screenHeight * 2 / 3
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, desiredHeight)
            setGravity(Gravity.BOTTOM)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun initViews() {
        mBinding?.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvConfirm.setOnClickListener {
                saveSelection()
            }
            mSelectedGamesAdapter = SelectedGamesAdapter()
            rvSelectedGames.layoutManager =
                LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            rvSelectedGames.adapter = mSelectedGamesAdapter
            mPagerSnapHelper = PagerSnapHelper()
            mPagerSnapHelper?.attachToRecyclerView(rvSelectedGames)
            // Keeps the dots in step with manual swipes: once scrolling settles, the page the snap
            // helper aligned is looked up and marked active.
            rvSelectedGames.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        val linearLayoutManager = layoutManager as? LinearLayoutManager
                        val snapView = mPagerSnapHelper?.findSnapView(linearLayoutManager)
                        if (snapView != null) {
                            // Falls back to page 0 if the layout manager is not a
                            // LinearLayoutManager.
                            val position = linearLayoutManager?.getPosition(snapView) ?: 0
                            updateIndicator(position)
                        }
                    }
                }
            })
            // Only forwards the game id; the locked and limit checks live in the row's click
            // listener, so this runs just for allowed toggles.
            mAllGamesAdapter = AllGamesAdapter { gameId ->
                mViewModel.toggleGame(gameId)
            }
            rvAllGames.layoutManager = LinearLayoutManager(context)
            rvAllGames.adapter = mAllGamesAdapter
        }
        // Called after both adapters exist, so the first Success state has an adapter to fill.
        mViewModel.loadGames(mRoomId)
    }


    private fun observeViewModel() {
        // Tied to the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launchSafe {
            mViewModel.uiState.collect { state ->
                when (state) {
                    is RoomGameSelectViewModel.UiState.Loading -> {
                        mBinding?.loadingLayout?.visibility = View.VISIBLE
                    }
                    is RoomGameSelectViewModel.UiState.Success -> {
                        mBinding?.loadingLayout?.visibility = View.GONE
                        mAllGamesAdapter?.setGames(state.games)
                        updateSelectedGamesArea()
                        updateCountText()
                        updateConfirmButtonState()
                    }
                    is RoomGameSelectViewModel.UiState.Error -> {
                        mBinding?.loadingLayout?.visibility = View.GONE
                        ToastUtils.showTextToast(state.message)
                    }
                }
            }
        }
        // Reacts to selection changes on their own, refreshing the strip, count and confirm button
        // without resetting the full game list.
        viewLifecycleOwner.lifecycleScope.launchSafe { mViewModel.selectedIds.collect {
            updateSelectedGamesArea()
            updateCountText()
            updateConfirmButtonState()
        } }
    }

    private fun saveSelection() {
        // On success shows a toast, posts EmptyEventC for other subscribers and closes; on failure
        // shows the returned message or a generic failure text, and the dialog stays open.
        mViewModel.saveSelection(mRoomId) { success, message ->
            if (success) {
                ToastUtils.showTextToast(LocaleManager.getString(StringRes.saveSuccess))
                EventBusHelper.post(EmptyEventC())
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showTextToast(message ?: LocaleManager.getString(StringRes.saveFailed))
            }
        }
    }

    inner class AllGamesAdapter(
        private val onItemClick: (String) -> Unit
    ) : RecyclerView.Adapter<AllGamesAdapter.ViewHolder>() {
        private val games = mutableListOf<RoomGameSelectViewModel.GameSelectItem>()

        /**
         * Replaces the whole list and redraws every row, so each Success state fully resets the
         * list contents.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setGames(list: List<RoomGameSelectViewModel.GameSelectItem>) {
            games.clear()
            games.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val binding = ItemGameSelectListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(games[position])
        }

        override fun getItemCount(): Int = games.size

        inner class ViewHolder(private val binding: ItemGameSelectListBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: RoomGameSelectViewModel.GameSelectItem) {
                binding.typeName.setText(item.gameName)
                ImageLoader.loadUrlWithDefaults(binding.type, item.gameIcon)
                // Locked is checked first, so a locked game shows the disabled icon at half
                // opacity even if it is also marked selected.
                if (item.isLocked) {
                    // 情况三：未解锁，不可选择
                    binding.typeSmall.setImageResource(DrawableIds.gameDisabledIcon)
                    binding.typeSmall.alpha = 0.5f
                } else if (item.isSelected) {
                    // 情况二：已解锁，被选中
                    binding.typeSmall.setImageResource(DrawableIds.gameSelectedIcon)
                    binding.typeSmall.alpha = 1.0f
                } else {
                    // 情况一：已解锁，未被选中
                    binding.typeSmall.setImageResource(DrawableIds.gameNormalIcon)
                    binding.typeSmall.alpha = 1.0f
                }
                binding.root.setOnClickListener {
                    // Locked rows stop here with a toast and never reach onItemClick.
                    if (item.isLocked) {
                        ToastUtils.showTextToast(LocaleManager.getString(StringRes.gameLocked))
                        return@setOnClickListener
                    }
                    // 已选中可取消选择；未选中时需未达上限
                    if (item.isSelected || mViewModel.canSelectMore()) {
                        onItemClick.invoke(item.gameId)
                    } else {
                        // Shown when an unselected game is tapped while the view model reports the
                        // limit reached; maxSelect fills the message.
                        ToastUtils.showTextToast(LocaleManager.getFormattedString(StringRes.selectionLimit, mViewModel.maxSelect))
                    }
                }
            }
        }
    }

    /**
     * Each adapter item is one page, built as a nested RecyclerView with a four-column grid
     * holding up to PAGE_SIZE games.
     */
    inner class SelectedGamesAdapter :
        androidx.recyclerview.widget.RecyclerView.Adapter<SelectedGamesAdapter.PageViewHolder>() {
        private val pages = mutableListOf<List<RoomGameSelectViewModel.GameSelectItem>>()

        @SuppressLint("NotifyDataSetChanged")
        fun setPages(list: List<List<RoomGameSelectViewModel.GameSelectItem>>) {
            pages.clear()
            pages.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PageViewHolder {
            // Built in code with the outer list's width so each page fills the strip, which
            // PagerSnapHelper needs to snap one page at a time.
            val recyclerView =
                RecyclerView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        parent.width,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutManager = GridLayoutManager(context, 4)
                }
            return PageViewHolder(recyclerView)
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            // Width is set again on bind because the strip may have had no width when the page was
            // created; without a binding it falls back to MATCH_PARENT.
            holder.itemView.layoutParams.width =
                mBinding?.rvSelectedGames?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            holder.bindPage(pages[position])
        }

        override fun getItemCount(): Int = pages.size

        inner class PageViewHolder(private val recyclerView: RecyclerView) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(recyclerView) {
            fun bindPage(pageItems: List<RoomGameSelectViewModel.GameSelectItem>) {
                // A fresh adapter per bind, so a recycled page view shows only the games of its
                // new page.
                recyclerView.adapter = PageItemAdapter(pageItems)
            }
        }

        inner class PageItemAdapter(private val items: List<RoomGameSelectViewModel.GameSelectItem>) :
            androidx.recyclerview.widget.RecyclerView.Adapter<PageItemAdapter.ItemViewHolder>() {
            /**
             * Computed once per page adapter from the first holder created, then shared by all
             * items on that page.
             */
            private var iconSize: Int = 0

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ItemViewHolder {
                val binding = ItemGameSelectSmallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                if (iconSize == 0) {
                    // For a 1080 px wide page at density 3, each cell is 270 px and the icon is
                    // 270 − 48 = 222 px; a page not yet measured gives a non-positive size, so 56
                    // dp is used instead.
                    val itemWidth = parent.width / 4
                    iconSize = itemWidth - 16.dpToPx()
                    if (iconSize <= 0) iconSize = 56.dpToPx()
                }
                return ItemViewHolder(binding)
            }

            override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                holder.bind(items[position], iconSize)
            }

            override fun getItemCount(): Int = items.size

            inner class ItemViewHolder(private val binding: ItemGameSelectSmallBinding) :
                androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
                fun bind(item: RoomGameSelectViewModel.GameSelectItem, iconSize: Int) {
                    binding.typeSmall.layoutParams.width = iconSize
                    binding.typeSmall.layoutParams.height = iconSize
                    // Needed so the new square size takes effect on recycled item views whose
                    // layout is already done.
                    binding.typeSmall.requestLayout()
                    binding.typeSmallName.setText(item.gameName)
                    ImageLoader.loadUrlWithDefaults(binding.typeSmall, item.gameIcon)
                }
            }
        }
    }

    /**
     * Splits selected games into pages of PAGE_SIZE; for example 9 games give pages of 4, 4 and 1,
     * with the last page at index 2.
     */
    private fun updateSelectedGamesArea() {
        mBinding?.apply {
            val selectedGames = mViewModel.getSelectedGameItems()
            val currentSelectedCount = selectedGames.size

            // Resetting the counters here means the next selected game counts as growth and the
            // strip starts fresh.
            if (selectedGames.isEmpty()) {
                rvSelectedGames.visibility = View.GONE
                llIndicator.visibility = View.GONE
                tvEmpty.visibility = View.VISIBLE
                mCurrentPageCount = 0
                mPreviousSelectedCount = 0
                return
            }

            tvEmpty.visibility = View.GONE
            val selectedPages = selectedGames.chunked(PAGE_SIZE)
            val newPageCount = selectedPages.size
            val shouldScrollToLast = currentSelectedCount > mPreviousSelectedCount

            mCurrentPageCount = newPageCount
            mPreviousSelectedCount = currentSelectedCount

            // A hidden strip has no measured width yet, so pages are set in a post after it
            // becomes visible and gets laid out; it then opens on the last page, scrolling only
            // when there is more than one.
            if (rvSelectedGames.visibility != View.VISIBLE) {
                rvSelectedGames.visibility = View.VISIBLE
                rvSelectedGames.post {
                    mSelectedGamesAdapter?.setPages(selectedPages)
                    val targetPosition = selectedPages.size - 1
                    setupIndicator(selectedPages.size, targetPosition)
                    if (selectedPages.size > 1) scrollToLastPage(targetPosition)
                }
            } else {
                mSelectedGamesAdapter?.setPages(selectedPages)

                // A game was added, so jump to the last page, where the new game sits at the end.
                if (shouldScrollToLast && selectedPages.isNotEmpty()) {
                    val targetPosition = selectedPages.size - 1
                    setupIndicator(selectedPages.size, targetPosition)
                    scrollToLastPage(targetPosition)
                } else {
                    // Keeps the current page but clamps it when pages shrink: on page 2 of 3,
                    // dropping to 5 games leaves 2 pages, so page 1 becomes active.
                    val currentPosition = mCurrentIndicatorPosition.coerceAtMost(selectedPages.size - 1)
                    setupIndicator(selectedPages.size, currentPosition)
                }
            }
        }
    }

    /**
     * Posting lets the freshly set pages lay out before scrolling; the dots update after 300 ms so
     * they change roughly when the smooth scroll settles.
     */
    private fun scrollToLastPage(lastPageIndex: Int) {
        mBinding?.rvSelectedGames?.apply {
            post {
                mBinding?.rvSelectedGames?.smoothScrollToPosition(lastPageIndex)
                mBinding?.rvSelectedGames?.postDelayed({ updateIndicator(lastPageIndex) }, 300)
            }
        }
    }

    /**
     * Rebuilds the dots from scratch on each call; with one page or none the indicator is hidden
     * and no dots remain.
     */
    private fun setupIndicator(pageCount: Int, selectedPage: Int = 0) {
        mBinding?.llIndicator?.apply {
            removeAllViews()
            if (pageCount > 1) {
                visibility = View.VISIBLE
                repeat(pageCount) { index ->
                    val indicatorDot = View(context)
                    val params = LinearLayout.LayoutParams(6.dp, 6.dp)
                    // Spacing goes after each dot but the last, so the row has no trailing gap.
                    if (index != pageCount - 1) params.setMargins(0, 0, 6.dpToPx(), 0)
                    indicatorDot.layoutParams = params
                    indicatorDot.setBackgroundResource(DrawableIds.dotInactive)
                    addView(indicatorDot)
                }
                updateIndicator(selectedPage)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Stores the position even when no dots exist; a position outside the dot range leaves every
     * dot inactive.
     */
    private fun updateIndicator(
        position: Int
    ) {
        mCurrentIndicatorPosition = position
        mBinding?.llIndicator?.apply {
            val childCount = this.childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (i == position) {
                    child.setBackgroundResource(DrawableIds.dotActive)
                } else {
                    child.setBackgroundResource(DrawableIds.dotInactive)
                }
            }
        }
    }

    /**
     * The confirm button is usable only when the view model reports the selection as changed; both
     * states keep the same background and differ by opacity and enabled flag.
     */
    private fun updateConfirmButtonState() {
        mBinding?.apply {
            if (mViewModel.isSelectionChanged()) {
                tvConfirm.setBackgroundResource(DrawableIds.confirmButtonBg)
                tvConfirm.alpha = 1.0f
                tvConfirm.isEnabled = true
            }else {
                tvConfirm.setBackgroundResource(DrawableIds.confirmButtonBg)
                tvConfirm.alpha = 0.3f
                tvConfirm.isEnabled = false
            }
        }
    }

    private fun updateCountText() {
        // Renders the selected count over the limit, for example 3 selected with a limit of 10
        // shows (3/10).
        mBinding?.tvCount?.text = String.format("(%d/%d)", mViewModel.getSelectedCount(), mViewModel.maxSelect)
    }
}
