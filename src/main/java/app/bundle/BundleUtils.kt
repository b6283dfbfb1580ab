/*
 * Copies RouteParam objects into a Bundle, one key per parameter, choosing the put method by the
 * parameter's serialize format first and by the value's runtime type second; putExtras does the
 * same for an Intent.
 */
package app.bundle

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.route.param.RouteParam
import app.router.util.JsonHelper
import format.DataFormat
import java.io.Serializable

/**
 * Puts route parameters into a Bundle (fragment arguments) or an Intent's extras. Strings and
 * primitives keep their type, Parcelable and Serializable values are stored as they are, and other
 * objects (and every JSON parameter) as JSON text.
 */
object BundleUtils {

    /**
     * Writes into the given bundle and returns that same object. Parameters go in list order, so a
     * later one with the same key replaces an earlier one.
     */
    @JvmStatic
    fun putParameters(bundle: Bundle, parameters: List<RouteParam>): Bundle {
        for (param in parameters) {
            put(bundle, param)
        }
        return bundle
    }

    @JvmStatic
    fun putAll(bundle: Bundle, parameters: List<RouteParam>): Bundle = putParameters(bundle, parameters)

    @JvmStatic
    fun putExtras(intent: Intent, parameters: List<RouteParam>): Intent {
        intent.putExtras(putParameters(Bundle(), parameters))
        return intent
    }

    @Suppress("UNCHECKED_CAST")
    private fun put(bundle: Bundle, param: RouteParam) {
        val key = param.key
        // A null value writes nothing, so a reader finds the key absent rather than mapped to
        // null.
        val value = param.value ?: return
        // The declared format wins over the value's type, and the casts throw ClassCastException
        // when the two disagree. In the type fallback, Bundle is tested before Parcelable because
        // a Bundle is itself Parcelable, and Parcelable before Serializable, so a class that is
        // both goes in as Parcelable.
        when (param.serialize) {
            DataFormat.JSON -> bundle.putString(key, param.stringValue)
            DataFormat.SERIALIZABLE -> bundle.putSerializable(key, value as Serializable)
            DataFormat.PARCELABLE -> bundle.putParcelable(key, value as Parcelable)
            // putParcelableArrayList takes an ArrayList, so any collection is first copied into a
            // new one.
            DataFormat.PARCELABLE_LIST ->
                bundle.putParcelableArrayList(key, ArrayList(value as Collection<Parcelable>))
            else -> when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Short -> bundle.putShort(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> bundle.putString(key, JsonHelper.toJson2(value))
            }
        }
    }
}
