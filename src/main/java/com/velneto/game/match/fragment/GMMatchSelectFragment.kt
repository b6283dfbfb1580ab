/*
 * Shows the match modes of one game and starts a match when a mode is tapped. onCreate calls
 * Router.inject on the fragment, onCreateView inflates the layout once and wires the title bar and
 * list, and onViewCreated subscribes to the view model and asks it for the game's categories. The
 * matchCategory stream feeds bindData, which retitles the page and fills the adapter. A tap on a
 * row calls startGameMatch, and the matching stream feeds gotoGameMatchingPage, which hands the
 * result and the route values to GmManager. The view model holds the data shared by these steps
 * and outlives view recreation.
 */
package com.velneto.game.match.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.ToastUtils
import app.gamematch.GmManager
import app.gift3.StatusBarUtils
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.dpToPx
import com.alrivio.core.common.data.game_match.GmMatchCategoryBean
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.velneto.game.match.adapter.GmMatchSelectListAdapter
import com.velneto.game.match.databinding.FragmentGmMatchSelectBinding
import com.velneto.game.match.viewmodel.GameMatchViewModel
import gamematch.DrawableRes2
import gamematch.GameErrorCode
import image.loadUrlWithDefaults as loadUrl

/**
 * `/gm/match/detail`: the match modes of one game (route parameters game_ty, bg_color, game_name,
 * from_sensor_tag). Picking a mode joins a match of that mode and opens the matching page.
 */
class GMMatchSelectFragment : BaseImmersiveFragment() {

    companion object {
        const val TAG = "GMMatchSelectFragment"
    }

    /**
     * Read by initView, startGameMatch and gotoGameMatchingPage, so these are expected to be set
     * once onCreate has run. A null gameTy is passed on unchanged to the view model and GmManager.
     */
    var gameTy: Int? = null
    var bgColor: String? = null
    var gameName: String? = null
    var fromSensorTag: String? = null

    private var mBinding: FragmentGmMatchSelectBinding? = null
    private var mAdapter: GmMatchSelectListAdapter? = null
    /**
     * Created lazily in initViewModelObserver with the fragment as owner, so the same instance and
     * its data survive a recreated view.
     */
    private var gameMatchViewModel: GameMatchViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the fragment's view, so a later onCreateView reuses the same root
        // and skips initView. This happens, for example, when the fragment comes back from the
        // back stack.
        if (mBinding == null) {
            mBinding = FragmentGmMatchSelectBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each new view, so every view gets observers tied to its own viewLifecycleOwner,
        // and the categories are fetched again.
        initViewModelObserver()
        gameMatchViewModel?.fetchMatchCategory(gameTy, isCreate = false)
    }

    private fun initView() {
        // Without a context, no view is set up at all.
        val context: Context = this.context ?: return
        mBinding?.run {
            // Both this listener and the left arrow below pop the back stack.
            setOnBackListener { NavigationManager.popBackStack() }
            // Same fallback colour as the matching page when bg_color is missing or malformed.
            try {
                // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB. For example,
                // "#FF2A2342" parses with its alpha, while "2A2342" without the hash throws, and
                // so does a null bg_color.
                clContainer.setBackgroundColor(Color.parseColor(bgColor))
            } catch (e: Throwable) {
                clContainer.setBackgroundColor(Color.parseColor("#2A2342"))
            }
            StatusBarUtils.applyStatusBarHeight(context, vStatusBar)
            titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            titleBar.leftImg.setImageResource(DrawableRes2.backArrow)
            titleBar.leftImg.setPadding(10.dpToPx, 10.dpToPx, 10.dpToPx, 10.dpToPx)
            titleBar.rightImg.visibility = View.GONE
            titleBar.setBottomDivideWithVisibility(View.GONE)
            titleBar.middleTxt.setTextColor(Color.WHITE)
            titleBar.setMiddleTitle(gameName)
            titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popBackStack()
                }
            })
            val adapter = GmMatchSelectListAdapter()
            mAdapter = adapter
            // A row tap passes on only the row's matchType; the game and the source tag come from
            // the fragment's fields.
            adapter.setOnItemClickListener { item -> startGameMatch(item.matchType) }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    private fun initViewModelObserver() {
        if (gameMatchViewModel == null) {
            gameMatchViewModel = ViewModelProvider(this).get(GameMatchViewModel::class.java)
        }
        // Each emission of matchCategory goes to bindData, and each emission of matching opens the
        // matching page.
        gameMatchViewModel?.matchCategory?.observeSticky(false, viewLifecycleOwner) { d -> bindData(d) }
        gameMatchViewModel?.matching?.observeSticky(false, viewLifecycleOwner) { d -> gotoGameMatchingPage(d) }
    }

    private fun bindData(details: GmMatchCategoryBean?) {
        // A null category is ignored, leaving the route title and any earlier list in place.
        details ?: return
        mBinding?.run {
            // The server's name replaces the route's game_name only when it is non-empty.
            if (!details.gameName.isNullOrEmpty()) titleBar.setMiddleTitle(details.gameName)
            loadUrl(ivBackground, details.backgroundPic)
        }
        mAdapter?.updateItems(details.matchTypeList, true)
    }

    private fun startGameMatch(matchType: Int) {
        // While a game is playing no match is joined; the user only sees a toast.
        if (GmManager.isGamePlaying()) {
            ToastUtils.showResToast(GameErrorCode.game_playing_tip)
            return
        }
        // The source tag falls back to TAG when the route gave none, and it is passed both as the
        // first argument and as createFrom. The matching page is opened later by the matching
        // observer, not here.
        gameMatchViewModel?.createGameMatch(
            fromSensorTag ?: TAG,
            gameTy = gameTy,
            matchType = matchType,
            lastGmId = null,
            isCreate = false,
            fromMatchCreatePage = false,
            createFrom = fromSensorTag ?: TAG
        )
    }

    private fun gotoGameMatchingPage(data: GmMatchingBean?) {
        // The match data may be null. It is forwarded together with the route's game type, colour
        // and name, with isCreate false.
        GmManager.enterMatchingPager(TAG, data, gameTy, bgColor, gameName, isCreate = false)
    }
}
