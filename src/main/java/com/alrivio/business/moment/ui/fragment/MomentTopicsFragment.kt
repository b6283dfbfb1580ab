/*
 * Shows a list of moment topics with a title bar, a back button, a loading indicator and an
 * empty-state view. The binding is inflated once, and that step also builds a recycler page that
 * uses this fragment as its data source. The page fetches rows through getDataObservable and wraps
 * each one through getItemType. It reports load start, success and error to a listener that hides
 * the loading view and runs checkEmptyData, and getDataWithRefresh reloads the page.
 */
package com.alrivio.business.moment.ui.fragment

import api.MomentApi
import app.ui.UiCallback
import app.errorhandling.ApiErrorHandler
import app.locale2.LocaleManager
import app.client.NetworkManager
import io.reactivex.Observable
import app.list.ListDataSource
import app.ui.recycler.RecyclerItem
import app.ids.group2.StringRes2
import app.queue.runOnMainDelayed as onMainDelay
import app.util5.AppUtils
import app.util5.dpToPx

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrivio.business.moment.databinding.MomentTopicsPageViewBinding
import com.alrivio.business.moment.ui.adapter.MomentTopicsItemType
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.RecommendEntity

class MomentTopicsFragment : BaseFragment(), ListDataSource {
    private var mView: MomentTopicsPageViewBinding? = null
    private var mUiPage: UiKitRecyclerViewPage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so inflation and initView run only the first
        // time and later calls return the same root with its listeners.
        if (mView == null) {
            mView = MomentTopicsPageViewBinding.inflate(layoutInflater, container, false)
            initView()
        }
        return mView?.root
    }

    /**
     * The empty view is added only for a null or empty list, but showEmptyDataView runs either way
     * with that flag, so a non-empty result can clear it.
     */
    fun checkEmptyData(error: String?, list: List<*>?) {
        var isEmpty = list.isNullOrEmpty()
        if (isEmpty) {
            // Needs the binding from onCreateView, or the non-null assertion throws.
            addEmptyDataView(mView!!.layoutContent, Gravity.CENTER, dpToPx(45))
        }
        showEmptyDataView(isEmpty, error)
    }

    private fun initTitle() {
        mView?.tvTitle?.text = context?.getString(StringRes2.MOMENT_TOPICS_TITLE)
        mView?.btnBack?.setOnClickListener { activity?.finish() }
    }

    private fun initView() {
        initTitle()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // With no context the page is never built, so mUiPage stays null and every later refresh
        // call does nothing.
        if (context == null) return
        mUiPage = UiKitRecyclerViewPage(
            mView!!.rvMomentTopicsList,
            LinearLayoutManager(context),
            this
        ).setDebug(false).setListener(object : UiKitRecyclerViewPage.PageListener {
            override fun onLoadStart() {
                mView?.loadingView?.show()
            }

            override fun onSuccess(list: List<Any>?) {
                mView?.loadingView?.hide()
                checkEmptyData("", list)
            }

            override fun onError(t: Throwable?) {
                mView?.loadingView?.hide()
                // Stops here if the context is gone, before building a message that needs it.
                if (!AppUtils.isContextAlive(context)) return
                val message = ApiErrorHandler.buildMessage(context, t!!, LocaleManager.getString(StringRes2.NOT_CONNECTED_TIP))
                // Passes the items already on screen, so the empty view appears only when nothing
                // is shown.
                checkEmptyData(message, mUiPage?.adapter?.dataItems)
            }
        })
        mUiPage?.refresh()
    }

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: UiCallback<Unit>?): Observable<out kotlin.collections.List<kotlin.Any>> {
        // A failed request reaches the page listener's onError, which shows the network tip and
        // keeps any list already shown.
        return NetworkManager.createService(MomentApi::class.java).getMomentsByTag("0")
            .map {
                val rcyList = ArrayList<Any>()
                // A code other than 0 still emits an empty list, while the not-connected tip is
                // posted through onMainDelay so the view is updated from the main thread.
                if (it.code == 0) {
                    it.data?.let { datas ->
                        rcyList.addAll(datas)
                    }
                } else {
                    onMainDelay {
                        checkEmptyData(LocaleManager.getString(StringRes2.NOT_CONNECTED_TIP), rcyList)
                    }
                }
                rcyList
            }
    }

    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        // Every row must be a RecommendEntity; any other type throws ClassCastException here.
        return MomentTopicsItemType(data as RecommendEntity)
    }

    override fun getDataWithRefresh() {
        mUiPage?.refresh()
    }

}
