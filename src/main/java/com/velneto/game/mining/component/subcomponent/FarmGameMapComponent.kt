/*
 * Drives the map area of the mining game view from flows on the root game view model. Each
 * game-info update reads the remote config to show or hide the equipment entry, wire its clicks
 * and start its Lottie animations. On resume and on each refresh event, equipment info is fetched
 * and the mic container is toggled: shown when combining is possible, hidden otherwise. Opening
 * the equipment page first hides the mic container, then navigates only when the download URL is
 * not empty. Flow collection begins in dispatchCreate, and the root view model is resolved lazily
 * on first access.
 */
package com.velneto.game.mining.component.subcomponent

import android.view.View
import androidx.lifecycle.ViewModel
import app.config2.ConfigManager
import api.MiningApiService
import app.router2.Router
import anim.setLottieAnimation
import com.cydanix.ViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import guide.MiningGameRepository
import kotlinx.coroutines.CoroutineExceptionHandler

class FarmGameMapComponent : MVVMComponent<MiningGameView, MiningGameRepository, FarmGameMapComponent.MyViewModel>() {
    /**
     * Lazy, so componentContext is read only when viewModel is first used; because viewModel is
     * nullable, each collector does nothing if it resolves to null.
     */
    val lazyViewModel = lazy {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }
    private val viewModel: MiningGameComponentViewModel? by lazyViewModel

    private fun initViewModel() {
        // Exceptions thrown while collecting go to this handler, which prints the stack trace.
        lifecycleScope.launchSafe(CoroutineExceptionHandler { coroutineContext, throwable-> throwable.printStackTrace() }) {
            viewModel?.gameInfoFlow?.collect {
                applyMiningInfo(it)
            }
        }
        lifecycleScope.launchSafe(CoroutineExceptionHandler { coroutineContext, throwable-> throwable.printStackTrace() }) {
            viewModel?.harvestFlow?.collect { latestGetMiningBean ->
                // 抛出领取收获，可以在这里做一些领取后的逻辑
            }
        }
        lifecycleScope.launchSafe {
            viewModel?.upgradeFlow?.collect {
                // 抛出升级结果，可以在这里做一些升级完后的逻辑
            }
        }
        lifecycleScope.launchSafe {
            viewModel?.refreshEvents?.collect {
                tryShowEquipmentTips()
            }
        }
    }

    private fun applyMiningInfo(bean: MiningGameInfoBean?) {
        bean ?: return
        // Returns quietly when the view or its map-area binding is not yet available.
        val binding = view?.binding?.layoutMapArea ?: return
        bean.currentMineLevel()
        ConfigManager.activeConfigPref.observe { remoteCfg ->
            ViewUtils.setVisible(binding.equipmentContainer, remoteCfg?.miningGameCfg?.isOpenEquipmentEntry == true)   // 装备入口默认关闭
            // The visibility just set picks the branch: when visible, both the container and the
            // box open the equipment page and the box and tips animations start; otherwise both
            // click listeners are cleared.
            if (binding.equipmentContainer.visibility == View.VISIBLE) {
                binding.equipmentContainer.setOnNoDoubleClickListener {
                    // 打开装备页面
                    openEquipmentPage()
                }
                binding.equipmentBox.setOnNoDoubleClickListener {
                    // 打开装备页面
                    openEquipmentPage()
                }
                binding.equipmentBox.setLottieAnimation(MiningAnimAssets.EQUIPMENT_BOX)
                binding.equipmentTipsAnim.setLottieAnimation(MiningAnimAssets.EQUIPMENT_TIPS)
            } else {
                binding.equipmentContainer.setOnClickListener(null)
                binding.equipmentBox.setOnClickListener(null)
            }
        }
    }

    override fun loadModel() {
        super.loadModel()
    }


    /**
     * 显示装备入口
     * 隐藏left的小组
     */
    fun showEquipmentView() {
        // Despite the method name, this hides the mic container.
        view?.binding?.layoutMapArea?.micContainer?.let {
            ViewUtils.hide(it)
        }
    }

    /**
     * 打开装备页面
     */
    fun openEquipmentPage() {
        showEquipmentView()
        // 打开装备页面
        // 当前的远端配置
        val remoteCfg = ConfigManager.activeConfigPref.get()
        val equipmentUrl = remoteCfg?.miningGameCfg?.gameRemoteEquipmentDownloadUrl
            ?: "https://cdn.example/upload/files/game_remote/android_equipment/202507/202507/2025070419365554304837.zip"
        if (equipmentUrl.isEmpty()) return

        // The URL only gates navigation; it is not passed to the route.
        Router.navigate2("/game/equipment")
    }

    /**
     * 隐藏装备入口
     * 显示小组
     */
    fun hideEquipmentView() {
        view?.binding?.layoutMapArea?.micContainer?.let {
            ViewUtils.show(it)
        }
    }

    /**
     * 查询装备信息，按结果切换装备入口的显示
     */
    fun tryShowEquipmentTips() {
        lifecycleScope.launchHttp {
            val data = MiningApiService.provide().fetchEquipmentInfo()
            // A null response leaves the mic container unchanged.
            data?.let {
                if (data.canCombine) {
                    hideEquipmentView()
                } else {
                    showEquipmentView()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        tryShowEquipmentTips()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Collection starts only after the base create has run.
        initViewModel()
    }

    class MyViewModel : ViewModel()
}
