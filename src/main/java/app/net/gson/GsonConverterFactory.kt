/*
 * Supplies Retrofit with Gson-based body converters, but only for service methods annotated with
 * RuntimeMethodMarker; for any other method both factory methods return null, so Retrofit moves on
 * to its other registered factories. Instances come only from create, and every converter a
 * factory returns shares that factory's one Gson.
 */
package app.net.gson

import retrofit2.Retrofit
import app.annotation.RuntimeMethodMarker
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.alrivio.base.adapter.gson.GsonFactory
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter

   class GsonConverterFactory : Converter.Factory {
    private val gson: Gson

    private constructor(gson: Gson) {
        this.gson = gson
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The marker is found by comparing each annotation's class exactly against
        // RuntimeMethodMarker.
        for (annotation in methodAnnotations) {
            val s = annotation.annotationClass
            if (s == RuntimeMethodMarker::class) {
                // The adapter is looked up once here and cast unchecked to Any so that the generic
                // request converter accepts it.
                val adapter = gson.getAdapter(
                    TypeToken.get(
                        type
                    )
                ) as TypeAdapter<Any>
                return GsonRequestBodyConverter<Any>(gson, adapter)
            }
        }
        return null
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        for (annotation in annotations) {
            val s = annotation.annotationClass
            if (s == RuntimeMethodMarker::class) {
                // Unlike the request side, this passes the raw Type on, and the converter wraps it
                // in ResultBean itself at convert time.
                return GsonResponseBodyConverter<Any?>(gson, type)
            }
        }
        return null
    }

    companion object {
        /**
         * The default Gson comes from GsonFactory; passing an explicit null fails fast with
         * NullPointerException.
         */
        fun create(gson: Gson? = GsonFactory.getSingletonGson()): GsonConverterFactory {
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            return GsonConverterFactory(gson)
        }
    }
}
