/*
 * Shows a newcomer reward summary for the current room in a bottom dialog. The view is inflated
 * once; initView then sets the background and the reward list, and loadData fetches the reward
 * info in the fragment's lifecycleScope. bindUIData fills the interval, counts and items and
 * toggles the empty label. refreshData lets callers reload the same data later.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.api.DranoLorApi
import app.client.NetworkManager
import com.cydanix.TimeFormatUtils
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveReceiveNewBeeProgressAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogReceiveNewBeeProgressBinding
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.live.NewBeeRewardResponseBean
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.dranolor.state.DranoLorState

class PublicLiveReceiveNewBeeDialog: BaseBottomDialogFragment() {
    private val TAG = "ReceiveNewBeeDialog"
    private var binding: PublicLiveDialogReceiveNewBeeProgressBinding? = null
    private var rewardAdapter: PublicLiveReceiveNewBeeProgressAdapter? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding =
                PublicLiveDialogReceiveNewBeeProgressBinding.inflate(inflater, container, false)
            // initView runs before loadData so the adapter exists when bindUIData hands it the
            // items.
            initView()
            loadData()
        }
        return binding?.root
    }

    private fun initView() {
        // Without a context no adapter is created, so later items are dropped and checkEmpty shows
        // the empty label.
        val context = context ?: return
        binding?.apply {
            ImageLoader.loadBackgroundWithDefaults(
                backgroundView,
                DrawableIds.new_bee_progress_bg,
                ViewUtils.dp2px(360), ViewUtils.dp2px(601)
            )
            recyclerView.layoutManager = LinearLayoutManager(context)
            rewardAdapter = PublicLiveReceiveNewBeeProgressAdapter()
            recyclerView.adapter = rewardAdapter
        }
    }

    private fun bindUIData(info: NewBeeRewardResponseBean?) {
        binding?.apply {
            intervalText.text = LocaleManager.getFormattedString(
                StringRes2.new_bee_reward_interval,
                TimeFormatUtils.formatCountdown(info?.rewardTimeInterval ?: 0)
            )
            newBeeCountText.text = (info?.countNewBee ?: 0).toString()
            rankScoreText.text = (info?.todayRankScore ?: 0).toString()
            rewardAdapter?.setItems(info?.newBeeItems)
            checkEmpty()
        }
    }

    private fun checkEmpty(){
        //空
        binding?.apply {
            // A null adapter or null item list counts as 0, which makes the empty label visible.
            val count = rewardAdapter?.items?.size ?: 0
            if (count <= 0){
                ViewUtils.visible(tvEmpty)
            } else {
                ViewUtils.gone(tvEmpty)
            }
        }
    }

    private fun loadData() {
        // Runs in the fragment's lifecycleScope, so the request is cancelled along with that
        // scope.
        lifecycleScope.launchHttp {
            // The room id is read when the coroutine runs and may be null if no room is current.
            val roomId = DranoLorState.currentRoom?.id
            val api = NetworkManager.createService(DranoLorApi::class.java)

            val res = api.getNewbeeRoomRewardList(roomId)
            bindUIData(res)
        }
    }

    /**
     * Each call starts a new request, and its result overwrites whatever is shown.
     */
    fun refreshData() {
        loadData()
    }
}
