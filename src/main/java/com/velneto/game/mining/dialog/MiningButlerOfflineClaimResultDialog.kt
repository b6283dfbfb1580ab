/*
 * Builds and shows a dialog listing what was collected while the player was offline. A
 * MiningGameInfoBean is serialized into the fragment arguments, and getData reads it back.
 * buildData turns the bean's offline asset counts into ItemData rows (icon plus text). initView
 * hands those rows to the grid adapter and sizes the grid columns by how many rows there are. The
 * companion's showOnce guards a process-wide flag, so at most one such dialog opens per process
 * lifetime.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.MoneyUtil
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.adapter.MiningButlerOfflineClaimResultAdapter
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.DialogMiningButlerOfflineClaimResultBinding
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import anim.setLottieAnimation
import app.gift3.setMirroredBackground
import app.util5.NumberFormatter

/**
 * // 离线收菜数据
 */
class MiningButlerOfflineClaimResultDialog : BaseDialogFragment() {

    /**
     * The binding is kept across view recreations, so inflation and the background setup run only
     * once while initView runs on every onCreateView.
     */
    private var binding: DialogMiningButlerOfflineClaimResultBinding? = null

    companion object {

        private const val KEY_DATA = "key_data"

        /**
         * The flag lives in the companion object, so it is shared by all instances and lasts until
         * the process dies.
         */
        private var hasShowed = false

        fun newInstance(data: MiningGameInfoBean): MiningButlerOfflineClaimResultDialog {
            val dialog = MiningButlerOfflineClaimResultDialog()
            val args = Bundle()
            args.putSerializable(KEY_DATA, data)
            dialog.arguments = args
            return dialog
        }

        fun createAndShow(
            data: MiningGameInfoBean,
            childFragmentManager: FragmentManager?
        ): MiningButlerOfflineClaimResultDialog {
            val dialog = newInstance(data)
            NavigationManager.showDialog(dialog, childFragmentManager)
            return dialog
        }

        fun showOnce(
            data: MiningGameInfoBean,
            childFragmentManager: FragmentManager? = null
        ): MiningButlerOfflineClaimResultDialog? {
            // The flag is set before the dialog is shown. Once a non-empty result has triggered
            // showOnce, later calls in the same process return null even if the first dialog never
            // appeared.
            if (hasShowed) return null
            // The dialog is skipped when both offline minerals and red-packet points are zero or
            // negative. For example, 0 minerals and 0 points returns null without touching the
            // flag.
            if (data.miningAsset.offline_mineral_num <= 0 && data.miningAsset.offline_red_packet_points <= 0) return null
            hasShowed = true
            return createAndShow(data, childFragmentManager)
        }
    }

    /**
     * Returns null if the arguments are missing or hold something other than a MiningGameInfoBean.
     */
    fun getData(): MiningGameInfoBean? {
        return arguments?.getSerializable(KEY_DATA) as? MiningGameInfoBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogMiningButlerOfflineClaimResultBinding.inflate(inflater, container, false)
            // The mirrored background is applied only on API 23 and above. On older versions this
            // code sets no background on bgImage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding?.bgImage?.setMirroredBackground(MiningDrawables.offlineClaimResultBackground)
            }
        }
        initView(binding!!)
        return binding?.root
    }

    /**
     * One grid cell: a drawable resource for the icon and the already formatted label shown under
     * it.
     */
    data class ItemData(@DrawableRes val imageResId: Int, val text: String)

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMiningButlerOfflineClaimResultBinding) {
        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }

        binding.svgaButler.setLottieAnimation(
            MiningAnimAssets.butler,
            MiningDrawables.butlerPlaceholder
        )

        val data = buildData()

        val adapter = MiningButlerOfflineClaimResultAdapter()
        adapter.updateResults(data)
        binding.recyclerView.adapter = adapter
        /**
         * The six-span grid lets 1, 2 or 3 items per row each fill the width evenly.
         */
        val spanCount = 6
        val layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount)
        /**
         * The span size depends only on the total item count, not on position. With 1 item the
         * cell takes all 6 spans. With 2 items each takes 3. With 3 or more each takes 2, so rows
         * hold three cells and later items wrap.
         */
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val count = adapter.itemCount
                return when (count) {
                    1 -> spanCount
                    2 -> 3
                    else -> 2
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Entries are built in a fixed order: minerals, then red-packet points, then equipment pieces.
     * A null bean or null miningAsset yields an empty list.
     */
    private fun buildData(): List<ItemData> {
        val list = mutableListOf<ItemData>()

        getData()?.let {
            it.miningAsset?.let { asset ->
                // 矿物
                if (asset.offline_mineral_num > 0) {
                    val itemData = ItemData(
                        MiningDrawables.mineralIcon,
                        NumberFormatter.formatWithSuffix(asset.offline_mineral_num) + " " + LocaleManager.getString2(
                            MiningStrings.mineral
                        )
                    )
                    list.add(itemData)
                }

                // 红包积分
                if (asset.offline_red_packet_points > 0) {
                    val itemData = ItemData(
                        MiningDrawables.redPacketPointsIcon,
                        MoneyUtil.formatWithSymbol(asset.offline_red_packet_points)
                    )
                    list.add(itemData)
                }
                // 装备
                if ((ConfigManager.getActiveConfig().get() as AppConfiguration?)?.miningGameCfg?.isOpenEquipmentEntry == true) {
                    // Equipment pieces are listed only when the active AppConfiguration's
                    // miningGameCfg has isOpenEquipmentEntry true. Each piece passing isDataValid
                    // becomes its icon with an "X<num>" label.
                    asset.offline_equipment_pieces?.forEach {
                        if (it.isDataValid()) {
                            val itemData = ItemData(
                                it.getEquipmentIcon(),
                                "X${it.num}"
                            )
                            list.add(itemData)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Both the back button and a touch outside the dialog close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }
}
