/*
 * Base ViewModel that owns a CompositeDisposable and a set of single-fire UI events that
 * AbsBaseFragment consumes. Rx work adds its Disposable through addDisposable or accept. onCleared
 * runs the optional model's own onCleared and then clears the disposables. UIChangeLiveData
 * creates each UI event on first use and keeps it, so the fragment's observers and the post
 * methods here reach the same instance. The lifecycle callbacks are empty, and subclasses can
 * override them.
 */
package com.alrivio.mvvm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.app.Application
import androidx.core.util.Consumer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alrivio.core.uikit.DialogController.IBaseLifeCycleObserver
import com.alrivio.mvvm.event.SingleLiveEvent
import com.alrivio.mvvm.exception.ErrorOrFailInfoBean

open class BaseViewModel<M : BaseModel>(application: Application,var model: M? = null) :
    AndroidViewModel(application), IBaseLifeCycleObserver,
    Consumer<Disposable> {
    var className = this.javaClass.name
    var self: BaseViewModel<M>
        private set
    var disposables: CompositeDisposable? = null


    init {
        self = this
        disposables = CompositeDisposable()

    }

    constructor(application: Application ) : this(application, null){
        self = this
    }
    /**
     * Because it implements Consumer, this ViewModel can be passed wherever a Disposable consumer
     * is expected, and each Disposable it gets goes to addDisposable.
     */
    override fun accept(v: Disposable?) {
        addDisposable(v)
    }

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {

    }


    /**
     * It is public so hosting screens can call it on destroy. clear disposes the current
     * subscriptions but, unlike dispose, keeps the composite usable for later additions.
     */
    public override fun onCleared() {
        super.onCleared()
        model?.onCleared()
        disposables?.clear()
    }

    override fun onCreate() {}

    override fun onDestroy() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    fun addDisposable(disposable: Disposable?) {
        // A null disposable reaches the !! and throws NullPointerException. The second branch runs
        // only when disposables has been set to null from outside.
        disposables?.let{
            it.add(disposable!!)
        }?:let {
            disposables = CompositeDisposable()
            disposables!!.add(disposable!!)
        }

    }


    //封装一个界面发生改变的观察者
    inner class UIChangeLiveData : SingleLiveEvent<Any?>(){

        /**
         * 显示加载圈
         */
        private var loadingEvent: SingleLiveEvent<Void>? = null

        /**
         * 隐藏加载圈
         */
        private var hideLoadingEvent: SingleLiveEvent<Void>? = null

        /**
         * 显示空布局
         */
        private var showEmptyEvent: SingleLiveEvent<Void>? = null

        /**
         * 隐藏空布局
         */
        private var hideEmptyEvent: SingleLiveEvent<Void>? = null

        /**
         * 显示内容布局
         */
        private var showContentEvent: SingleLiveEvent<Void>? = null

        /**
         * 异常布局
         */
        private var showErrorEvent: SingleLiveEvent<ErrorOrFailInfoBean?>? = null

        /**
         * 隐藏异常布局
         */
        private var hideErrorEvent: SingleLiveEvent<Void>? = null

        /**
         * Returns the given event unchanged when it exists, or a new one when it is null. The
         * getters store the result, so each event is created once.
         */
        fun <T>getOrCreate(data: SingleLiveEvent<T>?): SingleLiveEvent<T> {
            return data ?: SingleLiveEvent()
        }

        fun getHideEmptyEvent(): SingleLiveEvent<Void> {
            hideEmptyEvent = getOrCreate(hideEmptyEvent)
            return hideEmptyEvent!!
        }

        fun getHideErrorEvent(): SingleLiveEvent<Void> {
            hideErrorEvent = getOrCreate(hideErrorEvent)
            return hideErrorEvent!!
        }

        fun getHideLoadingEvent(): SingleLiveEvent<Void> {
            hideLoadingEvent = getOrCreate(hideLoadingEvent)
            return hideLoadingEvent!!
        }

        fun getShowContentEvent(): SingleLiveEvent<Void> {
            showContentEvent = getOrCreate(showContentEvent)
            return showContentEvent!!
        }

        fun getShowEmptyEvent(): SingleLiveEvent<Void> {
            showEmptyEvent = getOrCreate(showEmptyEvent)
            return showEmptyEvent!!
        }

        fun getShowErrorEvent(): SingleLiveEvent<ErrorOrFailInfoBean?> {
            showErrorEvent = getOrCreate(showErrorEvent)
            return showErrorEvent!!
        }

        fun getLoadingEvent(): SingleLiveEvent<Void> {
            loadingEvent = getOrCreate(loadingEvent)
            return loadingEvent!!
        }
    }

    private var uiChangeLiveData: UIChangeLiveData? = null

    /**
     * Created on first use, so calls from the ViewModel and from the fragment share one
     * UIChangeLiveData.
     */
    fun getUiChangeLiveData(): UIChangeLiveData {
        if (uiChangeLiveData == null) {
            uiChangeLiveData = UIChangeLiveData()
        }
        return uiChangeLiveData!!
    }

    fun postShowLoading() {
        // postValue delivers on the main thread, so these methods can be called from background
        // threads. The null value carries no data, only the signal.
        getUiChangeLiveData().getLoadingEvent().postValue(null)
    }

    fun postHideLoading() {
        getUiChangeLiveData().getHideLoadingEvent().postValue(null)
    }

    fun postShowEmpty() {
        getUiChangeLiveData().getShowEmptyEvent().postValue(null)
    }

    fun postShowContent() {
        getUiChangeLiveData().getShowContentEvent().postValue(null)
    }
}
