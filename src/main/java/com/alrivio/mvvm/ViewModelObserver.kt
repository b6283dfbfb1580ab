/*
 * RxJava Observer that turns a request's progress into the UI events of a BaseViewModel.
 * Subscribing registers the Disposable with the ViewModel, so its onCleared cancels the request,
 * and it posts a loading event. onError and onComplete both end with finishLoading. onNext handles
 * only ResponseBaseBean values and chooses empty, content or failure handling. parseErrorBody
 * turns an HTTP error body into an ApiResult.
 */
package com.alrivio.mvvm

import io.reactivex.Observer
import retrofit2.HttpException
import io.reactivex.disposables.Disposable
import app.util5.JsonUtils
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import java.nio.charset.Charset

open class ViewModelObserver<T>(var viewModel: BaseViewModel<*>? = null) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        viewModel?.addDisposable(d)
        showLoading()
    }

    open fun hideLoading() {
        viewModel?.postHideLoading()
    }

    open fun isEmptyResult(t: T): Boolean {
        return false
    }

    open fun showEmpty() {
        viewModel?.postShowEmpty()

    }

    open fun showLoading() {
        viewModel?.postShowLoading()
    }

    open fun onFailure(t: T) {
        val code = (t as ResponseBaseBean<*>).code
        "onResponseFail ...t code  =${code}"
    }

    open fun finishLoading(){
        hideLoading()
    }

    open fun onSuccess(t: T) {

    }

    override fun onNext(t: T & Any) {
        ("onNext t = $t")
        // Values of other types are ignored. A success that isEmptyResult reports as empty posts
        // the empty event. Any other success posts content before onSuccess runs. A failed
        // response goes only to onFailure.
        if (t is ResponseBaseBean<*>) {
            if (t.isSuccess) {
                if (isEmptyResult(t)) {
                    showEmpty()
                } else {
                    viewModel?.postShowContent()
                    onSuccess(t)
                }

            } else {

                onFailure(t)
            }
        }

    }

    override fun onError(e: Throwable) {
        ("onResponse onError ...t code e =${e}")
        finishLoading()
    }


    override fun onComplete() {
        finishLoading()
    }

    fun parseErrorBody(e: Throwable): ApiResult? {

        "transformErrorBody  e =${e}"
        if (e is HttpException) {
            val body = e.response()?.errorBody()
            val source = body?.source()
            // Requesting Long.MAX_VALUE buffers the whole body. Reading from a clone leaves that
            // buffer unread for later readers, and the charset falls back to UTF-8 when the
            // content type names none.
            source?.request(Long.MAX_VALUE)
            val buffer = source?.buffer
            var charset = Charset.forName("UTF-8")
            body?.contentType()?.charset(Charset.forName("UTF-8"))?.let {
                charset = it
            }
            val responseString = buffer?.clone()?.readString(charset)
            val fromJson = JsonUtils
                .fromJson(responseString, ApiResult::class.java)
            val error = fromJson?.error
            "responseString = $responseString, " +
                    "fromJson =$fromJson" +
                    ",error =$error"

            return fromJson
        }
        // Any error other than HttpException, such as a network exception, returns null.
        return null
    }
}
