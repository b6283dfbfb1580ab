package com.alrivio.business.gift.api.giftwall

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.business.gift.api.giftwall.adapter.GiftWallItemAdapter
import com.alrivio.core.common.data.gift.GiftWallWrapperBean
import com.alrivio.core.uikit.view.UiKitTitleBar
import com.cydanix.R
import ii.GiftWallPresenter

/**
 * A member's gift wall ("/gift/wall", target_id and scene from the route): the gifts the member
 * received, with their counts, in a grid, on the dark background that the adapter's white names and
 * counts are made for. Shown alone (with the title bar, its Back closing the page) or as a page of
 * the member activity tabs (whose own bar stands above it).
 */
class GiftWallFragment : Fragment(), GiftWallListView {

    companion object {
        private const val COLUMNS = 4

        fun newInstance(targetId: String?, scene: String?): GiftWallFragment {
            return GiftWallFragment().apply {
                mTargetId = targetId
                mScene = scene
                mInTabs = true
            }
        }
    }

    var mTargetId: String? = null
    var mScene: String? = null
    private var mInTabs = false

    private val presenter = GiftWallPresenter(this)
    private var adapter: GiftWallItemAdapter? = null
    private var emptyView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val wallAdapter = GiftWallItemAdapter(mScene)
        adapter = wallAdapter
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (!mInTabs) {
            root.addView(UiKitTitleBar(context).apply {
                setBackgroundColor(Color.WHITE)
                setMiddleTitle(getString(R.string.gift_wall))
                leftImg.setOnClickListener { NavigationManager.popToRoot() }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val body = FrameLayout(context).apply { setBackgroundColor(Color.parseColor("#FF1F1B2E")) }
        root.addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        body.addView(RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, COLUMNS)
            this.adapter = wallAdapter
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        emptyView = TextView(context).apply {
            setText(R.string.gift_wall_empty)
            setTextColor(Color.WHITE)
            visibility = View.GONE
        }
        body.addView(emptyView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadGifts()
    }

    /** Loads the wall again from the first page (e.g. after the show-days setting changed). */
    fun loadGifts() {
        presenter.requestLoad(mTargetId, true)
    }

    override fun showGiftList(giftWallWrapperBean: GiftWallWrapperBean?, isRefresh: Boolean, isSuccess: Boolean) {
        if (!isSuccess) return
        adapter?.refreshWalls(giftWallWrapperBean?.gift_wall?.gift_list, isRefresh)
        emptyView?.visibility = if (adapter?.itemCount ?: 0 == 0) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        emptyView = null
    }
}
