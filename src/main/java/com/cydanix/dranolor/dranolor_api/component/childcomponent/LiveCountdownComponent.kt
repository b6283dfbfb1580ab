/*
 * Runs a once-per-second tick counter for the live room and lets other code subscribe to it by
 * finding this child through the root component. dispatchCreate starts the loop and
 * dispatchDestroy cancels it. Each tick is pushed into countdownState, and registerCountdown
 * collects that flow in this component's own scope.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import androidx.lifecycle.ViewModel
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive

class LiveCountdownComponent :
    MVVMComponent<Any, Any, LiveCountdownComponent.MyViewModel>() {


    private var countdownJob: Job? = null

    /**
     * Not reset by startCountdown, so a restarted loop continues from the last value.
     */
    private var countdownValue: Long = 0L

    val countdownState: MutableStateFlow<Long> = MutableStateFlow(0L)


    fun startCountdown() {
        // Cancels any earlier loop first, so two jobs do not emit at once.
        stopCountdown()
        // Emits an increasing tick once per second while the scope is active
        countdownJob = componentScope.launchSafe(Dispatchers.Main) {
            while (isActive) {
                delay(1000)
                // Post-increment means the first tick, one second after start, emits 0. Because
                // the state already holds 0, collectors first see a change at the second tick,
                // value 1.
                countdownState.emit(countdownValue++)
            }
        }
    }

    fun stopCountdown() {
        countdownJob?.cancel()
    }


    override fun dispatchCreate() {
        super.dispatchCreate()
        startCountdown()
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        stopCountdown()
    }

    class MyViewModel : ViewModel()

    companion object {
        fun getCurrentComponent(): LiveCountdownComponent? {
            val holder = PublicLiveRootComponent.getCurrentComponent()
            // Looked up through the root's componentContext, so this returns null whenever the
            // root handle is gone.
            val comp = holder?.componentContext?.getComponent(LiveCountdownComponent::class.java)
            return comp
        }

        /**
         * Returns null without collecting if no countdown is found. Because StateFlow collection
         * never completes, the job runs until the caller cancels it or componentScope is
         * cancelled. The action first receives the current value.
         */
        fun registerCountdown(action: (Long) -> Unit): Job? {
            return getCurrentComponent()?.let { component ->
                component.componentScope.launchSafe(Dispatchers.Main) {
                    component.countdownState.collect { action(it) }
                }
            }
        }
    }
}
