/*
 * Shows a full-screen side dialog with a list of incoming apply requests and playmates, backed by
 * PlaymateViewModel. onCreateView inflates the binding once, and initView wires the adapter, the
 * pull-to-refresh layout and a one-second countdown loop. onViewCreated then registers the view
 * model observers and loads the first page unless the adapter already holds items. A steal tap
 * goes from the adapter to viewModel.stealMine, returns through stealResult to onStealMineFinish,
 * and ends in one or two fly-up reward animations. The EventBus registration is made in onCreate
 * and removed in onDestroy; miningRecommendPopUpMemberId, from GameMiningModule or a
 * MiningRecommendEvent, marks which steal tap counts as the recommended one.
 */
package com.velneto.relation.fragment

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.LayoutDirection
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.view.AlsViewTracker
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event.MiningRecommendEvent
import event.CurrencyExchangeRateRefreshedEvent
import app.fly.FlyAnimator
import app.gift3.pointToRelative
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.relation.MemberRelationManager
import relation.R
import app.router2.Router
import app.text.isNullish
import app.util5.NumberFormatter
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.miner.StealMineResultBean
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.GameMiningModule
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding
import com.velneto.game.mining.widget.artinum.ArtisticNumberView
import com.velneto.relation.adapter.PlaymateDialogAdapter
import com.velneto.relation.adapter.viewholder.PlaymateDialogPlaymateItemViewHolder
import com.velneto.relation.databinding.FragmentRelationPlaymateDialogBinding
import com.velneto.relation.viewmodel.PlaymateViewModel
import crashlytics.getCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaymateDialogFragment : BaseDialogFragment() {
    private val TAG = "PlaymateDialogFragment"
    private var showTitleBar = false

    /**
     * Copied from the latest playmate page in bindPlaymates and handed to the adapter through
     * ActionListener.hasMore.
     */
    private var hasMorePlaymates = false
    private var redPacketSwitch = false
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so later views
     * reuse the same binding and initView runs only once.
     */
    var mBinding: FragmentRelationPlaymateDialogBinding? = null
    private var mAdapter: PlaymateDialogAdapter? = null
    private var flyAnim: FlyAnimator? = null
    private var viewModel: PlaymateViewModel? = null
    /**
     * Compared with the tapped bean's id to flag a recommended steal, and set back to null once a
     * steal result for that id arrives.
     */
    var miningRecommendPopUpMemberId: String? = null
    /**
     * Read only in onCreate, so it has to be set before the fragment is created to force the title
     * bar on.
     */
    var newPageMode = false

    companion object {
        const val SHOW_TITLE_BAR = "show_title_bar"
        const val ANIM_TYPE_MINE = 0
        const val ANIM_TYPE_RED_PACKET = 1

        private var weakRef: WeakReference<PlaymateDialogFragment>? = null

    }

    /**
     * Picks the right-side window style for right-to-left locales and the left-side one otherwise,
     * matching the gravity set in onStart.
     */
    override fun getWindowAnim(): Int {
        return if (TextUtils.getLayoutDirectionFromLocale(
                Locale.getDefault()
            ) == LayoutDirection.RTL
        ) R.style.DialogWindowRightNoAnimation else R.style.DialogWindowLeftNoAnimation
    }

    fun initView() {
        mBinding?.titleBinding?.addButton?.also {
            // Opens the more-energy dialog through MoreEnergyClickListener; the button is also
            // reported to AlsViewTracker under its own content id.
            it.setOnNoDoubleClickListener(onClick = MoreEnergyClickListener)
            AlsViewTracker.reportAlsContent(it, "playmate_add_steal_count_btn", "")
        }

        val binding = mBinding ?: return

        // Tapping the root view closes the dialog; the state-loss variant lets this work even
        // after the state has been saved.
        binding.root.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }

        AuthManager.isLoggedIn()

        mAdapter = PlaymateDialogAdapter()
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(mAdapter)
        mAdapter?.listener = (object : PlaymateDialogAdapter.ActionListener {

            override fun onAgreeClick(target: PlaymateItemBean?, position: Int) {
                // A Member is built from the bean; with a null target every copied field stays
                // null.
                val member = Member()
                member.id = target?.id
                member.member_id = target?.memberId?.toString()
                member.avatar = target?.avatar

                MemberRelationManager.queryPlaymateState(member) { success ->
                    if (success) {
                        try {
                            mAdapter?.removeReceive(target, position)
                            viewModel?.loadMore(true)
                            viewModel?.fetchFriendFollow()
                        } catch (t: Throwable) {
                            handlerException(t)
                        }
                    }
                }
            }

            override fun hasMore(): Boolean {
                return hasMorePlaymates
            }

            override fun onAnimatedClick(bean: PlaymateItemBean?, animStartPos: Rect?) {
                // Kotlin equality makes this true when both sides are null, for example a null
                // bean with no recommendation pending.
                val isRecommendClick = (miningRecommendPopUpMemberId == bean?.id)
                // The start rect is stored on the bean before it goes to stealMine;
                // onStealMineFinish later reads it as animStartRect.
                bean?.animStartRect = animStartPos
                viewModel?.stealMine(bean, isRecommendClick)
            }
        })
        // The first callback reloads from scratch and the second asks for the next page.
        binding.refreshLayout.setListener({
            loadData(true)
        }, {
            loadData(false)
        })
        binding.refreshLayout.setLoadMoreEnable(true)
        binding.refreshLayout.setRefreshEnable(true)

        startTimer()
    }

    private fun startTimer() {
        // lifecycleScope follows the fragment, not its view, so the loop keeps ticking until the
        // fragment is destroyed. Each tick, about one second apart, refreshes the visible rows on
        // the main thread; a thrown error is recorded and the loop goes on.
        lifecycleScope.launch() {
            while (isActive) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    try {
                        updateStealCountDown()
                    } catch (t: Throwable) {
                        handlerException(t)
                    }
                }
            }
        }
    }

    private fun handlerException(t: Throwable) {
        // Errors from observers, callbacks and the timer are sent to Crashlytics instead of being
        // thrown.
        getCrashlytics(this)
            .recordException(t)
    }


    private fun initViewModelObserver() {
        // The view model is scoped to the fragment, so it and its data outlive a recreated view.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(PlaymateViewModel::class.java)
        }

        // The observers are bound to viewLifecycleOwner, so this method must run again each time a
        // view is created, which onViewCreated does.
        viewModel?.friendFollow?.observeSticky(false, viewLifecycleOwner) { friendFollowBean ->
            // The result is not used here.
        }

        viewModel?.recommendList?.observeSticky(false, viewLifecycleOwner) { playmateListBean ->
            try {
                bindReceiveApply(playmateListBean)
            } catch (t: Throwable) {
                handlerException(t)
            }
        }

        viewModel?.playmateList?.observeSticky(false, viewLifecycleOwner) { playmateListBean ->
            try {
                bindPlaymates(playmateListBean)
                updateTitle(playmateListBean)
            } catch (t: Throwable) {
                handlerException(t)
            }
        }

        viewModel?.stealResult?.observeSticky(false, viewLifecycleOwner) { stealMineResultBean ->
            try {
                onStealMineFinish(stealMineResultBean)
            } catch (t: Throwable) {
                handlerException(t)
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh also fetches the friend follow data and the recommend list again; both paths
        // then call loadMore with the same flag.
        if (isRefresh) {
            viewModel?.fetchFriendFollow()
            viewModel?.fetchRecommendList()
        }
        viewModel?.loadMore(isRefresh)
    }


    private fun bindReceiveApply(bean: PlaymateListBean) {
        // Replaces the request rows, ends any pending refresh or load-more spinner and scrolls
        // back to the top.
        mAdapter?.setReceiveItems(bean.list)
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        checkEmpty()
        mBinding?.recyclerView?.scrollToPosition(0)
    }

    private fun bindPlaymates(bean: PlaymateListBean) {
        // Saved before setPlaymates so that the adapter's hasMore callback sees the new value; the
        // friend count falls back to 0 without a view model.
        hasMorePlaymates = bean.hasMore
        mAdapter?.setPlaymates(bean.list, bean.isRefresh, viewModel?.friendCount ?: 0)
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        checkEmpty()
    }

    private fun checkEmpty() {
        // Comparing with true makes the empty view show both when the adapter has no items and
        // when there is no adapter.
        mBinding?.emptyView?.isVisible = mAdapter?.hasAnyItems() != true
    }

    private fun onStealMineFinish(b: StealMineResultBean?) {
        if (b == null) {
            return
        }

        // Cleared before the success check, so a failed steal also ends the recommendation.
        if (b.id == miningRecommendPopUpMemberId) {
            miningRecommendPopUpMemberId = null
        }

        mAdapter?.updateStealResult(b)

        if (!b.stealSuccess) {// 没成功不做后面的动画了
            return
        }

        // Example: mineralNum 30 with redPacketPoints 5 flies the mineral count now and the red
        // packet 500 ms later; mineralNum 0 with redPacketPoints 5 flies the red packet at once.
        if (b.animStartRect != null) {
            if (b.mineralNum > 0) {
                showFlyAnim(ANIM_TYPE_MINE, b.mineralNum, b.animStartRect)
            }

            if (b.redPacketPoints > 0) {
                if (b.mineralNum <= 0) {
                    showFlyAnim(
                        ANIM_TYPE_RED_PACKET,
                        b.redPacketPoints,
                        b.animStartRect
                    )
                } else { // 矿物的动画播放500毫秒后，播放红包的动画
                    // The delayed call can run after the fragment is detached; the isAdded and
                    // context checks in showFlyAnim stop it then.
                    ThreadUtils.runOnMainDelayed(500) {
                        showFlyAnim(
                            ANIM_TYPE_RED_PACKET,
                            b.redPacketPoints,
                            b.animStartRect
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showFlyAnim(animType: Int, value: Long, startPoint: Rect?) {
        val root = mBinding ?: return
        val context = context ?: return
        if (!isAdded()) {
            return
        }
        // Inflated with the root view as parent only for layout params, without attaching it; the
        // fly animator places it.
        val animBinding = ViewMiningGameStealAnimBinding.inflate(LayoutInflater.from(context), root.root, false)
        // Fixed to left-to-right so that the sign, currency icon and digits keep their order in
        // right-to-left locales.
        animBinding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR

        when (animType) {
            ANIM_TYPE_MINE -> {
                animBinding.icon.setImageResource(R.drawable.icon_quick_steal_anim_mine)
                ViewUtils.hide(animBinding.miningArtDollar)
                // A mineral reward reads as "+" followed by the value formatted with a suffix.
                animBinding.numberView.numberText = "+" + NumberFormatter.formatWithSuffix(value)
            }

            ANIM_TYPE_RED_PACKET -> {
                MoneyUtil.showCurrencyIcon(animBinding.miningArtDollar)
                val text = MoneyUtil.formatAmount(value)
                animBinding.icon.setImageResource(R.drawable.friend_icon_home_energy_pit)
                if (redPacketSwitch) {
                    ViewUtils.show(animBinding.miningArtDollar)
                    animBinding.numberView.numberText = text
                } else {
                    ViewUtils.hide(animBinding.miningArtDollar)
                    animBinding.numberView.numberText = text
                }
            }
        }

        // A reward sound is requested through the router before the animation starts.
        Router.route("/mining/play/reward/sound").navigate()
        showFlyAnim(animBinding.root, startPoint, animType, animBinding.numberView)
    }

    fun updateStealCountDown() {
        val root = mBinding ?: return
        // The cast relies on the LinearLayoutManager set in initView.
        val manager = root.recyclerView.layoutManager as LinearLayoutManager
        val startIndex = manager.findFirstVisibleItemPosition()
        val endIndex = manager.findLastVisibleItemPosition()

        var holder: RecyclerView.ViewHolder?
        for (index in startIndex..endIndex) {
            holder = root.recyclerView.findViewHolderForAdapterPosition(index)
            // Only rows on screen are touched: playmate rows are refreshed and request rows get
            // their countdown updated; other holders are skipped.
            if (holder is PlaymateDialogPlaymateItemViewHolder) {
                mAdapter?.refreshHolder(holder)
            }
            if (holder is PlaymateDialogAdapter.ReceiveViewHolder) {
                mAdapter?.updateCountdown(holder)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitle(bean: PlaymateListBean) {
        val title = mBinding?.titleBinding ?: return
        // Only refresh pages update the counter; with selfStealRemainCount 3 and selfStealMaxCount
        // 5 the label reads "3/5".
        if (!bean.isRefresh) {
            return
        }
        val remain = bean.selfStealRemainCount
        val max = bean.selfStealMaxCount
        title.remainCount.text = "$remain/$max"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        EventBusHelper.register(this)
        val bundle = arguments
        // Without arguments, or without the key, the title bar stays hidden.
        showTitleBar = bundle?.getBoolean(SHOW_TITLE_BAR, false) ?: false

        // 携带过来的推荐好友
        if(!GameMiningModule.getAiRecommendId().isNullish) {
            miningRecommendPopUpMemberId = GameMiningModule.getAiRecommendId()
        }

        if (newPageMode) {
            showTitleBar = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentRelationPlaymateDialogBinding.inflate(inflater, container, false)
            // The view is tagged with the fragment_type argument: null without arguments, and 0
            // when arguments exist but lack the key.
            mBinding?.root?.tag = arguments?.getInt("fragment_type")
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModelObserver()

        // A reused binding and adapter that already hold rows are shown as they are instead of
        // being reloaded.
        if (mAdapter?.hasAnyItems() == true) {
            return
        }
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running fly animation, drops the EventBus registration from onCreate and
        // releases the adapter.
        flyAnim?.cancelAnimation()
        EventBusHelper.unregister(this)
        mAdapter?.destroy()
    }

    private fun getAnimViewWidth(textView: ArtisticNumberView): Int {
        // For example, a 100 px number view yields 100 px plus 60 dp, the room taken by the icon
        // beside it.
        var width = textView.getViewWidth()
        width += ViewUtils.dp2px(60)
        return width
    }

    private fun showFlyAnim(
        animView: View,
        startRect: Rect?,
        animType: Int,
        textView: ArtisticNumberView
    ) {
        if (startRect == null) return
        val root = mBinding ?: return
        if (flyAnim == null) {
            flyAnim = FlyAnimator()
        }
        // In right-to-left layouts the animation starts at the rect's left edge. Otherwise it
        // moves left so that its right edge lines up with the rect's right edge: a rect at left
        // 200 and width 100 with a 160 px animation starts at 200 - (160 - 100) = 140.
        val startX: PointF = if (LocaleManager.isRtlLayout) {
            PointF(
                startRect.left.toFloat(),
                startRect.top.toFloat()
            )
        } else {
            PointF(
                (startRect.left - (getAnimViewWidth(textView) - startRect.width())).toFloat(),
                startRect.top.toFloat()
            )
        }

        // The end point keeps the same x and lies 62 dp higher, so the reward floats straight up.
        val endY = PointF(
            startX.x,
            startX.y - ViewUtils.dp2px(62)
        )
        // Both points are converted against the root view before flying; the empty trailing lambda
        // means nothing runs on completion.
        flyAnim?.fly(
            root.root,
            animView,
            startX.pointToRelative(root.root),
            endY.pointToRelative(root.root)
        ) {}
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePlaymateRecommendFromMining(event: MiningRecommendEvent) {
        try {
            // Null or nullish ids are ignored; otherwise the id becomes the pending recommendation
            // and only that playmate row is redrawn.
            val memberId = event.miningRecommendMemberId ?: return
            if(memberId.isNullish) {
                return
            }
            miningRecommendPopUpMemberId = memberId
            mAdapter?.refreshPlaymate(memberId)
        } catch (t: Throwable) {
            handlerException(t)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrencyExchangeRateRefreshed(event: CurrencyExchangeRateRefreshedEvent) {
    }

    override fun onStart() {
        super.onStart()
        // The dialog window fills the screen and hugs the start or end edge by locale direction,
        // matching the window style from getWindowAnim.
        val dialog = dialog
        if (dialog != null) {
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                val gravity: Int =
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) Gravity.END else Gravity.START
                dialogWindow.setGravity(gravity)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Opens the more-energy dialog only when the route returns a DialogFragment, shown in the
     * current fragment's child manager; without a current fragment a null manager is passed.
     */
    object MoreEnergyClickListener: (View) -> Unit {
        override fun invoke(p1: View) {
            val fragment = Router.route("route://dialog/game_caravan/more_energy").navigate()
            if (fragment is DialogFragment) {
                val nav = NavigationManager
                val currentFragment = nav.getCurrentFragment()
                nav.showDialog(fragment, currentFragment?.childFragmentManager)
            }
        }
    }
}
