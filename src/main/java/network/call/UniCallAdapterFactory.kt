/*
 * Retrofit factory that claims only methods returning BaseUnifiedCall<X>, giving a UniCallAdapter
 * whose body type is ResponseWrapper<X>; any other return type gets null, so Retrofit moves on to
 * other factories.
 */
package network.call

import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import org.apache.commons.lang3.reflect.TypeUtils
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class UniCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        var callAdapter: UniCallAdapter<*>? = null
        if (getRawType(returnType) == BaseUnifiedCall::class.java) {
            // A raw BaseUnifiedCall with no type argument fails here with IllegalStateException.
            check(returnType is ParameterizedType)
            // For BaseUnifiedCall<List<User>> this builds ResponseWrapper<List<User>>.
            val wrappedResDataType: Type = TypeUtils.parameterize(
                ResponseWrapper::class.java,
                getParameterUpperBound(0, returnType)
            )
            callAdapter = UniCallAdapter<Any>(wrappedResDataType)
        }
        return callAdapter
    }

    companion object {
        fun create() = UniCallAdapterFactory()
    }
}
