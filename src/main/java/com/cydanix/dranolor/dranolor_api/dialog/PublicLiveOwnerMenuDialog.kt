/*
 * Builds a bottom-sheet menu of actions for one mic seat in a live room. The factory creates the
 * dialog with a seat number and room and attaches the listener before it is shown. onCreateView
 * inflates the layout once, and initView then sets which buttons show, their labels and their
 * click handlers. Each button passes the seat number to one listener callback and then dismisses
 * the dialog. Visibility and labels come from the room's mode, type and seat entries, and from the
 * signed-in user's member role.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogOwnerMenuBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.auth5.AuthManager
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager

class PublicLiveOwnerMenuDialog(var micNum: Int = 0, var roomInfo: DranoLorRoom? = null) :
    BaseBottomDialogFragment() {

    companion object Factory {
        /**
         * The position argument becomes micNum, so every callback later reports this same value.
         */
        fun newInstance(position: Int, roomInfo: DranoLorRoom?, listener: DialogListener): PublicLiveOwnerMenuDialog {
            val dialog = PublicLiveOwnerMenuDialog(position, roomInfo)
            dialog.setDialogListener(listener)
            return dialog
        }
    }

    /**
     * Set once in onCreateView; later calls reuse it, so initView runs only for the first
     * inflation.
     */
    private var binding: PublicLiveDialogOwnerMenuBinding? = null

    private var mDialogListener: DialogListener? = null

    fun setDialogListener(dialogListener: DialogListener?) {
        mDialogListener = dialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * If a binding already exists, the same root is returned without wiring the buttons again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == binding) {
            binding = PublicLiveDialogOwnerMenuBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // If mode is null, the run block below shows the fourth button and the divider.
        roomInfo?.mode?.let {
            // Only mode 20 without a gift PK limits the fourth option to room managers; any other
            // mode shows it.
            if (it == 20 && roomInfo?.isGiftPk() == false) {
                // If the signed-in user is not a member of the room, roomMember is null and both
                // views are hidden.
                val roomMember = roomInfo?.getMemberById(AuthManager.getUserId())
                // 仅房管显示第四个选项
                if (roomMember?.isRoomManager() == true) {
                    binding?.fourthButton?.let {
                        ViewUtils.show(it)
                    }

                    binding?.dividerView?.let {
                        ViewUtils.show(it)
                    }
                } else {
                    binding?.fourthButton?.let {
                        ViewUtils.hide(it)
                    }
                    binding?.dividerView?.let {
                        ViewUtils.hide(it)
                    }
                }

            } else {
                binding?.fourthButton?.let {
                    ViewUtils.show(it)
                }
                binding?.dividerView?.let {
                    ViewUtils.show(it)
                }
            }
        } ?: kotlin.run {
            binding?.fourthButton?.let {
                ViewUtils.show(it)
            }
            binding?.dividerView?.let {
                ViewUtils.show(it)
            }
        }

        // 这些房间类型显示的麦序号减一
        when (roomInfo?.room_type ?: -1) {
            22, 28, 30 -> {
                binding?.hintText?.text = LocaleManager.getFormattedString(StringRes2.micPositionTitle, micNum - 1)
            }
            else -> {
                binding?.hintText?.text = LocaleManager.getFormattedString(StringRes2.micPositionTitle, micNum)
            }
        }
        // The buttons do not map to callbacks by matching names: fourth calls onFirstOption,
        // second calls onThirdOption, fifth calls onSecondOption, and first calls cancel.
        binding?.fourthButton?.setOnClickListener {
            mDialogListener?.onFirstOption(micNum)
            dismissAllowingStateLoss()
        }
        binding?.secondButton?.setOnClickListener {
            mDialogListener?.onThirdOption(micNum)
            dismissAllowingStateLoss()
        }
        // A seat entry whose state is 2 gets the unlock label; a lock state or no matching entry
        // gets the lock label.
        val audioBusOption = roomInfo?.mic_areas?.firstOrNull { it.mic_num == micNum }
        var stringThirdResId = if (audioBusOption != null && audioBusOption.state == 2) StringRes2.unlockMic else StringRes2.lockMic
        binding?.thirdButton?.text = LocaleManager.getString(stringThirdResId)

        val audioMute = roomInfo?.mic_areas?.firstOrNull { it.mic_num == micNum }
        // The event name is fixed when the dialog opens, so a click reports the seat state as it
        // was then.
        val eventAudio = if (audioMute != null && audioMute.state == 2) "mic_unlock" else "mic_lock"

        val audioMitionOption = roomInfo?.mic_areas?.firstOrNull { it.mic_num == micNum }
        // A mic_switch_nature of 2 picks the active label; any other value or a missing seat picks
        // the inactive one.
        var stringResId = if (audioMitionOption != null && audioMitionOption.mic_switch_nature == 2) StringRes2.micSwitchNatureActive else StringRes2.micSwitchNatureInactive
        binding?.fifthButton?.text = LocaleManager.getString(stringResId)
        binding?.thirdButton?.run {
            alpha = 1f
            setOnClickListener {
                // 锁麦/解锁麦的埋点
                LiveEventReporter.reportElementClick("public_audio", eventAudio)
                mDialogListener?.onAudioOption(micNum)
                dismissAllowingStateLoss()
            }
        }

        binding?.fifthButton?.setOnClickListener {
            mDialogListener?.onSecondOption(micNum)
            dismissAllowingStateLoss()
        }
        binding?.firstButton?.setOnClickListener {
            mDialogListener?.cancel()
            dismissAllowingStateLoss()
        }

        // 当前房间 mode 为 50 且是1麦2麦时, 隐藏第三和第五个选项
        val roomType = DranoLorState.currentRoom?.mode ?: -1
        // Uses DranoLorState.currentRoom rather than roomInfo. The buttons are hidden after their
        // listeners are set, so the handlers stay attached.
        if (roomType == 50) {
            if (micNum == 1 || micNum == 2) {
                binding?.fifthButton?.let { ViewUtils.hide(it) }
                binding?.thirdButton?.let { ViewUtils.hide(it) }
            }
        }
    }

    /**
     * Every callback except cancel receives the seat number the dialog was created with.
     */
    interface DialogListener {
        fun onFirstOption(position: Int)

        fun onSecondOption(position: Int)

        fun onThirdOption(position: Int)

        fun cancel()

        fun onAudioOption(position: Int)
    }
}
