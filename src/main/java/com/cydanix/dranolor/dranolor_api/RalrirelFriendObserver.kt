/*
 * Observes the friend-list response and mirrors a successful result into RalrirelCache. When the
 * stream fails, it shows a toast built from the error, and subscription and completion need no
 * handling.
 */
package com.cydanix.dranolor.dranolor_api

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.dranolor.floatview.RalrirelCache
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean

class RalrirelFriendObserver : Observer<ResponseBaseBean<ArrayList<RalrirelFriendBean>>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBaseBean<ArrayList<RalrirelFriendBean>>) {
        // A non-success response leaves the cache as it was. Null data becomes an empty list, and
        // an empty list reaches updateRalrirelFriends twice, both times empty.
        if (t.isSuccess) {
            t.data?.let {
                RalrirelCache.updateRalrirelFriends(it)
            }
            if (t.data.isNullOrEmpty()) {
                RalrirelCache.updateRalrirelFriends(arrayListOf())
            }
        }

    }

    override fun onError(e: Throwable) {
        ToastUtils.showTextToast(
            ApiErrorHandler.buildMessage(
                AppState.getContext(),
                e
            )
        )
    }

    override fun onComplete() {

    }

}
