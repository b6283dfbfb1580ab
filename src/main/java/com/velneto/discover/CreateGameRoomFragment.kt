/*
 * Shows a four-column grid of games, lets the user pick one and starts a game room for it. The
 * view tree is inflated once and reused. Each time the view is created, the fragment subscribes to
 * the ViewModel's item list and room result, sets up the title bar and grid, and then asks the
 * ViewModel for the games. Tapping the hint text reads the adapter's current selection. Games that
 * support matching open a creation dialog. Other games call findGameRoom, and its result arrives
 * through roomResult and opens the live room.
 */
package com.velneto.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NavigationManager
import app.router2.Router
import com.com.velneto.discover.databinding.FragmentCreateGameRoomBinding
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import com.velneto.discover.adapter.CreateLiveRoomGameListAdapter
import com.velneto.discover.bean.CreateGameRoomItemBean
import com.velneto.discover.viewmodel.CreateGameRoomViewModel
import app.common2.ToastUtils
import app.locale2.LocaleManager
import res.R

class CreateGameRoomFragment : BaseNewImmersiveFragment() {

    /**
     * Survives view destruction; onCreateView inflates only while this is null, so a recreated
     * view reuses the same tree.
     */
    private var mBinding: FragmentCreateGameRoomBinding? = null


    private var listAdapter: CreateLiveRoomGameListAdapter? = null

    private var viewModel: CreateGameRoomViewModel? = null

    private fun initViewModelObserver() {
        // Created on the first call only; ViewModelProvider(this) scopes it to the fragment, so it
        // outlives view recreation while the observers below are tied to each view's lifecycle.
        if (null == viewModel) viewModel = ViewModelProvider(this).get(CreateGameRoomViewModel::class.java)
        viewModel?.roomItems?.observeSticky(false, viewLifecycleOwner) { onBindListData(it) }
        viewModel?.roomResult?.observeSticky(false, viewLifecycleOwner) { onGameRoomCreated(it) }
    }

    private fun initView() {
        val context = context ?: return
        mBinding?.run {
            titleBar.setMiddleTitle(LocaleManager.getString2(R.string.create_game_room_title))
            titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
            titleBar.setRightImg(R.drawable.ic_search)
            titleBar.rightImgWord.setText(R.string.word_search)
            titleBar.rightImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/search/room").build()
                }
            })
            titleBar.setBottomDivideWithVisibility(View.GONE)
            titleBar.applyTopInsetMargin()
            val manager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            list.layoutManager = manager
            // The grid manager is passed to the adapter before the adapter is attached to the
            // list.
            listAdapter = CreateLiveRoomGameListAdapter().apply { setupSpanSizeLookup(manager) }
            list.adapter = listAdapter
            // The hint text doubles as the create action.
            hintText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    createGameRoom()
                }
            })
        }
    }

    private fun loadViewData() {
        viewModel?.loadDiscoverGames()
    }

    private fun createGameRoom() {
        val selected = listAdapter?.getSelectedItem()
        // Three outcomes: a match-supporting game opens the dialog with its type and colour; any
        // other selection with a game type starts findGameRoom; no selection or a null game type
        // shows a toast. The "== true" check makes a null selection fall through to the else
        // branch.
        if (selected?.gameInfo?.support_game_match == true) {
            Router.route("/gm/create/dialog")
                .addParameter("game_ty", selected.gameInfo?.game_ty)
                .addParameter("bg_color", selected.gameInfo?.match_page_color)
                .addParameter("create_from_tag", "a")
                .build()
        } else {
            val gameTy = selected?.gameInfo?.game_ty
            if (gameTy != null) {
                viewModel?.findGameRoom(gameTy)
            } else {
                ToastUtils.showTextToast(LocaleManager.getString2(R.string.select_game_tip))
            }
        }
    }

    private fun onBindListData(list: List<CreateGameRoomItemBean>) {
        listAdapter?.submitList(list)
    }

    private fun onGameRoomCreated(result: FindGameRoomResult?) {
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                // A null result or room leaves room_id null.
                room_id = result?.room?.id
                n_type = 1
                // come_from is set only when room_type equals 50001; otherwise it keeps whatever
                // LiveParamsBean starts with.
                if (result?.room?.room_type == 50001) {
                    come_from = "entry_rec"
                }
            }.apply {
                enter_type = "create_enter"
            })
            .build()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = FragmentCreateGameRoomBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: observers exist before loading starts, and initView creates listAdapter
        // before any list can arrive, because onBindListData silently drops data while listAdapter
        // is null.
        initViewModelObserver()
        initView()
        loadViewData()
    }


}
