/*
 * Parses a response body into the target type with a Gson adapter that is looked up on first use,
 * and closes the body whether parsing succeeds or fails.
 */
package converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 *  json字符串转化为实体对象
 */
class GsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) : Converter<ResponseBody, T> {
    val adapter by lazy {
        gson.getAdapter(TypeToken.get(type)) as TypeAdapter<T>
    }

    override fun convert(value: ResponseBody): T? {
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            val result = adapter.read(jsonReader)
            // Data left after the first value counts as an error rather than being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            value.close()
        }
    }
}
