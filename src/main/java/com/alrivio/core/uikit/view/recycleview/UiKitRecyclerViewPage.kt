/*
 * Pages list data into a RecyclerView: the constructor builds an adapter whose item types come
 * from the ListDataSource, and wires pull-to-refresh, load-more and pre-load triggers to loadData.
 * loadData asks the data source for an Observable, runs it on the IO scheduler and handles results
 * on the main thread, where a refresh clears the adapter's items before new ones are appended.
 * Headers live in headViews so that every rebuild of the adapter can add them again. Because
 * setRefreshLayout and addHeader (with no data) build a new adapter, items held by the previous
 * adapter are not carried over.
 */
package com.alrivio.core.uikit.view.recycleview

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoSchedulers
import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.list.ListDataSource
import app.queue.ThreadUtils
import app.ui.recycler.RecyclerItem
import app.uikit.UiKitLogs
import app.util5.AppUtils
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import util.ListUtils2

/**
 * RecycleView 所需要的组件
 *  1. RecycleView 需要提前准备好
 *  2. 绑定好 UiKitRecyclerViewAdapter
 *  3. 绑定好回调的 Listener
 */
class UiKitRecyclerViewPage(
        val recyclerView: RecyclerView,
        private val layoutManager: RecyclerView.LayoutManager,
        private val dataController: ListDataSource?,
) {

    private var refreshLayout: UiKitRefreshLayout? = null
    var adapter: UiKitRecyclerViewAdapter? = null
        private set
    private var listener: PageListener? = null
    private var debugMode: Boolean = false
    private val tag = UiKitRecyclerViewPage::class.java.simpleName
    private var loadMoreEnabled = true
    /**
     * Headers kept outside the adapter so setupRecyclerView can re-add them to each new adapter;
     * the contains checks keep a header from being listed twice.
     */
    private val headViews: MutableList<RecyclerItem<*, *>> = ArrayList()

    init {
        setupRecyclerView()
    }

    /**
     * Null only while no adapter exists; otherwise it is the adapter's own data list.
     */
    val dataList: ArrayList<Any>? get() = adapter?.dataItems

    val dataCount
        get() = adapter?.dataCount ?: 0


    fun refresh() {
        // 刷新
        loadData(recyclerView.context, true, 0)
    }


    /**
     * offset is 0 for a refresh and the current dataCount for load-more. onLoadStart fires even
     * when no observable can be created.
     */
    fun loadData(context: Context, isRefresh: Boolean, offset: Int) {

        listener?.onLoadStart()

        val dataObservable = createDataObservable(context, isRefresh, offset)

        // A null observable skips subscription through the safe calls; the error was already
        // reported in createDataObservable.
        dataObservable?.subscribeOn(IoSchedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ dataList ->
                    UiKitLogs.logger.debug(tag, "loadData:: isRefresh=$isRefresh, offset=$offset")
                    // 如果执行到了上下文, 时候已经无法显示, 则直接取消
                    if (!AppUtils.isContextAlive(context)) {
                        // Returning here leaves the adapter untouched and the refresh layout
                        // unfinished.
                        return@subscribe
                    }
                    run {

                        // onSuccess runs before the empty check, so listeners also hear about
                        // empty results.
                        listener?.onSuccess(dataList)

                        // Debug output lists element class names, e.g. a String, an Int and a null
                        // give [String,Integer,null].
                        if (debugMode) {
                            val sb = StringBuilder()
                            for (data in dataList) {
                                if (sb.isNotEmpty()) {
                                    sb.append(",")
                                }
                                if (data != null) {
                                    sb.append(data.javaClass.simpleName)
                                } else {
                                    sb.append("null")
                                }
                            }
                            UiKitLogs.logger.debug(tag, "loadData:: get data size= " + dataList.size)
                            UiKitLogs.logger.debug(tag, "loadData:: data classType::")
                            UiKitLogs.logger.debug(tag, "loadData::  [$sb]")
                            UiKitLogs.logger.debug(tag, "loadData::  data:: ")
                            UiKitLogs.logger.debug(tag, "loadData::  $dataList")
                        }

                        // Only a refresh replaces data: with 20 items held, load-more at offset 20
                        // returning 10 items gives 30, while a refresh returning 10 gives 10.
                        if (isRefresh) {
                            adapter?.dataItems?.clear()
                        }


                        // Items are added without per-item notification, then one full notify
                        // redraws the list.
                        adapter?.addDataItems(dataList, false)
                        adapter?.notifyDataSetChanged()


                        if (!dataList.isNullOrEmpty()) {

                            refreshLayout?.finishLoadMore()
                            refreshLayout?.finishRefresh()
                            listener?.onDataLoaded(dataList)

                        } else {
                            // An empty result finishes the refresh layout and calls onDataLoaded
                            // 500 ms later instead of at once.
                            ThreadUtils.runOnMainDelayed(500L) {
                                refreshLayout?.finishLoadMore()
                                refreshLayout?.finishRefresh()
                                listener?.onDataLoaded(dataList)
                            }
                        }
                    }
                }, { throwable ->
                    refreshLayout?.finishLoadMore()
                    // On error the adapter data stays as it was; only the refresh layout is
                    // finished and the listener told.
                    refreshLayout?.finishRefresh()
                    listener?.onError(throwable)
                    UiKitLogs.logger.error(tag, "loadData:: onError " + throwable.message)
                })
    }


    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int) {
        // Compares against itemCount, which comes from the adapter and may count headers as well
        // as data items.
        if ((adapter?.itemCount ?: 0) > position) {
            adapter?.notifyItemChanged(position)
        }

    }

    fun removeHeader(headView: RecyclerItem<*, *>) {
        if (headViews.contains(headView)) {
            // Dropping it here keeps a later adapter rebuild from adding it back.
            headViews.remove(headView)
        }
        adapter?.removeHeader(headView)
    }

    fun removeItem(index: Int, immediatelyNotify: Boolean = false): Any? {
        // With immediatelyNotify the adapter removes and notifies; otherwise the item leaves the
        // list silently and the caller must notify. Out of range returns null, e.g. index 3 with 3
        // items.
        return if (immediatelyNotify) {
            adapter?.removeDataItemAt(index)
        } else {
            if (index >= 0 && index < dataCount) {
                adapter?.dataItems?.removeAt(index)
            } else {
                null
            }
        }
    }

    fun setListener(listener: PageListener): UiKitRecyclerViewPage {
        this.listener = listener
        return this
    }


    fun setDebug(isDebug: Boolean): UiKitRecyclerViewPage {
        debugMode = isDebug
        return this
    }

    fun setRefreshLayout(refreshLayout: UiKitRefreshLayout): UiKitRecyclerViewPage {
        this.refreshLayout = refreshLayout
        setupRecyclerView()
        return this
    }


    fun addHeader(headView: RecyclerItem<*, *>): UiKitRecyclerViewPage {
        if (!headViews.contains(headView)) {
            headViews.add(headView)
        }

        // With no data the adapter is rebuilt with all headers; otherwise each header in headViews
        // is added to the current adapter, not only the new one, followed by a full notify.
        if (dataCount == 0) {
            setupRecyclerView()
        } else {
            headViews.forEach {
                adapter?.addHeader(it)
            }
            notifyDataChanged()
        }
        return this
    }


    fun addData(dataItem: Any, isImmediatelyNotify: Boolean = false) {
        adapter?.addDataItem(dataItem, isImmediatelyNotify)
    }


    fun insertData(index: Int, dataItem: Any, isImmediatelyNotify: Boolean = false) {
        adapter?.insertDataItem(index, dataItem, isImmediatelyNotify)
    }


    /**
     * Creates a new adapter on every call; findItemType passes the item at position to the data
     * source and yields null when there is none.
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager = layoutManager

        adapter = object : UiKitRecyclerViewAdapter(recyclerView.context) {

            // 如果子类需要特殊处理的化
            override fun findItemType(position: Int): RecyclerItem<*, *>? {
                if (dataController != null) {
                    return dataController.getItemType(this@UiKitRecyclerViewPage.recyclerView.context, dataItems[position], position)
                }
                return null
            }
        }

        headViews.forEach {
            adapter?.addHeader(it)
        }

        recyclerView.adapter = adapter

        // The cast requires the RecyclerView to hold a DefaultItemAnimator; turning off change
        // animations makes notifyItemChanged redraw without a cross-fade.
        val defaultItemAnimator = recyclerView.itemAnimator as DefaultItemAnimator
        defaultItemAnimator.supportsChangeAnimations = false


        // 预加载时加载更多
        if (recyclerView is UiKitPreLoadRecyclerView) {
            recyclerView.setPreLoadListener(object : UiKitPreLoadRecyclerView.PreLoadListener {
                override fun onPreLoad() {
                    if (loadMoreEnabled) {
                        // Pre-load requests the next page starting at the number of items already
                        // held.
                        loadData(recyclerView.context, false, dataCount)
                    }
                }
            })
        }

        // 设置下拉刷新和上拉加载
        refreshLayout?.setListener({ loadData(recyclerView.context, true, 0) }) {
            // Load-more from the refresh layout runs only when no pre-load view exists, so the two
            // triggers don't both request the same page.
            if (recyclerView !is UiKitPreLoadRecyclerView) {
                loadData(recyclerView.context, false, dataCount)
            }
        }

    }

    private fun doUI(action: (() -> Unit)?) {
        // A null action returns before anything is scheduled; otherwise the action runs on the
        // main thread. It is handed to the data source as its UI callback.
        Observable.just(action ?: return)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it?.invoke() }
    }


    fun getItem(position: Int): Any? {
        // position indexes data items, not headers; anything outside 0 until dataCount gives null.
        return if (position >= 0 && position < dataCount) {
            adapter?.dataItems?.get(position)
        } else null
    }


    /**
     * Calls come as onLoadStart, then onSuccess and onDataLoaded, or onError; onDataLoaded is
     * delayed 500 ms for empty results.
     */
    interface PageListener {

        // 开始加载
        fun onLoadStart()

        // 加载错误
        fun onError(throwable: Throwable?)

        // 加载成功但是不一定有数据
        fun onSuccess(data: List<Any>?) {}

        // 加载了数据
        fun onDataLoaded(dataList: List<Any>?) {}
    }

    private fun createDataObservable(context: Context, isRefresh: Boolean, offset: Int): Observable<out List<Any>>? {
        val lastData: Any?
        val dataCount = adapter?.dataCount ?: 0
        // The last item held is passed to the data source along with the offset; it is null when
        // no data is loaded.
        lastData = if (dataCount > 0) {
            adapter?.dataItems?.let { ListUtils2.last(it) }
        } else null

        var observable: Observable<out List<Any>>? = null
        if (dataController != null) {
            UiKitLogs.logger.debug(tag, "getListObservable:: 现在使用的数据源 typeFactory")
            observable = dataController.getDataObservable(context, isRefresh, offset, lastData, this::doUI)
        } else {
            UiKitLogs.logger.error(tag, "must set typeFactory or dataFactory")
            val error = RuntimeException(" must set typeFactory or dataFactory")
            refreshLayout?.finishLoadMore()
            refreshLayout?.finishRefresh()
            listener?.onError(error)
        }
        // Without a data source this returns null after finishing the refresh layout and reporting onError.
        return observable
    }


}
