/*
 * Shows the application entries for the current room as a paged, expandable list with a count
 * badge. Tapping the image opens or closes the list panel. refreshApplyList fetches one page from
 * DranoLorApi for the current room. Page 1 replaces mList and later pages append to it. Each
 * successful result refreshes the adapter and the badge, and sends time-limited entries to
 * RefuseAddPlaymateTask. A scroll listener loads the next page when the last item is fully
 * visible, reading the shared fields hasMore, isLoading and mCurrentPage.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.client.NetworkManager
import app.event.EventBusHelper
import event.ApplyListChangedEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.adapter.AddFriendApplyAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRichmanSixAddFriendApplyViewBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import relation.playmate.RefuseAddPlaymateTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class PublicLiveRichManSixAddApplyView : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private var mBinding: PublicLiveRichmanSixAddFriendApplyViewBinding? = null

    /**
     * Toggled by image clicks. It is reset to false when page 1 returns empty or fails.
     */
    private var mIsOpenList = false

    /**
     * The same reference is handed to the adapter. Later pages are added in place, while page 1
     * swaps the reference, which initApplyList then passes to adapter.members.
     */
    private var mList: MutableList<DranoLorMember>? = null

    private var mAdapter: AddFriendApplyAdapter? = null

    private var mCurrentMember: Member? = null

    // 是否可以加载更多
    private var hasMore = false

    // 当前列表Page
    private var mCurrentPage = 1

    /**
     * Set before each request and cleared in every callback, so the scroll listener does not
     * request overlapping pages.
     */
    private var isLoading = false

    init {
        mBinding = PublicLiveRichmanSixAddFriendApplyViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        mCurrentMember = AuthManager.memberManager.currentMember
        mBinding?.imageView?.setOnClickListener {
            mIsOpenList = !mIsOpenList
            initApplyList()
        }
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (hasMore && !isLoading) {
                    val lastPosition =
                        (mBinding?.recyclerView?.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                    // Compares the position against the last index. For example, with 20 items
                    // loaded, a fully visible position 19 requests the next page.
                    if (lastPosition != null && lastPosition == (mList?.size
                            ?: 0) - 1
                    ) {
                        mCurrentPage++
                        refreshApplyList(mCurrentPage)
                    }
                }
            }
        })
    }

    /**
     * Receives the whole accumulated list, so entries from earlier pages are passed again after
     * each new page. Only members with isLimitAddPlaymateTime and a non-null id become entries,
     * and addEntries is skipped when there are none.
     */
    private fun addRefuseData(list: List<DranoLorMember>?) {
        GlobalScope.launchSafe(Dispatchers.IO) {
            list?.let {
                val l = it.asSequence().filter { it.isLimitAddPlaymateTime() }
                    .mapNotNull {
                        it.id?.let { id ->
                            RefuseAddPlaymateTask.Entry(
                                userId = id,
                                appliedAt = it.appliedAt,
                                agreeDeadline = it.agreeDeadline
                            )
                        }
                    }.toList()
                if (!l.isNullOrEmpty()) {
                    RefuseAddPlaymateTask.instance.addEntries(l)
                }
            }
        }
    }

    private fun initApplyCount() {
        if ((mList?.size ?: 0) > 0) {
            mBinding?.stateTextView?.visibility = View.VISIBLE
            // The badge is capped. For example, 150 items show "99+" and 7 items show "7".
            val text = if ((mList?.size ?: 0) > 99) {
                "99+"

            } else {
                mList?.size.toString()
            }
            mBinding?.stateTextView?.text = text
        } else {
            mBinding?.stateTextView?.visibility = View.GONE
        }
    }

    private fun initApplyList() {
        // Panel visibility follows mIsOpenList. The adapter and layout manager are created only
        // the first time the panel is open.
        mBinding?.frameLayout?.visibility = if (mIsOpenList) View.VISIBLE else View.GONE
        mBinding?.frameLayout?.let {
            if (it.visibility == View.VISIBLE) {
                if (mAdapter == null) {
                    mAdapter = AddFriendApplyAdapter(
                        context,
                        mList,
                        "richman_six_room"
                    )
                    mBinding?.recyclerView?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    mBinding?.recyclerView?.adapter = mAdapter
                    // After the adapter changes the list, the panel and badge are recomputed. The
                    // whole view is hidden when the list is empty, and an ApplyListChangedEvent is
                    // posted.
                    mAdapter?.changeCallback = {
                        initApplyList()
                        initApplyCount()
                        if (mList.isNullOrEmpty()) visibility =
                            View.GONE
                        EventBusHelper.post(ApplyListChangedEvent())
                    }
                } else {
                    mAdapter?.members = mList
                }
            }
        }
    }

    fun refreshApplyList(page: Int = 1) {
        mCurrentPage = page
        isLoading = true
        NetworkManager.createService(DranoLorApi::class.java)
            .getPaidRelationApply(DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0, page)
            .request {
                success { _, data ->
                    if (page == 1) {
                        if (data?.list.isNullOrEmpty().not()) {
                            visibility = View.VISIBLE
                            // The as? cast leaves mList null if the returned list is not a
                            // MutableList.
                            mList = data?.list as? MutableList<DranoLorMember>
                        } else {
                            visibility = View.GONE
                            mIsOpenList = false
                            mList?.clear()
                        }
                    } else {
                        data?.list?.let { mList?.addAll(it) }
                    }
                    // Paging continues while pages are non-empty and stops after the first empty
                    // page.
                    hasMore = data?.list.isNullOrEmpty().not()
                    initApplyList()
                    initApplyCount()
                    addRefuseData(mList)
                    isLoading = false
                }
                // On page 1 the list is cleared and the view hidden. On later pages the loaded
                // items are kept.
                error { _, _ ->
                    if (page == 1) {
                        mIsOpenList = false
                        mList?.clear()
                        visibility = View.GONE
                    }
                    initApplyList()
                    initApplyCount()
                    isLoading = false
                }
                // Only the loading flag is cleared. The list, visibility and the already
                // incremented mCurrentPage stay as they were.
                failure { _, _ ->
                    isLoading = false
                }
            }
    }
}
