/*
 * Plays a full-screen gift effect, then shows a card naming the sender, the target and the gift,
 * with a title and options based on the viewer's role. onCreate reads the argument wrapper and
 * fills the blessing gift from the main gift's extra fields. onViewCreated then picks an MP4
 * effect, an SVGA effect or the card directly. Each effect posts a ten-second fallback on the
 * shared main-thread handler, and both its end callback and the fallback lead to showDialogView,
 * which builds the card once. The card closes after a 30-second countdown, on taps, or once an
 * onlooker's blessing gift has been sent.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import analytics.Analytics
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dranolor.api.DranoLorApi
import app.auth5.AuthManager
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ReceiveRingDialogBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import app.common2.AppState
import app.event5.DialogEvent
import app.event.EventBusHelper
import gift.download.GiftResDownloadModule
import app.image2.ImageLoader
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.dranolor.floatview.DranoLorMsgBuffer
import app.client.NetworkManager
import app.gift8.GiftResourceUtil
import app.router2.Router
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.text.span.TextStyleSpan

/**
 * needShowEffect, msgId and mGiftInfo are public: mGiftInfo is read in onCreate, and
 * needShowEffect and msgId from onViewCreated onward, so they must be set before the fragment is
 * added to take effect.
 */
class ReceiveRingDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "ReceiveRingDialog"
        const val BUNDLE_RECEIVE_RING_DATA = "BUNDLE_RECEIVE_RING_DATA"
        const val COUNT_DOWN_TIME = 30

        /**
         * Read once when the companion is first initialised, so trackEvent reports the user id
         * from that moment rather than fetching it for each event.
         */
        private var mSelfUid: String? = AuthManager.getUserId()

        /**
         * Sends the current time, the gift id (-1 when gift is null) and the cached user id. msg
         * is added only when not nullish and is cut to 100 characters: a 250-character exception
         * message keeps indices 0 to 99.
         */
        fun trackEvent(event: String, gift: Gift?, msg: String = "") {
            val params = HashMap<String, String>()
            params["operateTime"] = System.currentTimeMillis().toString()
            params["giftId"] = (gift?.id ?: -1).toString()
            params["memberId"] = "${mSelfUid}"
            if (!msg.isNullish()) {
                params["msg"] = if (msg.length > 100) {
                    msg.substring(0 until 100)
                } else {
                    msg
                }
            }
            Analytics.getInstance().track(event, params)
        }

        /**
         * The wrapper goes in as a Serializable argument under BUNDLE_RECEIVE_RING_DATA, which
         * onCreate reads back.
         */
        fun newInstance(data: DataWrapper?): ReceiveRingDialog {
            val dialog = ReceiveRingDialog()
            val args = Bundle()
            args.putSerializable(BUNDLE_RECEIVE_RING_DATA, data)
            dialog.arguments = args
            return dialog
        }
    }

    private var mBinding: ReceiveRingDialogBinding? = null

    private var mData: DataWrapper? = null
    var needShowEffect: Boolean = true
    var msgId: String = ""
    var mGiftInfo: DataWrapper? = null

    /**
     * Makes showDialogView run its body once, even when an effect's end callback and its fallback
     * runnable both fire.
     */
    private var hasShowDialogView: Boolean = false

    /**
     * Main-thread handler that carries the ten-second fallback runnables; onDismiss clears
     * everything still pending on it.
     */
    private var mHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // A wrapper passed as an argument wins; mGiftInfo is used only when none was passed.
        mData = arguments?.getSerializable(BUNDLE_RECEIVE_RING_DATA) as? DataWrapper?
        mHandler = Handler(Looper.getMainLooper())
        if (mData == null) {
            mData = mGiftInfo
        }
        // When a wrapper exists, its blessing gift is always rewritten from the main gift's extra
        // fields, so any id, icon or name it arrived with is replaced. Without extra, id becomes 0
        // and icon and name become empty strings.
        if (mData?.bless_gift == null) {
            mData?.bless_gift = Gift()
        }
        mData?.bless_gift?.id = mData?.gift?.extra?.bless_gift_id ?: 0
        mData?.bless_gift?.icon_url = mData?.gift?.extra?.bless_gift_icon ?: ""
        mData?.bless_gift?.name = mData?.gift?.extra?.bless_gift_name ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps an existing binding if the view is created again, so callbacks holding binding
        // still refer to the views being shown.
        if (mBinding == null) {
            mBinding = ReceiveRingDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Centres the window and removes its background and decor padding. Outside taps don't
        // cancel it, so the dialog closes only through the click listeners, the countdown or an
        // error path.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removes any fallback runnable still pending, so it can't show the card after dismissal.
        mHandler?.removeCallbacksAndMessages(null)
        // Failures while stopping the effects are caught and reported under the same event name,
        // with the exception message.
        try {
            mBinding?.j?.stop()
            mBinding?.j?.release()
            mBinding?.k?.stopEffect()
            trackEvent("/ring/ringDialogDismiss", mData?.gift)
        } catch (e: Throwable) {
            trackEvent("/ring/ringDialogDismiss", mData?.gift, "${e.message}")
        }
        // Flushes the buffer here too, because the dialog can close during the effect stage before
        // showDialogView has flushed it.
        DranoLorMsgBuffer.flushBuffer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView can already dismiss when there is no data; initListener still attaches the
        // close listener.
        initView()
        initListener()
    }


    /**
     * The close listener on binding.e works at every stage, including while an effect is still
     * playing.
     */
    private fun initListener() {
        mBinding?.let { binding ->
            binding.e.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun initView() {
        // Sizes the window to the full screen before either the effect or the card is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val myData = mData
        if (myData != null) {
            // Both candidate effects are keyed by the gift id: a path from the gift downloader and
            // a bundled file at svga_res/ring_gift_id_<id>.svga. Each is used only when
            // resolveExistingPath returns a non-null, non-nullish path.
            val ringMp4File = GiftResDownloadModule.obtainDownloader().getGiftResPath("${myData.gift?.id}")
            val ringMp4EffectAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, ringMp4File)
            val ringSvgaFile = "svga_res/ring_gift_id_${myData.gift?.id}.svga"
            val ringSvgAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, ringSvgaFile)
            if (mBinding != null) {
                // This check comes before startBuffering, so when no effect is wanted, buffering
                // never starts and the card shows at once.
                if (!needShowEffect) {
                    showDialogView(myData)
                    trackEvent("/ring/onlyShowDialog", mData?.gift)
                    return
                }
                // Buffering started here is flushed by showDialogView or by onDismiss, whichever
                // comes first.
                DranoLorMsgBuffer.startBuffering()
                // The MP4 effect is preferred, and the SVGA is tried only when no MP4 path
                // resolves. A failure thrown while starting either one reports an error event and
                // closes the dialog.
                if (ringMp4EffectAbsPath != null && !ringMp4EffectAbsPath.isNullish()) {
                    try {
                        playRingMp4Effect(ringMp4EffectAbsPath, myData)
                    } catch (e: Throwable) {
                        trackEvent("/ring/playRingMp4EffectError", mData?.gift, e.message ?: "")
                        dismissAllowingStateLoss()
                    }
                } else if (ringSvgAbsPath != null && !ringSvgAbsPath.isNullish()) {
                    try {
                        playRingSvgaEffect(ringSvgAbsPath, myData)
                    } catch (e: Throwable) {
                        trackEvent("/ring/playRingSvgEffectError", mData?.gift, e.message ?: "")
                        dismissAllowingStateLoss()
                    }
                } else {
                    // With neither effect file present, the card is shown at once; showDialogView
                    // flushes the buffer started above.
                    showDialogView(myData)
                    trackEvent("/ring/noDownloadShowDialog", mData?.gift)
                }
            }
            return
        }
        // Without a data wrapper there is nothing to show, so the dialog closes immediately.
        dismissAllowingStateLoss()
    }

    /**
     * Shows binding.j and hides the other two views. The end listener cancels the fallback and
     * shows the card; otherwise the fallback fires after 10000 ms, stops and releases binding.j,
     * and shows the card. recordHasShowEffect runs even when the binding is null.
     */
    private fun playRingMp4Effect(mp4EffectAbsPath: String, data: DataWrapper?) {
        mBinding?.let { binding ->
            // Fallback in case the video never reports its end
            val delayShowRunnable = Runnable {
                binding.j.stop()
                binding.j.release()
                trackEvent("/ring/delayShowDialog/mp4", mData?.gift)
                showDialogView(data)
            }
            binding.b.hide()
            binding.j.show()
            binding.i.hide()
            // The source and the end listener are set inside a coroutine on the main dispatcher,
            // and the fallback below is posted without waiting for that coroutine.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launchSafe {
                binding.j.setVideoFromUri(AppState.context, Uri.parse(mp4EffectAbsPath))
                binding.j.setOnVideoEndedListener {
                    trackEvent("/ring/endVideoShowDialog", mData?.gift)
                    mHandler?.removeCallbacks(delayShowRunnable)
                    showDialogView(data)
                }
            }
            mHandler?.postDelayed(delayShowRunnable, 10000)
            trackEvent("/ring/playMp4Effect", mData?.gift)
        }
        recordHasShowEffect()
    }

    /**
     * Follows the same effect-then-card flow as the MP4 path, using binding.i. The finish callback
     * is attached only in onLoaded. onError shows the card at once while the fallback stays
     * posted, so when the fallback later fires, hasShowDialogView makes its showDialogView call
     * return early and only the stop and event run.
     */
    private fun playRingSvgaEffect(ringSvgaFile: String, data: DataWrapper?) {
        // Fallback in case the animation never reports its end
        val delayShowRunnable = Runnable {
            mBinding?.i?.stopEffect()
            trackEvent("/ring/delayShowDialog/svg", mData?.gift)
            showDialogView(data)
        }
        mBinding?.let { binding ->
            binding.b.hide()
            binding.j.hide()
            binding.i.show()
            binding.i.showEffectWithPath(ringSvgaFile, null, null, object : UiKitSVGAImageView.Callback2 {
                override fun onLoaded(view: UiKitSVGAImageView) {
                    view.callback = object : SVGACallback {
                        override fun onFinished() {
                            trackEvent("/ring/endSvgShowDialog", mData?.gift)
                            mHandler?.removeCallbacks(delayShowRunnable)
                            showDialogView(data)
                        }

                        // Only onFinished takes part in the flow; these overrides are empty.
                        override fun onPause() {
                        }

                        override fun onRepeat() {
                        }

                        override fun onStep(frame: Int, percentage: Double) {
                        }
                    }
                }

                override fun onError() {
                    trackEvent("/ring/svgShowError", mData?.gift)
                    showDialogView(data)
                }
            })
            mHandler?.postDelayed(delayShowRunnable, 10000)
            trackEvent("/ring/playSvgEffect", mData?.gift)
        }
        recordHasShowEffect()
    }

    /**
     * Writes msgId -> true to the default storage, but only when an effect was requested and msgId
     * is not nullish.
     */
    private fun recordHasShowEffect() {
        if (needShowEffect && !msgId.isNullish()) {
            StorageManager.getDefaultStorage().put(msgId, true)
        }
    }

    /**
     * Sends one blessing gift in a single call addressed to both the sender and the target, with
     * the room id, a scene mapped from the room mode and a new UUID serial for each call. Room
     * modes not listed fall back to RoomScene.AudioRoom. Success closes the dialog. Error code
     * 10004 opens the buy_rose_dialog route and leaves the dialog open, and failure has no
     * handling.
     */
    private fun sendBlessings(blessGift: Gift?, member: DranoLorMember?, target: DranoLorMember?) {
        val hepler = DranoLorState
        val personFour = RoomScene.AudioRoom
        val send_gift_scene = when (hepler.currentRoom?.mode) {
            20 -> {
                RoomScene.AudioRoom
            }
            21 -> {
                RoomScene.AudioTrystDouble
            }
            100 -> {
                RoomScene.ActivityTryst2CP
            }
            22 -> {
                RoomScene.AudioMakeFriends9
            }
            28 -> {
                RoomScene.Mic10Num
            }
            30 -> {
                RoomScene.Mic20Num
            }
            27 -> {
                RoomScene.Mic3Num
            }
            501 -> {
                RoomScene.HFRelationRoom
            }
            else -> {
                personFour
            }
        }
        val roomId = hepler.currentRoom?.id
        val service = NetworkManager.createService(DranoLorApi::class.java)
        // With no blessing gift, no request is made and the dialog stays open.
        if (blessGift != null) {
            val gift_id = blessGift.id
            val public_screen = send_gift_scene.value
            val gift_model = GiftMode.CLASSIC_BLIND_BOX.value
            val from = PartyApp.CYDANIX.value
            val card_id = ""
            val cat_id = "rose"
            val serial_id = UUID.randomUUID().toString()
            val scene = "bless"
            service.sendGiftsMulti(
                gift_id,
                1,
                from,
                public_screen,
                roomId,
                gift_model,
                card_id,
                cat_id,
                serial_id,
                scene,
                listOf("${member?.id}", "${target?.id}")
            ).enqueueApi {
                onSuccess { t, u ->
                    dismissAllowingStateLoss()
                }

                onError { c, u ->
                    if (u?.code == 10004) {
                        Router.route("/pay/buy_rose_dialog").open()
                    }
                }

                onFailure { c, u ->

                }
            }
        }
    }

    /**
     * Every effect path and fallback ends here, and only the first call goes past the
     * hasShowDialogView check. That call flushes buffered messages, starts the countdown and makes
     * a tap anywhere on the root close the dialog.
     */
    private fun showDialogView(data: DataWrapper?) {
        mBinding?.let { binding ->
            if (hasShowDialogView) {
                return
            }
            DranoLorMsgBuffer.flushBuffer()
            hasShowDialogView = true
            binding.b.show()
            binding.j.hide()
            binding.i.hide()
            startCountDown()
            binding.root.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            // The title depends on the role. The sender and the target each get their own title,
            // with binding.g and binding.o hidden; anyone else sees both. The sender check runs
            // first, so a user who is both gets the sender title.
            val loginUid = AuthManager.getUserId()
            if (loginUid == data?.member?.id) {
                binding.p.text = LocaleManager.getString(StringRes2.titleSelfSender)
                binding.g.hide()
                binding.o.hide()
            } else if (loginUid == data?.target?.id) {
                binding.p.text = LocaleManager.getString(StringRes2.titleSelfTarget)
                binding.g.hide()
                binding.o.hide()
            } else {
                binding.p.text = LocaleManager.getString(StringRes2.titleOnlooker)
                binding.g.show()
                binding.o.show()
            }
            // The card's own art uses a different file, svga_res/gift_id_<id>.svga. binding.k is
            // cleared first, then gets that file or, when the file isn't found, the gift's icon
            // URL.
            val svgFileRelPath = "svga_res/gift_id_${data?.gift?.id}.svga"
            val svgAbsPath = GiftResourceUtil.resolveExistingPath(AppState.context, svgFileRelPath)
            binding.k.stopEffect()
            binding.k.setImageDrawable(null)
            binding.k.setBackground(null)
            binding.k.setmLoops(-1)
            if (svgAbsPath.isNullish()) {
                ImageLoader.loadUrlWithDefaults(binding.k, mData?.gift?.icon_url)
            } else if (svgAbsPath != null) {
                binding.k.showEffectWithPath(svgAbsPath, null, null, null)
            }
            // A failure while building the sender line is swallowed, so the saying, the icon and
            // the button still get bound.
            try {
                bindSendText(data)
            } catch (_: Throwable) {
            }
            binding.m.text = data?.gift?.extra?.saying ?: ""
            ImageLoader.loadUrlWithDefaults(binding.g, data?.bless_gift?.icon_url)
            // The button uses the same role check: the sender and the target just close the
            // dialog, while onlookers send the blessing gift, which closes it only on success.
            binding.h.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    val loginUid = AuthManager.getUserId()
                    if (loginUid == data?.member?.id) {
                        dismissAllowingStateLoss()
                    } else if (loginUid == data?.target?.id) {
                        dismissAllowingStateLoss()
                    } else {
                        sendBlessings(data?.bless_gift, data?.member, data?.target)
                    }
                }
            })
        }
    }

    /**
     * Ticks every second for 30 seconds and writes whole seconds left; for example, 12750 ms shows
     * as 12s by integer division. onFinish closes the dialog. showDialogView runs once, so only
     * one timer is created.
     */
    private fun startCountDown() {
        timer = object : CountDownTimer((30 * 1000).toLong(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                mBinding?.l?.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        }
        timer?.start()
    }

    /**
     * Joins sender, send verb, target, link word and gift name into one line. Each name is
     * replaced by a localized self-label when its id matches the logged-in user, and tapping a
     * name posts a member_info DialogEvent with that member. The gift name's click handler is
     * empty. Every span covers its whole segment, so an empty sender nickname gets a zero-length
     * span.
     */
    private fun bindSendText(data: DataWrapper?) {
        mBinding?.let { binding ->
            val span = SpannableStringBuilder()
            val sb = SpannableString(if(data?.member?.id == AuthManager.getUserId()) LocaleManager.getString(StringRes2.senderIsSelf) else data?.member?.nickname ?: "")
            val clickSpan0: TextStyleSpan =
                object : TextStyleSpan(Color.parseColor("#743158")) {
                    override fun onClick(v: View) {
                        EventBusHelper.post(DialogEvent("member_info",data?.member))
                    }
                }
            sb.setSpan(clickSpan0, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.append(sb)
            span.append(" " + LocaleManager.getString(StringRes2.sendVerb))

            val sb1 = SpannableString(if(data?.target?.id == AuthManager.getUserId()) LocaleManager.getString(StringRes2.targetIsSelf) else data?.target?.nickname ?: " ")
            val clickSpan01: TextStyleSpan =
                object : TextStyleSpan(Color.parseColor("#743158")) {
                    override fun onClick(v: View) {
                        EventBusHelper.post(DialogEvent("member_info",data?.target))
                    }
                }
            sb1.setSpan(clickSpan01, 0, sb1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.append(sb1)

            span.append(" " + LocaleManager.getString(StringRes2.giftLink) + " ")

            val sb3 = SpannableString(data?.gift?.name ?: " ")
            val clickSpan3: TextStyleSpan =
                object : TextStyleSpan(Color.parseColor("#743158"), true) {
                    override fun onClick(v: View) {
                    }
                }
            sb3.setSpan(clickSpan3, 0, sb3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.append(sb3)
            // LinkMovementMethod lets the TextView pass taps on its text to the clickable spans.
            binding.n.movementMethod = LinkMovementMethod.getInstance()
            binding.n.setText(span, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Set by startCountDown, so it stays null until the card has been shown.
     */
    private var timer: CountDownTimer? = null

    /**
     * Cancels the countdown so its onFinish can't call dismiss after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
