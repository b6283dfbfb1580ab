/*
 * Serializes a value to a UTF-8 JSON request body by writing it through Gson's JsonWriter, which
 * applies the Gson instance's settings, into an in-memory okio Buffer.
 */
package app.net.gson

import retrofit2.Converter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer

   internal class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {

        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer; reading the bytes before this could
        // lose output still held by the writers.
        jsonWriter.close()
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        private val JSON_MEDIA_TYPE: MediaType = MediaType.get("application/json; charset=UTF-8")
        private val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
