/*
 * Drives the dialog's top bar, which shows the member avatar, coin count, mine level, cultivate
 * progress and mineral count. Click handlers for the avatar, the coin area and the two instruction
 * dialogs are wired in loadModel. The coin count is fetched again on every resume. Level, progress
 * and minerals follow the repository's mining info flow for as long as the lifecycle is at least
 * CREATED. The coin area's visibility is driven by a checker listener that is registered in
 * dispatchCreate and removed in dispatchDestroy.
 */
package com.velneto.game.mining.component.gamedialog.subcomponent

import android.os.Build
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import api.MiningApiService
import app.auth5.AuthManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import com.cydanix.ViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.component.gamedialog.viewmodel.FarmGameDialogRootComponentViewModel
import com.velneto.game.mining.component.subcomponent.MiningCultivateComponent
import com.velneto.game.mining.dialog.FarmGameGoldInstructionDialog
import com.velneto.game.mining.dialog.FarmGameUpgradeInstructionDialog
import com.velneto.game.mining.view.FarmGameTopView
import guide.MiningGameRepository
import app.image2.ImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.NumberFormatter

class FarmGameDialogTopComponent : MVVMComponent<FarmGameTopView, MiningGameRepository, FarmGameDialogTopComponent.VM>() {

    val rootVM by lazy { componentContext.getRootViewModel<FarmGameDialogRootComponentViewModel>() }

    /**
     * This listener shows the coin container when access is open and hides it with GONE otherwise,
     * so it takes no layout space; with no view attached it does nothing.
     */
    var listener = object : DangerousFuncListener {
        override fun onRedPacketAccessChanged(open: Boolean) {
            if (open) {
                view?.binding?.containerCoin?.visibility = View.VISIBLE
            } else {
                view?.binding?.containerCoin?.visibility = View.GONE
            }
        }

        fun onStateReset(open: Boolean) {
        }

    }

    override fun loadModel() {
        super.loadModel()
        // With a null binding, the avatar image and both navigation clicks are skipped.
        view?.binding?.let { b->
            val member = AuthManager.currentMember
            // The avatar falls back to avatar_url when avatar is null, and it is loaded as a
            // circle with a 40dp corner.
            ImageLoader.loadUrlWithDefaults(b.ivAvatar, member.avatar?:member.avatar_url, isCircle = true, corner = ViewUtils.dp(40))
            b.ivAvatar.setOnNoDoubleClickListenerWithEffect {
                Router.route("/member/mine_v2").navigate()
            }

            b.containerCoin.setOnNoDoubleClickListenerWithEffect {
                Router.route("/member/wallet_v2").navigate()
            }

        }

        //点击等级说明
        view?.showUpgradeInstructionDialog = {
            val fragment = NavigationManager.getCurrentFragment()
            val dialog= FarmGameUpgradeInstructionDialog.show(fragment?.childFragmentManager)
            dialog.onClickGo = {
                componentContext.getComponent(MiningCultivateComponent::class.java)?.showUpgradeView(MiningGameRepository.currentMiningInfo)
            }
        }

        // If there is no current fragment, a null fragment manager is passed to the dialog.
        view?.showGoldInstructionDialog = {
            val fragment = NavigationManager.getCurrentFragment()
            FarmGameGoldInstructionDialog.show(fragment?.childFragmentManager)
        }
    }

    fun loadCoin() {
        componentScope.launchSafe {
            val bean = MiningApiService.get().fetchGiftRose()
            // A null response leaves the coin text as it was.
            bean?.let {
                // Counts above 9999 are shown in thousands using integer division, so 12345
                // becomes "12k+" and 9999 stays "9999".
                view?.binding?.tvCoin?.text = if (it.total_count > 9999) "${it.total_count / 1000}k+" else "${it.total_count}"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The coin count is refreshed each time the component resumes, so it reflects spending
        // done on other screens such as the wallet.
        loadCoin()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // The listener is registered under the "playmateRedPacket" key, which pairs with the
        // removal in dispatchDestroy.
        DangerousFuncChecker.addListener(listener, "playmateRedPacket")
        // Failures in the collector are logged with the tag "TAG".
        lifecycleScope.launchSafe(CoroutineExceptionHandler { context, exception ->
            Log.e("TAG", "onCreate: ", exception)
        }) {
            // Collection is cancelled when the lifecycle drops below CREATED and restarts if it
            // reaches CREATED again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                MiningGameRepository.miningInfoFlow.collect { info ->
                    info?.let {
                        // Null emissions are ignored, so the bar keeps its last values.
                        view?.binding?.tvLevel?.text = LocaleManager.getFormattedString(MiningStrings.MINE_LEVEL, it.currentMineLevel())
                        val cultivateProgress = it.getCultivateProgress()
                        // The animated setProgress overload needs API 24 (N); older devices set
                        // the value without animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            view?.binding?.pbCultivate?.setProgress(cultivateProgress, true)
                        } else {
                            view?.binding?.pbCultivate?.setProgress(cultivateProgress)
                        }
                        view?.binding?.tvMineral?.text = NumberFormatter.formatWithSuffix(it.miningAsset.mineralNum)
                    }
                }
            }
        }
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // This removes the listener added in dispatchCreate, so the checker no longer keeps it
        // after destroy.
        DangerousFuncChecker.removeListener(listener)
    }

    /**
     * The VM class is an empty ViewModel.
     */
    class VM : ViewModel()

}
