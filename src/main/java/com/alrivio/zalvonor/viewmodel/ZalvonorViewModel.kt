/*
 * Wraps intimacy-relation and moment network calls in a ViewModel and reports their outcomes to
 * the UI through two LiveData streams, toasts, an event bus and the router. The Rx-based requests
 * run on the IO scheduler and are observed on the main thread. A non-success body shows the
 * server's error text, and a thrown error shows a message built by ApiErrorHandler. Relation
 * actions encode their outcome as a numeric first argument of ZalvonorPageOpBean on
 * pageOpLiveData, and the two fetches deliver data on resultLiveData. exchangeRing and
 * fetchUnlockMoney use the enqueueCall callback style instead of an Observer.
 */
package com.alrivio.zalvonor.viewmodel

import androidx.lifecycle.ViewModel
import api.MomentApi
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import io.reactivex.disposables.Disposable
import app.errorhandling.ApiErrorHandler
import app.event.EventBusHelper
import app.intimacy.IntimacyRelationApi
import app.locale2.LocaleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.router2.Router
import io.reactivex.Observer
import schedulers.IoSchedulers
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueCall
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.alrivio.core.common.data.zalvonor.ZalvonorPageOpBean
import com.alrivio.core.common.data.zalvonor.ZalvonorResultBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.feature.config.bean.RingExchangeBean
import com.alrivio.zalvonor.ZalvonorStrings
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no request state of its own beyond the three LiveData fields, so concurrent calls to the
 * same method are not deduplicated and each response posts independently.
 */
class ZalvonorViewModel : ViewModel() {


    /**
     * Receives only successful payloads from fetchZalvonor and fetchZalvonorForTarget; failures
     * never post here, so an observer keeps its last value on error.
     */
    val resultLiveData = WrapLivedata<ZalvonorResultBean>()
    /**
     * The first constructor argument tells the observer which outcome happened: 0, 1 and 2 for
     * gift success from sendGiftWithScene, sendGiftDirect and sendGift, 3 accept, 4 reject, 5
     * cancel, and 6, 7, 8 for server codes 50101, 17003 and 17004.
     */
    val pageOpLiveData = WrapLivedata<ZalvonorPageOpBean>()

    /**
     * 获取某人亲密度详情
     */
    fun fetchZalvonor(memberId: String) {
        // Builds a fresh IntimacyRelationApi service per call and asks getKeepsakes for memberId
        // alone; compare fetchZalvonorForTarget, which also passes a target.
        NetworkManager.createService(IntimacyRelationApi::class.java)
            .getKeepsakes(memberId)
            .subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<ZalvonorResultBean>> {
                override fun onNext(result: ResponseBaseBean<ZalvonorResultBean>) {
                    when {
                        result.isSuccess -> {
                            // fetchZalvonor and fetchZalvonorForTarget post to the same
                            // resultLiveData, so an observer cannot tell which request a value
                            // came from. The later response wins.
                            resultLiveData.postValue(result.data)
                        }
                        else -> {
                            // A response that arrives but reports failure only shows its error
                            // text; nothing is posted, so the UI receives no failure signal
                            // besides the toast.
                            ToastUtils.showTextToast(result.error)
                        }
                    }
                }

                override fun onComplete() {}

                // Transport or parsing errors come here instead of onNext, and ApiErrorHandler
                // turns the Throwable into text using the application context.
                override fun onError(error: Throwable) {
                    ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 获取某人与目标用户亲密度详情
     */
    fun fetchZalvonorForTarget(memberId: String, targetId: String) {
        // Same handling as fetchZalvonor, but the data comes from getCpSpace for the pair memberId
        // and targetId.
        NetworkManager.createService(IntimacyRelationApi::class.java)
            .getCpSpace(memberId, targetId)
            .subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<ZalvonorResultBean>> {
                override fun onNext(result: ResponseBaseBean<ZalvonorResultBean>) {
                    when {
                        result.isSuccess -> {
                            resultLiveData.postValue(result.data)
                        }
                        else -> {
                            ToastUtils.showTextToast(result.error)
                        }
                    }
                }

                override fun onComplete() {}

                override fun onError(error: Throwable) {
                    ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * 发送礼物
     */
    fun sendGift(targetId: String, gift: Gift, type: Int) {

        // Maps the gift's cost_type to the sku_type field; any value other than 0 or 1 sends an
        // empty string, e.g. cost_type 2 gives "sku_type":"".
        val skuType = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        // Built by string templates rather than a serializer; targetId "42", gift id 7, type 1,
        // cost_type 0 give {"target_id":"42", "action":1, "gift_id":7, "type":1,
        // "sku_type":"rose", "source":0}. Unlike the other gift senders, no gift_count is sent and
        // source is fixed at 0.
        val json =
                "{\"target_id\":\"$targetId\", \"action\":1, \"gift_id\":${gift.id}, \"type\":${type}, \"sku_type\":\"${skuType}\", \"source\":0}"
        // The JSON media type makes the server parse the raw string as a JSON body; the same pair
        // of lines is repeated in every method that builds a body.
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, json)

        // All gift, accept and reject requests go to applyRelationWithBody, distinguished only by
        // the action and fields in the JSON.
        NetworkManager.createService(IntimacyRelationApi::class.java)
                .applyRelationWithBody(body)
                .subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBaseBean<Any>> {
                    override fun onNext(result: ResponseBaseBean<Any>) {
                        when {
                            result.isSuccess -> {
                                // Success here posts op 2 without the gift, while the 50101 branch
                                // below attaches the gift so the observer can act on it.
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        2, true))
                            }
                            // This method checks only 50101; codes 17003 and 17004 fall through to
                            // the toast, unlike sendGiftWithScene and sendGiftDirect.
                            result.code == 50101 -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        6, true, gift = gift))
                            }
                            else -> {
                                ToastUtils.showTextToast(result.error)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(error: Throwable) {
                        ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
    }

    /**
     * Defaults are giftCount 1, source 0, roomId null and sceneType "", so a caller that omits
     * sceneType still sends an empty scene_type; only an explicit null drops the field.
     */
    fun sendGiftWithScene(targetId: String, type: Int, gift: Gift, giftCount: Int = 1, source: Int = 0, roomId: Int? = null, sceneType: String? = "") {

        val skuType = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }

        // Left open with a trailing comma so optional fields can be appended, and the closing
        // source field ends the object.
        var json =
                "{\"target_id\":\"$targetId\", \"action\":1, \"type\":${type}, \"gift_id\":${gift.id}, \"gift_count\":${giftCount}, \"sku_type\":\"${skuType}\","

        // With the defaults, targetId "42", type 1, gift id 7 and cost_type 0 produce
        // {"target_id":"42", "action":1, "type":1, "gift_id":7, "gift_count":1, "sku_type":"rose",
        // "scene_type":"", "source":0}.
        if (sceneType != null) {
            json += " \"scene_type\":\"${sceneType}\","
        }
        // Adding roomId 5 inserts "room_id":5 before source; each optional fragment carries its
        // own trailing comma so the object stays well-formed.
        if (roomId != null) {
            json += " \"room_id\":${roomId},"
        }

        // Appended last in every case, this fragment both closes the object and absorbs the
        // trailing comma left by the preceding fragment.
        json += " \"source\":${source}}"

        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, json)


        NetworkManager.createService(IntimacyRelationApi::class.java)
                .applyRelationWithBody(body)
                .subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBaseBean<Any>> {
                    override fun onNext(result: ResponseBaseBean<Any>) {
                        when {
                            result.isSuccess -> {
                                // withScene = true together with type and giftId lets the observer
                                // tell these ops apart from those posted by sendGift and
                                // sendGiftDirect, which set neither.
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        0, true, type = type, giftId = gift.id, withScene = true))
                            }
                            // Codes 50101, 17003 and 17004 each map to their own op (6, 7, 8) and
                            // carry the whole gift, so the observer can retry or redirect with it.
                            result.code == 50101 -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        6, true, type = type, giftId = gift.id, gift = gift, withScene = true))
                            }
                            result.code == 17003 -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        7, true, type = type, giftId = gift.id, gift = gift, withScene = true))
                            }
                            result.code == 17004 -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        8, true, type = type, giftId = gift.id, gift = gift, withScene = true))
                            }
                            else -> {
                                ToastUtils.showTextToast(result.error)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(error: Throwable) {
                        ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                    }

                    override fun onSubscribe(d: Disposable) {}
                })

    }


    /**
     * 直接赠送礼物
     */
    fun sendGiftDirect(targetId: String, type: Int, gift: Gift, giftCount: Int = 1, source: Int = 0) {

        // Same cost_type mapping as the other gift senders; the branches are duplicated per method
        // rather than shared.
        val skuType = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }

        // Matches sendGiftWithScene without scene_type or room_id; e.g. giftCount 3, source 2 give
        // "gift_count":3 and "source":2.
        val json =
                "{\"target_id\":\"$targetId\", \"action\":1, \"gift_id\":${gift.id}, \"type\":${type}, \"gift_count\":${giftCount}, \"sku_type\":\"${skuType}\", \"source\":${source}}"

        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, json)

        NetworkManager.createService(IntimacyRelationApi::class.java)
                .applyRelationWithBody(body)
                .subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBaseBean<Any>> {
                    override fun onNext(result: ResponseBaseBean<Any>) {
                        when {
                            result.isSuccess -> {
                                // Success posts op 1 with the gift attached, and the error ops
                                // below set neither type nor giftId, only gift.
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        1, true, gift = gift))
                            }
                            result.code == 50101 -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        6, true, gift = gift))
                            }
                            result.code == 17003 -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        7, true, gift = gift))
                            }
                            result.code == 17004 -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        8, true, gift = gift))
                            }
                            else -> {
                                ToastUtils.showTextToast(result.error)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(error: Throwable) {
                        ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
    }


    /**
     * 撤销CP邀请
     */
    fun cancelApply(applyId: Int) {
        // Sends only applyId, to markRequestShown, with no JSON body, unlike accept and reject.
        NetworkManager.createService(IntimacyRelationApi::class.java)
                .markRequestShown(applyId)
                .subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBaseBean<Any>> {
                    override fun onNext(result: ResponseBaseBean<Any>) {
                        when {
                            result.isSuccess -> {
                                // Posts op 5 on success; failures show the server error and post
                                // nothing.
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        5, true))
                            }
                            else -> {
                                ToastUtils.showTextToast(result.error)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(error: Throwable) {
                        ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
    }

    /**
     * 接受CP
     */
    fun acceptApply(targetId: String, type: Int, applyId: Int) {

        // action 2 with apply_id identifies which pending request is accepted; e.g. targetId "42",
        // type 1, applyId 9 give {"target_id":"42", "action":2, "type":1, "apply_id":9}.
        val json =
                "{\"target_id\":\"$targetId\", \"action\":2, \"type\":${type}, \"apply_id\":${applyId}}"

        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, json)

        NetworkManager.createService(IntimacyRelationApi::class.java)
                .applyRelationWithBody(body)
                .subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBaseBean<Any>> {
                    override fun onNext(result: ResponseBaseBean<Any>) {
                        when {
                            result.isSuccess -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        3, true))
                                // Besides the page op, a ZalvonorDialogSendCpEvent is broadcast.
                                // Its flag is true here and false in rejectApply.
                                EventBusHelper.post(ZalvonorDialogSendCpEvent(
                                        1, true, targetId = targetId))
                            }
                            else -> {
                                ToastUtils.showTextToast(result.error)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(error: Throwable) {
                        ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
    }

    /**
     * 拒绝CP
     */
    fun rejectApply(targetId: String, type: Int, applyId: Int) {

        // Identical to acceptApply except action 3, so the server tells accept from reject only by
        // this field.
        val json =
                "{\"target_id\":\"$targetId\", \"action\":3, \"type\":${type}, \"apply_id\":${applyId}}"

        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, json)

        NetworkManager.createService(IntimacyRelationApi::class.java)
                .applyRelationWithBody(body)
                .subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBaseBean<Any>> {
                    override fun onNext(result: ResponseBaseBean<Any>) {
                        when {
                            // Posts op 4 before broadcasting the event, matching the order in
                            // acceptApply.
                            result.isSuccess -> {
                                pageOpLiveData.postValue(ZalvonorPageOpBean(
                                        4, true))
                                EventBusHelper.post(ZalvonorDialogSendCpEvent(
                                        1, false, targetId = targetId))
                            }
                            else -> {
                                ToastUtils.showTextToast(result.error)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(error: Throwable) {
                        ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
    }

    /**
     * 选择钻戒兑换
     */
    fun exchangeRing(exchangeData: RingExchangeBean?) {

        // A null exchangeData or a null group_id both end here: a fixed toast is shown and no
        // request is made.
        val groupId = exchangeData?.group_id
        if (groupId == null) {
            ToastUtils.showToast("兑换失败，没有配置group_id")
            return
        }

        val api = NetworkManager.createService(MomentApi::class.java)
                .ringExchange(groupId)

        // enqueueCall takes its callbacks as properties set in this block; only the three below
        // are assigned.
        api.enqueueCall {
            // Posts true to loadingLiveData on success, and both failure paths post false.
            onSuccess = { _, _ ->
                loadingLiveData.postValue(true)
            }

            // A null error is replaced by a bare Throwable so buildMessage always receives a
            // non-null value.
            onFailure = { _, error ->
                loadingLiveData.postValue(false)
                ToastUtils.showToast(ApiErrorHandler.buildMessage(
                        AppState.context, error ?: Throwable()))
            }

            // Unlike onFailure, this path posts false without showing any toast.
            onError = { _, _ ->
                loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * targetId may be null and is passed to addIntimacyPosition unchanged; the result only
     * produces toasts and, for one code, navigation, with nothing posted to LiveData.
     */
    fun checkRoseBalance(targetId: String?) {

        NetworkManager.createService(MomentApi::class.java)
                .addIntimacyPosition(targetId)
                .subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBaseBean<Any>> {
                    override fun onNext(result: ResponseBaseBean<Any>) {
                        if (result.isSuccess) {
                            ToastUtils.showToast(LocaleManager.getString2(ZalvonorStrings.successTextRes))
                        } else {
                            // Server code 50101 shows the error and then opens the
                            // "/pay/buy_rose_dialog" route; any other failure shows only the
                            // error.
                            if (result.code == 50101) {
                                ToastUtils.showToast(result.error)
                                Router.navigate2("/pay/buy_rose_dialog")
                            } else {
                                ToastUtils.showTextToast(result.error)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(error: Throwable) {
                        ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.context, error))
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
    }

    /**
     * 获取解除cp价格
     */
    fun fetchUnlockMoney(targetId: String, callback: ((Long) -> Unit)) {
        // Only onSuccess is set, so a failed or errored request reports nothing and the callback
        // is never invoked.
        NetworkManager.createService(IntimacyRelationApi::class.java).getRelationMembers(targetId).enqueueCall {
            onSuccess = { _, data ->
                data?.unlock_money?.let {
                    // The callback runs only for a positive unlock_money; null data, a null field
                    // or zero skip it, e.g. 0 gives no call and 30 calls callback(30).
                    if (it > 0) {
                        callback(it)
                    }
                }
            }
        }
    }

    /**
     * Declared after the methods but initialized during construction, so it exists before
     * exchangeRing can post to it.
     */
    val loadingLiveData = WrapLivedata<Boolean>()

}
