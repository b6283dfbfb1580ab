/*
 * Drives a pulsing hint on the withdraw button of a mining game view, based on the current
 * red-packet points. Each model refresh passes the points to tryShowWithdrawAnim, which either
 * stops the hint or asks a WithdrawRepository instance whether it may show. On approval,
 * startWithdrawAnim loops the pulse while the lifecycle is started. A shared guide view model then
 * receives true or false on showGuide, so other components can follow the same decision.
 */
package com.velneto.game.mining.component.subcomponent.weakguide

import android.animation.AnimatorSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import viewmodel.createViewModelLazy
import app.utils.sound.ButtonAnimations
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.component.subcomponent.weakguide.viewmodel.MiningWeakGuideViewModel
import com.velneto.game.mining.view.MiningGameView
import config.isReviewing
import config.isPayoutRisk
import guide.MiningGameRepository
import guide.StrongGuideManager
import guide.StrongGuideManager.GuideType
import guide.WithdrawRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicBoolean

class MiningWithdrawWeakGuideComponent()
    : MVVMComponent<MiningGameView, MiningGameRepository, MiningWithdrawWeakGuideComponent.MyViewModel>() {

    class MyViewModel : ViewModel()
    // 引导
    private val viewModel: MiningWeakGuideViewModel by run {
        // The view model is stored in the hosting page's store
        val owner = lazy(LazyThreadSafetyMode.NONE) {
            // The cast requires the hosting lifecycle owner to also be a ViewModelStoreOwner, so
            // components sharing that store get the same guide view model.
            componentContext.lifecycleOwner as ViewModelStoreOwner
        }
        createViewModelLazy(
            MiningWeakGuideViewModel::class,
            { owner.value.viewModelStore },
            { ViewModelProvider.NewInstanceFactory() }
        )
    }
    /**
     * Holds the looping pulse coroutine so that cancelWithdrawAnim can stop it before a new one
     * starts.
     */
    private var startWithdrawAnimJob: Job? = null

    override fun onViewBound(view: MiningGameView) {
        super.onViewBound(view)
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs the withdraw check only when every link from model to redPacketPoints is non-null;
     * otherwise the current hint state is left unchanged.
     */
    override suspend fun refreshModelScoped(viewModelScope: CoroutineScope) {
        super.refreshModelScoped(viewModelScope)
        val value = model?.currentMiningInfo?.miningAsset?.redPacketPoints
        if (value != null) {
            tryShowWithdrawAnim(value)
        }
    }

    private var pulseAnimator: AnimatorSet? = null

    /**
     * Cancels any running pulse first, so repeated calls never stack loops. A new loop starts only
     * when isReviewing and isPayoutRisk both return false and the strong withdraw guide is not the
     * current guide.
     */
    fun startWithdrawAnim() {
        cancelWithdrawAnim()
        if(!isReviewing(DangerousFuncChecker.getPersistedConfig()) && !DangerousFuncChecker.currentConfig.isPayoutRisk() && !StrongGuideManager.isCurrentGuide(GuideType.WITHDRAW_V2)){
            startWithdrawAnimJob = lifecycleScope.launchSafe {
                // The loop suspends when the lifecycle drops below STARTED and restarts when it
                // returns.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    while (isActive) {
                        view?.binding?.layoutFix?.redPackageView?.binding?.withdraw?.let {
                            pulseAnimator = ButtonAnimations.pulseButtonSlow(it).also { anim -> anim.start() }
                        }
                        // Starts one slow pulse about every 1100 ms, looking up the button again
                        // each round in case the view was rebound.
                        delay(1100)
                    }
                }

            }
        }
    }

    private var withdrawFlagJob: Job? = null
    fun cancelWithdrawAnim() {
        startWithdrawAnimJob?.cancel()
        withdrawFlagJob?.cancel()
        // Ending the last pulse settles the button instead of leaving it mid-animation.
        pulseAnimator?.end()
        view?.binding?.layoutFix?.let { binding ->
            binding.svgaEffect?.let {
                it.stopAnimation()
                ViewUtils.MicContainerViewHider(it)
            }
        }
    }

    private val withdrawChecker = WithdrawRepository()
    private val isCheckingWithdraw = AtomicBoolean(false)
    /**
     * For example, 9 points always hide the hint and emit false. With 10 points, no enabled flag
     * and no current strong guide, the repository check decides between start plus true and cancel
     * plus false.
     */
    fun tryShowWithdrawAnim(points: Long) {
        lifecycleScope.launchSafe {
            if (points < 10 || WithdrawRepository.isEnabled || StrongGuideManager.isCurrentGuide(GuideType.WITHDRAW_V2)){
                cancelWithdrawAnim()
                lifecycleScope.launchSafe {
                    viewModel?.showGuide?.emit(false)
                }
                return@launchSafe
            }
            try {
                // 可重入判断
                if (isCheckingWithdraw.get()) return@launchSafe
                isCheckingWithdraw.getAndSet(true)
                // The finally block clears the busy flag even if the check throws, so later
                // refreshes can check again.
                val canShowWithdrawAnim = try {
                    withdrawChecker.canShowWithdrawAnim(this)
                } finally {
                    isCheckingWithdraw.getAndSet(false)
                }
                if (canShowWithdrawAnim){
                    startWithdrawAnim()
                    lifecycleScope.launchSafe {
                        viewModel?.showGuide?.emit(true)
                    }
                }else{
                    cancelWithdrawAnim()
                    lifecycleScope.launchSafe {
                        viewModel?.showGuide?.emit(false)
                    }
                }
            }catch (e :Exception){
                e.printStackTrace()
            }
        }
    }
}
