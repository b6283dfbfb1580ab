package com.daltavia.core.router.inject

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.router.util.JsonHelper
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Reads route parameters from a fragment's arguments or an activity's intent extras, where
 * BundleUtils put them. Text values (from a URL or stored as JSON) are converted to the asked type.
 */
class AndroidInjector : Injector {

    override fun <T : Any> getVariable(
        injection: BaseInjection<*>,
        target: Any?,
        key: String,
        type: Type,
        clazz: KClass<T>,
        format: DataFormat
    ): T? {
        val bundle = bundleOf(injection.getType(), target) ?: return null
        @Suppress("DEPRECATION")
        val raw = bundle.get(key) ?: return null
        return convert(raw, type, clazz, format)
    }

    private fun bundleOf(type: RouteType, target: Any?): Bundle? {
        return when {
            type == RouteType.ACTIVITY && target is Activity -> target.intent?.extras
            target is Fragment -> target.arguments
            target is Activity -> target.intent?.extras
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> convert(raw: Any, type: Type, clazz: KClass<T>, format: DataFormat): T? {
        val javaType = clazz.javaObjectType
        if (format != DataFormat.JSON && javaType.isInstance(raw)) {
            return raw as T
        }
        val text = raw as? String ?: return if (javaType == String::class.java) raw.toString() as T else null
        val value: Any? = when (javaType) {
            String::class.java -> text
            Integer::class.java -> text.toIntOrNull()
            java.lang.Long::class.java -> text.toLongOrNull()
            java.lang.Boolean::class.java -> text.toBooleanStrictOrNull()
            java.lang.Double::class.java -> text.toDoubleOrNull()
            java.lang.Float::class.java -> text.toFloatOrNull()
            java.lang.Short::class.java -> text.toShortOrNull()
            java.lang.Byte::class.java -> text.toByteOrNull()
            else -> JsonHelper.fromJson<T>(text, type)
        }
        return value as T?
    }
}
