/*
 * Shows a full-screen list of steal entries taken from a harvest bean, plus an offer to hire a
 * butler for a fixed number of days. newInstance serializes the bean into the arguments, and
 * onCreate reads it back. onCreateView inflates the binding once and runs initView, which fills
 * the list, sets the butler offer's visibility from the current mining info and starts an
 * asynchronous price lookup. Confirming the offer calls the hire API; a non-null result dismisses
 * the dialog, shows a toast and emits UpdateGameComponent. hireDays links the price lookup to the
 * hire request.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.ToastUtils
import app.event.FlowEventBus
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import api.MiningApiService
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import app.utils.sound.AnalyticsTracker2
import anim.setLottieAnimation
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.launchApi
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.adapter.MiningStealListAdapter
import com.velneto.game.mining.bean.MiningButlerInfoBean
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.databinding.DialogStealMineListBinding
import guide.MiningGameRepository

class MiningStealListDialog : BaseDialogFragment() {

    /**
     * This binding is kept across view recreation. onCreateView only inflates when it is null, so
     * initView runs once per fragment instance.
     */
    private var binding: DialogStealMineListBinding? = null
    /**
     * This stays null when the arguments are missing or hold another type. In that case the list
     * is never filled.
     */
    private var dataBean: MiningGameHarvestBean? = null

    /**
     * The same 7 days selects the goods entry whose validDays matches and is passed as the days
     * argument of hireButler, so the displayed price belongs to the plan actually requested.
     */
    private val hireDays = 7

    private fun initView() {
        binding?.apply {
            ImageLoader.loadResourceWithDefaults(ivBg, MiningDrawables.R)
            ImageLoader.loadResourceWithDefaults(bottomBg, MiningDrawables.S)
            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            val adapter = MiningStealListAdapter(this@MiningStealListDialog).apply {
                rvList.adapter = this
            }
            rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A null stealList skips updateMembers, and the list stays empty.
            dataBean?.stealList?.let { adapter.updateMembers(it) }


            setLottieAnimation(svgaButler, MiningAnimAssets.b, MiningDrawables.d)

            // Tapping the bottom area only opens a confirmation. The hire request starts from that
            // dialog's single-click action.
            bottomBg.setOnNoDoubleClickListener {
                showCommonDialog {
                    setSubtitle(LocaleManager.getString2(MiningStrings.b))
                    setNegativeText(LocaleManager.getString2(MiningStrings.d))
                    setBottomText(LocaleManager.getString2(MiningStrings.P))
                    setOnSingleClick {
                        requestHireBulter()
                    }
                }

            }
            // Visibility is driven by the negation of hasButler(), so the offer is tied to the
            // player not yet having a butler.
            ViewUtils.setVisible(
                butlerGroup,
                !MiningGameRepository.currentMiningInfo.hasButler()
            )


            // The price arrives asynchronously. Until then tvBtnPrice shows whatever text the
            // layout gives it.
            loadButlerData()
        }
    }

    /**
     * Fetches butler info and writes the price of the goods entry whose validDays equals hireDays.
     * For example, entries with validDays 1, 7 and 30 yield the 7-day price. A null bean, a null
     * or empty list, or no matching entry leaves the text unchanged.
     */
    private fun loadButlerData() {
        lifecycleScope.launchApi {
            val bean: MiningButlerInfoBean? = MiningApiService.RecommendRepositoryProvider.provide()
                .fetchButlerInfo()
            if (bean != null) {
                LogFacade.debug("TAG", "initView: response=$bean")
                // 更新 UI
                val item = bean.goodsList?.takeIf {
                    // An empty list becomes null through takeIf. Null elements are skipped because
                    // it?.validDays never equals 7.
                    it.isNotEmpty()
                }?.find { it?.validDays == hireDays }
                if (item != null) {
                    binding?.tvBtnPrice?.text = item.price.toString()

                }
            }
        }
    }

    /**
     * The click is tracked before the request, and the success event only after a non-null result.
     * On a null result the dialog stays open and nothing is emitted.
     */
    private fun requestHireBulter() {
        AnalyticsTracker2.trackPopupClick("butler_gift_pack", "get_it")
        lifecycleScope.launchApi {
            val result = MiningApiService.RecommendRepositoryProvider.provide()
                .hireButler(days = hireDays)
            if (result != null) {
                LogFacade.debug("TAG", "initView: response=$result")
                // 更新 UI
                dismissAllowingStateLoss()
                ToastUtils.showResToast(MiningStrings.K)
                // Other collectors of FlowEventBus receive this to refresh the game component
                // after the hire.
                FlowEventBus.tryEmit(MiningEvent.UpdateGameComponent)

                AnalyticsTracker2.trackPopupClick("butler_gift_pack", "get_it_success")
            }
        }
    }


    /**
     * Dismissal only proceeds while the fragment is attached and has a manager. Late calls, such
     * as one from the hire coroutine, then do nothing.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }


    companion object {
        /**
         * Builds the dialog through newInstance, shows it on the given manager and returns it so
         * the caller can keep a reference.
         */
        fun showIn(bean: MiningGameHarvestBean, childFragmentManager: FragmentManager): MiningStealListDialog {
            return newInstance(
                bean
            ).also {
                NavigationManager.showDialog(
                    it,
                    childFragmentManager
                )
            }
        }

        private const val KEY_DATA = "key_data"

        fun newInstance(bean: MiningGameHarvestBean): MiningStealListDialog {
            return MiningStealListDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, bean)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null on a type mismatch instead of throwing.
        dataBean = arguments?.getSerializable(KEY_DATA) as? MiningGameHarvestBean // 安全获取
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = DialogStealMineListBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // 确保 Dialog 在 DialogFragment 设置后生效
        dialog?.apply {
            // The back key cancels the dialog, while touches outside do not. Closing otherwise
            // goes through ivClose or a successful hire.
            setCancelable(true) // 可返回键取消
            setCanceledOnTouchOutside(false) // 点击外部不取消
        }
        dialog?.window.apply {
            // The window is made full screen with a transparent background, so the layout's own
            // images supply the visible backdrop.
            this?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

}
