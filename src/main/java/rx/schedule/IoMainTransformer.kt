package rx.schedule

import Bq.i_2
import Bq.l
import Bq.m

// 在io线程订阅与取消订阅，在主线程观察结果
class IoMainTransformer<T> : m<T, T> {
    /**
     * Holds no state, so one instance can wrap any number of upstreams.
     */
    override fun apply(upstream: i_2<T>): l<T> {
        return upstream.subscribeOn(Vq.a_2.b())
            .unsubscribeOn(Vq.a_2.b())
            .observeOn(Dq.a_2.a())
    }
}
