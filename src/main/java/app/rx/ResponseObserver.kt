/*
 * An Rx Observer that registers its subscription with the view model and routes each
 * ResponseBaseBean emission to onSuccess or onResponseFail by isSuccess. Other emission types are
 * ignored. onFinish runs on both error and completion, and subclasses override these hooks.
 */
package app.rx

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.mvvm.BaseViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class ResponseObserver<T : Any>(
    var viewModel: BaseViewModel<*>?
) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        viewModel?.addDisposable(d)
    }

    override fun onNext(t: T) {
        if (t is ResponseBaseBean<*>) {
            when (t.isSuccess) {
                true -> onSuccess(t)
                false -> onResponseFail(t)
            }
        }

    }

    override fun onError(e: Throwable) {
        onFinish()
    }

    override fun onComplete() {
        onFinish()
    }

    open fun onFinish() {

    }

    open fun onSuccess(t: T) {

    }

    open fun onResponseFail(t: T) {
        // Requires t to be a ResponseBaseBean; the code itself is not used further.
        (t as ResponseBaseBean<*>).code
    }

}
