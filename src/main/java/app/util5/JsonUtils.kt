/*
 * Wraps one shared Gson instance and org.json for parsing and serializing, catching failures and
 * returning null or a fallback value instead of throwing. formatJson pretty-prints raw text
 * character by character, and splitJsonLines builds on it to produce display lines.
 */
package app.util5

import app.common.commonLogger
import com.alrivio.base.adapter.gson.GsonFactory
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import org.json.JSONObject

object JsonUtils {

    /**
     * used to log
     */
    private val TAG = JsonUtils::class.java.simpleName

    /**
     * 单例化
     */
    private val gson = GsonFactory.getSingletonGson()

    private fun appendIndent(sb: StringBuilder, indent: Int) {
        for (i in 0 until indent) {
            sb.append('\t')
        }
    }

    // 把json字符串进行格式化，拼上换行
    fun formatJson(jsonStr: String?): String {
        if (null == jsonStr || "" == jsonStr) return ""
        val sb = StringBuilder()
        var last: Char = 0.toChar()
        var current: Char = 0.toChar()
        var indent = 0

        // Works on single characters, not tokens. An opening bracket ends the line and indents one
        // more tab. A closing bracket starts a new line one tab less. A comma breaks the line
        // unless the previous character, kept in last, is a backslash. For example,
        // {"a":1,"b":[2]} becomes six lines: {, tab "a":1, tab "b":[, two tabs 2, tab ], and }.
        for (i in 0 until jsonStr.length) {
            last = current
            current = jsonStr[i]
            when (current) {
                '{', '[' -> {
                    sb.append(current)
                    sb.append('\n')
                    indent++
                    appendIndent(sb, indent)
                }
                '}', ']' -> {
                    sb.append('\n')
                    indent--
                    appendIndent(sb, indent)
                    sb.append(current)
                }
                ',' -> {
                    sb.append(current)
                    if (last != '\\') {
                        sb.append('\n')
                        appendIndent(sb, indent)
                    }
                }
                else -> {
                    sb.append(current)
                }
            }
        }

        return sb.toString()
    }

    /**
     * 将json数据拆为行
     */
    fun splitJsonLines(jsonStr: String): List<String> {
        // Empty input gives a list holding one empty string.
        return formatJson(jsonStr).split("\n")
    }

    /**
     * 从流中解析JSON
     */
    fun <T: Any> fromStream(inputStream: InputStream, type: Type): T? {
        return try {
            // The reader is not closed here, so the caller still owns inputStream and must close
            // it. Parse errors are logged and give null.
            gson.fromJson<T>(InputStreamReader(inputStream, Charsets.UTF_8), type)
        } catch (e: Exception) {
            commonLogger.error(TAG, "fromJson :: error : exp = ${e.message}, type = $type")
            null
        }
    }

    /**
     * 从字符串化的JSON中转换
     */
    fun <T: Any> fromJson(
        json: String?,
        type: Class<T>
    ): T? {
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 从字符串化的JSON中转换
     */
    fun <T: Any> fromJson(json: String?, type: Type): T? {
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            commonLogger.error(TAG, "fromJson :: error : exp = ${e.message}, type = $type, json = $json")
            e.printStackTrace()
            null
        }
    }

    /**
     * data class转换为JSON
     */
    fun toJson(obj: Any?): String {
        var json: String? = null
        try {
            // Throwable is caught, not just Exception. Gson writes a null obj as "null", so "{}"
            // is returned only when serialization throws.
            json = gson.toJson(obj)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        if (json == null) json = "{}"
        return json
    }

    /**
     * JSON转换为Map
     */
    fun toMap(jsonObject: JSONObject?): Map<String, Any?> {
        return if (jsonObject != null) {
            val result = HashMap<String, Any?>()
            val it = jsonObject!!.keys()

            while (it.hasNext()) {
                val key = it.next() as String
                // opt returns values as org.json holds them, so nested objects and arrays stay
                // JSONObject or JSONArray rather than becoming maps or lists.
                result[key] = jsonObject!!.opt(key)
            }

            result
        } else {
            emptyMap<String, Any?>()
        }
    }

    /**
     * 使用这个方法来从JSON中获取一个JSON对象可以防止崩溃
     */
    fun toJsonObject(json: String?): JSONObject? {
        var jsonObj: JSONObject? = null
        if (json != null) {
            try {
                // Null or unparsable text gives null; parse errors are logged together with the
                // input.
                jsonObj = JSONObject(json)
            } catch (exp: Exception) {
                commonLogger.error(
                    TAG,
                    "toJsonObject :: error : exp ${exp.message}, json = $json"
                )
                exp.printStackTrace()
            }
        }

        return jsonObj
    }


}
