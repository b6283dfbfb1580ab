/*
 * Draws the family PK operation bar, with a mic toggle icon and a two-sided score bar topped by an
 * anchor icon. bindData refreshes both parts from DranoLorState.currentRoom and makes the view
 * visible. refreshMicOpenState and refreshPkProgressValue can also be called on their own when
 * room state changes. The current room's share of the combined score is clamped to
 * MIN_PROGRESS..MAX_PROGRESS. It is then passed to the PKProgressView and, after layout, used to
 * position the anchor icon.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.ImageRes
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePkFamilyGameOperationViewBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import app.locale2.LocaleManager
import app.room.request.RoomApiProvider
import app.dranolor.state.DranoLorState
import app.common2.ToastUtils

/**
 * 家族PK操作栏：麦克风开关与PK进度
 */
class PKFamilyGameOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    //最大进度
    private val MAX_PROGRESS = 0.66f

    //最小进度
    private val MIN_PROGRESS = 0.34f

    //存储当前进度
    private var mCurrentProgress = 0.5f

    //布局
    private var mBinding: PublicLivePkFamilyGameOperationViewBinding? = null

    init {
        mBinding = PublicLivePkFamilyGameOperationViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initView()
    }

    private fun initView() {
        // The anchor image is passed along, but the moving anchor is the secondIcon view
        // positioned by updateProgressAnchorView.
        mBinding?.pkProgressView?.bindData(ImageRes.pkProgressBgLeft, ImageRes.pkProgressBgRight, ImageRes.pkProgressAnchor)
    }

    /**
     * Clamps into 0.34..0.66 so neither side of the bar ever fills fully. For example, 0.75
     * becomes 0.66 and 0.1 becomes 0.34.
     */
    private fun setMCurrentProgress(value: Float) {
        mCurrentProgress = if (value > MAX_PROGRESS) {
            MAX_PROGRESS
        } else {
            if (value < MIN_PROGRESS) {
                MIN_PROGRESS
            } else {
                value
            }
        }
    }

    private fun updateProgressAnchorView(progress: Float) {
        // Centers the icon on the split point. With a 600px width, progress 0.5 and a 40px icon,
        // the margin is 300 - 20 = 280. The icon width is halved with integer division.
        val margin = (width * progress) - (mBinding?.secondIcon?.width ?: 0) / 2
        val layoutParams =
            mBinding?.secondIcon?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.marginStart = margin.toInt()
        mBinding?.secondIcon?.layoutParams = layoutParams
    }


    /**
     * 数据绑定
     */
    fun bindData() {
        refreshMicOpenState()
        refreshPkProgressValue()
        visibility = VISIBLE
    }

    /**
     * 刷新麦克风开关状态
     */
    fun refreshMicOpenState() {
        // audio_status 1 counts as open. A null room or any other value shows the closed icon.
        val audioOpenState = DranoLorState.currentRoom?.audio_status == 1
        mBinding?.firstIcon?.setImageResource(
            if (audioOpenState) {
                ImageRes.micOpenIcon
            } else {
                ImageRes.micClosedIcon
            }
        )
        // The listener is replaced on every refresh, and the click re-reads audio_status instead
        // of using the value captured above.
        mBinding?.firstIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val myUserId = AuthManager.userId
                DranoLorState.currentRoom?.getMemberById(myUserId)
                    ?.let { incomingMember ->
                        if (incomingMember.isRoomOwnerOrManager()) {
                            val audioOpenState = DranoLorState.currentRoom?.audio_status == 1
                            // Sends 2 when the mic is currently open and 1 when it is closed, so
                            // the request asks for the opposite state.
                            val businessId = if (audioOpenState) 2 else 1
                            RoomApiProvider.getApi().cancelPk(DranoLorState.currentRoom?.id, businessId) { isSuccess, exception ->
                                if (isSuccess) {
                                    // A toast appears only on success. Nothing is shown when the
                                    // request fails.
                                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.micSwitchSuccessToast))
                                }
                            }
                            // This returns from onNoDoubleClick itself, because let is inline,
                            // which skips the no-permission toast below.
                            return
                        }
                    }

                // Reached when there is no room, the user is not a member, or the member is
                // neither owner nor manager.
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.micSwitchNoPermissionToast))
            }
        })
    }

    /**
     * 刷新PK进度
     */
    fun refreshPkProgressValue() {
        // Missing progress info on either room counts as a score of 0.
        val firstPKScore =
            DranoLorState.currentRoom?.ext?.pk_progress_info?.scores ?: 0
        val secondPKScore =
            DranoLorState.currentRoom?.pk_room?.ext?.pk_progress_info?.scores
                ?: 0
        mBinding?.firstText?.text = "${DranoLorState.currentRoom?.title_theme}:$firstPKScore"
        mBinding?.secondText?.text = "${DranoLorState.currentRoom?.pk_room?.title_theme}:$secondPKScore"

        val totalPKScore = secondPKScore + firstPKScore
        // A zero total gives an even 0.5. Scores of 30 and 10 give 30 / 40 = 0.75, which the clamp
        // turns into 0.66.
        setMCurrentProgress(if (totalPKScore == 0L) {
            0.5f
        } else {
            firstPKScore / totalPKScore.toFloat()
        })
        mBinding?.pkProgressView?.updateProgress(mCurrentProgress)
        // Posted so that width and the icon width are measured before the margin is computed.
        post {
            updateProgressAnchorView(mCurrentProgress)
        }
    }

    fun release() {
        visibility = View.GONE
    }
}
