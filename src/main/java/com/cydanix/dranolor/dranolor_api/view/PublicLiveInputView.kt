/*
 * A live-room bottom bar with mic, chat, gift, game and text-input entries that forwards clicks to
 * one InputViewListener. initViewByData stores the room, decides which entries are visible, picks
 * the mic icon from the user's own member state and self-mute buff, and may show a one-time mic
 * guide popup anchored to the mic. setScene chooses which ImageView the ivMic field points to, and
 * initViewByData sets up whichever view that is at call time, so calling setScene afterwards
 * leaves the newly chosen mic view without its click listener and room-based visibility. After
 * that, setMicState, bindSkillBuff and hiddenSkillBuff repaint the mic icon and input background,
 * sharing the micState field.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.auth5.AuthManager
import app.common2.ChannelManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveInputViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.playways.newuser.gift.view.NewUserGiftSendView
import config.isAdsReviewNotActive
import config.isNotReviewing
import app.util5.dpToPx
import app.util5.isContextAlive
import app.dranolor.state.DranoLorState
import skill.log.SkillDebugLog
import app.storage.mmkv.StorageManager
import app.date.TimeUtils

class PublicLiveInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Chat clicks come from layoutChat and skill-buff clicks from tvInput, not from dedicated
     * buttons.
     */
    interface InputViewListener {
        fun onMicClick()
        fun onChatClick()
        fun onGiftClick()
        fun onSkillBuffClick()
        fun onGameClick()
    }

    private var mBinding: PublicLiveInputViewBinding?=null
    private var mSelfId : String?=null
    private var mInputViewListener : InputViewListener?=null

    /**
     * Last value given to setMicState, where 1 selects the open icon. It starts at 0, so until
     * setMicState runs the buff methods treat the mic as not open even if initViewByData drew the
     * open icon.
     */
    private var micState : Int = 0
    private var isFirst = true

    /**
     * Kept so closeMicGuide can dismiss it. It is replaced only when showMicGuide gets past its
     * storage check.
     */
    private var popupWindow: PopupWindow?=null

    /**
     * Points at either ivMic or ivMicRichMan, as chosen by setScene. bindSkillBuff and
     * hiddenSkillBuff write to mBinding.ivMic directly rather than through this field.
     */
    private var ivMic : ImageView?=null

    private var mRoomInfo: DranoLorRoom? = null

    private var mScene: String? = null

    companion object {
        private val ICON_SIZE = 36.dpToPx()
        const val SCENE_RICH_MAN_SIX_ROOM = "richman_six_room"
    }

    init {
        mBinding = PublicLiveInputViewBinding.inflate(LayoutInflater.from(context), this, true)
        ivMic = mBinding?.ivMic
        // Read once here. initViewByData uses it for the mic state, while its guide check reads
        // AuthManager.getUserId() again.
        mSelfId = AuthManager.getUserId()

        mBinding?.ivChat?.setImageResource(DrawableIds.ic_chat)
        mBinding?.ivGame?.setImageResource(DrawableIds.ic_game)
        mBinding?.ivGift?.setImageResource(DrawableIds.ic_gift)
    }

    /**
     * Shows at most once per storage. The flag is written before the context and window checks, so
     * a call that returns at those checks still counts as shown.
     */
    private fun showMicGuide(anchor: View?) {
        if (ivMic?.visibility != View.VISIBLE) return
        // 是否展示过引导
        if (StorageManager.getDefaultStorage().getBoolean("has_show_open_mic_guide")) return
        StorageManager.getDefaultStorage().putBoolean("has_show_open_mic_guide", true)

        // 动态创建 PopupWindow 的内容布局
        val popupLayoutParams = ViewGroup.LayoutParams(64.dpToPx(), 34.dpToPx())
        // The 64x34 dp size applies to the image inside the frame, and the popup itself wraps that
        // content.
        val popupLayoutView = FrameLayout(context).apply {
            // 添加 ImageView 到 FrameLayout
            val imageView = ImageView(context).apply {
                id = ViewIds.iv_popup_icon
                setImageResource(DrawableIds.ic_open_mic_guide)
            }
            addView(imageView, popupLayoutParams)
        }

        // 创建 PopupWindow
        popupWindow = PopupWindow(
            popupLayoutView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        popupWindow?.contentView = popupLayoutView

        // 点击 popupIcon 后隐藏提示
        val popupIcon = popupLayoutView.findViewById<ImageView>(ViewIds.iv_popup_icon)
        popupIcon?.setOnClickListener {
            popupWindow?.dismiss()
        }


        // A background together with outside touch lets a tap outside the popup dismiss it, as
        // well as a tap on the icon.
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true

        if (!context.isContextAlive()) return
        if (anchor?.windowToken == null) return
        if (!ViewCompat.isAttachedToWindow(anchor)) return

        // Offsets are measured from the anchor's bottom-left corner: 24 dp to the left and 74 dp
        // upward.
        popupWindow?.showAsDropDown(anchor,-24.dpToPx(), -74.dpToPx())
    }

    /**
     * The deadline is in seconds and is scaled to milliseconds. With a deadline of 1000 it becomes
     * 1,000,000, so it is active while the current millis are below that. Effect 4 is applied
     * whatever its deadline, so it never reaches hiddenSkillBuff from here. Ids other than 2, -1
     * and 4 are only logged.
     */
    fun bindSkillBuff(buff: SkillBuffBean) {
        val curTime = TimeUtils.getCurrentMillis()
        val deadLineTime = buff.deadline_timestamp*1000L


        //已过期的 buff 需要隐藏，effect_id 为 4 的除外
        if(buff.effect_id == 4 || deadLineTime > curTime) {
            SkillDebugLog.logDebug("PublicLiveInputView onAddSkillBuffState ${SkillDebugLog.describeBuff(buff)}, micState:$micState")
            when(buff.effect_id)  {
                2 -> { mBinding?.tvInput?.setBackgroundResource(DrawableIds.bg_input_skill_buff) }
                -1 -> if (micState != 1) { mBinding?.ivMic?.setImageResource(DrawableIds.ic_mic_ban)}
                4 -> {
                    mBinding?.tvInput?.setBackgroundResource(DrawableIds.bg_input_normal)
                    // An open mic (micState 1) keeps its icon; otherwise the mic is reset to the
                    // closed icon.
                    if (micState != 1) {
                        mBinding?.ivMic?.setImageResource(DrawableIds.ic_mic_close)
                    }
                }
            }
        } else {
            SkillDebugLog.logDebug("PublicLiveInputView bindSkillBuff bind, already arrive at deadline, to hidden buff  ${SkillDebugLog.describeBuff(buff)}")

            hiddenSkillBuff(buff)
        }

    }

    /**
     * Does nothing when no guide was created or it has already closed.
     */
    fun closeMicGuide() {
        if (popupWindow != null && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    /**
     * mBinding is assigned in init, so these getters return the bound views after construction.
     */
    fun getIvChat(): ImageView? {
        return mBinding?.ivChat
    }
    fun getIvGift(): ImageView? {
        return mBinding?.ivGift
    }
    fun getIvGame(): ImageView? {
        return mBinding?.ivGame
    }
    
    fun getNewUserSendGiftView(): NewUserGiftSendView? {
        return mBinding?.newUserSendGiftView
    }

    /**
     * Undoes effects 2 and -1 only. A null buff or any other id changes nothing beyond the log
     * line. The mic reset does not check for other mute buffs.
     */
    fun hiddenSkillBuff(buff: SkillBuffBean?) {

        SkillDebugLog.logDebug("PublicLiveInputView hiddenSkillBuff ${SkillDebugLog.describeBuff(buff)}, micState:$micState")

        when(buff?.effect_id)  {
            2 -> { mBinding?.tvInput?.setBackgroundResource(DrawableIds.bg_input_normal) }
            -1 -> if (micState != 1) { mBinding?.ivMic?.setImageResource(DrawableIds.ic_mic_close)}

        }
    }

    /**
     * While true the game entry stays hidden regardless of the room.
     */
    private var isShowingGame: Boolean = false

    /**
     * Re-evaluates using the room from the last initViewByData. Before that call mRoomInfo is
     * null, and a null room passes the room check.
     */
    fun updateGameShowStatus(isShow: Boolean) {
        isShowingGame = isShow
        updateGameEntryVisible(mRoomInfo)
    }

    /**
     * The game entry is visible only when all five conditions hold. On the Oppo channel it needs a
     * persisted config whose isNotReviewing() is false, and a missing config hides it. Other
     * channels always pass. Modes 21 and 24 and room_type 50001 exclude the room.
     */
    private fun updateGameEntryVisible (roomInfo: DranoLorRoom?) {
        val isChannelAuh =
            if (ChannelManager.isOppoChannel()) DangerousFuncChecker.getPersistedConfig()
                ?.let { !it.isNotReviewing() } == true
            else true

        val roomCanGame = if (roomInfo?.mode == 21) false
        else if (roomInfo?.mode == 24) false
        else if (roomInfo?.room_type == 50001) false
        else true

        val isFamilyPkFishRoom = roomInfo?.isFamilyPKFishRoom() == true

        mBinding?.ivGame?.visibility =
            (if (isChannelAuh && roomCanGame && !isShowingGame && mScene != SCENE_RICH_MAN_SIX_ROOM && !isFamilyPkFishRoom) View.VISIBLE else View.GONE)
    }

    /**
     * Safe to call again for a new room: each call replaces the listeners and recomputes
     * visibility and the mic icon.
     */
    fun initViewByData(roomInfo: DranoLorRoom?) {
        mRoomInfo = roomInfo
        // Null when the room is null or the user is not a member, which hides the mic and selects
        // a closed icon.
        val hostMember = roomInfo?.getMemberById(mSelfId)

        mBinding?.tvInput?.setOnClickListener(object : NoDoubleClickListener () {
            override fun onNoDoubleClick(view: View?) {
                mInputViewListener?.onSkillBuffClick()
            }

        })

        updateGameEntryVisible(roomInfo)
        mBinding?.ivGame?.setOnClickListener(object : NoDoubleClickListener () {
            override fun onNoDoubleClick(view: View?) {
                mInputViewListener?.onGameClick()
            }

        })

        // The gift entry is shown only when isAdsReviewNotActive() is false.
        mBinding?.ivGift?.let {
            ViewUtils.setViewVisible(
                it,
                !DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()
            )
        }

        // Passes 200 to the listener, where the other entries use the default and the mic passes
        // 0L.
        mBinding?.ivGift?.setOnClickListener(object : NoDoubleClickListener(200) {

            override fun onNoDoubleClick(view: View?) {
                // The title comes from DranoLorState.currentRoom, not from roomInfo, and an empty
                // string is sent when there is none.
                LiveEventReporter.reportElementClick(DranoLorState.currentRoom?.getLiveTitle() ?: "", "gift")
                mInputViewListener?.onGiftClick()
            }

        })
        mBinding?.layoutChat?.setOnClickListener(object : NoDoubleClickListener () {
            override fun onNoDoubleClick(view: View?) {
                mInputViewListener?.onChatClick()
            }

        })
        // Visible only when the user's member is on mic and the mode is neither 24 nor 27.
        ivMic?.visibility = if (hostMember?.isInMic() == true && roomInfo?.mode != 24 && roomInfo?.mode != 27) View.VISIBLE else View.GONE

        // For example, a closed mic with no self-mute buff in the normal scene gives ic_mic_close,
        // and the same case in the rich-man scene gives ic_mic_close_rich_man.
        val resId = if (hostMember?.isMicOpen() == true) {
            if (mScene == SCENE_RICH_MAN_SIX_ROOM) {
                DrawableIds.ic_mic_open_rich_man
            } else {
                DrawableIds.ic_mic_open
            }
        } else {
            val hasBan = DranoLorState.liveManager?.hasSelfMuteBuff() == true
            if (hasBan) {
                DrawableIds.ic_mic_ban
            } else if (mScene == SCENE_RICH_MAN_SIX_ROOM) {
                DrawableIds.ic_mic_close_rich_man
            } else {
                DrawableIds.ic_mic_close
            }
        }

        ivMic?.setImageResource(resId)
        ivMic?.setOnClickListener(object : NoDoubleClickListener(0L) {

            override fun onNoDoubleClick(v: View?) {
                mInputViewListener?.onMicClick()
            }

        })

        // True for a closed mic, for a missing member and for a null room. showMicGuide also
        // returns unless the mic view is visible, so the guide appears only for a member on mic
        // with the mic closed.
        val hostMemberMicOpen =
            roomInfo?.getMemberById(AuthManager.getUserId())?.isMicOpen() == true
        if (hostMemberMicOpen == false && roomInfo?.isRichManSixRoom() != true) {
            showMicGuide(ivMic)
        }
    }


    /**
     * Unlike initViewByData this ignores the scene, so in the rich-man scene it puts the normal
     * open and close icons on ivMicRichMan.
     */
    fun setMicState(type : Int) {
        micState = type
        val resId = if (type == 1) {
            DrawableIds.ic_mic_open
        } else {
            val hasBan = DranoLorState.liveManager?.hasSelfMuteBuff() == true
            if (hasBan) {
                DrawableIds.ic_mic_ban
            } else {
                DrawableIds.ic_mic_close
            }
        }
        ivMic?.setImageResource(resId)
    }

    fun setInputViewListener(inputViewListener : InputViewListener?) {
        mInputViewListener = inputViewListener
        // Clearing the listener also hides the new-user gift view.
        if (mInputViewListener == null) {
            getNewUserSendGiftView()?.hiddenView()
        }
    }

    /**
     * Does not call updateGameEntryVisible, so the rich-man rule for the game entry takes effect
     * only at the next initViewByData or updateGameShowStatus.
     */
    fun setScene(scene: String) {
        mScene = scene
        if (scene == SCENE_RICH_MAN_SIX_ROOM) {
            mBinding?.ivMic?.visibility = View.GONE
            mBinding?.ivMicRichMan?.visibility = View.VISIBLE
            ivMic = mBinding?.ivMicRichMan

            mBinding?.ivGift?.setImageResource(DrawableIds.ic_gift_rich_man)
            mBinding?.ivChat?.setImageResource(DrawableIds.ic_chat_rich_man)
            mBinding?.tvInput?.setNormalBackgroundColor(Color.parseColor("#66000000"))
            mBinding?.tvInput?.setPressedBackgroundColor(Color.parseColor("#66000000"))
            mBinding?.tvInput?.setTextColor(Color.parseColor("#dedede"))

        } else {
            mBinding?.ivMic?.visibility = View.VISIBLE
            mBinding?.ivMicRichMan?.visibility = View.GONE
            ivMic = mBinding?.ivMic

            mBinding?.ivGift?.setImageResource(DrawableIds.ic_gift)
            mBinding?.ivChat?.setImageResource(DrawableIds.ic_chat)
            mBinding?.tvInput?.setNormalBackgroundColor(Color.parseColor("#1affffff"))
            mBinding?.tvInput?.setPressedBackgroundColor(Color.parseColor("#1affffff"))
            mBinding?.tvInput?.setTextColor(Color.parseColor("#80FFFFFF"))

        }
    }

    /**
     * Toggles the chat dot's visibility only; no other view changes.
     */
    fun showChatDot(flag: Boolean) {
        mBinding?.viewChatDot?.isVisible = flag
    }
}
