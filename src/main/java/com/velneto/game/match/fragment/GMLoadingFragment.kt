/*
 * Shows the seats of the current game match and keeps the list current. initListener first gives
 * the adapter the GmManager.matchingInfo snapshot, then registers this fragment so that
 * onMatchingSeatsChanged passes each later seat list to the adapter. The listener is removed in
 * onDestroy, and the other match events are ignored here.
 */
package com.velneto.game.match.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gamematch.GameMatchListener
import app.gamematch.GmManager
import com.alrivio.core.common.data.game_match.GmGameRoomBean
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.game.match.adapter.GmGameLoadingAdapter
import com.velneto.game.match.databinding.FragmentGmGameWaitingBinding

class GMLoadingFragment: BaseFragment(), GameMatchListener {

    private var mAdapter: GmGameLoadingAdapter? = null

    private var mBinding: FragmentGmGameWaitingBinding? = null

    companion object

    private fun initView(){
        context?.let {

        }
    }

    private fun initListener(){
        // Starting from the snapshot means seats set before this fragment subscribed still appear;
        // if matchingInfo is null, null is passed as the items.
        val bean = GmManager.matchingInfo
        mAdapter?.setItems(bean?.gameSeats, true)

        GmManager.addListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so inflation and initView happen once per fragment
        // instance and later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentGmGameWaitingBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        GmManager.removeListener(this)
    }



    override fun onMatchingSeatsChanged(bean: GmMatchingBean) {
        mAdapter?.setItems(bean.gameSeats, true)
    }

    override fun onGameViewAdded() {}

    override fun onEnterGameRoom(matchBean: GmMatchingBean, bean: GmGameRoomBean) {}

    override fun onGameStartPlaying() {}

    override fun onGameMatchingStop(errMsg: String?) {}
}
