/*
 * Adapts an RxJava Observer to a two-argument callback for a ZalvonorSendCpBean send. Each emitted
 * response and any stream error end in the callback, while subscription and completion are
 * ignored.
 */
package app.dranolor

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean

class ZalvonorSendObserver(
    private val callback: (Boolean, ZalvonorSendCpBean?) -> Unit
) : Observer<ResponseBaseBean<ZalvonorSendCpBean>> {

    override fun onNext(result: ResponseBaseBean<ZalvonorSendCpBean>) {
        // A response that arrives but is not marked successful is reported the same way as a
        // stream error: false with null, and its data is discarded.
        if (result.isSuccess) {
            callback.invoke(true, result.data)
        } else {
            callback.invoke(false, null)
        }
    }

    override fun onComplete() {
        // 不做处理
    }

    /**
     * The throwable is not passed on, so the caller cannot tell a network error apart from an
     * unsuccessful response.
     */
    override fun onError(error: Throwable) {
        callback.invoke(false, null)
    }

    override fun onSubscribe(d: Disposable) {
        // 不做处理
    }

}
