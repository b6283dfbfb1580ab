/*
 * A FrameLayout that shows a badge with the number of pending paid-relation applications for the
 * current room and, when tapped, opens a drop-down popup that lists them. refreshApplyList fetches
 * one page from DranoLorApi: page 1 replaces mList, later pages append to it, and each success
 * updates the badge, updates the adapter while the popup is open and queues time-limited entries
 * into RefuseAddPlaymateTask. The popup, its RecyclerView and the adapter are built on first open
 * and share mList, and scrolling to the last item requests the next page. Detaching from the
 * window dismisses the popup and clears this state, so the next open builds it again.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.client.NetworkManager
import app.event.EventBusHelper
import event.ApplyListChangedEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.adapter.AddFriendApplyAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveAddFriendApplyViewBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import relation.playmate.RefuseAddPlaymateTask

class PublicLiveAddApplyView : FrameLayout {

    companion object {
        private const val MAX_POPUP_HEIGHT_DP = 300f
        private const val POPUP_WIDTH_DP = 215f
    }

    /**
     * Set true when a request starts and false on success, error or failure; while true, the
     * scroll listener requests no further page.
     */
    internal var isLoading: Boolean = false

    /**
     * Set from whether the last successful page had any items, so an empty page stops
     * scroll-triggered loading.
     */
    private var hasMore: Boolean = false
    private var mAdapter: AddFriendApplyAdapter? = null
    private var mCurrentMember: Member? = null

    private var mBinding: PublicLiveAddFriendApplyViewBinding? = null

    /**
     * Records whether the popup should be open; the click handler flips it, and the dismiss
     * listener, dismissPopup, a failed show or an unattached view reset it.
     */
    internal var mIsOpenList: Boolean = false
    /**
     * Shared with the adapter; page 1 stores the response list itself, and later pages append to
     * it in place.
     */
    internal var mList: MutableList<DranoLorMember>? = null

    private var mPopupView: View? = null
    private var mPopupRecyclerView: RecyclerView? = null
    private var mPopupWindow: PopupWindow? = null

    private var mCurrentPage: Int = 1


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = PublicLiveAddFriendApplyViewBinding.inflate(layoutInflater, this, true)
        mCurrentMember = AuthManager.getMemberManager().getCurrentMember()
        mBinding?.layoutApply?.setOnClickListener { view ->
            mIsOpenList = !mIsOpenList
            togglePopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    /**
     * Runs on a background dispatcher and keeps only members for which isLimitAddPlaymateTime() is
     * true and whose id is non-null; a null input or an empty result adds nothing.
     */
    internal fun addRefuseData(memberList: List<DranoLorMember>?) {
        GlobalScope.launchSafe(Dispatchers.Default) {
            (memberList?.asSequence()
            ?.filter {
                it.isLimitAddPlaymateTime()
            }
            ?.mapNotNull { member ->
                member.id?.let { id ->
                    RefuseAddPlaymateTask.Entry(
                        id,
                        member.appliedAt,
                        member.agreeDeadline
                    )
                }
            }
            ?.toList()).takeUnless { it.isNullOrEmpty() }
                ?.let { entries ->
                    RefuseAddPlaymateTask.instance.addEntries(entries)
                }
        }
    }

    /**
     * Converts the fixed 215dp width to pixels (at density 2.0 this is 430px) and keeps the
     * content view and RecyclerView for later measuring and adapter setup.
     */
    private fun createPopupWindow(): PopupWindow {
        val widthPx = (POPUP_WIDTH_DP * resources.displayMetrics.density).toInt()
        val layoutInflater = LayoutInflater.from(context)
        val contentView = layoutInflater.inflate(LiveResourceIds.popupApplyList, null)
        contentView.layoutParams = ViewGroup.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupView = contentView
        val recyclerView = contentView.findViewById<RecyclerView>(ViewIds2.rvApplyList)
        val self = this
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A page is requested only when more may exist, none is in flight, and the last
                // fully visible position is the last index of mList; with 20 items, position 19
                // triggers the next page.
                if (self.hasMore && !self.isLoading) {
                    val layoutManager = recyclerView.getLayoutManager()
                    val linearLayoutManager = layoutManager as? LinearLayoutManager
                    if (linearLayoutManager != null) {
                        val i = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        val size = self.mList?.size ?: 0
                        // load the next page once the last item is reached
                        if (i == size - 1) {
                            self.mCurrentPage = self.mCurrentPage + 1
                            self.refreshApplyList(self.mCurrentPage)
                        }
                    }
                }
            }
        })
        mPopupRecyclerView = recyclerView
        val popupWindow = PopupWindow(contentView, widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside touch, focus and a transparent background let a tap outside dismiss the popup;
        // the dismiss listener then clears the flag so the next tap opens the popup again.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.setOnDismissListener {
            mIsOpenList = false
        }
        return popupWindow
    }

    /**
     * An empty or null list hides the badge, counts from 1 to 99 are shown as numbers, and 100 or
     * more shows "99+".
     */
    internal fun initApplyCount() {
        if ((mList?.size ?: 0) > 0) {
            mBinding?.tvApplyCount?.setVisibility(View.VISIBLE)
            val maxText = (if ((mList?.size ?: 0) > 99) {
                "99+"
            } else {
                mList?.size.toString()
            })
            val stateTextView = mBinding?.tvApplyCount
            stateTextView?.setText(maxText)
        } else {
            mBinding?.tvApplyCount?.setVisibility(GONE)
        }
    }

    /**
     * Measures at the exact popup width with unlimited height, then caps the result at 300dp; at
     * density 3.0, content 1200px tall becomes 900px. Before the popup exists, it returns
     * WRAP_CONTENT.
     */
    private fun measurePopupHeight(): Int {
        val popupView = mPopupView ?: return ViewGroup.LayoutParams.WRAP_CONTENT
        val widthPx = (POPUP_WIDTH_DP * resources.displayMetrics.density).toInt()
        popupView.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(widthPx, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = popupView.measuredHeight
        val maxHeightPx = (MAX_POPUP_HEIGHT_DP * resources.displayMetrics.density).toInt()
        return measuredHeight.coerceAtMost(maxHeightPx)
    }

    /**
     * Does nothing until the popup's RecyclerView exists; the first call creates the adapter and
     * its callback, and later calls only give it the current mList.
     */
    internal fun setupAdapter() {
        val recyclerView = mPopupRecyclerView ?: return
        if (mAdapter == null) {
            val context = getContext()
            val adapter = AddFriendApplyAdapter(context, mList)
            mAdapter = adapter
            recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            recyclerView.setAdapter(mAdapter)
            // After the adapter changes the list, this refreshes the badge, hides the view and
            // popup once the list is empty, and posts an ApplyListChangedEvent.
            mAdapter?.changeCallback = {
                initApplyCount()
                if (mList.isNullOrEmpty()) {
                    visibility = GONE
                    dismissPopup()
                }
                EventBusHelper.post2(ApplyListChangedEvent())
            }
        } else {
            mAdapter?.members = mList
        }
    }


    private fun togglePopup() {
        if (mIsOpenList) {
            // A popup cannot be shown from a view that is not in a window, so the open request is
            // dropped and the flag reset.
            if (!isAttachedToWindow) {
                mIsOpenList = false
                return
            }
            if (mPopupWindow == null) {
                mPopupWindow = createPopupWindow()
            }
            setupAdapter()
            // Height is measured again on each open, so it follows the current number of rows.
            val dynamicHeight = measurePopupHeight()
            mPopupWindow?.setHeight(dynamicHeight)
            val widthPx = (POPUP_WIDTH_DP * resources.displayMetrics.density).toInt()
            // Centres the popup under this view; a 300px view with a 430px popup gives an offset
            // of -65.
            val xOff = (getWidth() - widthPx) / 2
            try {
                mPopupWindow?.showAsDropDown(this, xOff, 0)
            } catch (e: Exception) {
                // If showing fails, the flag is reset so the next tap tries to open the popup
                // again.
                mIsOpenList = false
            }
        } else {
            mPopupWindow?.dismiss()
        }
    }

    fun dismissPopup() {
        mIsOpenList = false
        mPopupWindow?.dismiss()
    }

    /**
     * Releases the popup, RecyclerView, adapter and list, so togglePopup rebuilds them on the next
     * open.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mPopupWindow?.dismiss()
        mPopupWindow = null
        mPopupView = null
        mPopupRecyclerView?.adapter = null
        mPopupRecyclerView = null
        mAdapter = null
        mList = null
    }

    fun refreshApplyList(page: Int = 1) {
        mCurrentPage = page
        isLoading = true
        val dranoLorApi = NetworkManager.createService(DranoLorApi::class.java)
        // A missing or non-numeric room id is sent as 0.
        val roomId = DranoLorState.currentRoom?.id?.let { id ->
            id.toIntOrNull()
        } ?: 0
        val paidRelationApply = dranoLorApi.getPaidRelationApply(
            roomId,
            page
        )
        paidRelationApply.enqueueApi {
            onSuccess { response, data ->
                val list = data?.list
                // Page 1 replaces the list, and an empty first page hides the whole view and
                // closes the popup.
                if (page == 1) {
                    if (!list.isNullOrEmpty()) {
                        visibility = VISIBLE
                        mList = list as? MutableList<DranoLorMember>
                    } else {
                        visibility = GONE
                        dismissPopup()
                        mList?.clear()
                    }
                } else {
                    val list2 = data?.list
                    if (list2 != null) {
                        mList?.addAll(list2)
                    }
                }
                // While closed, the adapter is not updated; setupAdapter picks up mList when the
                // popup next opens.
                if (mIsOpenList) {
                    setupAdapter()
                }
                hasMore = !list.isNullOrEmpty()
                initApplyCount()
                // Passes a copy, so the background coroutine does not iterate mList while it is
                // being changed here.
                addRefuseData(mList?.toList())
                isLoading = false
            }
            onError { response, errorInfo ->
                if (page == 1) {
                    dismissPopup()
                    mList?.clear()
                    visibility = GONE
                }
                initApplyCount()
                isLoading = false
            }
            // A transport failure only ends loading and leaves the list, badge and visibility
            // unchanged.
            onFailure { call, t ->
                isLoading = false
            }
        }
    }

}
