/*
 * Drives the mining game's butler panel. On view binding it shows the current mining info, makes
 * the click area open the butler dialog, and displays the butler's remaining time either as whole
 * days or as a per-second countdown. When the countdown ends it asks the parent root component to
 * reload. A socket auto-claim turns the auto-claim switch on, replays the root's claim flow and
 * shows a full-screen animation. A weak reference in the companion stops a second animation from
 * starting while one is still showing.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import api.MiningApiService
import app.mining.butler.MiningButlerManager
import com.alrivio.base.component.ViewModelComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.component.MiningGameRootComponent
import com.velneto.game.mining.dialog.MiningButlerOfflineClaimResultDialog
import com.velneto.game.mining.dialog.MiningButlerOpenDialog
import com.velneto.game.mining.view.MiningButlerView
import com.velneto.game.mining.view.MiningShowAutoClaimAnimFullScreenView
import app.date.TimeUtils
import guide.MiningGameRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.locale2.LocaleManager

class MiningButlerComponent : ViewModelComponent<MiningButlerView, MiningGameRepository>() {

    companion object {
        /**
         * Shared by every instance, so a check from any component sees the last animation shown;
         * being weak, it does not keep that view alive.
         */
        private var showingAnimView: WeakReference<MiningShowAutoClaimAnimFullScreenView?>? = null

        fun rememberAnimView(view: WeakReference<MiningShowAutoClaimAnimFullScreenView?>?) {
            showingAnimView = view
        }
    }

    /**
     * Kept so a new countdown, a day-level display or destroy can cancel the running one first.
     */
    private var countdownJob: Job? = null
    var fragmentManager: FragmentManager? = null

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Accessing the object forces its initialization.
        MiningButlerManager
    }

    override fun onViewBound(view: MiningButlerView) {
        super.onViewBound(view)
        updateButlerView()
    }

    fun updateButlerView() {
        view?.let {
            it.update(model?.currentMiningInfo)
            it.binding.clickArea.setOnNoDoubleClickListener {
                MiningButlerOpenDialog.createAndShow(fragmentManager)
            }
            model?.currentMiningInfo?.let { info ->
                if (!info.hasButler()) {
                    return@let
                }
                // The deadline is compared with now divided by 1000, so it is in seconds. For
                // example, 90,000 seconds left gives a dayDiff of about 1.04, shown as "1" plus
                // the days suffix.
                val diffSecond = info.miningAsset.butlerDeadline - TimeUtils.now() / 1000L
                val dayDiff = diffSecond / 60.0f / 60.0f / 24.0f
                if (dayDiff >= 1f) {
                    countdownJob?.cancel()
                    it.setCountdownText("${dayDiff.toInt()} ${LocaleManager.getString(MiningStrings.daysSuffix)}")
                } else {
                    // Under one day, a positive remainder ticks down each second; otherwise zero
                    // is shown and no job is started.
                    if (diffSecond > 0) {
                        startCountdown(diffSecond)
                    } else {
                        it.updateCountdown(0)
                    }
                }
            }
        }
        // Runs whenever mining info exists, even with no view or no butler.
        model?.currentMiningInfo?.let {
            MiningButlerOfflineClaimResultDialog.showOnce(it)
        }
    }

    fun startCountdown(diffSecond: Long) {
        countdownJob?.cancel()
        var diffSecond = diffSecond
        countdownJob = componentContext.lifecycle.coroutineScope.launchSafe {
            // Counts down through zero inclusive, so 3 seconds gives updates 3, 2, 1, 0 over about
            // four seconds before the refresh.
            while (diffSecond >= 0) {
                view?.updateCountdown(diffSecond)
                diffSecond--
                delay(1000L)
            }
            refreshGameComponent()
        }
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        countdownJob?.cancel()
    }

    fun autoClaimSocket(bean: MiningGameHarvestBean?) {
        componentContext.lifecycle.coroutineScope.launchSafe {
            delay(500)
            val repository =
                MiningApiService.RecommendRepositoryProvider.provideRepository()
            // Auto-claim is enabled before the root's pre-claim view step and success handler run,
            // and the animation comes last.
            repository.setAutoClaimSwitch(true)
            gameRootComponent?.view?.onClickClaimBefore()
            gameRootComponent?.onClaimSuccess(bean)
            tryShowAutoClaimAnim(bean)
        }
    }

    fun tryShowAutoClaimAnim(bean: MiningGameHarvestBean?) {
        // Skips only while the remembered view is still alive and reports that it is showing.
        if (showingAnimView?.get()?.isShowing == true) {
            return
        }
        with(componentContext) {
            lifecycle.coroutineScope.launchSafe {
                val view = MiningShowAutoClaimAnimFullScreenView.show(context, bean)
                rememberAnimView(WeakReference(view))
                // The animation stays for two seconds before it is dismissed; if show returned
                // null, nothing is dismissed.
                delay(2000)
                view?.dismissGuide()
            }
        }
    }

    private fun refreshGameComponent() {
        componentContext.lifecycle.coroutineScope.launchSafe {
            gameRootComponent?.requestDataAndUpdateView()
        }
    }

    /**
     * Null when there is no parent or the parent is not a root component, and then every call made
     * through it is skipped.
     */
    private val gameRootComponent: MiningGameRootComponent?
        get() = parent as? MiningGameRootComponent
}
