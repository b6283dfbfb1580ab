/*
 * Draggable view that shows a boss countdown and reacts to boss open, attack and fail socket
 * messages. setLifecycle stores the lifecycle and subscribes to the three message keys; each goes
 * through a Flow and Mapper pair that parses on Dispatchers.Default, then a collector that calls
 * show, showCountDown or hiddenView. Countdowns run in the lifecycle's scope, so showCountDown
 * starts nothing until setLifecycle has been called.
 */
package com.velneto.skill.boss.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.google.gson.reflect.TypeToken
import com.fennevik.skill.bean.SkillBossMsgBean
import com.cydanix.hidden
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.utils.DragTouchListener
import com.velneto.skill.boss.bean.FamilySkillBossActivityInfoBean
import com.velneto.skill.boss.databinding.ViewSkillBossEnterBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.alrivio.core.wss.wssflow.WssMessageManager

class SkillBossEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinding: ViewSkillBossEnterBinding? = null
    private var lifecycle: Lifecycle? = null
    /**
     * The running countdown; showCountDown cancels and replaces it, and hiddenView cancels it.
     */
    private var countdownJob: Job? = null

    init {
        mBinding = ViewSkillBossEnterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** 隐藏视图 */
    internal fun hiddenView() {
        // 1.停止计时器
        countdownJob?.cancel()
        // 2.隐藏视图
        hidden()
    }

    /**
     * Makes initTouch install the drag listener only once per view; layout preview skips it.
     */
    private var isinitialled: Boolean = false
    private fun initTouch(action: () -> Unit) {
        if (isInEditMode) return
        if (isinitialled) return
        isinitialled = true

        setOnTouchListener(
            DragTouchListener {
            }
        )
    }


    // 精确倒计时
    private suspend fun preciseCountdown(
        lifecycleScope: CoroutineScope,
        endTime: Long,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ): Job = lifecycleScope.launchSafe {
        // launchSafe returns the Job at once; cancelling it stops the loop at its next delay or
        // withContext.
        CountdownCoroutine(endTime, onFinish, onTick).run()
    }

    /**
     * 显示倒计时
     * @param e 倒计时结束时间（秒级）
     * */
    internal fun showCountDown(e: Long) {
        val binding = mBinding ?: return
        // 1.启动计时器
        lifecycle?.coroutineScope?.launchSafe {
            // Re-read inside the coroutine; a null lifecycle starts nothing.
            val lifecycleScope = lifecycle?.coroutineScope ?: return@launchSafe
            // Cancel before replacing so the old countdown stops writing the text, e.g. a second
            // open message restarts from its own deadline.
            countdownJob?.cancel()
            countdownJob = preciseCountdown(
                lifecycleScope = lifecycleScope,
                endTime = e,
                onTick = CountTextUpdater(binding),
                onFinish = HideOnFinish(binding, this@SkillBossEnterView)
            )
        }
    }


    /**
     * Each call launches three new collectors, so calling it twice subscribes twice; collection
     * ends when the lifecycle's scope is cancelled.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle

        // 订阅打开事件
        lifecycle.coroutineScope.launchSafe {
            // The anonymous TypeToken subclass keeps SkillBossMsgBean's type at runtime for the
            // mapper's JSON parsing.
            val type = object : TypeToken<SkillBossMsgBean>() {}.type
            val lock = WssMessageManager.getLock("FAMILY_BOSS_OPEN")
            // Unchecked cast; the mapper casts and parses each value itself.
            val source = WssMessageManager.getFlow("FAMILY_BOSS_OPEN") as Flow<WssMessageBean<SkillBossMsgBean>>
            // flowOn moves mapping and parsing to Dispatchers.Default, while the collector still
            // runs in the lifecycle scope's context.
            OpenMsgFlow(
                source,
                type,
                lock
            ).flowOn(Dispatchers.Default)
                .collect(OpenMsgCollector(this@SkillBossEnterView))
        }

        // 订阅攻击事件
        lifecycle.coroutineScope.launchSafe {
            val type = object : TypeToken<SkillBossMsgBean>() {}.type
            val lock = WssMessageManager.getLock("FAMILY_BOSS_ATTACK")
            val source = WssMessageManager.getFlow("FAMILY_BOSS_ATTACK") as Flow<WssMessageBean<SkillBossMsgBean>>
            AttackMsgFlow(
                source,
                type,
                lock
            ).flowOn(Dispatchers.Default)
                .collect(AttackMsgCollector(this@SkillBossEnterView))
        }

        // 订阅失败事件
        lifecycle.coroutineScope.launchSafe {
            val type = object : TypeToken<SkillBossMsgBean>() {}.type
            val lock = WssMessageManager.getLock("FAMILY_BOSS_FAIL")
            val source = WssMessageManager.getFlow("FAMILY_BOSS_FAIL") as Flow<WssMessageBean<SkillBossMsgBean>>
            FailMsgFlow(
                source,
                type,
                lock
            ).flowOn(Dispatchers.Default)
                .collect(FailMsgCollector(this@SkillBossEnterView))
        }
    }

    /**
     * A progress of 1 shows the view and counts down to the boss deadline; any other value hides
     * it and stops the countdown.
     */
    fun updateView(skillBossInfo: FamilySkillBossActivityInfoBean) {
        initTouch {
        }

        if (skillBossInfo.progress == 1) {
            show()
            // A missing bossInfo gives 0, so the countdown finishes at once and hides the view
            // again.
            showCountDown(skillBossInfo.bossInfo?.deadlineTimestamp ?: 0L)
        } else {
            hiddenView()
        }
    }
}
