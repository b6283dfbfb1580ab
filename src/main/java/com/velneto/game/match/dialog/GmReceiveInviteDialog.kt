/*
 * Shows an incoming game-match invitation as a non-cancelable dialog. The dialog holds inviter
 * avatars, a game description with the game icon inline, an optional coin cost and a countdown
 * that closes it when it runs out. The caller hands over the invite with bindData before the view
 * exists. onViewCreated then builds the views, starts the countdown, hooks the match view model
 * and logs an exposure event. Tapping the background either opens the match detail route or asks
 * the view model to join. The timer, an InviteDismissEvent, the title tap and the matching result
 * all lead to the guarded dismissAllowingStateLoss, and onDismiss stops the timer and unregisters
 * from the event bus.
 */
package com.velneto.game.match.dialog

import analytics.AnalyticsApi
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.visible
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.data.game_match.GmReceiveInviteBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.match.databinding.DialogGmInviteBinding
import com.velneto.game.match.viewmodel.GameMatchViewModel
import app.config2.ConfigManager
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.event.EventBusHelper
import gamematch.DrawableRes2
import gamematch.GameErrorCode
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.invite.InviteDismissEvent
import app.locale2.LocaleManager
import app.gamematch.GmManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.queue.ThreadUtils
import app.router2.Router
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.textspan.AutoHeightImageSpan

class GmReceiveInviteDialog : BaseDialogFragment() {

    /**
     * The binding is kept across onCreateView calls and read by the countdown timer to update the
     * title. It stays null until the view is first inflated.
     */
    var mBinding: DialogGmInviteBinding? = null

    /**
     * Holds the current countdown, which startCountDown replaces and onDismiss cancels.
     */
    private var timer: CountDownTimer? = null

    /**
     * Holds the invite this dialog shows. Every read is null-safe, so a missing bean gives default
     * avatars, an empty name and the free-invite layout.
     */
    var receiveInviteBean: GmReceiveInviteBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        // This registration pairs with unregister2 in onDismiss, so receiveMsg can close the
        // dialog while it is showing.
        EventBusHelper.register2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an already inflated binding instead of inflating a second layout.
        if (mBinding == null) {
            mBinding = DialogGmInviteBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Cancel and outside-touch cancel are both off, so back presses and taps outside do
            // not close the dialog. It closes through dismissAllowingStateLoss calls from the
            // buttons, the countdown, the event or the matching result.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModelObserver()
        // Logs the exposure once per view creation, after initView has read the same bean.
        sensorShowReceiveInvite(receiveInviteBean?.gameTy, receiveInviteBean?.matchType)
    }


    override fun dismissAllowingStateLoss() {
        // Several paths can dismiss the same dialog: the timer, the event, the taps and the
        // matching result. Once the dialog is no longer added, later calls return here instead of
        // reaching the fragment manager.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops further ticks so the timer no longer writes to the binding after dismissal.
        timer?.cancel()
        EventBusHelper.unregister2(this)
    }

    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setOnBackListener { }
        mBinding?.also {
            ImageLoader.loadResourceSized(it.closeButton, DrawableRes2.CLOSE_ICON, 300.dpToPx(), 250.dpToPx())
            // Active matches show the first three members. getOrNull yields null for missing
            // entries, so an absent slot passes null avatar data to bindAvatar. The name is made
            // invisible, which keeps its layout space, rather than gone.
            if (receiveInviteBean?.isActiveMatch == true) {
                val firstUser = receiveInviteBean?.matchFromMembers?.getOrNull(0)
                val secondUser = receiveInviteBean?.matchFromMembers?.getOrNull(1)
                val thirdUser = receiveInviteBean?.matchFromMembers?.getOrNull(2)
                bindAvatar(it.firstAvatar, firstUser?.avatar, firstUser?.avatarFrame)
                bindAvatar(it.secondAvatar, secondUser?.avatar, secondUser?.avatarFrame)
                bindAvatar(it.thirdAvatar, thirdUser?.avatar, thirdUser?.avatarFrame)
                it.firstAvatar.visible()
                it.secondAvatar.visible()
                it.thirdAvatar.visible()
                it.nameText.invisible()
            } else {
                val user = receiveInviteBean?.matchFromMembers?.getOrNull(0)
                bindAvatar(it.firstAvatar, user?.avatar, user?.avatarFrame)
                // The name falls back from the first member's nickname to matchFromNickname, then
                // to an empty string.
                val name = user?.nickname ?: receiveInviteBean?.matchFromNickname ?: ""
                it.nameText.text = name
                it.nameText.visible()
                it.secondAvatar.gone()
                it.thirdAvatar.gone()
            }

            bindGameDesc(receiveInviteBean?.isActiveMatch ?: false, it.subtitleText, receiveInviteBean?.gameIcon, receiveInviteBean?.gameName)

            // A null cost counts as 0, which takes the free branch: the coin icon and count are
            // hidden and the tip text is shown. For example, costCoin 50 shows "50" next to the
            // icon.
            val cost = receiveInviteBean?.costCoin ?: 0L
            if (cost > 0L) {
                it.countText.text = cost.toString()
                it.inviteIcon.visible()
                it.countText.visible()
            } else {
                it.inviteIcon.gone()
                it.countText.gone()
                it.tipText.visible()
            }

            it.backgroundImage.setOnClickListener (object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // For an active match the dialog closes before routing to the detail page with
                    // system_popup as the source tag. Otherwise the join request is sent and the
                    // dialog stays open. The result arrives in the matching observer, which logs
                    // the click again with success true.
                    if (receiveInviteBean?.isActiveMatch == true) {
                        dismissAllowingStateLoss()
                        Router.route("/gm/match/detail")
                            .addParameter("game_ty", receiveInviteBean?.gameTy)
                            .addParameter("bg_color", receiveInviteBean?.bgColor)
                            .addParameter("game_name", receiveInviteBean?.gameName)
                            .addParameter("from_sensor_tag", "system_popup")
                            .build()
                    } else {
                        gameMatchViewModel?.joinGameMatch("GmReceiveInviteDialog", receiveInviteBean?.gameTy, receiveInviteBean?.matchType, receiveInviteBean?.gmId, receiveInviteBean?.isCreate ?: false)
                        sensorJoinInviteClick(receiveInviteBean?.gameTy, receiveInviteBean?.matchType)
                    }
                }
            })
            it.titleText.setOnClickListener (object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Sends a close request through the router with meta_type 1 and the game type,
                    // then dismisses.
                    Router.route("/request/close/pop")
                        .addParameter("meta_type", 1)
                        .addParameter("game_type", receiveInviteBean?.gameTy)
                        .build()
                    dismissAllowingStateLoss()
                }
            })

            startCountDown()
        }
    }

    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // Without an attached context no avatar is bound.
        val context = context ?: return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(14.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()
        // A null frame name gives a null SVGA path, so only the avatar URL is passed on.
        val svgaPath = if (svgaName != null) GiftResourceUtil.getSvgaPath(context, svgaName) else null
        avatarView.setDefaultRes(DrawableRes2.DEFAULT_AVATAR)
        avatarView.showAvatarWithPath(avatar, svgaPath)
    }

    private fun bindGameDesc(isRecommend: Boolean, tvDesc: TextView, gameIcon: String?, gameName: String?) {
        // The text is set twice. It is set right away without an icon, then again once the icon
        // bitmap loads, replacing the first text. A null bitmap from the loader leaves the
        // icon-free text in place.
        ImageLoader.loadUrlWithCallback(context, gameIcon, 30.dpToPx(), 30.dpToPx()) {
            it?.let {
                bindGameDescStr(isRecommend, tvDesc, it, gameName)
            }
        }
        bindGameDescStr(isRecommend, tvDesc, null, gameName)
    }

    private fun bindGameDescStr(isRecommend: Boolean, tvDesc: TextView, gameIcon: Bitmap?, gameName: String?) {
        // "<game>" marks the place where the game icon span is drawn
        val gIcon = if (gameIcon != null) "<game>" else ""
        // Active matches use the recommend wording and other invites the plain invite wording.
        // Both take the placeholder and the game name.
        val text = if (!isRecommend) LocaleManager.getFormattedString(GameErrorCode.INVITE_TEXT, gIcon, gameName) else LocaleManager.getFormattedString(GameErrorCode.RECOMMEND_INVITE_TEXT, gIcon, gameName)
        val spannableString = SpannableString(text)
        if (gameIcon != null) {
            // The span covers exactly the placeholder. For a formatted text such as "Play <game>
            // Ludo", start is 5 and end is 11.
            drawGameIcon(gameIcon, spannableString, text.indexOf(gIcon), text.indexOf(gIcon) + gIcon.length)
        }
        tvDesc.movementMethod = LinkMovementMethod.getInstance()
        tvDesc.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun drawGameIcon(giftBitmap: Bitmap?, spannableString: SpannableString, start: Int, end: Int) {
        val context = this.context ?: return

        // The icon is drawn into a fresh 30dp square bitmap. The loaded bitmap is scaled into
        // those bounds whatever its own size.
        val iconHeight = DensityUtil.dpToPx(30f)
        val iconWidth = DensityUtil.dpToPx(30f)
        // Bitmap.createBitmap throws on a non-positive size, so a zero or negative width skips the
        // icon.
        if (iconWidth <= 0) return
        val bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (giftBitmap != null) {
            val drawable = BitmapDrawable(context.resources, giftBitmap)
            drawable.bounds = Rect(0, 0, iconWidth, iconHeight)
            drawable.draw(canvas)
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image span.
        spannableString.setSpan(AutoHeightImageSpan(context, bitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Ticks every second for millNum milliseconds. It holds the dialog so it can rewrite the title
     * and dismiss the dialog at the end.
     */
    private class InviteCountDownTimer(millNum: Long, private val dialog: GmReceiveInviteDialog) : CountDownTimer(millNum, 1000) {
        override fun onFinish() {
            // Finishing goes through the guarded dismiss, so it does nothing if the dialog has
            // already closed.
            ThreadUtils.runOnMainDelayed {
                dialog.dismissAllowingStateLoss()
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            ThreadUtils.runOnMainDelayed {
                // Integer division drops the remainder; for example, 7400 ms left shows "7s".
                val second = (millisUntilFinished / 1000).toInt()
                dialog.mBinding?.also {
                    it.titleText.text = LocaleManager.getFormattedString(GameErrorCode.COUNTDOWN_FORMAT, "${second}s")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: InviteDismissEvent) {
        dismissAllowingStateLoss()
    }

    /**
     * Scoped to this fragment and created in initViewModelObserver. The background tap uses it to
     * join.
     */
    private var gameMatchViewModel: GameMatchViewModel? = null

    private fun initViewModelObserver() {
        gameMatchViewModel = gameMatchViewModel ?: ViewModelProvider(this)[GameMatchViewModel::class.java]
        // The observer is bound to the view lifecycle, so it stops delivering once the view is
        // destroyed.
        gameMatchViewModel?.matching?.observeSticky(false, viewLifecycleOwner) {
            gotoGameMatchingPage(it)
        }
    }

    private fun gotoGameMatchingPage(data: GmMatchingBean?) {
        // Dismisses before checking the inputs, so a null matching result still closes the dialog
        // without opening the matching page.
        dismissAllowingStateLoss()
        val receiveInviteBean = receiveInviteBean ?: return
        data ?: return
        GmManager.enterMatchingPager("GmReceiveInviteDialog", data,
            gameTy = receiveInviteBean.gameTy,
            bgColor = receiveInviteBean.bgColor,
            gameName = receiveInviteBean.gameName,
            isCreate = receiveInviteBean.isCreate ?: false)
        // This second click event marks success, unlike the one logged on the tap.
        sensorJoinInviteClick(receiveInviteBean.gameTy, receiveInviteBean.matchType, true)
    }

    private fun startCountDown() {
        // Reads seconds from the active configuration and defaults to 10 when the config or field
        // is missing.
        val configRefreshTime = ((ConfigManager.activeConfigPref.get() as AppConfiguration?)?.game_match_client_cfg?.gmReceiveDlgCountdown ?: 10)
        // The extra 500 ms keeps the first shown value at the full count. For 10 s the total is
        // 10500 ms, and 10500 / 1000 = 10; a start just under 10000 would show 9.
        val totalCountdown = configRefreshTime * 1000L + 500
        // Cancels any previous timer so that two never run together.
        timer?.cancel()
        timer = InviteCountDownTimer(totalCountdown, this).start()
    }

    private fun sensorShowReceiveInvite(gameTy: Int?, matchType: Int?) {
        // Active matches log a game_match_system event without popup_type. Other invites log a
        // popup exposure with the match type. Missing ids are sent as -1.
        if (receiveInviteBean?.isActiveMatch == true) {
            val event = BaseEvent("game_match_system")
            event.put("title", "game_match_invite")
            event.put("attachment_id", gameTy ?: -1)
            AnalyticsSdk.getService(AnalyticsApi::class.java)?.track(event)
        } else {
            val event = BaseEvent("alrivio_popup_expose")
            event.put("title", "game_match_invite")
            event.put("popup_type", matchType ?: -1)
            event.put("attachment_id", gameTy ?: -1)
            AnalyticsSdk.getService(AnalyticsApi::class.java)?.track(event)
        }
    }

    private fun sensorJoinInviteClick(gameTy: Int?, matchType: Int?, clickSuccess: Boolean = false) {
        // Only the non-active event carries mutual_click_is_success. It is false on the tap and
        // true when gotoGameMatchingPage logs it.
        if (receiveInviteBean?.isActiveMatch == true) {
            val event = BaseEvent("game_match_system")
            event.put("title", "game_match_invite")
            event.put("button_content", "accept")
            event.put("attachment_id", gameTy ?: -1)
            AnalyticsSdk.getService(AnalyticsApi::class.java)?.track(event)
        } else {
            val event = BaseEvent("alrivio_popup_click")
            event.put("title", "game_match_invite")
            event.put("popup_type", matchType ?: -1)
            event.put("button_content", "accept")
            event.put("mutual_click_is_success", clickSuccess)
            event.put("attachment_id", gameTy ?: -1)
            AnalyticsSdk.getService(AnalyticsApi::class.java)?.track(event)
        }
    }

    companion object {
        const val TAG = "GmReceiveInviteDialog"
        private const val KEY_INVITE_INFO = "key_invite_info"
    }

    /**
     * Must be called before the view is created, because initView, the click handlers and the
     * analytics read the stored bean. Passing null leaves every field on its fallback.
     */
    fun bindData(data: GmReceiveInviteBean?) {
        receiveInviteBean = data

    }
}
