/*
 * Base fragment that inflates a data-binding layout once and, after the view exists, gets its
 * ViewModel and wires the ViewModel's UI-change events to show and hide hooks that subclasses can
 * override. onCreateView inflates initLayout() only while mBinding is null, so the same binding
 * and root view are reused if the view is built again. onViewCreated runs initViewModel before
 * initView and bindData, and those two hooks run only while isInitView is true. Rx subscriptions
 * share one CompositeDisposable, created on first use, that onDestroy clears. onDestroy also calls
 * the ViewModel's onCleared unless the host activity is changing configuration.
 */
package com.alrivio.mvvm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.router2.Router
import com.alrivio.core.uikit.containers.BaseFragment
import reflect.ReflectUtils

abstract class AbsBaseFragment<VM : BaseViewModel<BaseModel>, SV : ViewDataBinding>(isEmbed: Boolean = false) :
    BaseFragment() {
    var mBinding: SV? = null
    var isInitView = true
    protected var viewModel: VM? = null
    private var mCompositeDisposable: CompositeDisposable? = null
    val TAG: String = javaClass.simpleName
    open fun initView() {}

    abstract fun initLayout(): Int


    /**
     * 注入绑定
     */
    private fun initViewModel() {
        val className = ReflectUtils.genericClass(this)
        // If genericClass yields null, viewModel stays null, and no lifecycle observer or UI event
        // is registered.
        className?.let {
            viewModel = ViewModelProviders.of(this)[className as Class<VM>]
        }
        // With a lifecycle owner set, LiveData bound in the layout updates only while the fragment
        // is active.
        mBinding?.let { it.lifecycleOwner = this }
        viewModel?.let {
            // As a lifecycle observer, the ViewModel receives this fragment's lifecycle events.
            lifecycle.addObserver(it)
            registeredUIChangeLiveDataCallBack()
        }
    }

    /**
     * 注册
     */
    private fun registeredUIChangeLiveDataCallBack() {
        // Each event is observed with viewLifecycleOwner, which exists only after onCreateView, so
        // this must run from onViewCreated. The observers end with the view, and a new view
        // registers them again. The error event's payload is ignored here.
        viewModel?.run {
            getUiChangeLiveData().getLoadingEvent().observe(
                viewLifecycleOwner,
                Observer { showLoading() })

            getUiChangeLiveData().getHideLoadingEvent().observe(
                viewLifecycleOwner,
                Observer { hideLoading() })

            getUiChangeLiveData().getShowEmptyEvent().observe(
                viewLifecycleOwner,
                Observer { showEmpty() })

            getUiChangeLiveData().getHideEmptyEvent().observe(
                viewLifecycleOwner,
                Observer { hideEmpty() })

            getUiChangeLiveData().getShowErrorEvent().observe(
                viewLifecycleOwner,
                Observer { showErrorView() })

            getUiChangeLiveData().getHideErrorEvent().observe(
                viewLifecycleOwner,
                Observer { hideErrorView() })

            getUiChangeLiveData().getShowContentEvent().observe(
                viewLifecycleOwner,
                Observer { showContentView() })
        }

    }

    /**
     * 订阅者添加
     *
     * @param subscriber
     */
    fun addSubscription(subscriber: Disposable?) {
        if (subscriber == null) {
            return
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(subscriber)
    }

    fun addSubscriptionList(disposables: ArrayList<Disposable>) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        disposables.map { mCompositeDisposable!!.addAll(it) }
    }

    open fun bindData() {}
    /**
     * 取消订阅者
     */
    fun cancelDisposable() {
        mCompositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            // With a null parent and attach set to false, the root stays unattached, and the
            // fragment manager adds the returned view to the container.
            mBinding = DataBindingUtil.inflate(layoutInflater, initLayout(), null, false)
        }
        return mBinding!!.root

    }
    /**
     * 移除订阅
     *
     * @param subscriber
     */
    fun removeDisposable(subscriber: Disposable?) {
        if (subscriber == null) {
            return
        }
        mCompositeDisposable?.let {
            if (!it.isDisposed) {
                it.remove(subscriber)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable?.clear()
        // When there is no activity, the check counts as no configuration change, so the ViewModel
        // is cleared.
        if (activity?.isChangingConfigurations != true) {
            viewModel?.onCleared()
        }
    }

    override fun onStart() {
        super.onStart()
        Router.inject(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // If isInitView is false when the view is created, both hooks are skipped, but the
        // ViewModel and its events are still set up.
        if (isInitView){
            initView()
            bindData()
        }

    }
    open fun showContentView(){
        // Showing content is done by hiding the other three states, so subclasses only need to
        // override the hide hooks.
        hideLoading()
        hideEmpty()
        hideErrorView()
    }
    open fun hideErrorView() {

    }

    open fun showErrorView() {

    }


    open fun hideEmpty() {

    }

    open fun showEmpty() {


    }

    open fun showLoading() {

    }

    open fun hideLoading() {

    }

}
