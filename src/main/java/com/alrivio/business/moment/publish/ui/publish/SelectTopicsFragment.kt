/*
 * Shows a full-screen bottom sheet that loads one page of topics from the moments service and
 * lists them. Each row gets the registered callback through its item type. initDataAndView binds
 * the views, starts page tracking, builds the paged list and wires the close button, in that
 * order. The paging helper pulls rows through getDataObservable and getItemType, which this class
 * supplies as its ListDataSource. It reports load start, success and error back here, so the
 * loading view and empty-state placeholder can be updated. Stay time is measured from view setup
 * until onPause.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.errorhandling.ApiErrorHandler
import app.event9.PageViewEvent
import app.list.ListDataSource
import app.locale2.LocaleManager
import app.moment.api.MomentApi
import app.moment.publish.R
import app.moment.publish.reportEvent
import app.queue.ThreadUtils
import io.reactivex.Observable
import app.ui.callback.ViewResultCallback
import app.ui.recycler.RecyclerItem
import app.util5.AppUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.view.bottomSheet.BaseFullBottomSheetFragment
import com.alrivio.business.moment.publish.ui.publish.adapter.MomentPublishTopicsItemType
import com.alrivio.core.uikit.view.UiKitLoadingView
import com.alrivio.core.uikit.view.UiKitPlaceholderView
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.RecommendEntity
import statistics.DurationEvent

class SelectTopicsFragment: BaseFullBottomSheetFragment(),ListDataSource{


    private var mDialogList: RecyclerView? = null
    var mLoadingView: UiKitLoadingView? = null
    private var mDialogClose : TextView? = null
    var mUiPage: UiKitRecyclerViewPage? = null
    private var mPlaceholderView:UiKitPlaceholderView? =null

    private var mListener: ViewResultCallback<RecommendEntity>? = null


    override fun getLayoutId(): Int =R.layout.q

    override fun initDataAndView() {
        initView()
    }

    /**
     * Returns early if the fragment is detached or the list view was not found, so mUiPage stays
     * null and later refresh calls on it do nothing.
     */
    private fun initRecyclerView() {
        val context = context ?: return
        mDialogList ?: return

        val manager = LinearLayoutManager(context)
       // The fragment itself is passed as the data source, so the page calls back into
       // getDataObservable and getItemType; the refresh at the end triggers the first load.
       mUiPage = UiKitRecyclerViewPage(mDialogList!!, manager, this).setDebug(false).setListener(object :
            UiKitRecyclerViewPage.PageListener {
            override fun onLoadStart() {
                mLoadingView?.show()
            }

            override fun onSuccess(data: List<Any>?) {
                mLoadingView?.hide()
                checkEmptyData("",data)
            }

            override fun onError(e: Throwable?) {
                // Skips UI updates when the hosting context is gone, since the load can finish
                // after the sheet is closed.
                if (!AppUtils.isContextAlive(context)) return
                mLoadingView?.hide()


                var  errMsg =  ApiErrorHandler.buildMessage(context, e!!, LocaleManager.getString(R.string.x))
                // Checks the rows already in the adapter, so a failed reload that leaves earlier
                // rows in place does not switch to the empty state.
                checkEmptyData(errMsg, mUiPage?.adapter?.dataItems)

            }
        })
        mUiPage?.refresh()
    }

    /**
     * A null list counts as empty; the message only affects which placeholder type is chosen.
     */
    fun checkEmptyData(message: String? , dataItems: List<Any>?) {
        val emptyShow = dataItems?.isEmpty()?: true
        showEmptyDataView(emptyShow, message)
    }

    private fun initListener() {
        mDialogClose?.setOnClickListener { v ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }



    fun setListener(listener: ViewResultCallback<RecommendEntity>?) {
        this.mListener = listener
    }



    /**
     * Started by reset in initSensors and closed in onPause, where its duration is reported.
     */
    val  browseEvent = DurationEvent("screen_stay_duration", "duration")
    private fun initSensors() {
        reportEvent(PageViewEvent("选择话题"))
        browseEvent.reset()


    }



    private fun initView() {
        mDialogList = mView?.findViewById<RecyclerView>(R.id.X0)
        mLoadingView = mView?.findViewById<UiKitLoadingView>(R.id.S0)
        mDialogClose = mView?.findViewById<TextView>(R.id.F1)
        mPlaceholderView = mView?.findViewById<UiKitPlaceholderView>(R.id.G)

        initSensors()
        initRecyclerView()
        initListener()
    }




    /**
     * The placeholder type stays 0 when the message is null or empty and becomes 1 for any other
     * message; tapping the placeholder re-runs the load.
     */
    private fun showEmptyDataView(isDataEmpty: Boolean, message: String?) {
        if (isDataEmpty) {

            var placeholderType = 0
            // 空数据
            if (!TextUtils.isEmpty(message)) {
                if (context?.getString(R.string.d) == message || context?.getString(R.string.c) == message) {
                    placeholderType = 1
                } else {
                    placeholderType = 1
                }
            }


            mPlaceholderView?.setPlaceholderType(placeholderType)
            mPlaceholderView?.setOnClickListener {
                mUiPage?.refresh()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            mPlaceholderView?.visibility =View.GONE
        }
    }

    /**
     * Ignores offset, dataLast and isRefresh, so every call sends the same request with tag "0". A
     * successful HTTP response adds rows only when its body code is 0; otherwise the result is
     * empty with no message. A failed HTTP response goes to the error handler and yields an empty
     * list with the generic message. The placeholder check is posted to the main thread here, as
     * well as running in onSuccess.
     */
    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: app.ui.UiCallback<Unit>?
    ) : Observable<out List<Any>> {
        return NetworkManager.createService(MomentApi::class.java).getMomentsByTag("0")
                .map {
                    var resultList :ArrayList<Any> = ArrayList()
                    var  errMsg: String = ""
                    if(it.isSuccessful){
                        it.body()?.let {
                            if (it.code==0){
                                it.data?.let { it1 -> resultList.addAll(it1) }
                            }
                        }
                    }else{
                        ApiErrorHandler.handleResponse(context, it);
                        errMsg = LocaleManager.getString(R.string.x)
                    }

                    ThreadUtils.runOnMainDelayed {
                        checkEmptyData(errMsg,resultList)
                    }
                    resultList
                }
    }

    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        // Casts every row to RecommendEntity, so any other type throws ClassCastException; rows
        // created before setListener is called get a null callback.
        return MomentPublishTopicsItemType(data as RecommendEntity,mListener)
    }

    override fun onPause() {
        super.onPause()

        // Ends the stay-duration measurement begun in initSensors and sends it each time the sheet
        // pauses.
        browseEvent.end()
        reportEvent(browseEvent)
    }





}
