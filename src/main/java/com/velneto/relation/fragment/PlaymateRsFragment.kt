/*
 * Drives a playmate page made of a list inside a bottom sheet, a coin counter and a mining dock.
 * initRecyclerViews sets up the adapter, click dispatch and load-more. It also adds two scroll
 * listeners that share state with the sheet callback: one decides when the sheet may be dragged,
 * the other when the mining notice shows. bindData observes the view model's playmate and follow
 * lists, while initViewModelObserver reloads coins on payment and withdrawal events and refreshes
 * after a first-level mine upgrade. showDateDiff runs on data binding and on every tab visibility
 * change, and sets dock visibility from the user's mineFlag.
 */
package com.velneto.relation.fragment

import account.AccountState
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SocialUrls
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.mining.dialog.FarmGameGoldInstructionDialog
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import com.velneto.relation.databinding.FragmentRelationPlaymateMainBinding
import com.velneto.relation.viewmodel.PlaymateViewModel
import guide.MiningGameRepository
import host.HomeHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.EntryLauncher
import notify.MiningNotifyCenter
import app.router2.Router

/**
 * The other class named PlaymateFragment in the first commit: the same Playmates page written on
 * RsBaseViewModelFragment (a base that no file holds). PlaymateFragment.kt holds the one the
 * route injection and the home tab use.
 */
@Route("/relation")
class PlaymateRsFragment : RsBaseViewModelFragment<PlaymateViewModel, FragmentRelationPlaymateMainBinding>() {
    /**
     * Click actions shared by every instance; none holds a reference to a fragment instance.
     */
    companion object {
        /**
         * Negative direction for canScrollVertically, which asks whether the list can still scroll
         * toward its top.
         */
        private const val FLING_DIRECTION_UP = -1

        private val VipClickListener: (View) -> Unit = {
            Router.build("/member/vip/info").navigation()
        }

        private val WalletClickListener: (View) -> Unit = {
            Router.build("/member/wallet_v2").navigation()
        }

        private val DefaultClickAction: (View) -> Unit = {
            EntryLauncher.launch()
        }

        /**
         * The gold instruction dialog is shown on HomeHost's current fragment, not necessarily
         * this one.
         */
        private val GoldInstructionClickListener: (View) -> Unit = {
            FarmGameGoldInstructionDialog.show(HomeHost.currentFragment()?.childFragmentManager)
        }

        private val EquipmentClickListener: (View) -> Unit = {
            Router.open("/game/equipment")
        }
    }

    private var mBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var mAdapter: PlaymateMainPageAdapter? = null

    /**
     * Read once from the arguments; missing arguments or key give PlaymateListBean.DEFAULT.
     * initManager passes it to refreshing.
     */
    private val mode: Int by lazy {
        arguments?.getInt(IntentConstant.MODE, PlaymateListBean.DEFAULT) ?: PlaymateListBean.DEFAULT
    }

    /**
     * Whether the SHOW_MINING bit is set in the FLAGS argument. It is read once and gates the dock
     * animations and red-dot checks in showDateDiff.
     */
    private val showMining: Boolean by lazy {
        arguments?.getInt(IntentConstant.FLAGS, IntentConstant.SHOW_NONE).isBitSet(IntentConstant.SHOW_MINING)
    }

    /**
     * Collector of the mining notice flow. The scroll listener starts it, and it is cancelled when
     * the list returns to its top or when showDateDiff runs.
     */
    private var miningGameNotifyJob: Job? = null
    private var lastMainRecyclerState: Int = 0

    override fun currentFragmentCreate() {
        super.currentFragmentCreate()
        UserUtil.checkCheerDate()
    }

    override fun resume(isFirst: Boolean) {
        super.resume(isFirst)
        // The follow list is fetched again on every resume, not only the first.
        viewModel.fetchFriendFollow()
    }

    override fun bindData() {
        super.bindData()
        showDateDiff()
        // Four outcomes are possible. Items present update the list, and no items while loading
        // more marks load-more as failed. Otherwise the list shows no-more when row 0 is a
        // category item, and empty when it is not. For example, a null result with isMore false
        // over a list starting with a category item gives setNoMoreInfo.
        viewModel.playmateList.observe(this) {
            val items = it?.items
            if (items != null) {
                mAdapter?.update(items)
            } else {
                if (it?.isMore == true) {
                    mAdapter?.setLoadFailed()
                } else {
                    if (mAdapter?.getItem(0) is PlaymateCategoryItemBean) {
                        mAdapter?.setNoMoreInfo()
                    } else {
                        mAdapter?.setNoData()
                    }
                }
            }
        }
        viewModel.friendFollow.observe(this) {
            // The second argument is -1 while the view model is in fresh mode and 0 otherwise.
            mBinding.fragmentPlaymateFollow.updateFriends(it?.items, if (viewModel.isFresh) -1 else 0)
        }
    }

    override fun initView() {
        super.initView()
        // 金币
        mBinding.assetCoin.setOnClickListener(WalletClickListener)
        // 辅助按钮
        mBinding.opbtnAid.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The entry opens only when the account is available; otherwise the tap does
                // nothing.
                if (AccountState.isAvailable()) {
                    HomeHost.openEntry()
                }
            }
        })
        mBinding.opbtnMine.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/member/mine_v2").navigation()
            }
        })
    }

    override fun initRecyclerViews() {
        super.initRecyclerViews()
        mBinding.listMain.let {
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.layoutManager = layoutManager
            val adapter = PlaymateMainPageAdapter(requireContext())
            adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    try {
                        val item = adapter.getItem(position)
                        // Every branch needs a PlaymateItemBean in the clicked view's tag, and a
                        // view without one does nothing. The avatar and verify branches still take
                        // the uid from the adapter item at position, not from the tag.
                        val bean = if (v?.tag is PlaymateItemBean) v.tag as PlaymateItemBean else null
                        if (bean != null) {
                            v?.let {
                                val id = v.id
                                if (id == R.id.action) {
                                    action(bean, position)
                                } else if (id == R.id.tv_verify) {
                                    val userBean = item as? PlaymateItemBean
                                    SocialUrls.openUserInfo(userBean?.uid, FROM_LIST_RECOMMEND)
                                } else if (id != R.id.avatar) {
                                    if (id == R.id.opbtn_disconnect) {
                                        if (UserUtil.isLogin()) {
                                            disconnect(bean, position)
                                        } else {
                                            SocialUrls.openLogin()
                                        }
                                    }
                                } else {
                                    val userBean = item as? PlaymateItemBean
                                    SocialUrls.openUserInfo(userBean?.uid, FROM_LIST_RECOMMEND)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Any throw during dispatch is passed to handlerException.
                        handlerException(e)
                    }
                }
            })
            mAdapter = adapter
            it.adapter = adapter
            // With no item animator, updates and removals redraw at once without animation.
            it.itemAnimator = null
            it.setHasFixedSize(true)
            adapter.setOnLoadMoreListener {
                // Paging continues in whichever mode isFresh currently holds.
                viewModel.loadMore(viewModel.isFresh)
            }
            // flag is captured by both the sheet callback and the scroll listener below and
            // records whether the sheet is expanded. The callback writes it and both read it.
            mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.relationPlayWithLayout.mainBottomSheet).also { behavior ->
                var flag = false
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        flag = newState == BottomSheetBehavior.STATE_EXPANDED
                        when (newState) {
                            // Dragging, settling and hidden leave draggability as it is; they only
                            // update flag above.
                            BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {}
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                // flag is true here, so the list's position decides draggability.
                                updateDraggableState(it, behavior, flag)
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                // On collapse setDraggable(true) is applied unconditionally, undoing any
                                // earlier false from updateDraggableState.
                                behavior.setDraggable(true)
                            }

                            BottomSheetBehavior.STATE_HIDDEN -> {}
                        }
                    }
                })
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Every scroll re-evaluates draggability, so reaching or leaving the
                        // list's top while the sheet is expanded takes effect on the next scroll
                        // event.
                        updateDraggableState(it, behavior, flag)
                    }
                })
            }
            // A second, separate scroll listener drives the mining notice.
            initMiningGameNotify(it, layoutManager)
        }
    }

    // 列表离开顶部时展示挖矿通知，回到顶部时关闭
    private fun initMiningGameNotify(recycler: RecyclerView, layoutManager: LinearLayoutManager) {
        // A local flag captured by the listener, so the notice starts and stops only on the
        // transitions, not on every scroll event.
        var isNotifying = false
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When the list has no rows, findFirstVisibleItemPosition returns NO_POSITION
                // (-1), which also counts as scrolled away.
                val scrolledAway = layoutManager.findFirstVisibleItemPosition() != 0
                if (!scrolledAway && isNotifying) {
                    miningGameNotifyJob?.cancel()
                    miningGameNotifyJob = null
                    isNotifying = false
                    mBinding?.miningNotifyView?.dismiss()
                } else if (scrolledAway && !isNotifying) {
                    // Any earlier collector is cancelled so only one updates the notice.
                    miningGameNotifyJob?.cancel()
                    // The flow is collected off the main thread, and each update switches to Main
                    // because it touches views.
                    miningGameNotifyJob = lifecycle.coroutineScope.launch(Dispatchers.Default) {
                        MiningNotifyCenter.notifyFlow.collect { info ->
                            withContext(Dispatchers.Main) {
                                mBinding?.miningNotifyView?.update(info.content, lifecycleScope, this@PlaymateRsFragment)
                            }
                        }
                    }
                    isNotifying = true
                }
            }
        })
    }

    private fun updateDraggableState(
        recycler: RecyclerView, behavior: BottomSheetBehavior<ConstraintLayout>, isytableState: Boolean
    ) {
        val linearLayoutManager = recycler.layoutManager as? LinearLayoutManager
        val everyItemVisible = linearLayoutManager?.let {
            // True only when the first visible index is 0 and the last completely visible one is the last index; with 5 items that means 4. It
            // is false when the layout manager is not a LinearLayoutManager.
            it.findFirstVisibleItemPosition() == 0 && it.findLastCompletelyVisibleItemPosition() == linearLayoutManager.itemCount - 1
        } ?: false
        val scrollState: Int = recycler.scrollState
        // isExpanded needs the sheet expanded, every row on screen, and the list not settling from
        // a fling; isDragging needs the sheet expanded and the user dragging the list. Example:
        // expanded, 5 rows with rows 0 to 4 all shown, idle scroll state gives isExpanded true and
        // isDragging false.
        val isExpanded = isytableState && everyItemVisible && scrollState != RecyclerView.SCROLL_STATE_SETTLING
        val isDragging = isytableState && scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        // The last call gets true only when isExpanded is false and either the list is being
        // dragged or it cannot scroll further up because it sits at its top.
        behavior.C0(isExpanded).B0(isExpanded).n0(!isExpanded && (isDragging || !recycler.canScrollVertically(FLING_DIRECTION_UP)))
        if (lastMainRecyclerState != scrollState) {
            lastMainRecyclerState = scrollState
        }
    }

    private fun action(item: PlaymateItemBean, position: Int) {
        try {
            // Set before the task check; the gift-set removal and full redraw below run at once,
            // not after the callback.
            item.collectOpponentGiftList = true
            SocialUrls.checkTask(item.opponent?.uid1, FROM_RELATION) { success: Boolean ->
                if (success) {
                    try {
                        // On success the row is refreshed in place and a full refresh is
                        // requested; a false result leaves everything unchanged.
                        mAdapter?.refreshItem(item, position)
                        viewModel?.isNeedRefresh = true
                        viewModel?.refresh()
                    } catch (e: Throwable) {
                        handlerException(e)
                    }
                }
            }
            mAdapter?.collectOpponentGiftSet?.remove(item)
            mAdapter?.notifyDataSetChanged()
        } catch (e: Throwable) {
            handlerException(e)
        }
    }

    private fun disconnect(item: PlaymateItemBean, position: Int) {
        // When the fragment has no context, nothing happens.
        context?.let {
            PlaymateUtils.alrivio_disconnect(this, it, item, position) { success: Boolean ->
                if (success) {
                    try {
                        mAdapter?.refreshItem(item, position)
                        viewModel?.isNeedRefresh = true
                        viewModel?.refresh()
                    } catch (e: Throwable) {
                        handlerException(e)
                    }
                }
            }
        }
    }

    override fun initViewModelObserver() {
        super.initViewModelObserver()
        // All three collectors run in the view's lifecycle scope and stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch(Dispatchers.Main) {
                AppEvent.paySuccessEvent.collect {
                    loadCoin()
                }
            }
            launch(Dispatchers.Main) {
                AppEvent.withdrawEvent.collect {
                    Log.d(TAG, "WidthDrawEvent ${it.status}")
                    loadCoin()
                }
            }
            launch(Dispatchers.Main) {
                MiningGameRepository.upgradeStateFlow.collect { bean ->
                    if (bean != null) {
                        val value = viewModel?.playmateList?.value
                        // Refreshes only for mine level 1 while the loaded list reports
                        // selfStealMaxCount 0; a level-2 upgrade or a count of 3 does nothing. A
                        // null bean or a list not yet loaded is ignored.
                        if (value != null && value.selfStealMaxCount == 0 && bean.currentMineLevel == 1) {
                            // The refresh runs in the fragment's lifecycle scope, not the view's.
                            lifecycleScope.launchHttp {
                                viewModel?.isNeedRefresh = true
                                viewModel?.refresh()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initManager() {
        super.initManager()
        lifecycleScope.launch {
            // The initial load runs only when the view model asks for it, and it uses the mode
            // from the arguments.
            if (viewModel.isNeedRefresh) {
                viewModel.refreshing(mode)
            }
        }
    }

    override fun onCheckPermission(count: Long, milliseconds: Long) {
        super.onCheckPermission(count, milliseconds)
        // Acts only on the second permission check, and only for a logged-in user.
        if (count == 2L) {
            if (!UserUtil.isLogin()) return
            lifecycleScope.launchHttp {
                SocialApi.checkPermission(Globe.uid).check {
                    // A game-audit account opens FiremobileUtil; any other answer, including a
                    // null one, closes it.
                    if (it?.isGameAudit == true) {
                        FiremobileUtil.open()
                    } else {
                        FiremobileUtil.close()
                    }
                }
            }
        }
    }

    override fun onTabVisibleChanged(timer: Timer?, isVisible: Boolean) {
        super.onTabVisibleChanged(timer, isVisible)
        // Dock visibility is evaluated again each time the tab is shown or hidden.
        showDateDiff()
    }

    private fun showDateDiff() {
        val mineFlag = GameCore.userGameLevel.mineFlag
        // mineFlag 0 hides the dock and the instruction icon, and 1 shows the dock, the icon and
        // the equipment group. Any other value, such as 2, shows the dock and the icon but not the
        // equipment group.
        val isEquipped = mineFlag == 1
        val isMine = mineFlag != 0
        mBinding.layDock.isVisible = isMine
        mBinding.equipmentGroup.isVisible = isEquipped
        mBinding.iconIntruction.isVisible = isMine
        if (isMine) {
            if (showMining) {
                // 小轮子功能菜单 -> Check
                if (mBinding.isFirstin) {
                    miningCheck()
                } else {
                    mBinding.isFirstin = true
                    lifecycleScope.launch {
                        delay(700L)
                        miningCheck()
                        ViewsPool.Translucent.alphaIn(mBinding.layDock, onStart = {
                            mBinding.layDock.translationX = Dimens.dp2pxF(52F)
                        })
                        delay(200L)
                        ViewsPool.Translucent.alphaIn(mBinding.equipmentGroup)
                        ViewsPool.Translucent.alphaIn(mBinding.iconIntruction)
                    }
                }
                // 装备功能弹窗 -> Show
                if (mBinding.isfirstinPup) {
                    mBinding.equipmentGroup.isEnabled = true
                } else {
                    mBinding.isfirstinPup = true
                    lifecycleScope.launch {
                        mBinding.relationDockMax.bind()
                        delay(1000L)
                        mBinding.relationDockMax.show()
                        delay(1000L)
                        mBinding.relationDockMax.alphaOut()
                    }
                }
                // These checks run on every pass where showMining is set, after the first-time
                // work.
                RedDotTask.Wheel.check(3)
                RedDotTask.Pack.check(3)
                lifecycleScope.launch {
                    ViewsPool.Translucent.alphaIn(mBinding.ivDock)
                }
            }
            // Listeners are set on every call, and each replaces the previous one.
            mBinding.iconIntruction.setOnClickListener(GoldInstructionClickListener)
            mBinding.equipmentGroup.setOnClickListener(EquipmentClickListener)
        } else {
            // Without mining, the instruction icon is shown anyway, overriding the visibility set
            // above, and the dock stays hidden.
            mBinding.iconIntruction.isVisible = true
            mBinding.layDock.isVisible = false
            mBinding.equipmentGroup.setOnClickListener(EquipmentClickListener)
            mBinding.iconIntruction.setOnClickListener(GoldInstructionClickListener)
        }
        // Any running mining notice collector is cancelled on each call.
        miningGameNotifyJob?.cancel()
        lifecycleScope.launch {
            // The daily cheer check runs in a coroutine, and its result decides whether layokay
            // shows.
            mBinding.layokay.isVisible = UserUtil.canCurrentUserReceiveCheerDaily()
        }
    }

    private fun miningCheck() {
        // For the "rs" app classify, the red-dot checks also receive the uid and the classify.
        if (CheckBuilder.belongToAppClassify(Globe.appClassify, "rs")) {
            RedDotTask.Wheel.check(2, Globe.uid, Globe.appClassify)
            RedDotTask.Pack.check(2, Globe.uid, Globe.appClassify)
        } else {
            RedDotTask.Wheel.check(2)
            RedDotTask.Pack.check(2)
        }
    }

    override fun loadCoin() {
        super.loadCoin()
        // When Globe.user is null the coin counter is reset and no request is made.
        val user = Globe.user ?: kotlin.run {
            mBinding.assetCoin.reset()
            return
        }
        UserUtil.getUserAsset(user.uid1, Globe.Currency.Coin, object : UserUtil.UserAssetCallback {
            override fun onSuccess(coinNum: Long) {
                mBinding.assetCoin.update(BigNumberFormatter.bigNumberFormat(coinNum))
            }

            // A failed request leaves the counter showing its previous value.
            override fun onFailed() {
            }
        })
    }


}
