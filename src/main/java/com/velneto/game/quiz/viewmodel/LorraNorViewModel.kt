/*
 * Keeps one observable quiz state that the UI reads from lorraNorInfo, fed by socket pushes
 * subscribed in init and by the HTTP fetch in requestQuizInfo. Both pre-start pushes merge their
 * timing and state fields into the current value and tag it with source 2, while sign-up pushes
 * change only isSignUp. Each full update stamps requestTime with the monotonic elapsed-realtime
 * clock, so server timestamps can be aged without depending on wall-clock changes. Start and
 * pre-status pushes also post a LorraNorEvent on the event bus.
 */
package com.velneto.game.quiz.viewmodel

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.api.QuizApi
import app.client.NetworkManager
import com.cydanix.DangerousFuncChecker
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.quzi.LorraNorMsgBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.quiz.LorraNorModule
import com.velneto.game.quiz.bean.LorraNorInfo
import config.isNotReviewing
import app.event.FlowEventBus
import lorranor.LorraNorEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.wss2.WssMessageManager

class LorraNorViewModel : ViewModel() {

    /**
     * Every writer assigns a whole new LorraNorInfo (a copy or a fresh object) instead of mutating
     * the held one, so collectors of the StateFlow are notified of each change.
     */
    private var mutableLorraNorInfo = MutableStateFlow(LorraNorInfo())
    val lorraNorInfo = mutableLorraNorInfo.asStateFlow()

    init {
        // PRE_START
        viewModelScope.launchSafe {
            WssMessageManager.subscribe<LorraNorMsgBean>("GAME_FARM_QUIZ_PRE_START")
                .collect { applyLorraNorMsg(it) }
        }

        // PRE_START2
        viewModelScope.launchSafe {
            WssMessageManager.subscribe<LorraNorMsgBean>("GAME_FARM_QUIZ_PRE_START2")
                .collect { applyLorraNorMsg(it) }
        }

        // SIGN_UP
        viewModelScope.launchSafe {
            WssMessageManager.subscribe<LorraNorMsgBean>("GAME_FARM_QUIZ_SIGN_UP")
                .collect { it?.run { mutableLorraNorInfo.value = mutableLorraNorInfo.value.copy(isSignUp = isSignUp) } }
        }
    }

    private fun applyLorraNorMsg(bean: LorraNorMsgBean?) {
        bean?.run {
            val isEndMsg = isEndMsg()
            val info = mutableLorraNorInfo.value
            // An end message clears the sign-up flag, so later start pushes cannot open the dialog
            // until a new sign-up push sets the flag again.
            val isSignUp = if (isEndMsg) false else info.isSignUp
            info.copy(
                isFarmWidgetOpen = isFarmWidgetOpen,
                currentTimestamp = currentTimestamp,
                preGameTime = preGameTime,
                gameStartTime = gameStartTime,
                gameEndTime = gameEndTime,
                state = state,
                isSignUp = isSignUp,
                requestTime = SystemClock.elapsedRealtime(),
                source = 2
            ).apply {
                mutableLorraNorInfo.value = this

                // The dialog needs the widget open, the game started and the user signed up, and
                // then opens only if a current config exists and its isNotReviewing() returns
                // false.
                if (this.isOpen() && this.isStart() && this.isSignUp) {
                    val config = DangerousFuncChecker.getCurrentConfig()
                    if (config != null && !config.isNotReviewing()) {
                        LorraNorModule.showDialog()
                    }
                }

                if (this.isStart() || this.isPreStatus()) {
                    FlowEventBus.tryEmit(LorraNorEvent(2))
                }
            }
        }
    }

    fun requestQuizInfo(source: Int = 0, callBack: ((LorraNorInfo) -> Unit)? = null) {
        viewModelScope.launchSafe {
            runCatching {
                // A null response body falls back to a default LorraNorInfo, which still replaces
                // the current state.
                val info = NetworkManager.createService(QuizApi::class.java).getQuizEntry() ?: LorraNorInfo()

                info.source = source

                info.requestTime = SystemClock.elapsedRealtime()

                mutableLorraNorInfo.value = info

                callBack?.invoke(info)

            }.onFailure {
                // Errors are shown through handleError only when source is 1; other callers fail
                // silently, and the callback is not invoked.
                if (source == 1) {
                    it.handleError()
                }
            }
        }
    }

    companion object
}
