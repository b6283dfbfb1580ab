/*
 * Turns a response body into the data of a ResultBean envelope parsed with Gson, or into the raw
 * data text when the target is RawJsonResult. A failed envelope, or a success with null data and
 * no empty fallback, raises ServerErrorException, while other parse failures are logged and
 * wrapped in NetworkIOException. emptyValueFor and createEmptyInstance build that fallback.
 */
package app.net.gson

import retrofit2.Converter
import android.util.Log
import app.rawjson.RawJsonResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrivio.base.network.converter.bean.ResultBean
import network.error.NetworkIOException
import network.error.ServerErrorException
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.Queue

   internal class GsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) : Converter<ResponseBody, T> {

    @Throws(ServerErrorException::class)
    override fun convert(body: ResponseBody): T? {
        // Bytes are read before the try, so an I/O failure here propagates unwrapped.
        val bytes = body.bytes()
        val charset = Charset.forName("UTF-8")
        val bodyStr = String(bytes, charset)
        var t: T? = null
        try {
            // The target is wrapped as ResultBean of that type, e.g. List<User> becomes
            // ResultBean<List<User>>, so Gson deserializes data directly into it.
            val result =
                gson.fromJson<ResultBean<T>>(bodyStr, TypeToken.getParameterized(ResultBean::class.java, type).type)

            if (result.isSuccess) {
                // For RawJsonResult the body is parsed again with org.json to keep data as text
                // rather than a Gson-mapped object.
                if (type == RawJsonResult::class.java) {
                    t = parseRawJson(bodyStr) as T?
                    return t
                } else {
                    t = result.data
                    if (t == null) {
                        // 数据为空时尝试按类型创建空值实例
                        val emptyInstance = emptyValueFor(type)
                        // So a success with no data for a List target returns an empty list
                        // instead of failing.
                        if (emptyInstance != null) return emptyInstance as T?
                        // 否则抛出异常
                        throw ServerErrorException(result, bodyStr)
                    }
                    return t
                }
            }
            throw ServerErrorException(result, bodyStr)
        } catch (e: ServerErrorException) {
            // Rethrown here so the generic catch below does not wrap it as NetworkIOException.
            throw e
        } catch (e: java.lang.Exception) {
            val bodyExMsg = "type=$type,bodyStr=$bodyStr"

            Log.e("GsonResponseBody", "json转换出错：$bodyExMsg", e)
            // The message carries the target type and the full body text.
            throw NetworkIOException(bodyExMsg, e)
        } finally {

            body.close()
        }
    }

    /**
     * 根据类型创建空值实例
     */
    fun emptyValueFor(type: Type): Any? {
        // Any reflection failure, such as a class whose no-arg constructor is missing or
        // inaccessible, is logged and becomes null, which makes convert throw
        // ServerErrorException.
        return try {
            when (type) {
                is ParameterizedType -> {
                    // Only the raw class counts, so Map<String, Int> yields the same empty map as
                    // Map; wildcard or type-variable types give null.
                    when (val raw = type.rawType) {
                        is Class<*> -> createEmptyInstance(raw)
                        else -> null
                    }
                }
                is Class<*> -> {
                    createEmptyInstance(type)
                }
                else -> null
            }
        } catch (e: Exception) {
            Log.e("GsonResponseBody", "创建空实例失败: type=$type", e)
            null
        }
    }

    /**
     * 根据raw类型创建对应的空实例
     */
    fun createEmptyInstance(raw: Class<*>): Any? {
        // Only the exact Map interface gets emptyMap; a concrete map such as HashMap falls to the
        // constructor branch. Queue and Deque get a new ArrayDeque, and that check comes before
        // the collection branch, which has no case for them.
        return when {
            // 处理Map接口
            raw == Map::class.java -> emptyMap<Any, Any>()
            // 处理Queue接口
            Queue::class.java.isAssignableFrom(raw) && raw.isAssignableFrom(java.util.ArrayDeque::class.java) -> java.util.ArrayDeque<Any>()
            // 处理各种Collection接口类型
            Collection::class.java.isAssignableFrom(raw) && raw.isInterface -> {
                when {
                    // List and Collection both give emptyList, Set gives emptySet, and SortedSet
                    // or NavigableSet reach the TreeSet case.
                    raw.isAssignableFrom(List::class.java) -> emptyList<Any>()
                    raw.isAssignableFrom(Set::class.java) -> emptySet<Any>()
                    raw.isAssignableFrom(java.util.TreeSet::class.java) -> java.util.TreeSet<Any>()
                    else -> null
                }
            }
            // 处理数组类型
            raw.isArray -> {
                // An array type such as Array<String> gives a zero-length String array.
                raw.componentType?.let { componentType ->
                    java.lang.reflect.Array.newInstance(componentType, 0)
                }
            }
            // 处理无参构造函数的具体类
            !raw.isInterface -> {
                // A concrete class is built with its no-arg constructor, e.g. String gives an
                // empty string; abstract classes and classes without one throw, which
                // emptyValueFor catches.
                raw.getDeclaredConstructor().newInstance()
            }
            else -> null
        }
    }

    /**
     * 取出响应中的 data 字段原文，解析失败返回 null
     */
    fun parseRawJson(bodyStr: String): RawJsonResult? {
        // A body that isn't a JSON object prints the stack trace and returns null, which convert
        // then returns as the result.
        return try {
            val json = JSONObject(bodyStr)
            // optString gives an empty string when data is absent.
            RawJsonResult(json.optString("data"))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object
}
