/*
 * Supplies Retrofit with Gson-based converters that turn request objects into JSON bodies and JSON
 * responses into objects of the declared type. Instances come only from create, which rejects a
 * null Gson. Request converters get their TypeAdapter right away, while response converters build
 * theirs lazily.
 */
package converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<Any, RequestBody> {
        // The adapter is cast to Any so one request converter type can serve every parameter type.
        val adapter = gson.getAdapter(TypeToken.get(type) as TypeToken<Any>)
        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *> {
        try {
            return GsonResponseBodyConverter<Any>(gson, type)
        } catch (e: Exception) {
            // Rethrows with the type, annotations and base URL added, so a failed converter setup
            // shows which call caused it.
            throw Exception("type=$type,annotations=${annotations.annotationsToString()},retrofit=${retrofit.baseUrl()}",e)
        }
    }

    fun Array<out Annotation>.annotationsToString(): String {
        val result = StringBuilder()
        // Text from annotations written before a failure is still returned, and each entry gets a
        // trailing comma.
        runCatching {
            this.forEach {
                result.append(it.toString())
                result.append(",")
            }
        }
        return result.toString()
    }

    companion object {
        fun create(gson: Gson?): GsonConverterFactory {
            if (gson == null) throw NullPointerException("gson == null")
            return GsonConverterFactory(gson)
        }
    }
}
