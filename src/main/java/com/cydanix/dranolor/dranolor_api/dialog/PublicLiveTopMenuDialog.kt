/*
 * Builds a full-width dialog anchored to the top of the screen whose menu rows are shown or hidden
 * from DranoLorState.currentRoom and the signed-in user's role in that room. Taps on the rows do
 * one of three things: invoke a callback held in the m...Callback fields, post a DialogEvent on
 * EventBusHelper, or send a DranoLorApi request. The order of setup is fixed: onCreate sets the
 * style before onCreateDialog builds the transparent window. onCreateView then inflates the
 * binding once and runs initView before initListener, and onStart pins the window to the top. The
 * binding and the pending game-exit tip dialog are the only view state the methods share.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.gamematch.GmManager
import app.gift3.DensityUtil
import app.gift3.StatusBarUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.util5.dpToPx
import analytics.AnalyticsApi
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.visibleOrGone
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StyleRes
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogTopMenuBinding
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMoreView
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.match.dialog.GmGameExitTipDialog
import log.xlog.Logger
import service.ServiceLocator
import statistics.BaseEvent
import app.config2.ConfigManager

/**
 * Menu dialog whose rows are chosen once, when the view is first created, from a snapshot of the
 * current room state; later room changes do not refresh the rows while it is open.
 */
class PublicLiveTopMenuDialog : BaseDialogFragment() {
    /**
     * Each callback is run with ?.invoke() by its row's click handler, so an unset callback leaves
     * that tap with only its dismiss; mQuitCallback is internal so the exit listener built outside
     * this class can reach it.
     */
    internal var mQuitCallback: (() -> Unit)? = null
    private var mCloseLockRoomCallback: (() -> Unit)? = null
    private var mOpenLockRoomCallback: (() -> Unit)? = null
    private var mReportCallback: (() -> Unit)? = null
    private var mSettingCallback: (() -> Unit)? = null
    private var mClearChatCallback: (() -> Unit)? = null
    private var mMinimizeCallback: (() -> Unit)? = null
    private var mHostRankCallback: (() -> Unit)? = null
    private var mLeagueChangeCallback: (() -> Unit)? = null
    /**
     * Created by the first onCreateView and kept afterwards; every view access below goes through
     * ?., so calls made before inflation change nothing.
     */
    private var mBinding: PublicLiveDialogTopMenuBinding? = null
    /**
     * Set only while the game-exit tip opened from menuItemThirteen may be showing, so onDismiss
     * can close it together with this menu.
     */
    private var gmExitDialog: GmGameExitTipDialog? = null
    var open = true

    companion object {
        private const val TAG: String = "PublicLiveTopMenuDbg"

        /**
         * Sends the message to the Logger service and, except on first launch, also to logcat at
         * error level; any Throwable is swallowed so logging can never break the menu.
         */
        fun log(msg: String) {
            try {
                (ServiceLocator.getService(Logger::class.java))?.i(TAG, msg)
                if (!AppState.isFirstLaunch) {
                    Log.e(TAG, msg)
                }
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * setStyle only affects dialogs created after it, so this has to run in onCreate, before
     * onCreateDialog reads getTheme().
     */
    private fun setImmer() {
        setStyle(STYLE_NORMAL, StyleRes.fullScreenDialog)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        dialog?.window?.navigationBarColor = Color.TRANSPARENT
        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Runs before onCreateDialog, which is the order setImmer needs for the full-screen style to
     * apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmer()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the theme chosen by setImmer, and it sets its animation, transparent
        // background and bar colours in its own onCreate, when its window exists.
        return object : Dialog(requireActivity(), getTheme()) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(StyleRes.dialogAnimation)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window?.navigationBarColor = Color.TRANSPARENT
                window?.statusBarColor = Color.TRANSPARENT
                // Runs only after the window flags and colours above are in place.
                onDialogCreate(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is reused if the view is created again, so initView and initListener, and
        // the listener registrations they make, run once per fragment instance.
        if (mBinding == null) {
            mBinding = PublicLiveDialogTopMenuBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    /**
     * Closing the menu also closes a game-exit tip it opened; state loss is allowed because this
     * can run while the host is saving state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        gmExitDialog?.dismissAllowingStateLoss()
        gmExitDialog = null
    }

    override fun onStart() {
        super.onStart()
        // The gravity is written into the window's own attributes object, and the setLayout call
        // below pushes those attributes to the window, so the menu sits at the top, full width and
        // only as tall as its content.
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.TOP
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Touching outside the menu closes it, as does tapping headerLayout or imageFirst.
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun initView() {
        val context = this.context ?: return
        // Logs the user, the screen width and, below, the room and the user's role, so the row
        // choices made by this method can be traced from the logs.
        log("initView uid:" + AuthManager.memberManager.getCurrentMember().member_id + " screenWidthDpi:" + DensityUtil.screenWidthDpi(context) + " ")

        val room = DranoLorState.currentRoom
        val selfRoomMemberInfo = room?.getMemberById(AuthManager.userId)
        log(
            "roomId:${room?.id} mode:${room?.mode} roomOwner:${room?.getRoomOwner()?.member_id} - ${room?.getRoomOwner()?.id}" +
                " selfRoomMemberInfo-role:${selfRoomMemberInfo?.role}" +
                " isRoomOwner:${selfRoomMemberInfo?.isRoomOwner()}, isRoomManager:${selfRoomMemberInfo?.isRoomManager()}," +
                " isRoomOwnerOrManager:${selfRoomMemberInfo?.isRoomOwnerOrManager()}"
        )
        // Keep the content below the status bar
        val paddingHeight = if (StatusBarUtils.getStatusBarHeight(AppState.context) > 0) {
            // Example: if the status bar height is 63 and 10.dpToPx() gives 26, contentLayout gets
            // a top margin of 89.
            StatusBarUtils.getStatusBarHeight(AppState.context) + 10.dpToPx()
        } else {
            // Used when the status bar height is reported as 0 or less.
            29.dpToPx()
        }
        // The margin is set on the existing params object; if the layout params are not
        // MarginLayoutParams, the cast yields null and no margin is applied.
        val mLp = mBinding?.contentLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        mLp?.topMargin = paddingHeight
        mBinding?.also {
            it.textFifth.text = room?.title_theme ?: ""
            it.textFourth.text = "ID:" + (room?.id ?: "")
            // The avatar image and its description text are shown only for rooms where
            // isRichManSixRoom() is true; a null room hides the image.
            if (room?.isRichManSixRoom() == true) {
                it.avatarImage.show()
                it.artisticText.text = "${LocaleManager.getString2(StringRes2.richManSixDescText)}?"
            } else {
                it.avatarImage.hide()
            }
        }

        // menuItemFourteen, which triggers mReportCallback, is hidden for room_type 50001 or mode
        // 21 and shown for every other room, including a null room.
        if (DranoLorState.currentRoom?.room_type == 50001 || DranoLorState.currentRoom?.mode == 21) {
            mBinding?.menuItemFourteen?.visibility = View.GONE
        } else {
            mBinding?.menuItemFourteen?.visibility = View.VISIBLE
        }
        // First decision for menuItemFifteen; the party/family block and the family-room block
        // further down can still change it, and the last one that runs wins.
        if ((DranoLorState.currentRoom?.mode == 22 && DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwnerOrManager() == true)
            || (DranoLorState.currentRoom?.mode == 50 && DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwnerOrManager() == true)
            || (DranoLorState.currentRoom?.isLeagueRoom() == true && DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwner() == true)
        ) {
            mBinding?.menuItemFifteen?.visibility = View.VISIBLE
        } else {
            mBinding?.menuItemFifteen?.visibility = View.GONE
        }
        // menuItemSeven, which triggers mLeagueChangeCallback, is shown only to the owner of a
        // league room.
        if (DranoLorState.currentRoom?.isLeagueRoom() == true && DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId) == true) {
            mBinding?.menuItemSeven?.visibility = View.VISIBLE
        } else {
            mBinding?.menuItemSeven?.visibility = View.GONE
        }
        // menuItemOne starts hidden and is then switched on case by case below; in a family room
        // the family block at the end makes the final choice, from the owner-or-manager check
        // alone.
        mBinding?.menuItemOne?.visibility = View.GONE
        log("set llClearChat 1 View.GONE")
        if (DranoLorState.currentRoom?.isLeagueRoom() == true) {
            DranoLorState.currentRoom?.let {
                if (it.getMemberById(AuthManager.userId)?.isRoomOwnerOrManager() == true) {
                    mBinding?.menuItemOne?.visibility = View.VISIBLE
                    log("set llClearChat 2 View.VISIBLE")
                }
            }
        } else {
            if (DranoLorState.currentRoom?.mode == 24
                || DranoLorState.currentRoom?.mode == 20
            ) {
                DranoLorState.currentRoom?.let {
                    if (it.getMemberById(AuthManager.userId)?.isRoomOwnerOrManager() == true) {
                        mBinding?.menuItemOne?.visibility = View.VISIBLE
                        log("set llClearChat 3 View.VISIBLE")
                    }
                }
            }
            if (DranoLorState.currentRoom?.mode == 50) {
                DranoLorState.currentRoom?.let {
                    if (it.getMemberById(AuthManager.userId)?.isRoomOwnerOrManager() == true) {
                        mBinding?.menuItemOne?.visibility = View.VISIBLE
                        log("set llClearChat 4 View.VISIBLE")
                    }
                }
            }
        }
        if (DranoLorState.currentRoom?.mode == 24 || DranoLorState.currentRoom?.mode == 20) {
            DranoLorState.currentRoom?.let {
                if (it.getMemberById(AuthManager.userId)?.isRoomOwner() == true) {
                    mBinding?.menuItemSix?.visibility = View.GONE
                } else {
                    mBinding?.menuItemSix?.visibility = View.GONE
                }
            }
        } else {
            mBinding?.menuItemSix?.visibility = View.GONE
        }
        if (DranoLorState.currentRoom?.mode == 20 && DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId) == true) {
            mBinding?.menuItemEighteen?.visibility = View.VISIBLE
        } else {
            mBinding?.menuItemEighteen?.visibility = View.GONE
        }
        // Party and family rooms give owners and managers menuItemSixteen and menuItemOne; outside
        // modes 20 and 27 they also get menuItemFive and menuItemFifteen.
        if (DranoLorState.currentRoom?.isPartyRoom() == true || DranoLorState.currentRoom?.isFamilyRoom() == true) {
            DranoLorState.currentRoom?.let {
                if (it.getMemberById(AuthManager.userId)?.isRoomOwnerOrManager() == true) {
                    mBinding?.menuItemSixteen?.visibility = View.VISIBLE
                    mBinding?.menuItemOne?.visibility = View.VISIBLE
                    log("set llClearChat 5 View.VISIBLE")
                    if (DranoLorState.currentRoom?.mode != 20 && DranoLorState.currentRoom?.mode != 27) {
                        mBinding?.menuItemFive?.visibility = View.VISIBLE
                        mBinding?.menuItemFifteen?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Family rooms are decided here last, overriding the blocks above: menuItemOne and
        // menuItemSixteen go to owners or managers, and menuItemFifteen goes to the owner only.
        if (DranoLorState.currentRoom?.isFamilyRoom() == true) {
            mBinding?.menuItemOne?.visibility = if (DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwnerOrManager() == true) {
                log("set llClearChat 6 View.VISIBLE")
                View.VISIBLE
            } else {
                log("set llClearChat 7 View.GONE")
                View.GONE
            }
            mBinding?.menuItemFifteen?.visibility = if (DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwner() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isRoomOwnerOrManager() == true) {
                mBinding?.menuItemSixteen?.visibility = View.VISIBLE
            } else {
                mBinding?.menuItemSixteen?.visibility = View.GONE
            }
        }
        val selfMember = DranoLorState.currentRoom?.getMemberById(AuthManager.userId)
        // The mode panel stays hidden unless the user owns a party room; then the icon for the
        // current mode is marked selected.
        mBinding?.contentLayout?.visibility = View.GONE
        if (DranoLorState.currentRoom?.isPartyRoom() == true
            && DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId) == true
        ) {
            mBinding?.contentLayout?.visibility = View.VISIBLE
            mBinding?.menuItemSixteen?.visibility = View.VISIBLE
            // Mode 20 or 27 marks imageSecond, 28 marks imageFifth and 30 marks imageThird; for
            // any other mode the icons keep their layout defaults.
            when (DranoLorState.currentRoom?.mode) {
                20, 27 -> {
                    mBinding?.imageSecond?.setImageResource(DrawableIds.imageSecondSelected)
                    mBinding?.imageFifth?.setImageResource(DrawableIds.imageFifthNormal)
                    mBinding?.imageThird?.setImageResource(DrawableIds.imageThirdNormal)
                }
                28 -> {
                    mBinding?.imageSecond?.setImageResource(DrawableIds.imageSecondNormal)
                    mBinding?.imageFifth?.setImageResource(DrawableIds.imageFifthSelected)
                    mBinding?.imageThird?.setImageResource(DrawableIds.imageThirdNormal)
                }
                30 -> {
                    mBinding?.imageSecond?.setImageResource(DrawableIds.imageSecondNormal)
                    mBinding?.imageFifth?.setImageResource(DrawableIds.imageFifthNormal)
                    mBinding?.imageThird?.setImageResource(DrawableIds.imageThirdSelected)
                }
            }
        }
        // A null room or a null flag shows the gift switch as off.
        if (DranoLorState.currentRoom?.is_show_recv_gift == true) {
            mBinding?.textThird?.text = LocaleManager.getString2(StringRes2.giftSwitchOnText)
            mBinding?.imageFourth?.setImageResource(DrawableIds.giftSwitchOn)
        } else {
            mBinding?.textThird?.text = LocaleManager.getString2(StringRes2.giftSwitchOffText)
            mBinding?.imageFourth?.setImageResource(DrawableIds.giftSwitchOff)
        }
        // menuItemEight, which triggers mMinimizeCallback, is hidden while a game runs in the
        // room.
        if (DranoLorState.currentRoom?.isPlayingGame() == true || DranoLorState.currentRoom?.isRunningSelfGame() == true) {
            mBinding?.menuItemEight?.hide()
        } else {
            mBinding?.menuItemEight?.show()
        }
        // For the owner in mode 24, 27 or 20, exactly one of the two lock rows is shown: show_type
        // 11 shows menuItemTwo (mCloseLockRoomCallback), and any other show_type shows menuItemTen
        // (mOpenLockRoomCallback). For everyone else both rows are hidden.
        if (DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId) == true
            && (DranoLorState.currentRoom?.mode == 24
                || DranoLorState.currentRoom?.mode == 27
                || DranoLorState.currentRoom?.mode == 20)
        ) {
            if (DranoLorState.currentRoom?.show_type == 11) {
                mBinding?.menuItemTen?.visibility = View.GONE
                mBinding?.menuItemTwo?.visibility = View.VISIBLE
            } else {
                mBinding?.menuItemTen?.visibility = View.VISIBLE
                mBinding?.menuItemTwo?.visibility = View.GONE
            }
        } else {
            mBinding?.menuItemTen?.visibility = View.GONE
            mBinding?.menuItemTwo?.visibility = View.GONE
        }
        mBinding?.menuItemFour?.show()
        // The notice click listener is attached here, not in initListener, and only when the row
        // is shown.
        if (room?.mode == 22 || room?.mode == 28 || room?.mode == 24 || room?.mode == 27 || room?.mode == 20 || room?.isLeagueRoom() == true) {
            mBinding?.menuItemNine?.visibility = View.VISIBLE
            mBinding?.menuItemNine?.setOnClickListener(PublicLiveTopMenuDialogRoomNoticeClick())
        } else {
            mBinding?.menuItemNine?.visibility = View.GONE
        }
        // Shown only when isSelfSuperManager() finds the user in the configured hidden-user list.
        mBinding?.menuItemSeventeen?.visibleOrGone(isSelfSuperManager())
        // The unfollow row appears only in family or party rooms the user already follows; its
        // click uses the room captured here, not the room current at tap time.
        if ((room?.isFamilyRoom() == true || room?.isPartyRoom() == true)
            && room?.is_followed() == true
        ) {
            mBinding?.menuItemNineteen?.show()
            mBinding?.menuItemNineteen?.setOnNoDoubleClickListener {
                unFollowRoom(room)
            }
        } else {
            mBinding?.menuItemNineteen?.hide()
        }
        // moreView is given this fragment's lifecycle and can close the menu or open the
        // background-music dialog inside this dialog's child fragment manager.
        mBinding?.moreView?.setLifecycle(lifecycle)
        mBinding?.moreView?.setMoreViewListener(object : PublicLiveMoreView.MoreViewListener {
            override fun onDismiss() {
                dismissAllowingStateLoss()
            }

            override fun onBgmClick() {
                LiveBgmDialog.show(childFragmentManager)
            }
        })
    }

    /**
     * Connects each row to its action; rows hidden by initView keep their listeners but cannot be
     * tapped.
     */
    private fun initListener() {
        mBinding?.imageFirst?.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.avatarImage?.setOnNoDoubleClickListener(onClick = PublicLiveTopMenuDialogRichmanDescClick)
        mBinding?.headerLayout?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Dismisses first and then calls mReportCallback, so the callback runs with the menu
        // already closing.
        mBinding?.menuItemFourteen?.setOnClickListener {
            dismissAllowingStateLoss()
            mReportCallback?.invoke()
        }
        mBinding?.menuItemEight?.setOnClickListener {
            dismissAllowingStateLoss()
            mMinimizeCallback?.invoke()
        }
        mBinding?.menuItemThirteen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A user seated in a running Gm game gets the exit tip instead of leaving at once;
                // the menu stays open underneath it.
                if (DranoLorState.currentRoom?.isPlayingGmGame() == true && GmManager.isSelfInGameSeats()) {
                    // Uses the parent fragment manager; if it is null the tap does nothing.
                    val fragmentManager = fragmentManager
                    if (fragmentManager != null) {
                        val dialog = GmGameExitTipDialog.newInstance().apply {
                            gmExitDialog = this
                            // The tip is stored in gmExitDialog before it is shown so onDismiss
                            // can close it, and its allow-exit listener receives this dialog.
                            setOnAllowExitListener(PublicLiveTopMenuDialogQuitAction(this@PublicLiveTopMenuDialog))
                        }
                        dialog.show(fragmentManager, "exit")
                    }
                } else {
                    // Outside a seated game the quit callback runs before the menu is dismissed.
                    mQuitCallback?.invoke()
                    dismissAllowingStateLoss()
                }
            }
        })

        mBinding?.menuItemFifteen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                AppState.topActivity?.let {
                    // The hint is built on the top activity because this dialog has already been
                    // dismissed; with no top activity nothing is shown.
                    FamilyLiveHintDialog(it)
                        .setTitle(LocaleManager.getString2(StringRes2.hintDialogTitle))
                        .setContent(LocaleManager.getString2(StringRes2.hintDialogContent))
                        .setOnClickListener(PublicLiveTopMenuDialogIncomeHintListener(this@PublicLiveTopMenuDialog)).show()
                }
            }
        })
        mBinding?.menuItemSixteen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mSettingCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.menuItemSeven?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mLeagueChangeCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.menuItemOne?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mClearChatCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.menuItemSix?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mHostRankCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.menuItemEighteen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                transferToFamilyRoom()
            }
        })
        // The icon and text are switched to the requested state before dismissing. This handler
        // never writes is_show_recv_gift; it only posts the wanted value, so the room flag changes
        // only if an event receiver changes it.
        mBinding?.menuItemFive?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val isGiftOpen = DranoLorState.currentRoom?.is_show_recv_gift == true
                if (!isGiftOpen) {
                    mBinding?.imageFourth?.setImageResource(DrawableIds.giftSwitchOn)
                    mBinding?.textThird?.text = LocaleManager.getString2(StringRes2.giftSwitchOnText)
                } else {
                    mBinding?.imageFourth?.setImageResource(DrawableIds.giftSwitchOff)
                    mBinding?.textThird?.text = LocaleManager.getString2(StringRes2.giftSwitchOffText)
                }
                // Example: while is_show_recv_gift is true the event carries false, and while it
                // is false or null it carries true.
                EventBusHelper.post(DialogEvent("change_gift_switch", !isGiftOpen))
                dismissAllowingStateLoss()
            }
        })
        // The three mode rows all refuse during a gift PK with a toast and leave the menu open;
        // otherwise they close the menu and post change_type with their target mode.
        mBinding?.menuItemThree?.setOnNoDoubleClickListener {
            if (DranoLorState.currentRoom?.isGiftPk() == true) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.giftPkToast))
                return@setOnNoDoubleClickListener
            }
            dismissAllowingStateLoss()
            // Target 20 is posted only from modes 28, 20 or 30; for example, a room in mode 27
            // gets the mode-switch toast here.
            if (DranoLorState.currentRoom?.mode == 28 || DranoLorState.currentRoom?.mode == 20
                || DranoLorState.currentRoom?.mode == 30
            ) {
                EventBusHelper.post(DialogEvent("change_type", 20))
            } else {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.modeSwitchToast))
            }
        }
        mBinding?.menuItemEleven?.setOnNoDoubleClickListener {
            if (DranoLorState.currentRoom?.isGiftPk() == true) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.giftPkToast))
                return@setOnNoDoubleClickListener
            }
            dismissAllowingStateLoss()
            // Target 28 is posted only from modes 20, 27 or 30, so a room already in 28 gets the
            // toast.
            if (DranoLorState.currentRoom?.mode == 20 || DranoLorState.currentRoom?.mode == 27
                || DranoLorState.currentRoom?.mode == 30
            ) {
                EventBusHelper.post(DialogEvent("change_type", 28))
            } else {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.modeSwitchToast))
            }
        }
        mBinding?.menuItemFour?.setOnNoDoubleClickListener {
            if (DranoLorState.currentRoom?.isGiftPk() == true) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.giftPkToast))
                return@setOnNoDoubleClickListener
            }
            dismissAllowingStateLoss()
            // Target 30 is posted only from modes 20, 27 or 28, so a room already in 30 gets the
            // toast.
            if (DranoLorState.currentRoom?.mode == 20 || DranoLorState.currentRoom?.mode == 27
                || DranoLorState.currentRoom?.mode == 28
            ) {
                EventBusHelper.post(DialogEvent("change_type", 30))
            } else {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.modeSwitchToast))
            }
        }
        mBinding?.menuItemTen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mOpenLockRoomCallback?.invoke()
            }
        })
        mBinding?.menuItemTwo?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mCloseLockRoomCallback?.invoke()
            }
        })
        // The menu is dismissed before the hint dialog is shown through NavigationManager; the
        // builder receives this dialog.
        mBinding?.menuItemSeventeen?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                NavigationManager.showDialog(
                    hintDialog(builder = PublicLiveTopMenuDialogHintDialogSetup(this@PublicLiveTopMenuDialog))
                )
            }
        })
    }

    /**
     * Runs after the menu was dismissed, so the confirmation is hosted on NavigationManager's
     * current fragment instead of this dialog; with no current fragment nothing is shown.
     */
    private fun transferToFamilyRoom() {
        // show_type 10 and a running game each stop the transfer with a toast before any
        // confirmation appears.
        if (DranoLorState.currentRoom?.show_type == 10) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.transferShowTypeToast))
            return
        }
        if (DranoLorState.currentRoom?.isPlayingGame() == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.transferPlayingGameToast))
            return
        }
        (NavigationManager.getCurrentFragment())?.childFragmentManager?.let { fragmentManager ->
            val dialog = PublicLiveSingleBtnDialog.newInstance(
                LocaleManager.getString2(StringRes2.transferDialogTitle),
                LocaleManager.getString2(StringRes2.transferDialogContent),
                LocaleManager.getString2(StringRes2.transferDialogButton)
            ) {
                // The transfer request is sent only when the dialog's single button is pressed.
                apiTransferToFamilyRoom()
            }
            dialog.show(fragmentManager, "PublicLiveSingleBtnDialog")
        }
    }

    /**
     * Records a follow-room click with its success flag and the current room id, which may be
     * null; nothing is sent if no AnalyticsApi service is found.
     */
    internal fun sensorFollow(isSuc: Boolean) {
        val model = DranoLorState.currentRoom
        val mutual_object_id = model?.id
        val data = BaseEvent("alrivio_mutual_click")
        data.put("title", "room")
        data.put("element_content", "follow_room")
        data.put("mutual_click_is_success", isSuc)
        data.put("mutual_object_id", mutual_object_id)
        AnalyticsSdk.findService(AnalyticsApi::class.java)?.trackEvent(data)
    }

    /**
     * The request is sent with the room id, which may be null; the result is handled by
     * PublicLiveTopMenuDialogFollowRequest, which receives both the room and this dialog.
     */
    private fun unFollowRoom(roomInfo: DranoLorRoom?) {
        val service = NetworkManager.createService(DranoLorApi::class.java)
        val call = service.unfollowRoom(roomInfo?.id)
        call.enqueueApi(false, PublicLiveTopMenuDialogFollowRequest(roomInfo, this))
    }

    /**
     * Runs in lifecycleScope, so the request is tied to this fragment's lifecycle.
     */
    internal fun superCloseRoom() {
        lifecycleScope.launchHttp { requestSuperCloseRoom() }
    }

    /**
     * Sends the current room id; the response goes to the shared PublicLiveTopMenuDialogRequest
     * handler.
     */
    private fun apiTransferToFamilyRoom() {
        val service = NetworkManager.createService(DranoLorApi::class.java)
        val call = service.transferFamily(DranoLorState.currentRoom?.id)
        call.enqueueApi(false, PublicLiveTopMenuDialogRequest)
    }

    internal fun resetIncome() {
        val service = NetworkManager.createService(DranoLorApi::class.java)
        // The string room id is parsed to Int: "12345" becomes 12345, while a non-numeric id or a
        // null room sends null.
        val call = service.resetRoomIncome(DranoLorState.currentRoom?.id?.toIntOrNull())
        call.enqueueApi(false, PublicLiveTopMenuDialogApplyRequest)
    }

    /**
     * Returns true only for a user with a non-empty member_id listed in the module config's
     * room_hidden_members.hidden_users.
     */
    private fun isSelfSuperManager(): Boolean {
        val selfUser = AuthManager.memberManager.getCurrentMember()
        // An empty or missing member id can never match the list.
        if (selfUser.member_id.isNullOrEmpty()) return false
        val config = ConfigManager.moduleConfig.get()
        // A missing config or missing list counts as not listed.
        if (config?.room_hidden_members?.hidden_users?.contains(selfUser.member_id) == true) {
            return true
        }
        return false
    }
}
