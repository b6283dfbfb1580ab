/*
 * Statistics event that collects named properties in a lazily created JSONObject through chained
 * put overloads, each returning the same event. String and array values are dropped when blank or
 * empty, while boolean and numeric values are stored whenever the key is non-blank. Exceptions
 * from JSONObject are printed and swallowed. One overload also records the key in a concurrent
 * set, exposed read-only as encryptProperties.
 */
package statistics

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

open class BaseEvent @JvmOverloads constructor(name: String? = null, isPreEvent: Boolean = true, isNeedUpdateTitle: Boolean = true) {
    private var _properties: JSONObject? = null
    open var name: String? = name

    // 是否是预置事件
    open var isPreEvent: Boolean = isPreEvent

    // 事件发生页面需要更新 title
    open var isNeedUpdateTitle: Boolean = isNeedUpdateTitle
    /**
     * Creates the object on first read, so callers never see null even when setProperties found
     * nothing to replace.
     */
    open val properties: JSONObject
        get() {
            if (_properties == null) {
                _properties = JSONObject()
            }
            return _properties!!
        }

    /**
     * lazy defers creating the set until a key is flagged or encryptProperties is first read.
     */
    private val _encryptProperties = lazy { CopyOnWriteArraySet<String>() }
    val encryptProperties: Set<String>
        get() = _encryptProperties.value

    fun put(key: String?, value: String?): BaseEvent {
        try {
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * A null argument keeps the current object, so properties cannot be cleared this way; a
     * non-null one is used by reference, so later puts write into the caller's object.
     */
    fun setProperties(json: JSONObject?): BaseEvent {
        _properties = json ?: _properties
        return this
    }

    fun put(key: String?, value: String?, requireDecrypt: Boolean): BaseEvent {
        try {
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                properties.put(key, value)
                // A key is flagged only after its value was stored, so blank values never enter
                // the set.
                if (requireDecrypt) {
                    _encryptProperties.value.add(key)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Boolean): BaseEvent {
        try {
            if (!key.isNullOrBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Int): BaseEvent {
        try {
            if (!key.isNullOrBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Long): BaseEvent {
        try {
            if (!key.isNullOrBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Float): BaseEvent {
        try {
            if (!key.isNullOrBlank()) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: Double): BaseEvent {
        try {
            if (!key.isNullOrBlank()) {
                // JSONObject rejects NaN and infinite doubles with JSONException, which the catch
                // prints, leaving the key unset.
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    fun put(key: String?, value: JSONArray?): BaseEvent {
        try {
            // Empty arrays are skipped just as blank strings are.
            if (!key.isNullOrBlank() && value != null && value.length() > 0) {
                properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }
}
