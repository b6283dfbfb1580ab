/*
 * Hosts the overlay UI of a six-seat game room: it inflates a layout binding into itself, then
 * drives a loading indicator and a container's visibility from flows on a root view model. Callers
 * must call bindViewModel before initData, because the coroutine scope comes from the bound view
 * model and, while it is null, loading, observing and removal are all skipped silently. initData
 * registers the view with ViewUtils and asks the view model to show the game; releaseData
 * unregisters it and asks the view model to remove the game. The remaining getters hand child
 * views from the binding to other components.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.log2.LogFacade
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRichmanSixGameOverlayBinding
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixAddApplyView
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixAddPartnerGuideView
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixShopEntranceView
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixTopView
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixWithDrawTaskView
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.vm.PublicLiveRichManSixRoomRootViewModel
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView
import com.cydanix.dranolor.dranolor_api.view.PublicLivePartyRichManSixMicContainer
import com.cydanix.dranolor.dranolor_api.view.SuperStarRelegationTaskView
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.launch

class PublicLiveRichManSixRoomOverlayView  @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    internal val TAG = "PublicLiveRichManSixRoomOverlayView"
    internal var mBinding: PublicLiveRichmanSixGameOverlayBinding? = null
    internal var mPublicLiveRichManSixRoomRootViewModel: PublicLiveRichManSixRoomRootViewModel? = null


    init {
        // Inflated with attachToParent true, so the layout's views become children of this
        // ConstraintLayout, and the binding is kept for every later lookup.
        mBinding = PublicLiveRichmanSixGameOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.inputView?.setScene("richman_six_room")
    }

    /**
     * Resolved on each access from the current view model, so it stays null until bindViewModel
     * runs, and every launch made through it before then does nothing.
     */
    private val viewModelScope get() = mPublicLiveRichManSixRoomRootViewModel?.viewModelScope


    fun bindViewModel(vm: PublicLiveRichManSixRoomRootViewModel) {
        mPublicLiveRichManSixRoomRootViewModel = vm
        // Observation starts here, so binding another view model starts a second pair of
        // collectors in that view model's scope.
        observerDatas()
    }

    fun initData() {
        ViewUtils.register(this)
        loadGame()
    }



    private fun loadGame() {
        viewModelScope?.launchSafe {
            mPublicLiveRichManSixRoomRootViewModel?.showGame()
        }
    }

    private fun observerDatas() {
        viewModelScope?.launchSafe {
            // Each collector gets its own child coroutine because collect suspends until its flow
            // ends; collecting both in sequence would leave the second one waiting.
            launch {
                mPublicLiveRichManSixRoomRootViewModel?.progressState?.collect {
                    LogFacade.info(TAG, "bindViewModel: gameProgressFlow: ${it}")
                    // Once launched is true the loader stops and progress is ignored; for example,
                    // a state with launched false and progress 40 starts the loader and passes 40
                    // to updateProgress.
                    if (it.launched) {
                        mBinding?.gameLoadingView?.stopLoading()
                    } else {
                        mBinding?.gameLoadingView?.startLoading()
                        mBinding?.gameLoadingView?.updateProgress(it.progress)
                    }
                }
            }
            launch {
                mPublicLiveRichManSixRoomRootViewModel?.nativeUiVisibleState?.collect {
                    mBinding?.containerLayout?.isVisible = it
                }
            }
        }


    }

    /**
     * Undoes initData: the view is unregistered from ViewUtils, then the view model is asked to
     * remove the game.
     */
    fun releaseData() {
        ViewUtils.unregister(this)
        removeGame()
    }

    private fun removeGame() {
        viewModelScope?.launchSafe {
            mPublicLiveRichManSixRoomRootViewModel?.removeGame()
        }

    }

    /**
     * These getters read child views from the binding and its right, left and top areas, and
     * return null if the binding is null.
     */
    fun getGameBannerEntranceView(): ViewGroup? = mBinding?.rightAreaItems?.container

    fun getShopEntranceView(): PublicLiveRichManSixShopEntranceView? = mBinding?.rightAreaItems?.shopEntranceView

    fun getWithdrawTaskView(): PublicLiveRichManSixWithDrawTaskView? = mBinding?.rightAreaItems?.withDrawTaskView

    fun getIvSuperStarTask() :ImageView?{
        return mBinding?.topView?.getIvSuperStarTask()
    }

    fun getApplyTipView(): PublicLiveRichManSixAddApplyView? = mBinding?.leftAreaItems?.addApplyView

    fun getBannerView(): PublicLiveBannerView? = mBinding?.leftAreaItems?.bannerView

    fun getGameSuperStarRelegationTaskView(): SuperStarRelegationTaskView? = mBinding?.relegationTaskView

    fun getRichManSixMicView(): PublicLivePartyRichManSixMicContainer? = mBinding?.micContainer

    fun getMessageView(): PublicLiveMessageView? = mBinding?.messageView

    fun getInputView(): PublicLiveInputView? = mBinding?.inputView

    fun getAddPartnerGuideView(): PublicLiveRichManSixAddPartnerGuideView? = mBinding?.addPartnerGuideView

    fun getTopView(): PublicLiveRichManSixTopView? = mBinding?.topView
}
