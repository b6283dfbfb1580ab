/*
 * Shows the playmate list and received applications in a bottom sheet, with a mining game area
 * above it when showMiniGame is set. PlaymateViewModel publishes friend counts, the recommend
 * list, playmate pages and steal results. The bind methods and onStealMineFinish hand these to
 * PlaymateMainPageAdapter, while refresh, load-more and onResume call back into the view model.
 * onCreateView inflates and sets up views only while mBinding is null, so a recreated view reuses
 * the same binding. Observers and flow collectors attach in onViewCreated against
 * viewLifecycleOwner. EventBus and the wallet listener are registered in onCreate and onCreateView
 * and released in onDestroy.
 */
package com.velneto.relation.fragment

import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event.MarkerEvent
import app.event.MiningRecommendEvent
import app.event.TypedEvent
import event.CurrencyExchangeRateRefreshedEvent
import app.event7.PaySuccessEvent
import event.RefreshPlaymateApplyEvent
import app.fly.FlyAnimator
import app.navigation2.NavigationManager
import relation.navigation.PlaymateNavigationComponent
import app.queue.ThreadUtils
import relation.AnimIds
import relation.DrawableIds
import app.relation.MemberRelationManager
import relation.StringIds
import app.relation.ViewIds
import api.RelationApi
import app.router2.Router
import app.text.isNullish
import app.util5.NumberFormatter
import app.client.NetworkManager
import app.locale2.LocaleManager
import app.data.ConversationRef
import app.auth5.AuthManager
import app.image2.ImageLoader
import api.MiningApiService
import guide.MiningGameRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import com.cydanix.MoneyUtil
import com.cydanix.ScreenUtils2
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.miner.StealMineResultBean
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import com.velneto.game.mining.GameMiningModule
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding
import com.velneto.game.mining.widget.artinum.ArtisticNumberView
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import com.velneto.relation.adapter.viewholder.PlaymateItemViewHolderV2
import com.velneto.relation.databinding.FragmentRelationPlaymateMainBinding
import com.velneto.relation.minigame.MiningGamePlaymateComponent
import com.velneto.relation.viewmodel.PlaymateViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * @description: Playmate
 */
class PlaymateFragment : BaseNewImmersiveFragment() {
    internal val TAG = "PlaymateFragment"
    /**
     * Created in initView; until then every bind call reaches nothing through the safe calls.
     */
    internal var mAdapter: PlaymateMainPageAdapter? = null
    /**
     * Must be set before onCreate, because the mining component is only created there; set later,
     * miningGameComponent stays null and its calls do nothing.
     */
    var showMiniGame = false
    private var viewModel: PlaymateViewModel? = null
    private var flyAnim: FlyAnimator? = null
    /**
     * Mine and red-packet animations each keep one inflated view, reused by getOrCreateAnimBinding
     * on every steal.
     */
    private var mineAnimBinding: ViewMiningGameStealAnimBinding? = null
    private var miningGameComponent: MiningGamePlaymateComponent? = null
    var mBinding: FragmentRelationPlaymateMainBinding? = null
    private var recommendPlaymateFragment: RecommendPlaymateFragment? = null
    private var redPacketAnimBinding: ViewMiningGameStealAnimBinding? = null
    // 是否显示顶部标题栏，从新主页场景打开需要显示
    private var showTitleBar = false
    /**
     * Copied from each playmate page in bindPlaymates and reported to the adapter through the
     * listener's hasMore().
     */
    private var hasMorePlaymates = false
    /**
     * Written by funcListener; showFlyAnim reads it to decide whether the red-packet animation
     * shows the currency icon.
     */
    private var redPacketSwitch = false
    internal var miningGameNotifyJob: Job? = null
    /**
     * Registered under "playmateRedPacket" in initListener and removed in onDestroy. Wallet access
     * toggles the roots of n's e and d together between VISIBLE and GONE.
     */
    private val funcListener = object : DangerousFuncListener {
        override fun onWalletAccessChanged(open: Boolean) {
            if (open) {
                mBinding?.n?.e?.root?.visibility = View.VISIBLE
                mBinding?.n?.d?.root?.visibility = View.VISIBLE
            } else {
                mBinding?.n?.e?.root?.visibility = View.GONE
                mBinding?.n?.d?.root?.visibility = View.GONE
            }
        }

        override fun onRedPacketAccessChanged(open: Boolean) {
            redPacketSwitch = open
        }
    }

    /**
     * Bound to the binding in each onCreateView; its tryShow calls run after list data is bound
     * and again in onResume when data already exists.
     */
    private val navigationComponent = PlaymateNavigationComponent()

    /**
     * Filled from GameMiningModule in onCreate or from a MiningRecommendEvent. onItemAnimate
     * compares item ids with it, and it is cleared once a steal result for the same id arrives.
     */
    var miningRecommendPopUpMemberId: String? = null

    /**
     * 是否是新页面模式
     * 新页面模式下，页面有标题栏
     */
    var newPageMode = false

    private fun bindInviteOffSiteFriend(bean: Boolean?) {
        mAdapter?.setInviteOffSiteShown(bean)
    }

    private fun bindMiniGame(bean: Boolean?) {
        mAdapter?.setMiniGameShown(bean)
    }

    @SuppressLint("SetTextI18n")
    private fun bindPlaymates(bean: PlaymateListBean) {
        hasMorePlaymates = bean.hasMore
        val selfStealRemainCount = bean.selfStealRemainCount
        val selfStealMaxCount = bean.selfStealMaxCount
        mAdapter?.addPlaymates(bean.list, bean.isRefresh, viewModel?.friendCount ?: 0, selfStealRemainCount, selfStealMaxCount)
        mBinding?.k?.stopRefreshAndLoadMore()
        checkEmpty()
    }

    private fun bindPlaymatesCount(data: FriendFollowBean?) {
        mAdapter?.updateFriendCount(data)
    }

    /**
     * Same ending as bindPlaymates, but the page's list becomes the adapter's received-apply list.
     */
    private fun bindReceiveApply(bean: PlaymateListBean) {
        mAdapter?.setReceiveList(bean.list)
        mBinding?.k?.stopRefreshAndLoadMore()
        checkEmpty()
    }

    /**
     * With showMiniGame, d is hidden and the method returns early. Otherwise d is shown unless the
     * adapter reports pending items, and a null adapter also leaves it visible.
     */
    private fun checkEmpty() {
        val emptyView = if (showMiniGame) {
            mBinding?.d?.visibility = View.GONE
            return
        } else {
            mBinding?.d
        }
        emptyView?.visibility = if (mAdapter?.hasPendingItems() == true) View.GONE else View.VISIBLE
    }

    /**
     * Result is 54dp plus the text width minus the gap from the start x to the screen's right
     * edge. Example at density 3: screen 1080px, start x 900, so the gap is 180. The text is 240px
     * wide, which leaves 60, and 162 + 60 gives 222px.
     */
    private fun getAnimViewOffset(view: View, startPoint: PointF, animType: Int, textView: ArtisticNumberView): Int {
        val startX = ScreenUtils2.getScreenWidth(view.context).toFloat()
        val diff = startX - startPoint.x
        val endOffset = dp(54).toFloat()
        val textW = textView.getViewWidth()
        val textLength = (textW - diff).toInt()
        return (endOffset + textLength).toInt()
    }

    /**
     * Inflates lazily per type. It then detaches the reused root from any earlier parent, because
     * Android refuses to add a view that already has a parent when the animation places it again.
     */
    private fun getOrCreateAnimBinding(type: Int, inflater: LayoutInflater, parent: ViewGroup): ViewMiningGameStealAnimBinding {
        val animBinding: ViewMiningGameStealAnimBinding
        if (type == ANIM_TYPE_MINE) {
            if (mineAnimBinding == null) {
                mineAnimBinding = ViewMiningGameStealAnimBinding.inflate(inflater, parent, false)
            }
            animBinding = mineAnimBinding!!
        } else {
            if (redPacketAnimBinding == null) {
                redPacketAnimBinding = ViewMiningGameStealAnimBinding.inflate(inflater, parent, false)
            }
            animBinding = redPacketAnimBinding!!
        }
        val parentView = animBinding.root.parent
        val v = parentView as? ViewGroup
        v?.removeView(animBinding.root)
        return animBinding
    }

    /**
     * Every observer and collector catch routes here, so failures are recorded as non-fatal
     * Crashlytics reports instead of crashing the page.
     */
    internal fun handlerException(e: Throwable) {
        Firebase.crashlytics.recordException(e)
    }

    /**
     * Returns if the binding or c is missing. The sheet starts collapsed and cannot be hidden. The
     * -1 peek height is the library's automatic value, which holds until the posted runnable from
     * initPeekHeight sets the measured height after layout.
     */
    private fun initBottomSheet() {
        val binding = mBinding ?: return
        val sheet = binding.c ?: return
        val list = binding.l
        val sheetBehavior = BottomSheetBehavior.from(sheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        initPeekHeight(mBinding, sheetBehavior)
        sheetBehavior.isDraggable = true
        sheetBehavior.setHideable(false)
        sheetBehavior.setPeekHeight(-1)
        ViewCompat.setNestedScrollingEnabled(list, true)
        // Shared between the sheet state listener and the scroll listener below, which reads it on
        // every scroll and when scrolling stops.
        val isExpanded = Ref.BooleanRef()
        sheetBehavior.addBottomSheetCallback(BottomSheetStateListener(isExpanded, this, list, sheetBehavior))
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateDraggableState(recyclerView, sheetBehavior, isExpanded.element)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateDraggableState(recyclerView, sheetBehavior, isExpanded.element)
            }
        })
    }

    private fun initGarteViaIcon() {
        // Runs in the fragment's lifecycle scope, not the view's. If the farm info never turns
        // non-null, b never receives the lifecycle.
        lifecycle.coroutineScope.launchSafe {
            // The icon's check reads my mine's level, which this page's farm loads: it waits for the farm's info.
            MiningGameRepository.miningInfoFlow.first { it != null }
            val topBannerView = mBinding?.n?.b
            topBannerView?.setLifecycle(lifecycle)
        }
    }

    private fun initListener() {
        DangerousFuncChecker.addListener(funcListener, "playmateRedPacket")
    }

    private fun initMiningGameNotify(list: RecyclerView, layoutManager: LinearLayoutManager) {
        val notified = Ref.BooleanRef()
        list.addOnScrollListener(MiningNotifyScrollListener(layoutManager, notified, this))
    }

    /**
     * Posted so the root has been measured. Peek = root height − 580dp, but at least 56dp. For
     * example, at density 3 a 2400px root gives 660px, and a 1800px root gives 60px, raised to
     * 168px. The farm (e) then takes the room from its top to the sheet's collapsed top.
     */
    private fun initPeekHeight(binding: FragmentRelationPlaymateMainBinding?, sheetBehavior: BottomSheetBehavior<ConstraintLayout>) {
        binding?.root?.post {
            val root = binding.root
            val topBarHeight = root.height - dp(580)
            sheetBehavior.peekHeight = topBarHeight.coerceAtLeast(dp(56))
            // Example: c's parent is 2400px, the peek is 660px and e.top is 100px, so e becomes
            // 1640px tall.
            binding.e.layoutParams = binding.e.layoutParams.apply { height = (binding.c.parent as View).height - sheetBehavior.peekHeight - binding.e.top }
        }
    }

    /**
     * The view model is fetched once and scoped to the fragment. onCreateView runs initView first,
     * so the adapter exists when these observers fire. Each observer catches throwables so one bad
     * update is reported and the page keeps running.
     */
    private fun initViewModelObserver() {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(PlaymateViewModel::class.java)
        }
        // In mini-game mode the adapter is told up front to show both the mini game and
        // invite-offsite entries.
        if (showMiniGame) {
            try {
                bindMiniGame(true)
                bindInviteOffSiteFriend(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel?.friendFollow?.observeSticky(false, viewLifecycleOwner) {
            try {
                bindPlaymatesCount(it)
            } catch (e: Throwable) {
                handlerException(e)
            }
        }
        viewModel?.recommendList?.observeSticky(false, viewLifecycleOwner) {
            try {
                bindReceiveApply(it)
                // Navigation is only attempted after the received list has been bound.
                navigationComponent.tryShowAddPlaymateNavigation(lifecycle)
            } catch (e: Throwable) {
                handlerException(e)
            }
        }
        viewModel?.playmateList?.observeSticky(false, viewLifecycleOwner) {
            try {
                bindPlaymates(it)
                // The red-packet navigation waits for a bound playmate page.
                navigationComponent.tryShowRedPacketNavigation(lifecycle)
            } catch (e: Throwable) {
                handlerException(e)
            }
        }
        viewModel?.stealResult?.observeSticky(false, viewLifecycleOwner) {
            try {
                onStealMineFinish(it)
            } catch (e: Throwable) {
                handlerException(e)
            }
        }

        // These collectors are tied to the view lifecycle, so each view keeps one set.
        viewLifecycleOwner.lifecycleScope.launchSafe {
            MiningGameRepository.upgradeResultFlow.collect(MiningUpgradeCollector(this@PlaymateFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(TypedEvent::class.java).collect(WithdrawEventCollector(this@PlaymateFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(PaySuccessEvent::class.java).collect(CoinChangeCollector(this@PlaymateFragment))
        }
    }

    /**
     * Only onResume calls this, and only in mini-game mode; GiftRoseUpdater handles a successful
     * response.
     */
    internal fun loadCoin() {
        NetworkManager.createService(RelationApi::class.java).getGiftRoseCall().enqueueApi {
            onSuccess(GiftRoseUpdater(this@PlaymateFragment))
        }
    }

    /**
     * A refresh also refetches friend follow counts; loadMore pages with the isRefresh flag either
     * way.
     */
    internal fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            viewModel?.fetchFriendFollow()
        }
        viewModel?.loadMore(isRefresh)
    }

    /**
     * A null attribute response leaves the power text on n's g as it was; the fragment scope and
     * mBinding check let a late response run without a view.
     */
    internal fun loadPowerCount() {
        lifecycleScope.launchHttp {
            val bean = MiningApiService.get().getMemberAttr() ?: return@launchHttp
            val totalPower = bean.totalPower
            mBinding?.n?.g?.d?.text = totalPower.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onStealMineFinish(b: StealMineResultBean?) {
        b ?: return
        if (b.id == miningRecommendPopUpMemberId) {
            miningRecommendPopUpMemberId = null
        }
        mAdapter?.updateStealResult(b)
        if (!b.stealSuccess) {
            return
        }

        mAdapter?.updateStealCount(b.miningStealRemainCount, b.miningStealMaxCount)

        if (b.animStartPoint == null)
            return

        if (b.mineralNum > 0) {
            showFlyAnim(ANIM_TYPE_MINE, b.mineralNum, b.animStartPoint)
        }

        if (b.redPacketPoints > 0) {
            if (b.mineralNum <= 0) {
                showFlyAnim(ANIM_TYPE_RED_PACKET, b.redPacketPoints, b.animStartPoint)
            } else {
                ThreadUtils.runOnMainDelayed(500) {
                    showFlyAnim(ANIM_TYPE_RED_PACKET, b.redPacketPoints, b.animStartPoint)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showFlyAnim(animType: Int, value: Long, startPoint: PointF?) {
        val binding = mBinding ?: return
        val context = context ?: return
        if (!isAdded) {
            return
        }

        val inflater = LayoutInflater.from(context)
        val animBinding = getOrCreateAnimBinding(animType, inflater, binding.root)
        // The view itself is forced LTR so icon and number order stay fixed; right-to-left
        // positioning is handled in the overload through isRtlLayout.
        animBinding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR

        if (animType == ANIM_TYPE_MINE) {
            animBinding.icon.setImageResource(DrawableIds.mineIcon)
            animBinding.miningArtDollar.hide()
            val formatNumber = NumberFormatter.formatWithSuffix(value)
            animBinding.numberView.numberText = "+$formatNumber"
        } else if (animType == ANIM_TYPE_RED_PACKET) {
            val moneyUtil = MoneyUtil
            moneyUtil.showCurrencyIcon(animBinding.miningArtDollar)
            val amount = moneyUtil.formatAmount(value)
            animBinding.icon.setImageResource(DrawableIds.redPacketIcon)
            if (redPacketSwitch) {
                animBinding.miningArtDollar.show()
                animBinding.numberView.numberText = amount
            } else {
                animBinding.miningArtDollar.hide()
                animBinding.numberView.numberText = amount
            }
        }

        Router.route("/mining/play/reward/sound").execute()

        showFlyAnim(
            animBinding.root,
            startPoint,
            animType,
            animBinding.numberView,
        )
    }

    /**
     * Does nothing while a recommend fragment is already added or while the host or child manager
     * cannot take a transaction. i is shown before the add. The back stack name lets
     * closeRecommendPlaymateFragment pop it, and any failure hides i again.
     */
    private fun showRecommendPlaymateFragment() {
        try {
            if (recommendPlaymateFragment?.isAdded == true) return
            if (!isAdded || isDetached || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true || childFragmentManager.isStateSaved || childFragmentManager.isDestroyed) {
                return
            }
            val contentLayout = mBinding?.i
            if (contentLayout != null) {
                contentLayout.visibility = View.VISIBLE
            }
            val fragment = RecommendPlaymateFragment.newInstance()
            recommendPlaymateFragment = fragment
            if (fragment != null) {
                childFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.exit, AnimIds.popExit)
                    .add(ViewIds.recommendPlaymateContainer, fragment)
                    .addToBackStack("RecommendPlaymate")
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            handlerException(e)
            val contentLayout4 = mBinding?.i
            contentLayout4?.visibility = View.GONE
        }
    }

    /**
     * repeatOnLifecycle restarts StealCountDownLoop on each start and cancels it on stop; initView
     * calls this once per binding.
     */
    private fun startTimer() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { StealCountDownLoop(this@PlaymateFragment).run(this) }
        }
    }

    /**
     * Only acts while expanded. The sheet stays draggable only when the list is at its top, so a
     * drag there moves the sheet and a drag elsewhere scrolls the list.
     */
    internal fun updateDraggableState(recyclerView: RecyclerView, bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>, isExpanded: Boolean) {
        if (!isExpanded) {
            return
        }
        bottomSheetBehavior.isDraggable = !recyclerView.canScrollVertically(-1)
    }

    /**
     * The avatar falls back to avatar_url when avatar is null, and the VIP image on n's i falls
     * back to a default drawable when title_bg is nullish. Also rerun on every ConversationRef
     * event.
     */
    private fun updateSelfInfo() {
        val binding = mBinding ?: return
        val currentMember = AuthManager.getMemberManager().getMember()
        val avatarView = binding.n.h
        val avatarUrl = currentMember.avatar ?: currentMember.avatar_url
        ImageLoader.loadUrlWithDefaults(avatarView, avatarUrl, isCircle = true, expectResizeWidth = dp(54))
        if (isNullish(currentMember.member_vip_info?.title_bg)) {
            ImageLoader.loadResource(binding.n.i, DrawableIds.vipIconDefault)
        } else {
            ImageLoader.loadUrlWithDefaults(binding.n.i, currentMember.member_vip_info?.title_bg)
        }
        binding.n.i.show()
        binding.n.i.setOnNoDoubleClickListener(onClick = VipIconClickAction)
    }

    /**
     * Visits visible positions from first to last inclusive. Playmate holders go to
     * onPlaymateItemClick and received holders to removeExpiredReceive. With an empty list both
     * positions are -1, so one pass finds no holder and breaks. The cast relies on initView
     * installing a LinearLayoutManager.
     */
    internal fun updateStealCountDown() {
        val list = mBinding?.l ?: return
        val layoutManager = list.getLayoutManager() as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val i = layoutManager.findLastVisibleItemPosition()

        if (firstVisibleItem <= i) {
            var itemPosition = firstVisibleItem
            while (true) {
                val viewHolder = list.findViewHolderForAdapterPosition(itemPosition)
                if (viewHolder != null && viewHolder is PlaymateItemViewHolderV2) {
                    mAdapter?.onPlaymateItemClick(viewHolder)
                }

                if (viewHolder != null && viewHolder is PlaymateMainPageAdapter.ReceiveViewHolder) {
                   mAdapter?.removeExpiredReceive(viewHolder)
                }

                if (itemPosition == i) break
                itemPosition++
            }
        }
    }

    /**
     * Uses the same state guard as showRecommendPlaymateFragment and pops the top back-stack entry
     * immediately. i is hidden 300ms later, only if still added. Clearing the reference lets the
     * next title click add a fresh fragment.
     */
    fun closeRecommendPlaymateFragment() {
        try {
            if (!isAdded || isDetached || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true || childFragmentManager.isStateSaved || childFragmentManager.isDestroyed) {
                return
            }
            val backStackCount = childFragmentManager.backStackEntryCount
            if (backStackCount > 0) {
                childFragmentManager.popBackStackImmediate()
            }
            val contentLayout = mBinding?.i
            contentLayout?.postDelayed({
                if (isAdded) {
                    val contentLayout2 = mBinding?.i
                    contentLayout2?.visibility = View.GONE
                }
            }, 300)
            recommendPlaymateFragment = null
        } catch (e: Exception) {
            handlerException(e)
            val contentLayout4 = mBinding?.i
            contentLayout4?.visibility = View.GONE
        }
    }

    /**
     * Runs once per binding from onCreateView. The adapter must exist before the mining component
     * attaches or is handed to it. The timer and bottom sheet are set up last, after the list has
     * its layout manager and adapter.
     */
    fun initView() {
        val binding = mBinding ?: return
        updateSelfInfo()
        initGarteViaIcon()
        binding.n.root.visibility = if (showMiniGame) View.VISIBLE else View.GONE
        // 点击头像
        binding.n.h.setOnClickListener(AvatarClickListener())
        mBinding?.n?.e?.root?.setOnNoDoubleClickListenerWithEffect(onClick = WalletClickListener)
        mBinding?.n?.d?.root?.setOnNoDoubleClickListenerWithEffect(onClick = GoldInstructionClickListener)
        mBinding?.n?.f?.root?.setOnNoDoubleClickListenerWithEffect(onClick = EquipmentClickListener)
        mBinding?.n?.g?.root?.setOnNoDoubleClickListenerWithEffect(onClick = DefaultClickAction)
        if (showTitleBar) {
            binding.m.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.m.rightImg.visibility = View.GONE
            binding.m.setBottomDivideWithVisibility(View.GONE)
            binding.m.setMiddleTitle(LocaleManager.getString2(StringIds.playmateTitle))
            binding.m.leftImg.setOnClickListener(LeftImgClickListener())
            binding.m.show()
        } else {
            binding.m.hide()
        }
        mAdapter = PlaymateMainPageAdapter()
        val layoutManager = LinearLayoutManager(context)
        binding.l.layoutManager = layoutManager
        binding.l.adapter = mAdapter
        // The mining component is attached with the adapter, and its view replaces everything
        // inside e.
        if (showMiniGame) {
            context?.let { context ->
                miningGameComponent?.attach(context, lifecycle, mAdapter)
                binding.e?.let { parent ->
                    parent.removeAllViews()
                    parent.addView(miningGameComponent?.getView())
                }
            }
        }
        mAdapter?.setListener(object : PlaymateMainPageAdapter.PlaymateActionListener {
            // Builds a Member from the item, with the numeric memberId as a string, and lets
            // PlaymateItemUpdateCallback apply the answer at this position.
            override fun onAccept(target: PlaymateItemBean?, position: Int) {
                MemberRelationManager.queryPlaymateState(
                    Member().apply {
                        id = target?.id
                        member_id = target?.memberId?.toString()
                        avatar = target?.avatar
                    }, PlaymateItemUpdateCallback(this@PlaymateFragment, target, position)
                )
            }

            // Same Member building as onAccept, but PlaymateItemRefreshCallback handles the
            // relation-state answer.
            override fun onReject(target: PlaymateItemBean?, position: Int) {
                MemberRelationManager.queryRelationState(Member().apply {
                    id = target?.id
                    member_id = target?.memberId?.toString()
                    avatar = target?.avatar
                }, PlaymateItemRefreshCallback(this@PlaymateFragment, target, position))
            }

            // The flag compares nullable ids, so a null bean id with no recommended id also counts
            // as a match. The start point rides on the bean into stealMine.
            override fun onItemAnimate(bean: PlaymateItemBean?, animStartPos: PointF?) {
                val b = miningRecommendPopUpMemberId == bean?.id
                bean?.animStartPos = animStartPos
                viewModel?.stealMine(bean, b)
            }

            override fun onTitleClick(item: PlaymateItemBean?) {
                showRecommendPlaymateFragment()
            }

            // Only a BaseDialogFragment result is shown, in the current fragment's child manager;
            // when it is destroyed the list reloads with a refresh.
            override fun onRightTitleClick() {
                (Router.route("route://dialog/game_caravan/more_energy").execute() as? BaseDialogFragment)?.let { dialog ->
                    NavigationManager.showDialog(
                        dialog,
                        NavigationManager.getCurrentFragment()?.childFragmentManager
                    )
                    dialog.setFragmentDestroyListener {
                        loadData(true)
                    }
                }
            }

            override fun hasMore(): Boolean = hasMorePlaymates
        })
        // Reloads the first page, the received list and, in mini-game mode, the mining component's
        // data.
        val refreshAction: Function0<Unit> = {
            loadData(true)
            viewModel?.fetchRecommendList()
            if (showMiniGame) {
                miningGameComponent?.refreshData(lifecycle, mAdapter)
            }
        }

        val loadMoreAction: Function0<Unit> = {
            loadData(false)
        }
        binding.k.setListener(refreshAction, loadMoreAction)

        if (showMiniGame) {
            mAdapter?.setMiningGameComponent(miningGameComponent)
        }

        // Load-more is on and pull refresh is off for k.
        binding.k.setLoadMoreEnable(true)
        binding.k.setRefreshEnable(false)
        startTimer()
        initBottomSheet()
    }

    /**
     * Arguments are read before newPageMode, so newPageMode wins and turns the title bar on. The
     * mining component is built only in mini-game mode, and only binds when a context exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        EventBusHelper.register2(this)

        arguments?.let {
            showTitleBar = it.getBoolean(SHOW_TITLE_BAR, false)
        }
        val planeId = GameMiningModule.getAiRecommendId()
        if (!isNullish(planeId)) {
            miningRecommendPopUpMemberId = planeId
        }
        if (newPageMode) {
            showTitleBar = true
        }

        if (showMiniGame) {
            miningGameComponent = MiningGamePlaymateComponent()
            context?.let { context ->
                miningGameComponent?.bindComponent(context, this, childFragmentManager)
            }
        }

        // Mining info collection restarts whenever the fragment reaches CREATED, with failures
        // going to PlaymateExceptionHandler.
        lifecycleScope.launchSafe(PlaymateExceptionHandler(CoroutineExceptionHandler.Key, this@PlaymateFragment)) {
            this@PlaymateFragment.repeatOnLifecycle(Lifecycle.State.CREATED) { CollectMiningInfo(this@PlaymateFragment).collectMiningInfo() }
        }
    }

    /**
     * Inflation and setup happen only while mBinding is null. The root tag is the fragment_type
     * int, which is 0 if arguments lack the key and null without arguments. The navigation
     * component rebinds to the current view owner on every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            this.mBinding = FragmentRelationPlaymateMainBinding.inflate(inflater, container, false)
            mBinding?.root?.tag = this.arguments?.getInt("fragment_type")
            initView()
            initListener()
            if (showMiniGame) {
                miningGameComponent?.setFlyAnimView(mBinding)
            }

            mBinding?.n?.j?.applyTopInsetMargin()
        }
        mBinding?.let {
            navigationComponent.bindView(it, lifecycle, viewLifecycleOwner)
        }
        return mBinding?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrencyExchangeRateRefreshed(event: CurrencyExchangeRateRefreshedEvent) {
        if (showMiniGame) {
            miningGameComponent?.refreshMiningInfo()
        }
    }

    /**
     * Reverses onCreate and onCreateView: stops any flight, removes the wallet listener,
     * unregisters EventBus and cancels the adapter's scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        flyAnim?.cancelAnimation()
        DangerousFuncChecker.removeListener(funcListener)
        EventBusHelper.unregister2(this)
        mAdapter?.cancelScope()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaymateTabSelected(event: MarkerEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePlaymateRecommendFromMining(event: MiningRecommendEvent) {
        val miningRecommendMemberId = event.miningRecommendMemberId
        if (miningRecommendMemberId == null || isNullish(miningRecommendMemberId)) {
            return
        }

        try {
            miningRecommendPopUpMemberId = miningRecommendMemberId
            mAdapter?.notifyMemberChanged(miningRecommendMemberId)
        } catch (e: Throwable) {
            handlerException(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedCountEvent(event: ConversationRef) {
        updateSelfInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestRefreshPlaymateApply(event: RefreshPlaymateApplyEvent) {
        // Another part of the app can request a fresh received-apply list through this event.
        viewModel?.fetchRecommendList()
    }

    /**
     * Publishes this instance through weakRef. Page one reloads only while the mine steal list has
     * at most 50 entries, so 51 entries skip the reload and a missing adapter counts as 0.
     * Navigation is retried for data already loaded.
     */
    override fun onResume() {
        super.onResume()
        // 弱引用
        weakRef = WeakReference(this)

        val adapter = mAdapter
        val mineStealItemCount = adapter?.mineStealList?.size ?: 0
        if (mineStealItemCount <= 50) {
            loadData(true)
        }
        viewModel?.fetchRecommendList()

        if (showMiniGame) {
            loadCoin()
            loadPowerCount()
        }
        if (viewModel?.playmateList?.value != null) {
            navigationComponent.tryShowRedPacketNavigation(lifecycle)
        }
        if (viewModel?.recommendList?.value != null) {
            navigationComponent.tryShowAddPlaymateNavigation(lifecycle)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers attach here, after onCreateView has created the adapter they feed.
        initViewModelObserver()
    }

    fun scrollToMiningGame() {
        val list = mBinding?.l
        list?.smoothScrollToPosition(0)
    }

    /**
     * In left-to-right layouts the origin x is the start x minus the offset, plus 30dp more for
     * red packets. Right-to-left layouts use the start point as is. The midpoint sits 62dp higher.
     * Example at density 3: start (900, 1200) with offset 222 gives a mine origin (678, 1200) and
     * midpoint (678, 1014). A red packet starts at x 588.
     */
    private fun showFlyAnim(view: View, startPoint: PointF?, animType: Int, textView: ArtisticNumberView) {
        if (startPoint == null)
            return
        val binding = mBinding ?: return
        if (flyAnim == null) {
            flyAnim = FlyAnimator()
        }
        val offsetX = getAnimViewOffset(view, startPoint, animType, textView)
        val finalOffsetX = if (animType == ANIM_TYPE_RED_PACKET) {
            offsetX + dp(30)
        } else {
            offsetX
        }
        val originPoint = if (LocaleManager.isRtlLayout) {
            PointF(startPoint.x, startPoint.y)
        } else {
            PointF(startPoint.x - finalOffsetX, startPoint.y)
        }
        val intermediatePoint = if (LocaleManager.isRtlLayout) {
            PointF(originPoint.x + dp(0).toFloat(), originPoint.y - dp(62).toFloat())
        } else {
            PointF(originPoint.x - dp(0).toFloat(), originPoint.y - dp(62).toFloat())
        }
        // The decor view is used as the parent when the activity window exists, otherwise the
        // binding root.
        val parent = this.activity?.window?.decorView as? ViewGroup ?: binding.root
        flyAnim?.fly(parent, view, originPoint, intermediatePoint, finishListener = NoOpAction)
    }

    companion object {
        /**
         * Written in onResume; the private setter keeps other classes from replacing it.
         */
        var weakRef: WeakReference<PlaymateFragment>? = null
            private set
        const val SHOW_TITLE_BAR = "show_title_bar"
        /**
         * Chooses the icon, text format and offset in showFlyAnim and which reused view
         * getOrCreateAnimBinding returns.
         */
        const val ANIM_TYPE_MINE = 0
        const val ANIM_TYPE_RED_PACKET = 1
    }
}
