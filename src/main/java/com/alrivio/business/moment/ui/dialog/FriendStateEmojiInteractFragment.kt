/*
 * Shows a full-screen transparent dialog with a friend's avatar, nickname, moment text and current
 * state, plus grids of emojis for interacting with that friend. The first view creation binds the
 * friend data and posts a slide-up enter animation. After layout it fetches the emojis the friend
 * has received, plays their effect around the avatar and marks them read. An EmojiChangeEvent for
 * the same uid replays the effect for that single emoji, and a SilentEvent closes the dialog at
 * once. Callers must set mFriendState and mFriendNum before the view is first created, because
 * both are read only then.
 */
package com.alrivio.business.moment.ui.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import api.MomentApi
import app.auth5.AuthManager
import app.client.NetworkManager
import app.emoji.EmojiBean
import app.emoji2.EmojiCatalog
import events.EmojiChangeEvent
import events.SilentEvent
import events.UserUidEvent
import app.event.EventBusHelper
import app.image2.ImageLoader
import app.log2.LogFacade
import app.router2.Router
import app.tracking2.AnalyticsReporter
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.business.moment.databinding.FragmentFriendStateEmojiDetailBinding
import com.alrivio.business.moment.ui.adapter.FriendEmojiPanelAdapter
import com.alrivio.business.moment.utils.LogManager2
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.alrivio.feature.moment.common.bean.ApiEmojiBean
import com.alrivio.feature.moment.common.bean.FriendState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendStateEmojiInteractFragment : BaseDialogFragment() {
    /**
     * Pulse animator on the avatar container. A new one is built on every resume, and the current
     * one is cancelled on pause.
     */
    private var mAvatarAnim: ObjectAnimator? = null
    private var mCurrentMember: Member? = null

    private val TAG: String = FriendStateEmojiInteractFragment::class.java.simpleName
    var mFriendState: FriendState? = null
    var mBinding: FragmentFriendStateEmojiDetailBinding? = null

    private var unLockedEmojiAdapter: FriendEmojiPanelAdapter? = null
    private var lockedEmojiAdapter: FriendEmojiPanelAdapter? = null

    /**
     * Read once when the emoji grids are built. A value of 2 or more unlocks the second emoji
     * group, and null counts as 0.
     */
    var mFriendNum: Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events still arrive while the dialog
        // is paused but not yet destroyed.
        EventBusHelper.register2(this)
        NetPageUtil.bindPageLifecycle(this, "emoji_interact_page")

        Router.attach(this)
        mCurrentMember = AuthManager.getMemberManager().currentMember
        LogFacade.info(TAG, "onCreate")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so binding the data and loading emojis happen only
        // on the first inflation. Later changes to mFriendState are not shown.
        if (mBinding == null) {
            mBinding = FragmentFriendStateEmojiDetailBinding.inflate(inflater, container, false)
            initView()
            initEmojiData()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)

        LogFacade.info(TAG, "onDestroy")
    }

    override fun onDialogCreate(dialog: Dialog?) {
        super.onDialogCreate(dialog)
        initWindow(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogFacade.info(TAG,"onDismiss")
        // Cleared here and set in show(), so the companion flag reflects the most recent show or
        // dismiss across all instances.
        FriendStateEmojiInteractFragment.isVisible = false
        // Posts the friend's uid on dismiss, which is null when no state was set.
        EventBusHelper.post2(UserUidEvent(mFriendState?.uid))
    }

    override fun onPause() {
        super.onPause()
        stopAvatarAnim()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEmojiChanged(event: EmojiChangeEvent?) {
        // Ignores events with no payload and events for any member other than the shown friend.
        val data = event?.imData ?: return
        if (data.member_id != mFriendState?.uid) {
            return
        }
        LogFacade.info(TAG, "onReceiveEmojiChanged: ${data.emoticon_id}")
        // Wraps the single changed emoji so it can go through the same effect call as the fetched
        // list. A long-click emoji gives normal=[] and long=[bean], and the bean is also passed as
        // the featured item.
        val tmpApiBean = ApiEmojiBean()
        tmpApiBean.emoticon_id = data.emoticon_id
        tmpApiBean.num = data.num
        context?.let { context ->
            val normal = mutableListOf<ApiEmojiBean>()
            val long = mutableListOf<ApiEmojiBean>()
            if (data.isLongClickEmoji()) {
                long.add(tmpApiBean)
            } else {
                normal.add(tmpApiBean)
            }
            LogManager2.showEmojiEffect(
                context,mBinding?.avatarContainer, normal,long,
                tmpApiBean
            )
            AnalyticsReporter.trackPopupExpose("interact_status", "emoji")
        }
        // Marks emojis read even when there is no context and no effect was played.
        apiReadEmojis(mFriendState?.uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event: SilentEvent) {
        // Closes right away without the exit animation.
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the pulse and reports a page view with the current login state.
        startAvatarAnim()
        AnalyticsReporter.trackPageView("interact_status", AuthManager.isLoggedIn())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

        LogFacade.info(TAG, "show")
        FriendStateEmojiInteractFragment.isVisible = true
    }

    private fun apiGetEmojiList(cb: (r: List<ApiEmojiBean>?) -> Unit) {

        // Calls cb exactly once: with the returned emoticons on success, which may themselves be
        // null, and with null on failure or error.
        val mApi = NetworkManager.createService(MomentApi::class.java)
        mApi.getExpressionList(mFriendState?.uid)
            .enqueueApi {
                onSuccess { _, result ->
                    //成功回调
                    cb(result?.emoticons)
                }
                onFailure { _, _ ->
                    //失败回调
                    cb(null)

                }
                onError { _, _ ->
                    //错误回调
                    cb(null)
                }
            }
    }

    fun apiReadEmojis(targetId: String?) {
        val mApi = NetworkManager.createService(MomentApi::class.java)
        // Marks the friend's emojis as read using mFriendState's uid. The outcome is only logged.
        mApi.markExpressionsRead(mFriendState?.uid)
            .enqueueApi {
                onSuccess { _, _ ->
                }
                onFailure { _, e ->
                    LogFacade.info(TAG, "apiReadEmojis, onFailure:: exp::${e?.message}")

                }
                onError { _, _ ->
                    LogFacade.info(TAG, "apiReadEmojis,onError")
                }
            }
    }


    private fun finishWithAnim() {
        // Dismisses only after the exit animation ends or is cancelled, so the panel slides out
        // first.
        startExitAnimation {
            dismissAllowingStateLoss()
        }
    }

    private fun initEmojiData() {

        mBinding?.root?.let {
            // Posted to the root's message queue so the request, and the effect drawn into
            // avatarContainer, start after the current layout pass.
            it.post {
                apiGetEmojiList { r ->
                    val normalFiltered = r?.filter {
                        !it.isLongClickEmoji()
                    }
                    val longFiltered = r?.filter {
                        it.isLongClickEmoji()
                    }
                    val firstFiltered = r?.firstOrNull()

                    val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
                    context?.let { context ->
                        LogManager2.showEmojiEffect(
                            context,mBinding?.avatarContainer, normalFiltered, longFiltered,
                            firstFiltered
                        )
                    }

                    // Elvis binds tighter than the comparison, so this reads (size or 0) > 0.
                    // Exposure is tracked only when at least one emoji came back.
                    if (r?.size ?: 0 > 0) {
                        AnalyticsReporter.trackPopupExpose(
                            "interact_status",
                            "emoji"
                        )
                    }
                    // Marks emojis read after every fetch, including a failed one where r is null.
                    apiReadEmojis(mFriendState?.uid)
                }
            }
        }

        // Example: mFriendNum=1 unlocks group1 and locks group2, which shows the locked section.
        // mFriendNum=2 unlocks both groups, and the locked section stays hidden.
        val currentEmojiCount = mFriendNum ?: 0
        val group1 = EmojiCatalog.firstGroup
        val group2 = EmojiCatalog.secondGroup

        val unlockEmoji = ArrayList<EmojiBean>()
        val lockEmoji = ArrayList<EmojiBean>()

        //数量不少于 2 时两组表情全部解锁
        if (currentEmojiCount >= 2) {
            unlockEmoji.addAll(group1)
            unlockEmoji.addAll(group2)
        } else {
            unlockEmoji.addAll(group1)
            lockEmoji.addAll(group2)
        }

        if (unlockEmoji.isNotEmpty()) {
            // The unlocked adapter gets the friend state and this fragment. The `!!` requires the
            // binding and avatarContainer to exist, or it throws.
            unLockedEmojiAdapter =
                FriendEmojiPanelAdapter(
                    mBinding?.emojiPreviewLayout,
                    mBinding?.avatarContainer!!,
                    unlockEmoji,
                    mFriendState,
                    false,
                    this@FriendStateEmojiInteractFragment
                )
            mBinding?.unlockedEmojiList?.layoutManager = EmojiGridLayoutManager(context, 4)
            mBinding?.unlockedEmojiList?.adapter = unLockedEmojiAdapter
        }

        // Hidden by default and shown only when at least one emoji is locked.
        mBinding?.lockedEmojiLayout?.visibility = View.GONE
        if (lockEmoji.isNotEmpty()) {
            mBinding?.lockedEmojiLayout?.visibility = View.VISIBLE
            // The locked adapter gets no friend state and true for its flag.
            lockedEmojiAdapter = FriendEmojiPanelAdapter(
                mBinding?.emojiPreviewLayout,
                mBinding?.avatarContainer!!,
                lockEmoji,
                null,
                true
            )
            mBinding?.lockedEmojiList?.layoutManager = EmojiGridLayoutManager(context, 4)
            mBinding?.lockedEmojiList?.adapter = lockedEmojiAdapter

            // Dismisses without the exit animation, then routes to the close-friend invite page.
            mBinding?.unlockInviteButton?.setOnClickListener {
                dismissAllowingStateLoss()
                Router.route("/moment/close_friend/invite").navigate()
                AnalyticsReporter.trackClick("interact_status", "unlock_invite")
            }
        }
    }

    private fun initView() {
        // Any null field leaves its text empty or its image at the loader's default.
        val friendState = mFriendState

        mBinding?.apply {

            ImageLoader.loadUrlWithDefaults(avatarImage, friendState?.avatar_url, isCircle = true)

            avatarCircle?.setColor(Color.parseColor("#66FAFF"))?.refresh()

            nicknameText?.text = friendState?.nick_name

            //好友状态内容显示
            if (!friendState?.moment_detail?.content.isNullOrEmpty()) {
                momentContentLayout?.visibility = View.VISIBLE
                momentContentText?.text = friendState?.moment_detail?.content
            } else {
                momentContentLayout?.visibility = View.INVISIBLE
            }

            //好友当前状态显示
            if (!friendState?.current_state?.name.isNullOrEmpty()) {
                currentStateLayout?.visibility = View.VISIBLE
                stateNameText?.text = friendState?.current_state?.name
                ImageLoader.loadUrlWithDefaults(stateIcon, friendState?.current_state?.icon)
            } else {
                currentStateLayout?.visibility = View.GONE
            }

            closeArea?.setOnClickListener {
                finishWithAnim()
            }
        }
        // Back press uses the same animated close as tapping the close area.
        setOnBackListener {
            finishWithAnim()
        }

        // Posted so contentPanel has been measured. The enter animation uses measuredHeight as its
        // start offset, which would be 0 before layout.
        mBinding?.contentPanel?.post {
            startEnterAnim()
        }
    }

    private fun initWindow(dialog: Dialog?) {
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        // A transparent, undimmed window with no system animation and the full screen size, so the
        // fragment's own animations control how it looks.
        dialog?.window?.let {
            val params = it.attributes
            params?.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            it.setWindowAnimations(0)
            it.decorView?.setPadding(0, 0, 0, 0)

            it.setDimAmount(0f)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes.width = resources.displayMetrics.widthPixels
            it.attributes.height = resources.displayMetrics.heightPixels
        }
    }

    private fun startAvatarAnim() {
        // Scales Y 1 to 0.9 to 1 over 2000 ms, reversing and repeating until cancelled in onPause.
        mAvatarAnim = ObjectAnimator.ofFloat(mBinding?.avatarContainer, "scaleY", 1f, 0.9f, 1f)

        mAvatarAnim?.let {
            it.duration = 2000
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.REVERSE
            it.start()
        }
    }

    private fun startEnterAnim() {
        val y: ObjectAnimator
        // Example: a 600 px panel starts 600 px below its place and slides to 0 in 300 ms, while
        // the overlay fades to 1 and the dim background to 0.95.
        val h = mBinding?.contentPanel?.measuredHeight ?: 0
        y = ObjectAnimator.ofFloat(mBinding?.contentPanel, "translationY", h.toFloat(), 0f)

        val alphaO = ObjectAnimator.ofFloat(mBinding?.overlayLayout, "alpha", 0f, 1f)
        val alphaW = ObjectAnimator.ofFloat(mBinding?.dimBackground, "alpha", 0f, 0.95f)

        AnimatorSet().apply {
            duration = 300
            playTogether(y, alphaO, alphaW)
            start()
        }
    }

    private fun startExitAnimation(finishAction: () -> Unit) {
        val y: ObjectAnimator
        // Mirrors the enter animation using the laid-out height, moving the panel down by its own
        // height while both layers fade to 0.
        val h = mBinding?.contentPanel?.height ?: 0
        y = ObjectAnimator.ofFloat(mBinding?.contentPanel, "translationY", 0f, h.toFloat())

        val alphaO = ObjectAnimator.ofFloat(mBinding?.overlayLayout, "alpha", 1f, 0f)
        val alphaW = ObjectAnimator.ofFloat(mBinding?.dimBackground, "alpha", 0.95f, 0f)

        AnimatorSet().apply {
            duration = 300
            playTogether(y, alphaO, alphaW)
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    finishAction()
                }

                // Cancel also runs finishAction, so the dialog still closes if the animation is
                // interrupted.
                override fun onAnimationCancel(animation: Animator) {
                    finishAction()
                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }
    }

    private fun stopAvatarAnim()  {
        mAvatarAnim?.cancel()
    }


    /**
     * Hides the emoji count badge.
     */
    internal fun hiddenEmojiCountView() {
        mBinding?.emojiCountView?.visibility = View.GONE
    }

    /**
     * Shows the count badge with the given number.
     */
    internal fun refreshEmojiCountView(num: Int) {
        mBinding?.emojiCountView?.visibility = View.VISIBLE
        mBinding?.emojiCountView?.showNum(num)
    }


    companion object {
        /**
         * Shared by all instances and read through isVisible().
         */
        private var isVisible: Boolean = false
        fun isVisible(): Boolean {
            return isVisible
        }
    }

}
