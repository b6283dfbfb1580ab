/*
 * Shows or hides the farm map's board-game entry (main button, dice animation, tips and progress
 * bar) based on MonopolyViewModel's monopolyInfo flow, gated by mine level, planting mode and a
 * persisted config check. loadModel starts three collectors in componentScope. The first binds
 * each new MonopolyBean. The second turns a recommended room id into a "/friend/live" route
 * request. The third rebinds the latest bean when mining game info changes. refreshMonopoly asks
 * for fresh data at most once every 30 minutes unless forced, and onResume always forces it.
 * Tapping any entry view requests a recommended family id, and the answer comes back through the
 * second collector.
 */
package com.velneto.game.mining.component.subcomponent

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.config2.ConfigManager
import app.monopoly.MonopolyRes
import app.monopoly2.MonopolyDisplayState
import app.router2.Router
import app.util5.dpToPx
import app.utils.sound.setSvgAsset
import com.cydanix.DangerousFuncChecker
import com.cydanix.MicContainerViewHider
import com.cydanix.MicContainerViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.velneto.game.mining.databinding.ViewFarmGameMapAreaBinding
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import com.velneto.monopoly.bean.MonopolyBean
import com.velneto.monopoly.vm.MonopolyViewModel
import config.isNotReviewing
import guide.MiningGameRepository
import kotlinx.coroutines.launch
import app.common.LogManager
import viewmodel.viewModels

/**
 * 农场大富翁
 */
class FarmRichManComponent : MVVMComponent<MiningGameView, MiningGameRepository, FarmRichManComponent.VM>() {

    /**
     * Time of the last monopoly request in epoch milliseconds. Because it starts at 0, the first
     * unforced refresh always passes the 30-minute throttle.
     */
    private var lastRequestTime = 0L

    /**
     * Resolved lazily so the root view model is looked up only on first use, after
     * componentContext is available.
     */
    private val miningViewModel by lazy { componentContext.getRootViewModel<MiningGameComponentViewModel>() }

    // 使用Activity作为ViewModelStoreOwner，创建 ViewModel 实例
    val monopolyViewModel: MonopolyViewModel by viewModels(
        { componentContext.context as ViewModelStoreOwner },
        { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Empty placeholder view model required by the MVVMComponent type parameters.
     */
    class VM : ViewModel() {

    }

    override fun loadModel() {
        super.loadModel()
        initViewModel()
    }

    private fun initViewModel() {
        componentScope.launch {
            // 监听大富翁状态
            monopolyViewModel?.monopolyInfo?.collect { monopolyBean ->
                LogManager.d("MonopolyMatchBean -> isClick:${monopolyBean.isFamilyEntranceShow}", true)
                // Runs for each emitted bean, so the entry always reflects the newest monopoly
                // state.
                bindMonopolyBean(monopolyBean)
            }
        }

        componentScope.launch {
            monopolyViewModel?.recommendFamilyIdFlow?.collect { recommendBean ->
                LogManager.d("MonopolyMatchBean -> isClick:${recommendBean.roomId}", true)
                // Built from the room id that the click handlers request through
                // getRecommendFamilyId. The come_from and enter_type values mark the request as
                // coming from this entry.
                val request = Router.route("/friend/live")
                val liveParamsBean = LiveParamsBean()
                liveParamsBean.room_id = recommendBean.roomId
                liveParamsBean.come_from = "farm_monopoly"
                liveParamsBean.enter_type = "open_monopoly"
                liveParamsBean.n_type = 1
                request
                    .addParameter("live_params", liveParamsBean)
                    .build()
            }
        }

        // The show/hide decision depends on the current mine level, so a level change must re-run
        // bindMonopolyBean even when the monopoly data itself is unchanged.
        componentScope.launchSafe {
            // 挖矿信息变化时按当前大富翁数据刷新入口
            miningViewModel?.gameInfoFlow?.collect {
                monopolyViewModel?.monopolyInfo?.value?.let {
                    bindMonopolyBean(it)
                }
            }
        }
    }

    fun refreshMonopoly(forceRequest: Boolean) {
        val isPlantingMode = MiningGameDialog.isPlantingMode()
        val isReviewing = DangerousFuncChecker.getPersistedConfig().isNotReviewing()

        // 如果在种植模式或审核模式 不请求显示数据
        if (isPlantingMode || isReviewing) {
            // Returns early without touching lastRequestTime, so the next allowed call is not
            // throttled.
            return
        }

        // 1000 * 60 * 30 = 1,800,000 ms. For example, an unforced call 10 minutes after the last
        // request returns here.
        if (!forceRequest && System.currentTimeMillis() - lastRequestTime < 1000 * 60 * 30) {
            // 超过30分钟才自动请求接口，上挂
            return
        }
        lastRequestTime = System.currentTimeMillis()
        // 大富翁信息
        monopolyViewModel?.requestMonopolyInfo(source = 1)
    }

    /**
     * The entry is shown only when all of these hold: not in planting mode, isFamilyEntranceShow
     * is true, isNotReviewing() is false, and the mine level is at least the limit. For example,
     * with no config the limit defaults to 4, so at level 3 the entry stays hidden.
     */
    fun bindMonopolyBean(monopolyBean: MonopolyBean) {
        val isPlantingMode = MiningGameDialog.isPlantingMode()
        val persistedConfig = ConfigManager.getActiveConfigPref().get()
        val level = persistedConfig?.productLab?.monopolyMineLimitLevel ?: 4
        // Falls back to 0 when there is no game info yet, which keeps the entry hidden until data
        // arrives.
        val nowLevel = miningViewModel?.gameInfoFlow?.value?.currentMineLevel() ?: 0
        // 矿场等级未达到限制等级时不显示入口
        val i2 = nowLevel < level
        val isShowEntry = !isPlantingMode && monopolyBean.isFamilyEntranceShow && !DangerousFuncChecker.getPersistedConfig().isNotReviewing() && !i2

        view?.binding?.layoutMapArea?.let { mapArea ->
            mapArea.richManMain.isVisible = isShowEntry
            mapArea.richManDice.isVisible = isShowEntry
            if (isShowEntry) {
                mapArea.richManDice.setSvgAsset("farm_game_richman_dice.svga")
                // All three views call the same request. Its result arrives asynchronously on
                // recommendFamilyIdFlow.
                mapArea.richManTips.setOnNoDoubleClickListenerWithEffect {
                    monopolyViewModel?.getRecommendFamilyId()
                }
                mapArea.richManMain.setOnNoDoubleClickListenerWithEffect {
                    monopolyViewModel?.getRecommendFamilyId()
                }
                mapArea.richManDice.setOnNoDoubleClickListenerWithEffect {
                    monopolyViewModel?.getRecommendFamilyId()
                }
                MonopolyDisplayState(totalDice = monopolyBean.totalDice, levelLimit = monopolyBean.levelLimit, isShow = true).also {
                    updateRoomExp(it, mapArea)
                }
            } else {
                // Clearing the listeners stops hidden views from still starting a room request.
                mapArea.richManTips.setOnClickListener(null)
                mapArea.richManMain.setOnClickListener(null)
                mapArea.richManDice.setOnClickListener(null)
                mapArea.monopolyProgressGroup.MicContainerViewHider()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateRoomExp(roomBossEnterInfo: MonopolyDisplayState, mBinding: ViewFarmGameMapAreaBinding) {
        // Progress is a percentage of levelLimit, with negative dice counts clamped to 0. For
        // example, 3 dice with a limit of 10 gives 30 out of 100.
        val totalDice = roomBossEnterInfo.totalDice
        val levelLimit = roomBossEnterInfo.levelLimit
        "updateRoomExp: $totalDice  $levelLimit"
        try {
            var exp = roomBossEnterInfo.totalDice
            if (exp < 0) { exp = 0 }
            val nextLevelExp = roomBossEnterInfo.levelLimit
            mBinding.monopolyProgress.setMax(100)
            val progress = if (nextLevelExp != 0) {
                (exp.toFloat() / nextLevelExp * 100).toInt()
            } else {
                // A zero limit would otherwise divide by zero, so the bar is shown full in that
                // case.
                100
            }
            mBinding.monopolyProgress.setProgress((progress))
            mBinding.monopolyProgressText.setText("${exp}/${nextLevelExp}") // 设置文本

            mBinding.monopolyProgress.setProgressDrawable(componentContext.context.getDrawable(MonopolyRes.progressDrawable))
            mBinding.monopolyProgressText.setStrokeShadowColor(Color.parseColor("#333333"), 1.dpToPx())
            // Wrapped in try so that a drawable or text-styling failure is only logged and does
            // not crash binding.
            mBinding.monopolyProgressGroup.MicContainerViewUtils()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forced, so returning to the screen always refetches and bypasses the 30-minute throttle.
        refreshMonopoly(true)
    }

}
