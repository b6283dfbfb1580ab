/*
 * Shows a family boss game view that follows socket push messages and shared view-model data, and
 * removes the fragment tagged with TAG from the parent's child fragment manager when the fight
 * ends. On the first resume it starts four collectors on lifecycleScope: boss attack messages,
 * boss fail messages, family activity state events and the view model's info flow. Every resume
 * also requests boss info for the current family id. Socket messages pass through WssAttackFlow or
 * WssFailFlow, whose message collectors convert the raw payload to SkillBossMsgBean when needed
 * before the fragment's own collectors react to it.
 */
package com.velneto.skill.boss.fragment

import app.router2.Router
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.fennevik.skill.bean.SkillBossMsgBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.skill.boss.bean.FamilySkillBossActivityInfoBean
import com.velneto.skill.boss.databinding.FragmentSkillFamilyBossBinding
import com.velneto.skill.boss.vm.FamilySkillBossViewModel
import bus.EventBus
import app.event5.StateEvent as FamilyActivityEvent
import app.util5.JsonUtils as JsonConverter
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.alrivio.core.wss.wssflow.WssMessageManager

class FamilySkillBossFragment : BaseFragment() {

    // ------------------ 组件 ------------------
    private var mTag: String? = null
    /**
     * Created once in onCreateView and reused afterwards, so the same root view is returned
     * whenever the view is recreated.
     */
    private var mBinding: FragmentSkillFamilyBossBinding? = null
    /**
     * onResume runs many times, so this flag makes the listeners start only once; without it each
     * resume would add duplicate collectors to lifecycleScope.
     */
    private var mListenersStarted = false
    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity.
     */
    private val mFamilySkillBossViewModel: FamilySkillBossViewModel by activityViewModels()

    // ------------------ 伴生对象 ------------------
    companion object {
        // Also serves as the fragment tag that removeFragmentByTag looks up.
        private const val TAG = "FamilySkillBossFragment"

        /**
         * 安全移除Fragment
         */
        fun removeFragmentByTag(manager: FragmentManager?) {
            // Does nothing for a null manager or when no fragment carries TAG;
            // commitAllowingStateLoss lets removal run after state has been saved without
            // throwing.
            if (manager == null) return
            val bossViewFragment = manager.findFragmentByTag(TAG) ?: return
            manager.beginTransaction().run {
                remove(bossViewFragment)
                commitAllowingStateLoss()
            }
        }
    }

    // ------------------ 内部实现 ------------------
    /**
     * 隐藏Fragment
     */
    private fun hiddenFragment() {
        // Goes on only when a parent fragment exists and is added, since a null parent evaluates
        // to false; removal then goes through that parent's child fragment manager.
        if (!(parentFragment?.isAdded ?: false)) return
        removeFragmentByTag(parentFragment?.childFragmentManager)
    }

    // ------------------ WSS订阅 ------------------
    private fun initMessageListener() {
        // 攻击事件
        lifecycleScope.launchSafe {
            // The TypeToken captures SkillBossMsgBean as the target type used when the raw JSON
            // has to be parsed again.
            val type = object : TypeToken<SkillBossMsgBean?>() {}.type
            // The result of getLastMessage is passed as the lock object for reparsing; flowOn
            // moves the upstream work, including parsing, to the IO dispatcher, while
            // BossAttackCollector runs in lifecycleScope's context.
            WssAttackFlow(
                WssMessageManager.messageFlow(
                                    "FAMILY_BOSS_ATTACK") as Flow<WssMessageBean<Any?>>,
                type,
                WssMessageManager.getLastMessage("FAMILY_BOSS_ATTACK")
            ).flowOn(Dispatchers.IO).collect(BossAttackCollector())
        }

        // 失败通知
        lifecycleScope.launchSafe {
            val type = object : TypeToken<SkillBossMsgBean?>() {}.type
            // Built the same way as the attack flow, but for fail messages, which go to
            // BossFailCollector.
            WssFailFlow(
                WssMessageManager.messageFlow(
                                        "FAMILY_BOSS_FAIL") as Flow<WssMessageBean<Any?>>,
                type,
                WssMessageManager.getLastMessage("FAMILY_BOSS_FAIL")
            ).flowOn(Dispatchers.IO).collect(BossFailCollector())
        }

        // 家族活动状态监听
        lifecycleScope.launchSafe {
            // Only events whose state equals 2 remove the fragment; every other state is ignored.
            EventBus.observe(FamilyActivityEvent::class.java)
                .collect(ActivityStateCollector())
        }
    }

    // ------------------ ViewModel监听 ------------------
    private fun initViewModelListener() {
        lifecycleScope.launchSafe {
            // Each info value the view model emits goes straight to the game view.
            mFamilySkillBossViewModel.info.collect(BossDataCollector())
        }
    }

    // ------------------ 数据更新 ------------------
    private fun updateSkillBossData(data: FamilySkillBossActivityInfoBean) {
        // When the binding is missing, the update does nothing.
        mBinding?.gameView?.updateView(lifecycleScope, data)
    }
    
    // ------------------ 生命周期 ------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTag = arguments?.getString("tag")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeping the existing binding preserves the game view's state when the view is recreated.
        if (mBinding == null) {
            mBinding = FragmentSkillFamilyBossBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The game view is released in onDestroy, not in onDestroyView, which matches the binding
        // outliving the view.
        mBinding?.gameView?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!mListenersStarted) {
            mListenersStarted = true
            initMessageListener()
            initViewModelListener()
        }
        // The route result is cast with as? Int, so a non-Int result becomes null, and toString
        // then passes the text "null" as the family id.
        mFamilySkillBossViewModel.requestFamilySkillBossInfo((Router.navigate("/get/room/family_id") as? Int).toString())
    }

    // ------------------ Flow实现 ------------------
    private class WssAttackFlow(
        private val src: Flow<WssMessageBean<Any?>>,
        private val type: Type,
        private val lock: Any
    ) : Flow<SkillBossMsgBean?> {
        /**
         * Every collect subscribes to src again and wraps the downstream collector in a converter,
         * so conversion happens once per subscriber.
         */
        override suspend fun collect(collector: FlowCollector<SkillBossMsgBean?>) {
            src.collect(WssAttackMessageCollector(collector, type, lock))
        }
    }

    private class WssFailFlow(
        private val src: Flow<WssMessageBean<Any?>>,
        private val type: Type,
        private val lock: Any
    ) : Flow<SkillBossMsgBean?> {
        /**
         * Same wrapping as WssAttackFlow, using the fail message converter.
         */
        override suspend fun collect(collector: FlowCollector<SkillBossMsgBean?>) {
            src.collect(WssFailMessageCollector(collector, type, lock))
        }
    }

    // ------------------ Collector实现 ------------------
    private inner class BossDataCollector : FlowCollector<FamilySkillBossActivityInfoBean> {
        override suspend fun emit(value: FamilySkillBossActivityInfoBean) {
            // Forwards each emitted info bean to updateSkillBossData.
            onBossData(value)
        }

        private suspend fun onBossData(data: FamilySkillBossActivityInfoBean) {
            updateSkillBossData(data)
        }
    }

    private inner class ActivityStateCollector : FlowCollector<FamilyActivityEvent> {
        override suspend fun emit(value: FamilyActivityEvent) {
            handleActivityState(value)
        }

        private suspend fun handleActivityState(value: FamilyActivityEvent) {
            if (value.state == 2) {
                hiddenFragment()
            }
        }
    }

    private inner class BossAttackCollector : FlowCollector<SkillBossMsgBean?> {
        override suspend fun emit(value: SkillBossMsgBean?) {
            handleBossAttack(value)
        }

        private suspend fun handleBossAttack(data: SkillBossMsgBean?) {
            // Messages that arrive after detach, and null messages, are dropped.
            if (!isAdded) return
            if (data == null) return
            // The fight counts as ended when isOver is set or currHp has reached zero: currHp 0
            // removes the fragment, and currHp 150 is passed on to onBossAttacked.
            if (data.isOver) {
                hiddenFragment()
                return
            }
            if (data.currHp<=0) {
                hiddenFragment()
                return
            }
            mBinding?.run {
                gameView.onBossAttacked(data, lifecycleScope)
            }
        }
    }

    private inner class BossFailCollector :
        FlowCollector<SkillBossMsgBean?> {
        override suspend fun emit(value: SkillBossMsgBean?) {
            handleBossFail(value)
        }

        private suspend fun handleBossFail(info: SkillBossMsgBean?) {
            // Any fail message removes the fragment, whatever its content, including null.
            hiddenFragment()
        }
    }

    // ------------------ WSS消息处理器 ------------------
    private class WssAttackMessageCollector(
        private val downstream: FlowCollector<SkillBossMsgBean?>,
        private val type: Type,
        private val lock: Any
    ) : FlowCollector<WssMessageBean<Any?>> {
        /**
         * If data is already a SkillBossMsgBean it is emitted at once; otherwise rawData is parsed
         * and the result is stored back on the message, so later reads of the same message skip
         * parsing.
         */
        override suspend fun emit(value: WssMessageBean<Any?>) {
            val data = value.data
            if (data == null || data !is SkillBossMsgBean) {
                if (WssMessageManager.isDebug) {
                    Log.e("TAG-wss", "subscribe-1: 订阅的类型type=${type},内存中的类型：class=${data?.let { it::class }}")
                }
                synchronized(lock) {
                        // Checked again inside the lock because another collector may have
                        // converted the data while this one waited.
                        if (value.data == null || value.data !is SkillBossMsgBean) {
                        if (WssMessageManager.isDebug && data !is SkillBossMsgBean) {
                            Log.e("TAG-wss", "subscribe-2: 订阅的类型type=${type},内存中的类型：class=${value.data?.let { it::class }},重新转换数据")
                        }
                        value.data = JsonConverter.fromJson(value.rawData, type)
                    }
                }
            }
            // If parsing yields null, null is emitted, and the downstream attack collector ignores
            // it.
            downstream.emit(value.data as SkillBossMsgBean?)
        }
    }

    private class WssFailMessageCollector(
        private val downstream: FlowCollector<SkillBossMsgBean?>,
        private val type: Type,
        private val lock: Any
    ) : FlowCollector<WssMessageBean<Any?>> {
        /**
         * Same convert-once logic as WssAttackMessageCollector, feeding the fail collector.
         */
        override suspend fun emit(value: WssMessageBean<Any?>) {
            val data = value.data
            if (data == null || data !is SkillBossMsgBean) {
                if (WssMessageManager.isDebug) {
                    Log.e("TAG-wss", "subscribe-1: 订阅的类型type=${type},内存中的类型：class=${data?.let { it::class }}")
                }
                synchronized(lock) {
                        if (value.data == null || value.data !is SkillBossMsgBean) {
                        if (WssMessageManager.isDebug && data !is SkillBossMsgBean) {
                            Log.e("TAG-wss", "subscribe-2: 订阅的类型type=${type},内存中的类型：class=${value.data?.let { it::class }},重新转换数据")
                        }
                        value.data = JsonConverter.fromJson(value.rawData, type)
                    }
                }
            }
            downstream.emit(value.data as SkillBossMsgBean?)
        }
    }
}
