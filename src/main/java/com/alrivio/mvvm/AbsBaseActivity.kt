/*
 * Base activity that builds its ViewModel from the class ReflectUtils.genericClass reports and
 * then runs the subclass hooks in a fixed order. onCreate calls initViewModel, then bindData,
 * initView and initData, so viewModel is already set when any hook runs. Rx subscriptions go into
 * one CompositeDisposable that is created on first use and cleared in onDestroy. The ViewModel's
 * onCleared is called by hand only when the activity is not being recreated for a configuration
 * change.
 */
package com.alrivio.mvvm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import reflect.ReflectUtils

abstract class AbsBaseActivity<VM : BaseViewModel<BaseModel>, SV : ViewDataBinding>() :
    AppCompatActivity(), DialogInterface.OnDismissListener {
    protected var viewModel: VM? = null
    protected var bindingView: SV? = null

    private var mCompositeDisposable: CompositeDisposable? = null


    open fun enableShowAntiDialog(): Boolean = true

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        val className = ReflectUtils.genericClass(this) as Class<VM>
        // ViewModelProviders keeps one instance per class for this activity, so a recreated
        // activity gets back the same ViewModel.
        viewModel = ViewModelProviders.of(this)[className]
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
        // Each disposable is passed to addAll one at a time, and the list that map builds is
        // discarded. An empty list still creates the composite.
        disposables.map { mCompositeDisposable!!.addAll(it) }
    }


    open fun bindData() {}
    fun getMCompositeDisposable(): CompositeDisposable? {
        return mCompositeDisposable
    }

    /**
     * 取消订阅者
     */
    fun cancelDisposable() {
        // dispose, unlike the clear in onDestroy, leaves the composite disposed, so RxJava
        // disposes anything added later through addSubscription at once.
        mCompositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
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
                // CompositeDisposable.remove also disposes the subscriber it takes out.
                it.remove(subscriber)
            }
        }

    }

    open fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        bindData()
        initView()
        initData()
    }

    open fun initData() {}


    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable?.clear()
        // During a rotation the ViewModel store is kept, so onCleared is skipped to keep its model
        // and disposables alive for the recreated activity.
        if (!isChangingConfigurations) {
            viewModel?.onCleared()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {

    }

    fun setMCompositeDisposable(mCompositeDisposable: CompositeDisposable?) {
        this.mCompositeDisposable = mCompositeDisposable
    }

}
