/*
 * Shows a cancelable dialog that lists caravans to attack. The view is inflated once and kept in
 * binding. That first inflation sets the images, the close button and the list, then fetches the
 * items through the activity-shared GameCaravanViewModel. Tapping an item asks the view model to
 * attack it, and BattleResultHandler replaces this dialog with the battle dialog on success. After
 * each fetch, the empty view is toggled to match the adapter's contents.
 */
package com.alrivio.feature.game_caravan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import res.DrawableRes2

import com.cydanix.dp
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.adapter.CaravanBattleListAdapter
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.feature.game_caravan.databinding.DialogCaravanBattleListBinding

import app.image2.ImageLoader

class CaravanBattleListDialog : BaseDialogFragment() {
    /**
     * Kept across onCreateView calls, so initView and loadData run only on the first one.
     */
    private var binding: DialogCaravanBattleListBinding? = null

    // Shared with the host activity
    private val mViewModel: GameCaravanViewModel by createViewModelLazy(
        GameCaravanViewModel::class,
        ActivityViewModelStoreProvider(this),
        ViewModelCreationExtrasProvider(null, this),
        ViewModelFactoryProvider(this)
    )

    private fun checkEmpty() {
        // A null binding, adapter or item list counts as empty, so the empty view is shown.
        val size = (binding?.rvBattleList?.adapter as? CaravanBattleListAdapter)?.items?.isNotEmpty() ?: false
        binding?.emptyView?.visibility = if (size) View.GONE else View.VISIBLE
    }


    private fun initView() {
        binding?.let {
            ImageLoader.loadBackgroundWithDefaults(
                it.ivBackground,
                DrawableRes2.battleListBackground,
                317.dp,
                366.dp
            )
            ImageLoader.loadResourceWithDefaults(it.ivIcon, DrawableRes2.battleListIcon)
            it.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            it.rvBattleList.layoutManager = LinearLayoutManager(context)
            it.rvBattleList.adapter = CaravanBattleListAdapter().apply {
                setClickListeners({
                    mViewModel.attackCaravan(it.id.toString(), BattleResultHandler(this@CaravanBattleListDialog))
                }, EmptyItemClickHandler)
            }
        }
        loadData()
    }

    private fun loadData() {
        mViewModel.getCaravanBattleList { res, list ->
            if (res) {
                (binding?.rvBattleList?.adapter as? CaravanBattleListAdapter)?.setItems(list ?: arrayListOf())
            }
            // Runs after every fetch, successful or not.
            checkEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the view is recreated, the existing binding is reused with its listeners and data.
        if (binding == null) {
            binding = DialogCaravanBattleListBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog exists by then; back presses and outside taps both
        // close it.
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }
}
