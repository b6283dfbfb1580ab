/*
 * Retrofit call adapter that reports ResponseWrapper<T> as the body type and wraps each Call in a
 * UniCallImpl exposed as BaseUnifiedCall<T>.
 */
package network.call

import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.base.network.legacy.call.UniCallImpl
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class UniCallAdapter<T> internal constructor(
    /**
     * ParameterizedType of ResponseWrapper<T>
     */
    private val responseType: Type
) : CallAdapter<ResponseWrapper<T>, BaseUnifiedCall<T>> {

    /**
     * Retrofit uses this type to choose the converter for the body.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<ResponseWrapper<T>>): BaseUnifiedCall<T> {
        return UniCallImpl(call)
    }
}
