/*
 * Wraps RoomApi calls made through NetworkManager in RxJava Observables built with
 * Observable.create, so a request starts only when something subscribes, and each new subscription
 * runs it again. The public methods only forward their arguments to private companion helpers,
 * which also receive the emitter. Most helpers call execute on the Retrofit call, which blocks the
 * subscribing thread, and then map the response: code 0 emits the data, while a nonzero code or an
 * HTTP failure emits an ApiException2 that wraps an ApiResult. fetchPlayTogether instead enqueues
 * its call and signals the emitter from callbacks.
 */
package app.echo.request

import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.text.isNullish
import app.viewmodel.ApiException2
import com.cydanix.feature.common.bean.bean.liveroom.PlayTogetherBean
import com.cydanix.feature.echo.echo_api.bean.UserSetting
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueApi
import api.RoomApi

class MatchRequests {

    fun youngUserMatchObservable(): Observable<YoungUserMatchMainBean> {
        return Observable.create { fetchYoungUserMatch(it) }
    }

    fun playTogetherObservable(tagId: Int, page: Int): Observable<PlayTogetherBean> {
        return Observable.create { fetchPlayTogether(tagId, page, it) }
    }

    fun userSettingObservable(): Observable<UserSetting> {
        return Observable.create { fetchUserSetting(it) }
    }

    fun publishContentObservable(
        type: Int,
        content: String,
        userPresetText: Boolean,
        pubSource: String
    ): Observable<YoungUserMatchMainBean.Data> {
        // userPresetText reaches the server as user_preset_text, passing through the helper's
        // selectedContent parameter.
        return Observable.create {
            fetchPublishContent(
                content = content,
                type = type,
                selectedContent = userPresetText,
                pubSource = pubSource,
                it = it
            )
        }
    }

    fun reportContentObservable(id: String, content: String): Observable<ApiResult> {
        return Observable.create {
            fetchReportContent(id = id, content = content, it = it)
        }
    }

    fun noDisturbObservable(isOpen: Boolean): Observable<UserSetting> {
        // This and userSettingObservable both call getUserSetting. Here the call uses type 1 with
        // name no_disturb and sends the switch as 1 for true and 0 for false, while the other call
        // uses type 0 with no name.
        return Observable.create { fetchNoDisturbSetting(isChecked = isOpen, it = it) }
    }

    companion object {
        private fun fetchYoungUserMatch(it: ObservableEmitter<YoungUserMatchMainBean>) {
            val response = NetworkManager.createService(RoomApi::class.java)
                .getYoungUserMatch()
                .execute()
            val apiBean = response.body()

            // There are three outcomes. HTTP success with code 0 emits the data if it is present.
            // HTTP success with any other code emits an error carrying only the server's error
            // text. HTTP failure emits an error built from the response, or from an empty
            // ApiResult when toApiResult returns null.
            if (response.isSuccessful) {
                // A successful response with a null body emits nothing and falls through to
                // onComplete.
                if (apiBean != null) {
                    if (apiBean.code == 0) {
                        // A null data field is also skipped, so the subscriber sees completion
                        // without a value.
                        apiBean.data?.let(it::onNext)
                    } else {
                        val result = ApiResult().apply { error = apiBean.error }
                        it.onError(ApiException2(result))
                    }
                }
            } else {
                it.onError(ApiException2(ApiErrorHandler.toApiResult(response) ?: ApiResult()))
            }

            // This is reached on every path. After an onError the emitter is already terminated,
            // so RxJava ignores this call.
            it.onComplete()
        }

        private fun fetchPlayTogether(
            tagId: Int,
            page: Int,
            it: ObservableEmitter<PlayTogetherBean>
        ) {
            // Unlike the other helpers, this one does not block. The emitter is signalled from the
            // onSuccess, onError and onFailure callbacks registered in the block.
            enqueueApi(
                NetworkManager.createService(RoomApi::class.java)
                    .getPlayTogetherData(tagId, page, 0)
            ) {
                onSuccess { _, value ->
                    if (value == null) {
                        // A null value still yields one item, a PlayTogetherBean built with null,
                        // so a subscriber receives a value on every success.
                        it.onNext(PlayTogetherBean(null))
                    } else {
                        it.onNext(value)
                    }
                    it.onComplete()
                }

                onError { _, _ ->
                    it.onError(ApiException2(ApiResult()))
                    it.onComplete()
                }

                onFailure { _, t ->
                    if (t != null) {
                        // When a throwable is present, a readable message is built from the app
                        // context and shown as a toast, but only if isNullish says it has content.
                        // The error is emitted after that.
                        val message = ApiErrorHandler.buildMessage(AppState.context, t)
                        if (!message.isNullish()) {
                            ToastUtils.showTextToast(message)
                        }
                    }
                    it.onError(ApiException2(ApiResult()))
                    it.onComplete()
                }
            }
        }

        private fun fetchUserSetting(it: ObservableEmitter<UserSetting>) {
            val response = NetworkManager.createService(RoomApi::class.java)
                .getUserSetting(type = 0, name = null, value = 0)
                .execute()
            val apiBean = response.body()

            // Every failure case, including an empty body or a nonzero code, goes to the same
            // error branch. By contrast, fetchYoungUserMatch emits nothing when the body is empty.
            if (response.isSuccessful && apiBean != null && apiBean.code == 0) {
                apiBean.data?.let(it::onNext)
            } else {
                it.onError(ApiException2(ApiErrorHandler.toApiResult(response) ?: ApiResult()))
            }

            it.onComplete()
        }

        private fun fetchPublishContent(
            content: String,
            type: Int,
            selectedContent: Boolean,
            pubSource: String,
            it: ObservableEmitter<YoungUserMatchMainBean.Data>
        ) {
            val response = NetworkManager.createService(RoomApi::class.java)
                .publishContent(
                    content = content,
                    pub_type = type,
                    user_preset_text = selectedContent,
                    pub_source = pubSource
                )
                .execute()
            val apiBean = response.body()

            if (response.isSuccessful) {
                if (apiBean != null) {
                    if (apiBean.code == 0) {
                        apiBean.data?.let(it::onNext)
                    } else {
                        // Both the server code and the error text are copied into the ApiResult,
                        // so callers can branch on the code.
                        val result = ApiResult().apply {
                            code = apiBean.code
                            error = apiBean.error
                        }
                        it.onError(ApiException2(result))
                    }
                }
            } else {
                it.onError(ApiException2(ApiErrorHandler.toApiResult(response) ?: ApiResult()))
            }

            it.onComplete()
        }

        private fun fetchReportContent(
            id: String,
            content: String,
            it: ObservableEmitter<ApiResult>
        ) {
            val response = NetworkManager.createService(RoomApi::class.java)
                .reportContent(id = id, reason = content)
                .execute()
            val body = response.body()

            if (response.isSuccessful) {
                if (body != null) {
                    if (body.code == 0) {
                        // Success emits a new empty ApiResult, and the response body itself is not
                        // forwarded.
                        it.onNext(ApiResult())
                    } else {
                        val result = ApiResult().apply { error = body.error }
                        it.onError(ApiException2(result))
                    }
                }
            } else {
                it.onError(ApiException2(ApiErrorHandler.toApiResult(response) ?: ApiResult()))
            }

            it.onComplete()
        }

        private fun fetchNoDisturbSetting(
            isChecked: Boolean,
            it: ObservableEmitter<UserSetting>
        ) {
            val response = NetworkManager.createService(RoomApi::class.java)
                .getUserSetting(
                    type = 1,
                    name = "no_disturb",
                    value = if (isChecked) 1 else 0
                )
                .execute()
            val apiBean = response.body()

            // This uses the same mapping as fetchUserSetting: the returned data is emitted when
            // the code is 0, and every other case goes to onError.
            if (response.isSuccessful && apiBean != null && apiBean.code == 0) {
                apiBean.data?.let(it::onNext)
            } else {
                it.onError(ApiException2(ApiErrorHandler.toApiResult(response) ?: ApiResult()))
            }

            it.onComplete()
        }
    }
}
