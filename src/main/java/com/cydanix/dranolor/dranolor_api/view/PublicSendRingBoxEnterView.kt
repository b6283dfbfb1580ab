/*
 * Shows a ring-box notice that names the sender, the receiver and the gift, with a title that
 * takes the user into the room. bindData fills the styled text and sets the title's click handler.
 * That handler routes to the room join page and then reports an analytics event.
 * startEnterAnimation shows the view and plays the enter animation on the inner container. When
 * that animation ends it chains into startExitAnimation, which waits, hides the view and finally
 * calls the caller's callback.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import analytics.AnalyticsApi
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSendRingEnterViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveLayoutResolver
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import app.room.panel.RoomScene
import statistics.BaseEvent
import app.analytics3.AnalyticsSdk

class PublicSendRingBoxEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this layout during construction, so the child views exist before
     * bindData or either animation runs.
     */
    private var mBinding: PublicLiveSendRingEnterViewBinding? =
        PublicLiveSendRingEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Builds "sender " + send text + " target " + gift text + gift name, with each name wrapped in
     * its own span. Line spacing is set first, so it applies even when the method returns early
     * because msg or guanxuan_data is null.
     */
    private fun bindMessage(msg: DranoLorRoomMsg?, tvContent: TextView) {
        // Android 9 及以上关闭回退行距
        if (Build.VERSION.SDK_INT >= 28) {
            tvContent.setFallbackLineSpacing(false)
        }
        val msgData = msg?.guanxuan_data ?: return
        val spanBuilder = SpannableStringBuilder()
        var nickName = "${msgData.member?.nickname} "
        // The span length includes the trailing space. For example, "Ann " has length 4, so the
        // span covers 0..4.
        var spanBuilderLength = nickName.length
        var spanString = SpannableString(nickName)

        val senderColor = Color.parseColor("#59658E")
        spanString.setSpan(
            SenderNameSpan(senderColor), 0, spanBuilderLength, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append(spanString)

        val ringDesc = LocaleManager.getString(StringRes2.ring_box_send_desc)
        spanBuilder.append(ringDesc)

        // The leading and trailing spaces separate the target name from the localized texts on
        // both sides, and the span covers them too.
        nickName = " ${msgData.target?.nickname} "
        spanBuilderLength = nickName.length
        spanString = SpannableString(nickName)
        val receiverColor = Color.parseColor("#59658E")
        spanString.setSpan(
            TargetNameSpan(receiverColor), 0, spanBuilderLength, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append(spanString)
        val startWithDesc = LocaleManager.getString(StringRes2.ring_box_gift_desc)
        spanBuilder.append(startWithDesc)

        // Falls back to a single space when the gift or its name is null, so the span range 0..1
        // still fits inside the string.
        nickName = "${msgData.gift?.name ?: " "}"
        spanBuilderLength = nickName.length
        spanString = SpannableString(nickName)
        val giftNameColor = Color.parseColor("#743158")
        spanString.setSpan(
            GiftNameSpan(giftNameColor), 0, spanBuilderLength, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append(spanString)
        // LinkMovementMethod routes touches on the text to clickable spans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the applied spans on the text instead of flattening it to plain text.
        tvContent.setText(spanBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Opens the join page for the message's room, with n_type 1 and come_from "bless". When data
     * is null, nothing happens.
     */
    private fun toSendBless(data: DataWrapper?) {
        data ?: return
        Router.route("/live/join")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = data.room_id
                n_type = 1
                room_type = data.room_type
                come_from = "bless"
            })
            .addParameter("from_page", "PublicSendRingBoxEnterView")
            .build()
    }


    fun bindData(msg: DranoLorRoomMsg?) {
        mBinding?.let { mb ->
            val tvMessage = mb.subtitleText
            bindMessage(msg, tvMessage)
            // A new listener is set on each bind, so the click always uses the most recently bound
            // msg.
            mb.titleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    toSendBless(msg?.guanxuan_data)

                    // Maps the current room's mode to the scene title sent with the event. For
                    // example, 21 gives "TrystDouble". A null room, null mode or unlisted mode
                    // gives "".
                    val mode = DranoLorState.currentRoom?.mode
                    val title = when (mode) {
                        20 -> {
                            "public_audio"
                        }
                        21 -> {
                            "TrystDouble"
                        }
                        24 -> {
                            RoomScene.AudioTrystTriadic.value
                        }
                        22 -> {
                            "MakeFriends9"
                        }
                        27 -> {
                            RoomScene.Mic3Num.value
                        }
                        28 -> {
                            RoomScene.Mic10Num.value
                        }
                        30 -> {
                            RoomScene.Mic20Num.value
                        }
                        100 -> {
                            RoomScene.ActivityTryst2CP.value
                        }
                        501 -> {
                            RoomScene.HFRelationRoom.value
                        }
                        else -> ""
                    }
                    // The escaped dollar sign makes the key the literal text "$title" rather than
                    // a string template.
                    BaseEvent("common_popup_click")
                        .put("\$title", title)
                        .put("popup_type", "ring_show")
                        .put("popup_button_content", "go_ring")
                        .let {
                            // If no analytics plugin is found, the safe call drops the event
                            // without an error.
                            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(it)
                        }
                }
            })

        }
    }



    /**
     * The end callback is passed on to the exit animation, so it runs only after the full
     * enter-then-exit cycle finishes.
     */
    fun startEnterAnimation(end: () -> Unit) {
        visibility = View.VISIBLE

        val anim = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatLayoutRes(context))

        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mBinding?.container?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startExitAnimation(end)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        // Holds the container at the last enter frame until the exit animation replaces it.
        anim.fillAfter = true

        mBinding?.container?.startAnimation(anim)
    }

    /**
     * Plays the exit animation and then hides the view. The 30 * 1000 ms start offset keeps the
     * notice on screen for about 30 seconds, then the exit runs for 300 ms.
     */
    fun startExitAnimation(end: () -> Unit) {
        val anim = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatSpacingRes(context))
        anim.startOffset = 30 * 1000
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }

            override fun onAnimationEnd(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                // Both the container and the root are hidden, and startEnterAnimation makes both
                // visible again on the next run.
                mBinding?.container?.visibility = View.GONE
                this@PublicSendRingBoxEnterView.visibility = View.GONE
                end.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        mBinding?.container?.startAnimation(anim)
    }

    /**
     * Initialized after mBinding during construction. It is read only in animation callbacks,
     * which run after construction has finished.
     */
    private val TAG = "PublicSendRingBoxEnterView"
}
