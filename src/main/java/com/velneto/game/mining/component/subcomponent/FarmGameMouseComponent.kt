/*
 * Runs a tap-the-mouse minigame on the mining map. The idle mouse appears only when no
 * MiningGameDialog is showing, the mine level is at least 3 and the remote config switch is on.
 * Tapping it swaps in the dance view, where each tap raises a combo count and adds a tiered score.
 * A pause of 1.5 s after the last tap ends the combo: the score is submitted through MyViewModel
 * and a reward flies to the root component. A pause of 3 s returns the mouse to idle. The timers,
 * combo count and accumulated score are shared fields that reset() clears when the component
 * stops.
 */
package com.velneto.game.mining.component.subcomponent

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.ViewModel
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.WhackMoleCfg
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.bean.MouseGameBean
import com.velneto.game.mining.component.MiningGameRootComponent
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.view.FarmGameMouseDanceView
import com.velneto.game.mining.view.FarmGameMouseIdleView
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import guide.MiningGameRepository
import app.config2.ConfigManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FarmGameMouseComponent : MVVMComponent<MiningGameView, MiningGameRepository, FarmGameMouseComponent.MyViewModel>() {

    companion object {
        /**
         * Milliseconds without a tap before the dance view hides. This is longer than the 1.5 s
         * combo timer, so a combo is settled before the mouse returns to idle.
         */
        private const val IDLE_DELAY = 3000L
    }

    private var idleView: FarmGameMouseIdleView? = null
    private var danceView: FarmGameMouseDanceView? = null
    /**
     * Once this reaches 3, updateInfo ignores later game-info updates.
     */
    private var mineLevel = 0
    private var comboCount = 0
    /**
     * Raw sum of per-tap scores for the current combo. The bubble shows it divided by 10, and it
     * returns to 0 after each submission.
     */
    private var rewardCount = 0L
    private var autoStopJob: Job? = null
    private var comboCountJob: Job? = null
    /**
     * Taken at the first tap of each combo and sent as the combo's start time.
     */
    private var startTimeMs: Long = 0

    /**
     * Looked up lazily from the root, so the first access must come after componentContext is
     * available.
     */
    private val viewModelDelegate by lazy { componentContext.getRootViewModel<MiningGameComponentViewModel>() }

    private val viewModel: MiningGameComponentViewModel?
        get() = viewModelDelegate

    class MyViewModel : ViewModel() {

        // 提交游戏数据并获取游戏奖励
        suspend fun fetchGameBean(
            startTimeMs: Long,
            endTimeMs: Long,
            times: Int,
            score: Long,
        ): MouseGameBean {
            return MiningGameRepository.playMouseGame(
                startTimeMs, endTimeMs, times, score
            )
        }
    }

    /**
     * Both timers are cancelled first so they cannot fire after the reset. updateComboReward must
     * run before setComboCount(0) because it reads comboCount as the number of taps.
     */
    private fun reset() {
        autoStopJob?.cancel()
        comboCountJob?.cancel()
        updateComboReward()
        setComboCount(0)
        updateReward(comboCount)
        resetToIdle()
    }

    private fun initViewModel() {
        // If viewModel is null, nothing is collected. Errors go to ExceptionHandler, which only
        // prints the stack trace.
        lifecycleScope.launchSafe(ExceptionHandler) {
            viewModel?.gameInfoFlow?.collect { bean ->
                updateInfo(bean)
            } ?: return@launchSafe
        }
    }

    private object ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private fun log(msg: String) {
        Log.i("FarmGameMouseComponent", msg)
    }

    private fun updateInfo(bean: MiningGameInfoBean?) {
        log("update: bean = $bean")
        // After level 3 is reached, later beans are ignored, and resetToIdle decides whether the
        // idle mouse is shown again.
        if (mineLevel >= 3) {
            return
        }
        bean?.apply {
            mineLevel = currentMineLevel()
            checkSwitch {
                if (it) {
                    idleView?.show(lifecycleScope, this@FarmGameMouseComponent)
                }
            }
        }
    }

    override fun loadModel() {
        super.loadModel()
        idleView = view?.binding?.layoutMapArea?.mouseIdleView
        danceView = view?.binding?.layoutMapArea?.mouseDanceView
        // Starts the 3 s timer at once, so a dance view that is never tapped still goes back to
        // idle.
        idleView?.setOnNoDoubleClickListener {
            idleView?.hide()
            danceView?.show(lifecycleScope, this)
            restartAutoStopTimer()
        }

        danceView?.setOnClickListener {
            setComboCount(comboCount + 1)
            // comboCount drops back to 0 after each combo settles, so every new combo records a
            // fresh start time.
            if (comboCount == 1) {
                startTimeMs = System.currentTimeMillis()
            }
            updateReward(comboCount)
            restartAutoStopTimer()
            restartComboCountTimer()
        }
        danceView?.closeClickCallback = {
            reset()
        }
    }


    /**
     * 连续点击更新奖励
     * 未配置 hitArray 时每次点击的分数
     * 0      0
     * 1~100   10
     * 101~499 11
     * 500~999 12
     * 1000~1999 13
     * 2000~4999 14
     * 5000~10000 15
     */
    private fun updateReward(count: Int) {
        // A zero count only clears the bubble and leaves rewardCount as it is.
        if (count == 0) {
            danceView?.updateReward(0L)
            return
        }
        // Example without a config: 100 taps at 10 each give rewardCount 1000. The 101st tap adds
        // 11, making 1011, and the bubble shows 1011/10 = 101 by integer division.
        val h = scoreForCount(count)
        //气泡上显示的奖励为累计分数除以10
        rewardCount += h.toLong()
        danceView?.updateReward(rewardCount / 10)
    }

    private fun getRootComponent(): MiningGameRootComponent? {
        return parent as? MiningGameRootComponent
    }

    /**
     * 连击数获得分数
     */
    private fun scoreForCount(count: Int): Int {
        // A non-empty hitArray from the config replaces the built-in table. Counts above 10000
        // score 0 under the built-in table.
        val config: WhackMoleCfg? = ConfigManager.getConfig().get()?.whackMoleCfg
        val hitArray = config?.hitArray
        return if (hitArray.isNullOrEmpty()) {
            when (count) {
                in 1..100 -> 10
                in 101..499 -> 11
                in 500..999 -> 12
                in 1000..1999 -> 13
                in 2000..4999 -> 14
                in 5000..10000 -> 15
                else -> 0
            }
        } else {
            // Takes the first entry with count <= maxTimes, so the result depends on the entries'
            // order. A count beyond every maxTimes scores 0.
            val filter = hitArray.find {
                count <= it.maxTimes
            }
            filter?.scorePerTime ?: 0
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun checkSwitch(b: (Boolean) -> Unit) {
        // In these two cases the answer is given at once. Otherwise it comes from the config
        // listener callback.
        if (MiningGameDialog.isShowing()) {
            b.invoke(false)
            return
        }
        if (mineLevel < 3) {
            b.invoke(false)
            return
        }
        ConfigManager.getConfig().addListener {
            if (it?.whackMoleCfg?.farmMouseSwitch2 == true) {
                b.invoke(true)
            } else {
                log("update: config?.farmMouseSwitch = false")
                b.invoke(false)
            }
        }
    }

    private fun restartAutoStopTimer() {
        autoStopJob?.cancel()
        // Cancelling the previous job makes the 3 s count from the latest tap, not the first.
        autoStopJob = lifecycleScope.launchSafe {
            delay(IDLE_DELAY)
            resetToIdle()
        }
    }

    private fun restartComboCountTimer() {
        comboCountJob?.cancel()
        comboCountJob = lifecycleScope.launchSafe {
            // After 1.5 s with no tap, the combo is submitted, then the count and the bubble are
            // reset.
            delay(1500L)
            updateComboReward()
            setComboCount(0)
            updateReward(comboCount)
        }
    }

    private fun setComboCount(value: Int) {
        comboCount = value
        danceView?.setComboCount(value)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun resetToIdle() {
        danceView?.hide()
        setComboCount(0)
        checkSwitch {
            if (it) {
                idleView?.show(lifecycleScope, this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        reset()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        initViewModel()
    }

    private fun updateComboReward() {
        // Nothing is submitted for a combo that earned no score.
        if (rewardCount <= 0L) {
            return
        }
        // The values are copied before launching because rewardCount is zeroed right after the
        // launch and the caller then zeroes comboCount.
        val start = startTimeMs
        val times = comboCount
        val score = rewardCount
        lifecycleScope.launchHttp {
            val endTimeMs = System.currentTimeMillis()
            log("base:network updateComboReward: startTimeMs = $startTimeMs, endTimeMs = $endTimeMs, comboCount = $comboCount, rewardCount = $rewardCount")
            val vm = viewModel2
            val bean = vm.fetchGameBean(start, endTimeMs, times, score)
            danceView?.binding?.rewardIcon?.let {
                // The fly animation uses the raw score, not the displayed score divided by 10.
                getRootComponent()?.showFlyAnimFromWhackMole(
                    lifecycleScope,
                    it,
                    score,
                )
            }
        }
        // This runs without waiting for the request, so a new combo starts from zero straight
        // away.
        rewardCount = 0
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        log("base:network ===== onDestroy")
        // Releases the dance view's video and destroys the idle view when the component is
        // destroyed.
        danceView?.releaseVideo()
        idleView?.destroy()
    }
}
