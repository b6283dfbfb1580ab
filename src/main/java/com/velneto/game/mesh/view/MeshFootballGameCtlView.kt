/*
 * Shows a panel of football-game effects loaded from the network and lets the user report using
 * the selected one. setLifecycle stores the lifecycle and wires up the list and click handlers.
 * initData then fetches the effect panel in that lifecycle's coroutine scope, pre-selects the
 * first effect and shows or hides the list and title. Tapping the title sends a use-effect report
 * for the selection, and tapping the content area retries loading while the list is empty.
 */
package com.velneto.game.mesh.view

import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.game.api.MeshGameApi
import app.locale2.LocaleManager
import res.Locale
import app.router2.Router
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mesh.adapter.FootballGameEffectAdapter
import com.velneto.game.mesh.bean.FootballGameParamBean
import com.velneto.game.mesh.databinding.ViewMeshGameFootballCtlBinding

class MeshFootballGameCtlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mBinding: ViewMeshGameFootballCtlBinding? = null
    /**
     * Its coroutine scope runs both network calls; until setLifecycle is called, initData and
     * useSkill return without doing anything.
     */
    private var mLifecycle: Lifecycle? = null
    /**
     * Created only in initView, so it stays null and nothing is listed until setLifecycle runs.
     */
    private var effectAdapter: FootballGameEffectAdapter? = null

    init {
        mBinding = ViewMeshGameFootballCtlBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Room id provided by the router, or -1 when it is not an Int
    private fun getLiveRoomId(): Int {
        return Router.navigate("/get/mesh/room_id") as? Int ?: -1
    }

    /**
     * Called from setLifecycle, so calling that again replaces the adapter with a new, empty one.
     */
    private fun initView() {
        val ctx = context ?: return
        mBinding?.also { binding ->
            effectAdapter = FootballGameEffectAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = effectAdapter

            binding.contentLayout.setOnNoDoubleClickListener {
                // A tap on the content area reloads only while the list is empty, using the last
                // bean passed to initData.
                if ((effectAdapter?.itemCount ?: 0) <= 0) {
                    gameBean?.also {
                        initData(it)
                    }
                }
            }
            binding.titleView.setOnNoDoubleClickListener {
                useSkill()
            }
        }
    }

    private fun useSkill() {
        // Without a stored game or a lifecycle, the tap does nothing.
        val currentBean = gameBean ?: return
        val lifecycle = mLifecycle ?: return
        val scope = lifecycle.coroutineScope

        scope.launchSafe {
            val bean = effectAdapter?.getSelectedItem()
            // With no selected effect, a toast asks the user to choose one and no request is sent.
            if (bean == null) {
                ToastUtils.showTextToast(LocaleManager.getString2(Locale.game_mesh_effect_selcet_toast))
                return@launchSafe
            }

            try {
                val api = NetworkManager.createService(MeshGameApi::class.java)
                val param = FootballGameParamBean()
                param.gameId = currentBean.gameId
                param.effectType = bean.effectTy
                param.roomId = getLiveRoomId()
                // Each tap reports one use of the selected effect, with the router's room id or
                // -1.
                param.count = 1
                api.reportUseEffect(param)

            } catch (it: Throwable) {
                it.handleError()
            }
        }
    }

    /**
     * Kept even when loading is skipped, so the content-tap retry has a bean to use.
     */
    private var gameBean: MeshGameBean? = null

    fun initData(bean: MeshGameBean) {
        gameBean = bean
        // A gameId of -1 skips loading, and the view keeps its current visibility.
        if (bean.gameId == -1L) return
        val lifecycle = mLifecycle ?: return
        val scope = lifecycle.coroutineScope

        scope.launchSafe {
            try {
                val api = NetworkManager.createService(MeshGameApi::class.java)
                val bean =
                    api.getUseEffectPanel(bean.gameId)
                // The first effect is pre-selected, so a title tap has an item to report without
                // the user choosing one.
                bean?.effectList?.firstOrNull()?.select = true
                effectAdapter?.setItems(bean?.effectList)
            } catch (it: Throwable) {
                it.handleError()
            }

            // Runs after the request whether it succeeded or failed; a failed first load leaves
            // zero items, so the list and title are hidden while the view itself is shown.
            mBinding?.also {
                show()

                if ((effectAdapter?.itemCount ?: 0) > 0) {
                    it.recyclerView.show()
                    it.titleView.show()
                } else {
                    it.recyclerView.hide()
                    it.titleView.hide()
                }
            }
        }

    }

    /**
     * Must be called before initData, because it builds the adapter and supplies the coroutine
     * scope.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        this.mLifecycle = lifecycle
        initView()
    }

}
