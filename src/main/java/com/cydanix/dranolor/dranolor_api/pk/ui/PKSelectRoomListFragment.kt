/*
 * Shows a list of rooms loaded by FamilyListPresenter for the current room, lets the user filter
 * it by typing an exact room id, and on a tap posts the chosen room on the event bus and returns
 * to the navigation root. onCreateView builds the binding, presenter, title bar and listeners.
 * onResume and pull-to-refresh ask the presenter to load, and the presenter answers through
 * showFamilyList. mCurrentRoomList holds the last loaded rooms, and mRealShowRoomList holds what
 * the adapter is given after filtering. The adapter is created only when the first result arrives.
 */
package com.cydanix.dranolor.dranolor_api.pk.ui

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventBusHelper
import app.family.list.FamilyListView
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.pk.event.DranoLorRoomHolder
import app.pk.presenter.FamilyListPresenter
import app.router2.Router
import app.util5.dpToPx
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPkSelectRoomListBinding
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKSelectFamilyListAdapter
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.photo.album.decoration.SpaceItemDecoration

/**
 * 功能：pk-家族列表
 */
class PKSelectRoomListFragment : BaseImmersiveFragment(), FamilyListView {
    private val TAG = PKSelectRoomListFragment::class.java.simpleName

    private var mBinding: FragmentPkSelectRoomListBinding? = null

    private var mPresenter: FamilyListPresenter? = null

    private var mAdapter: PKSelectFamilyListAdapter? = null

    /**
     * Last non-null list from the presenter; a null result leaves it unchanged.
     */
    private val mCurrentRoomList = ArrayList<DranoLorRoom>()

    /**
     * Either a copy of mCurrentRoomList or at most one room whose id equals the search text.
     */
    private val mRealShowRoomList = ArrayList<DranoLorRoom>()

    private val mSearchHandler = Handler(Looper.getMainLooper())
    /**
     * Matching is exact equality on id, not prefix: typing "12" does not match a room with id
     * "123". Before the adapter exists, only the empty view is updated.
     */
    private val searchRunnable = object : Runnable {
        override fun run() {
            val text = mBinding?.searchEdit?.text?.toString()
            if (!text.isNullOrEmpty()) {
                //search, return result
                val tmp = mCurrentRoomList.firstOrNull { it.id == text }
                mRealShowRoomList.clear()
                if (tmp != null) mRealShowRoomList.add(tmp)
                LogFacade.info(TAG, "searchRunnable::mRealShowRoomList::${mRealShowRoomList.size}")
                mAdapter?.updateRooms(mRealShowRoomList)
                showEmptyData()
            } else {
                //clear, return all list
                mRealShowRoomList.clear()
                mRealShowRoomList.addAll(mCurrentRoomList)
                mAdapter?.updateRooms(mRealShowRoomList)
                showEmptyData()
            }
        }
    }

    private fun initListeners() {
        mBinding?.refreshLayout?.setListener(this@PKSelectRoomListFragment::refreshData)
        mBinding?.searchEdit?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce: each edit cancels the pending search and reschedules it 300 ms later,
                // so only the last edit in a burst filters. The main looper keeps view access on
                // the UI thread.
                mSearchHandler.removeCallbacks(searchRunnable)
                mSearchHandler.postDelayed(searchRunnable, 300L)
            }
        })
    }

    private fun initView() {
        val category = DranoLorState.currentRoom?.mode
        mBinding?.titleBar?.apply {
            // Modes 22, 28 and 30 get title B3, and any other mode or a null current room gets M5.
            // This is the same set as isVoiceMode in showFamilyList, so change both together.
            setMiddleTitle(when (category) {
                22,
                28,
                30 -> LocaleManager.getString2(StringRes2.B3)
                else -> LocaleManager.getString2(StringRes2.M5)
            })?.leftImg?.setOnClickListener { NavigationManager.popToRoot() }
        }
        mBinding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        mBinding?.titleBar?.middleTxt?.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        // A route result that is not an Int, including null, falls back to 0.
        mBinding?.topBg?.setImageResource(Router.route("/cydanix/top/bg").build() as? Int ?: 0)
        mBinding?.refreshLayout?.setRefreshEnable(true)
        // Load-more is off because one load returns the whole list.
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
    }

    private fun refreshData() {
        // The presenter is null before onCreateView, so an earlier call does nothing. A null
        // current room passes a null id.
        mPresenter?.let {
            val room = DranoLorState.currentRoom
            it.loadFamilyList(room?.id)
        }
    }

    private fun showEmptyData() {
        // The empty view also shows when the adapter does not exist yet.
        mBinding?.emptyView?.visibility = if ((mAdapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so views, presenter and listeners are set up
        // once per fragment instance, and the TextWatcher is never added twice.
        if (mBinding == null) {
            mBinding = FragmentPkSelectRoomListBinding.inflate(inflater, container, false)
            mPresenter = FamilyListPresenter(this)

            initView()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * 刷新PK家族列表数据
     */
    override fun showFamilyList(success: Boolean, list: List<DranoLorRoom>?) {
        // The success flag is not read. A null list keeps the previous rooms but still ends
        // refreshing and reapplies the filter.
        if (list != null) {
            mCurrentRoomList.clear()
            mCurrentRoomList.addAll(list)
        }

        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()

        //根据搜索的内容确定显示列表
        val text = mBinding?.searchEdit?.text?.toString()
        if (!text.isNullOrEmpty()) {
            //search, return result
            mRealShowRoomList.clear()
            val tmp = mCurrentRoomList.firstOrNull { it.id == text }
            if (tmp != null) mRealShowRoomList.add(tmp)
        } else {
            //clear, return all list
            mRealShowRoomList.clear()
            mRealShowRoomList.addAll(mCurrentRoomList)
        }

        LogFacade.info(TAG, "showFamilyList::mRealShowRoomList::${mRealShowRoomList.size}")
        // The layout manager and spacing decoration are set only with the adapter, so repeated
        // results don't stack decorations.
        if (mAdapter == null) {
            val category = DranoLorState.currentRoom?.mode
            val isVoiceMode = category == 22 ||
                    category == 28 ||
                    category == 30
            mAdapter = PKSelectFamilyListAdapter(isVoiceMode).apply {
                setItemClickListener(FamilyClickListener())
            }
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mBinding?.recyclerView?.addItemDecoration(SpaceItemDecoration(8.dpToPx(), 0))
            mBinding?.recyclerView?.adapter = mAdapter
        }
        mAdapter?.updateRooms(mRealShowRoomList)
        showEmptyData()
    }

    /**
     * Posts the tapped room, which may be null, wrapped in DranoLorRoomHolder, then pops to the
     * root.
     */
    internal class FamilyClickListener : PKSelectFamilyListAdapter.OnFamilyClickListener {
        override fun onFamilyClick(family: DranoLorRoom?) {
            EventBusHelper.post2(DranoLorRoomHolder(family))
            //返回
            NavigationManager.popToRoot()
        }
    }
}
