/*
 * Hosts a game view: on the first onCreateView it inflates the layout and asks TTGameManager to
 * load the game named by gameId into the binding's game container with the "main" argument, and
 * onDestroy unloads it through TTGameManager. gameId keeps its default unless injection supplies a
 * non-null game_id.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.page

import app.router2.Router
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FragmentEquipmentBinding
import com.cydanix.dranolor.dranolor_api.ttgame.TTGameManager
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import logging.Logger

class TTGameMainFragment : BaseImmersiveFragment() {
    var gameId: String = "100001000003"

    private var mBinding: FragmentEquipmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView, so an injected gameId is already set when
        // initView reads it.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept for the fragment's lifetime, so the game loads at most once per
        // instance and later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentEquipmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        TTGameManager.unloadGame2(context)
    }

    private fun initView() {
        Logger.log("TTGameMainFragment", "initView:" + gameId);
        TTGameManager.loadCocosGame(this, mBinding?.gameContainer, gameId, "main")
    }
}
