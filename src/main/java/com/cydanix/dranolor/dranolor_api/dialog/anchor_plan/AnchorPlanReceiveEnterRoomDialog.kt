/*
 * Shows a centred dialog that counts down to a start time carried in a serialized TalentCheckBean
 * and offers a button that opens a live room. newInstance stores the bean in the arguments,
 * onCreate reads it back, and onViewCreated wires the buttons and starts a coroutine countdown on
 * lifecycleScope. The countdown updates the text on the main thread and dismisses the dialog once
 * the start time has passed. onDismiss cancels that countdown job.
 */
package com.cydanix.dranolor.dranolor_api.dialog.anchor_plan

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.date.TimeUtils
import com.cydanix.dranolor.dranolor_api.databinding.DialogAnchorPlanReceiveEnterRoomBinding
import com.alrivio.core.common.data.anchorplan.TalentCheckBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.util5.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.router2.Router

/**
@Description 主播计划-进入房间接收端对话框
 */
class AnchorPlanReceiveEnterRoomDialog : BaseDialogFragment() {

    /**
     * Filled in onCreate; null when no bean was passed or the stored value is not a
     * TalentCheckBean.
     */
    private var mBean: TalentCheckBean? = null
    /**
     * Inflated only while null, so later onCreateView calls reuse the existing binding.
     */
    private var mBinding: DialogAnchorPlanReceiveEnterRoomBinding? = null

    companion object {
        const val TAG = "AnchorPlanEnterRoomDialog"
        private const val KEY_EXTRA_DATA = "key_extra_data"
        fun newInstance(data: TalentCheckBean?) =
            AnchorPlanReceiveEnterRoomDialog().apply {
                val bundle = Bundle()
                // Putting the bean in the arguments lets the framework restore it when the
                // fragment is recreated.
                bundle.putSerializable(KEY_EXTRA_DATA, data)
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBean = arguments?.getSerializable(KEY_EXTRA_DATA) as? TalentCheckBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogAnchorPlanReceiveEnterRoomBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.apply {
                attributes?.gravity = Gravity.CENTER
                setBackgroundDrawable(null)
                decorView.setPadding(0, 0, 0, 0)
            }
            // Touching outside the dialog does not close it.
            it.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Kept so onDismiss can stop the countdown.
     */
    private var countDownJob: Job? = null

    private fun initView() {
        mBinding?.apply {
            iconImage.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            // startTs is compared against whole seconds. A null start time becomes 0, which is
            // already past, so the dialog dismisses without showing a tick.
            countDownJob = preciseCountdown(mBean?.startTs ?: 0L, onTick = {
                val minute = it / 60
                // seconds left after removing whole hours, then whole minutes
                val rest = it - minute / 60 * 3600
                val second = rest - rest / 60 * 60
                mBinding?.apply {
                    // Example: with 125 seconds left, minute is 2 and rest stays 125, so second is
                    // 5 and the texts read "02" and "05".
                    timeText.text = DateTimeUtils.padTwoDigits(minute)
                    priceText.text = DateTimeUtils.padTwoDigits(second)
                }
            }, onFinish = {
                dismissAllowingStateLoss()
            })

            actionText.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                // The dialog closes in every case, but it navigates only when the bean has a room
                // id.
                mBean?.roomId?.let { roomId ->
                    Router.route("/friend/live")
                        .addParameter(
                            "live_params", LiveParamsBean().apply {
                        room_id = roomId
                        n_type = 1
                        come_from = "dlg_anchor_assessment_notify"
                    }
                        ).go()

                }
            }
        }
    }

    private fun preciseCountdown(
        endTime: Long,
        onTick: (remainingSeconds: Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        // The loop runs on Default and switches to Main for every callback, so views are only
        // touched on the main thread.
        return lifecycleScope.launchSafe(Dispatchers.Default) {
            if (TimeUtils.currentTimeMillis() / 1000 >= endTime) {
                withContext(Dispatchers.Main) { onFinish() }
                return@launchSafe
            }
            while (isActive) {
                val now = TimeUtils.currentTimeMillis() / 1000
                // Remaining time is recomputed from the clock on every pass, e.g. endTime 1000 and
                // now 997 give 3, so delay drift does not build up.
                val remaining = (endTime - now).toInt()
                if (remaining <= 0) {
                    withContext(Dispatchers.Main) { onFinish() }
                    return@launchSafe
                }
                withContext(Dispatchers.Main) { onTick(remaining) }
                // Polling more often than once a second keeps the shown value close to the clock.
                delay(800L)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the loop so no further callbacks run after the dialog has closed.
        countDownJob?.cancel()
    }
}
