/*
 * Shows a dialog for choosing a reason to remove a target user from the current live room, then
 * sends the kick-out request through the live room API. The reason rows come from the app
 * configuration's kickout reasons. When that list is null or has no non-null entries, three
 * built-in localized reasons are used instead. A separate "other" row shows a free-text input. The
 * list selection and the "other" row exclude each other. Callers set the target with bindData
 * before confirming. onCreateView builds the views and listeners, and onStart sizes the window.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.ConfigManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.adapter.ReasonListAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogKickoutWithReasonBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.ReasonBean
import app.gift3.DensityUtil
import app.dranolor.DranoLorApi
import app.dranolor.LiveRoomManager
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.text.isNullish
import app.queue.ThreadUtils
import app.common2.ToastUtils
import app.util5.KeyboardUtils
import app.util5.dpToPx

class PublicLiveKickoutWithReasonDialog : BaseDialogFragment() {

    /**
     * onCreateView inflates only while this is null, so on later calls it returns the existing
     * root with its listeners already wired.
     */
    private var binding: DialogKickoutWithReasonBinding? = null

    /**
     * Set only through bindData. Confirm returns without doing anything while this or the current
     * room id is nullish.
     */
    private var mTargetId: String? = null

    private var mPublicLiveModel: DranoLorApi? = null

    private var mReasonAdapter: ReasonListAdapter? = null

    /**
     * Chooses where confirm reads the reason from: true means the text input, false means the
     * adapter's selected reason.
     */
    private var mSelectedOther = false

    /**
     * Built lazily and used only when the configured reasons give no usable entries.
     */
    private val mReasonList: List<ReasonBean> by lazy {
        listOf(
            ReasonBean().apply {
                reason = LocaleManager.getString(StringRes.kickout_reason_1)
                selected = false
            },
            ReasonBean().apply {
                reason = LocaleManager.getString(StringRes.kickout_reason_2)
                selected = false
            },
            ReasonBean().apply {
                reason = LocaleManager.getString(StringRes.kickout_reason_3)
                selected = false
            }
        )
    }

    private fun initListener() {
        binding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val currentRoom = DranoLorState.currentRoom
                val currentRoomId = currentRoom?.id
                if (currentRoomId.isNullish() || mTargetId.isNullish()) {
                    return
                }
                var myReason: String? = null

                // An empty input sends just the localized "other" label. Text such as "spam" is
                // sent as the label, a full-width colon, then "spam".
                if (mSelectedOther) {
                    myReason = binding?.otherReasonInput?.text?.toString()
                    if (myReason.isNullish()) {
                        myReason = LocaleManager.getString(StringRes.other_reason)
                    } else {
                        myReason = "${LocaleManager.getString(StringRes.other_reason)}：${myReason}"
                    }

                } else {
                    myReason = mReasonAdapter?.getSelectedReason()
                }

                // Shows a hint and keeps the dialog open when no reason was found.
                if (myReason.isNullish()) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringRes.select_reason_hint))
                    return
                }

                // Hides the keyboard first. About 100 ms later the dialog is dismissed and the
                // kick-out is sent with the room id, target and reason captured at click time.
                KeyboardUtils.hideKeyboard(binding?.otherReasonInput)
                ThreadUtils.runOnMainDelayed(
                    100L, {
                        dismissAllowingStateLoss()
                        mPublicLiveModel?.kickOutRoom(currentRoomId, mTargetId, myReason)
                    }
                )
            }
        })
        binding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initOtherReason(select: Boolean) {
        mSelectedOther = select
        if (mSelectedOther) {
            binding?.otherReasonCheck?.setImageResource(DrawableIds.ic_reason_selected)
            binding?.otherReasonText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding?.otherReasonInput?.visibility = View.VISIBLE
        } else {
            binding?.otherReasonCheck?.setImageResource(DrawableIds.ic_reason_unselected)
            binding?.otherReasonText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding?.otherReasonInput?.visibility = View.GONE
        }
        // The listener is set again on every call. Tapping the row turns on "other", clears the
        // list selection and opens the keyboard.
        binding?.otherReasonLayout?.setOnClickListener {
            initOtherReason(true)
            mReasonAdapter?.clearSelection()
            showKeyBoard()
        }
    }

    private fun initView() {
        binding?.reasonList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mReasonAdapter = ReasonListAdapter()
        binding?.reasonList?.adapter = mReasonAdapter

        val configuration = ConfigManager.appConfig().get() as AppConfiguration?
        val configdataList = configuration?.live_room_reasons_config?.kickout_reasons

        // Clear the selection state of the configured kickout reasons
        configdataList?.let {
            it.forEachIndexed { index, reasonBean ->
                reasonBean?.selected = false
            }
        }

        // A configured list of only nulls becomes empty after filterNotNull, takeIf turns it into
        // null, and the built-in reasons are used.
        mReasonAdapter?.setReasons(configdataList?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: mReasonList)
        // Picking a list reason turns off the "other" row and hides its keyboard, keeping the two
        // choices exclusive.
        mReasonAdapter?.setOnReasonSelectedListener {
            initOtherReason(false)
            KeyboardUtils.hideKeyboard(binding?.otherReasonInput)
        }
        // Starts with "other" off and the input hidden. This call also installs the row's click
        // listener.
        initOtherReason(false)
    }

    private fun showKeyBoard() {
        // Runs after 100 ms so the input, just made visible, can take focus. It then shows the
        // soft keyboard and places the cursor at the end of any existing text.
        binding?.otherReasonInput?.postDelayed({
            binding?.otherReasonInput?.isFocusable = true
            binding?.otherReasonInput?.isFocusableInTouchMode = true
            binding?.otherReasonInput?.requestFocus()
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(binding?.otherReasonInput, 0)
            binding?.otherReasonInput?.setSelection(binding?.otherReasonInput?.text?.length ?: 0)
        }, 100)
    }

    /**
     * Must be called before the user confirms, or confirm returns early without acting.
     */
    fun bindData(targetId: String?) {
        this.mTargetId = targetId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DialogKickoutWithReasonBinding.inflate(inflater, container, false)
            mPublicLiveModel = LiveRoomManager()
            initView()
            initListener()
        }
        return binding?.root
    }

    /**
     * The window is adjusted before super.onStart. It is centered with no background or padding
     * and leaves a 36 dp margin on each side. For example, a 1080 px wide screen at 3x density
     * gives 1080 − 216 = 864 px. Touches outside the dialog do not close it.
     */
    override fun onStart() {
        val layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = DensityUtil.getScreenWidth(context) - 36.dpToPx() * 2
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

}
