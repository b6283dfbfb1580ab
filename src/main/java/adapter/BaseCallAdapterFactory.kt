package adapter

import io.reactivex.Observable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets API methods return an Observable of their body (RequestObservable<T>): the call runs when
 * the observable is subscribed, on the subscriber's thread, and gives the body, or HttpException for
 * a response that is not 2xx; an Observable of Response<T> gives the whole response, whatever its
 * status. Other return types are left to the next factory.
 */
class BaseCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Observable::class.java) return null
        check(returnType is ParameterizedType) { "Observable return type must be parameterized as Observable<Foo>" }
        val type = getParameterUpperBound(0, returnType)
        if (getRawType(type) != Response::class.java) return ObservableCallAdapter<Any>(type, false)
        check(type is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
        return ObservableCallAdapter<Any>(getParameterUpperBound(0, type), true)
    }

    private class ObservableCallAdapter<R : Any>(private val bodyType: Type, private val wholeResponse: Boolean) :
        CallAdapter<R, Observable<Any>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<R>): Observable<Any> = Observable.create { emitter ->
            val running = call.clone()
            emitter.setCancellable { running.cancel() }
            try {
                val response = running.execute()
                if (emitter.isDisposed) return@create
                val body = response.body()
                if (wholeResponse) {
                    emitter.onNext(response)
                    emitter.onComplete()
                } else if (response.isSuccessful) {
                    if (body != null) emitter.onNext(body)
                    emitter.onComplete()
                } else {
                    emitter.onError(HttpException(response))
                }
            } catch (t: Throwable) {
                if (!emitter.isDisposed) emitter.onError(t)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): BaseCallAdapterFactory = BaseCallAdapterFactory()
    }
}
