/*
 * Shows a full-screen, non-cancelable dialog inviting a new user to apply to the family of the
 * current room. When the view is created it starts an 11-second countdown that writes the
 * remaining seconds into the subtitle. When the countdown ends, the dismiss listener gets true and
 * the dialog closes. Tapping the action text sends an apply request for the current room id; on
 * success the returned state, or 0 when absent, goes to the apply-state listener before closing.
 * Tapping the subtitle closes the dialog and reports false.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.client.NetworkManager
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyGuideNewUserBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.uikit.containers.BaseDialogFragment
import family.api.FamilyApi
import gamematch.GameErrorCode

class FamilyRoomNewUserGuideDialog : BaseDialogFragment() {
    private var mBinding: DialogFamilyGuideNewUserBinding? = null
    private var timer: CountDownTimer? = null

    private var applyStateListener: ((currentState: Int) -> Unit)? = null

    private var dismissListener: ((isTimeOut: Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and reused if the view is created again.
        if (mBinding == null) {
            mBinding = DialogFamilyGuideNewUserBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here stops a pending countdown from later reporting a timeout after the
        // dialog has already closed.
        timer?.let {
            it.cancel()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.run {
            gravity = Gravity.CENTER
        }
        // Clearing the background and decor padding lets the full-screen layout set in initView
        // reach the window edges.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog?.setCanceledOnTouchOutside(false)
        // Together with the outside-touch setting and the empty back handler, this leaves only the
        // two taps and the timeout as ways to close the dialog.
        dialog?.setCancelable(false)
        setOnBackListener {
            //返回键不做处理
        }
        mBinding?.run {
            startCountDown()
            actionText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val roomId = DranoLorState.currentRoom?.id
                    val service = NetworkManager.createService(FamilyApi::class.java)
                    service.applyToFamily(roomId).enqueueResponse {
                        onSuccess { _, data ->
                            applyStateListener?.invoke(data?.state ?: 0)
                            dismissAllowingStateLoss()
                        }
                        onFailure { _, _ ->
                        }
                        onError { _, _ ->
                        }
                    }
                }
            })
            subtitleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The subtitle doubles as the skip control, and a user skip reports false to
                    // tell it apart from the timeout.
                    this@FamilyRoomNewUserGuideDialog.dismissAllowingStateLoss()
                    dismissListener?.invoke(false)
                }

            })
        }
    }

    private fun startCountDown() {
        // The first tick sees about 11000 ms, so the label starts near 11s; integer division then
        // truncates, so 4999 ms shows 4s.
        val timerTs: Long = 11 * 1000
        timer = object : CountDownTimer(timerTs, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                ThreadUtils.runOnMain {
                    mBinding?.subtitleText?.text = LocaleManager.getFormattedString(
                        GameErrorCode.COUNTDOWN_FORMAT,
                        "${millisUntilFinished / 1000L}s"
                    )
                }
            }

            override fun onFinish() {
                ThreadUtils.runOnMain {
                    // The timeout path reports true before closing.
                    dismissListener?.invoke(true)
                    dismissAllowingStateLoss()
                }
            }
        }
        timer?.start()
    }


    override fun dismissAllowingStateLoss() {
        // The guard skips dismissal when the fragment is detached, for example when a network
        // reply or the timer finishes after removal.
        if (isAdded && fragmentManager != null) super.dismissAllowingStateLoss()
    }

    /**
     * A null listener clears any earlier one.
     */
    fun setOnDismissListener(listener: ((isTimeOut: Boolean) -> Unit)?) {
        this.dismissListener = listener
    }

    fun setOnApplyStateListener(applyStateListener: (currentState: Int) -> Unit) {
        this.applyStateListener = applyStateListener
    }

    companion object

}
