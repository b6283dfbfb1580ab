/*
 * Keeps the farm game's top bar up to date: the member avatar, the coin count, the mine level, the
 * cultivation progress and the mineral count. The coin count is fetched from the mining API on
 * each resume. Level, progress and minerals are redrawn from every non-null value of the
 * repository's mining info flow, which is collected from dispatchCreate. A feature listener shows
 * or hides the coin container, and click handlers open the wallet, the profile and the instruction
 * dialogs.
 */
package com.velneto.game.mining.component.subcomponent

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
import com.cydanix.dp
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.dialog.FarmGameGoldInstructionDialog
import com.velneto.game.mining.dialog.FarmGameUpgradeInstructionDialog
import com.velneto.game.mining.view.FarmGameTopView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import app.util5.NumberFormatter
import guide.MiningGameRepository
import app.image2.ImageLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router

class FarmGameTopComponent :
    MVVMComponent<FarmGameTopView, MiningGameRepository, FarmGameTopComponent.VM>() {

    private val viewModelLazy = lazy<MiningGameComponentViewModel?> {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden coin container also gives up its layout space;
     * if the view or binding is null the change is dropped.
     */
    var visibilityListener = object : DangerousFuncListener {
        override fun onRedPacketAccessChanged(opened: Boolean) {
            if (opened) {
                view?.binding?.containerCoin?.visibility = View.VISIBLE
            } else {
                view?.binding?.containerCoin?.visibility = View.GONE
            }
        }

        fun onOpenStateChangedFinished(opened: Boolean) {
        }

    }

    class VM : ViewModel()

    /**
     * Fetches the coin count again each time the component resumes, not only once at creation.
     */
    override fun onResume() {
        super.onResume()
        loadCoin()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // The same listener instance must later be passed to removeListener in dispatchDestroy, so
        // it is registered here under the "playmateRedPacket" key.
        DangerousFuncChecker.addListener(visibilityListener, "playmateRedPacket")

        // The handler is added under CoroutineExceptionHandler's key, so it takes the place of any
        // handler already in the context and only logs failures. repeatOnLifecycle restarts
        // collection whenever the lifecycle reaches CREATED and cancels it when the lifecycle
        // drops below that state.
        lifecycleScope.launchSafe(CreateExceptionHandler(CoroutineExceptionHandler)) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                MiningGameRepository
                    .miningInfoFlow.collect(MiningInfoCollector(this@FarmGameTopComponent))
            }
        }
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        DangerousFuncChecker.removeListener(visibilityListener)
    }

    override fun loadModel() {
        super.loadModel()

        view?.binding?.run {

            val member = AuthManager.getInstance().getMember()

            // Falls back to avatar_url only when avatar is null, and asks the loader to resize the
            // image to 40dp wide.
            ImageLoader.loadUrlWithDefaults(
                ivAvatar,
                member.avatar ?: member.avatar_url,
                expectResizeWidth = 40.dp,
            )

            ivAvatar.setOnNoDoubleClickListenerWithEffect { MineProfileClickAction(it) }
            containerCoin.setOnNoDoubleClickListenerWithEffect { WalletClickAction(it) }
        }

        // The view calls this lambda; the dialog's go button then hands off to the cultivate
        // component.
        view?.showUpgradeInstructionDialog = {
            FarmGameUpgradeInstructionDialog.show(NavigationManager.getCurrentFragment()?.childFragmentManager)
                .apply {
                    onClickGo = CultivateAction(this@FarmGameTopComponent)
                }
        }

        view?.showGoldInstructionDialog = GoldInstructionAction

    }

    /**
     * 查看钱包
     */
    object WalletClickAction : kotlin.Function1<View, Unit> {
        override fun invoke(view: View) {
            Router.route("/member/wallet_v2").navigate()
        }
    }

    /**
     * 查看个人信息
     */
    object MineProfileClickAction : kotlin.Function1<View, Unit> {
        override fun invoke(view: View) {
            Router.route("/member/mine_v2").navigate()
        }
    }

    /**
     * 如何培育
     */
    class CultivateAction(private val component: FarmGameTopComponent) :
        kotlin.Function0<Unit> {
        override fun invoke() {
            // Looks up the sibling cultivate component in the shared component context; if it is
            // not registered, the click does nothing.
            component.componentContext.getComponent(MiningCultivateComponent::class.java)?.run {
                showUpgradeView(MiningGameRepository.currentMiningInfo)
            }
        }
    }

    /**
     * 金币说明
     */
    object GoldInstructionAction : kotlin.Function0<Unit> {
        override fun invoke() {
            FarmGameGoldInstructionDialog.show(NavigationManager.getCurrentFragment()?.childFragmentManager)
        }
    }

    private fun loadCoin() {
        // A null response leaves the previous coin text on screen.
        componentScope.launchSafe {
            val data = MiningApiService.getInstance().fetchGiftRose()
            data?.let { roseBean ->
                view?.binding?.run {
                    // Counts above 9999 are shown in thousands using integer division: 12345
                    // becomes "12k+" and 10000 becomes "10k+", while 9999 is shown as "9999".
                    tvCoin.text =
                        if (roseBean.total_count > 9999L)
                            "${roseBean.total_count / 1000}k+"
                        else
                            roseBean.total_count.toString()
                }
            }
        }
    }

    private class MiningInfoCollector(private val component: FarmGameTopComponent) :
        FlowCollector<MiningGameInfoBean?>  {

        override suspend fun emit(value: MiningGameInfoBean?) {
            // Null emissions are ignored, so the last values stay on screen until real data
            // arrives.
            if (null != value) {
                component.view?.binding?.run {
                    tvLevel.text = LocaleManager.getFormattedString(MiningStrings.levelFormat, value.currentMineLevel())

                    val v = value.getCultivateProgress()
                    // The animated setProgress(int, Boolean) overload exists only from API 24, so
                    // older devices jump straight to the value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pbCultivate.setProgress(
                            v,
                            true
                        )
                    } else {
                        pbCultivate.progress = v
                    }
                }
                // Runs even when the binding block above was skipped, because it has its own
                // null-safe chain.
                component.view?.binding?.tvMineral?.text = NumberFormatter.formatWithSuffix(value.miningAsset.mineralNum)
            }
        }
    }

    private class CreateExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        /**
         * Swallows the exception after logging it, so a failed collection does not crash the app.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("TAG", "onCreate: ", exception)
        }
    }


}
