/*
 * Bottom sheet that lists the match types of one game and starts creating a match when one is
 * chosen. onCreate lets Router inject gameTy, bgColor and createFromTag. onCreateView inflates the
 * list once, then onViewCreated attaches observers on GameMatchViewModel before requesting the
 * category list for gameTy in create mode. The category result fills the list, and a tapped item
 * or a gameTypeId value sends createGameMatch. A matching result opens the matching page and
 * closes this sheet.
 */
package com.velneto.game.match.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.ToastUtils
import app.gamematch.GmManager
import app.router2.Router
import com.alrivio.core.common.data.game_match.GmMatchCategoryBean
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.game.match.adapter.GmCreateSelectListAdapter
import com.velneto.game.match.databinding.DialogGmModeSelectBinding
import com.velneto.game.match.viewmodel.GameMatchViewModel
import gamematch.GameErrorCode

class GmCreateSelectDialog() : BaseBottomDialogFragment() {

    companion object {
        private const val TAG = "GmCreateDialog"
        private const val KEY_GAME_TYPE = "key_game_type"
        private const val KEY_BG_COLOR = "key_bg_color"
    }

    private var mBinding: DialogGmModeSelectBinding? = null
    private var mAdapter: GmCreateSelectListAdapter? = null
    /**
     * Last category passed to bindData. Its gameName is forwarded when the matching page opens, so
     * it stays null until a category result arrives.
     */
    private var mDetails: GmMatchCategoryBean? = null
    private var gameMatchViewModel: GameMatchViewModel? = null
    var gameTy: Int? = null
    var bgColor: String? = null

    /**
     * Sent as createFrom with every create request, and stays empty when injection supplies no
     * create_from_tag.
     */
    var createFromTag: String = ""
    /**
     * 进入匹配页
     */
    private fun gotoGameMatchingPage(data: GmMatchingBean?) {
        GmManager.enterMatchingPager(TAG, data, this.gameTy, this.bgColor, this.mDetails?.gameName, isCreate = true)
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(details: GmMatchCategoryBean?) {
        this.mDetails = details
        mBinding?.let { v ->
            this.mAdapter?.setItems(details?.matchTypeList, true)
        }

    }

    override fun dismissAllowingStateLoss() {
        // Skips dismissal when the fragment is no longer attached, for example when a matching
        // result arrives after the sheet was already removed.
        if (isAdded && fragmentManager != null) super.dismissAllowingStateLoss()
    }

    private fun initViewModelObserver() {
        // The ViewModel is scoped to this fragment and created only once, so a repeated
        // onViewCreated reuses the same instance.
        if (this.gameMatchViewModel == null) {
            this.gameMatchViewModel = ViewModelProvider(this).get(GameMatchViewModel::class.java)
        }
        gameMatchViewModel?.matchCategory?.observeSticky(false, viewLifecycleOwner) { d ->
            bindData(d)
        }
        gameMatchViewModel?.matching?.observeSticky(false, viewLifecycleOwner) { d ->
            gotoGameMatchingPage(d)
        }
        gameMatchViewModel?.gameTypeId?.observeSticky(false, viewLifecycleOwner) { d ->
            if (d != null) {
                // The observed value is passed on as the match type, which starts creation without
                // a list tap.
                startGameMatch(d)
            }

        }
    }

    private fun loadData() {
        // Runs after initViewModelObserver, whose matchCategory observer binds the returned list.
        gameMatchViewModel?.fetchMatchCategory(gameTy = gameTy, isCreate = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills gameTy, bgColor and createFromTag through GmCreateSelectDialogInjection before any
        // view exists.
        Router.inject(this)
        arguments?.getInt(KEY_GAME_TYPE)
        arguments?.getInt(KEY_BG_COLOR)
    }

    private fun initView() {
        val context = this.context ?: return
        mBinding?.let { v ->
            val adapter = GmCreateSelectListAdapter().apply {
                // Kept so that bindData can later push matchTypeList into this same adapter.
                this@GmCreateSelectDialog.mAdapter = this
            }
            with(v.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            adapter.setOnItemClickListener { b ->
                startGameMatch(b.matchType)
            }
        }
    }

    private fun startGameMatch(matchType: Int) {
        // While a game is in progress, a toast is shown and no create request is sent.
        if (GmManager.isGamePlaying()) {
            ToastUtils.showResToast(GameErrorCode.game_playing_tip)
            return
        }
        // From this sheet, lastGmId is always null, and isCreate and fromMatchCreatePage are
        // always true.
        gameMatchViewModel?.createGameMatch(
            TAG,
            gameTy = this.gameTy,
            matchType = matchType,
            lastGmId = null,
            isCreate = true,
            fromMatchCreatePage = true,
            createFrom = createFromTag
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so inflation and initView run only the
        // first time.
        if (mBinding == null) {
            mBinding = DialogGmModeSelectBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
        loadData()
    }
}
