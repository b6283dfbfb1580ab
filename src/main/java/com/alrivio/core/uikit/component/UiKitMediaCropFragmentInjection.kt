/*
 * Copies route arguments into the public fields of a UiKitMediaCropFragment. For each key the
 * injector is asked for a value of the given type with automatic format detection. The field is
 * assigned only when that value is non-null, so a missing argument leaves the fragment's default,
 * such as quality 80, in place. Keys are snake case and map to the camelCase fields, with
 * input_uri and output_uri feeding input and output.
 */
package com.alrivio.core.uikit.component

import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken

@Keep
class UiKitMediaCropFragmentInjection : BaseInjection<UiKitMediaCropFragment>() {
    /**
     * Declares that this injection targets a fragment route.
     */
    override fun getType(): RouteType = RouteType.FRAGMENT

    /**
     * Each TypeToken supplies the generic Type and each KClass the raw class for the same value,
     * and the result is cast to the nullable form of that type.
     */
    override fun inject(target: Any, injector: Injector) {
        // A target of another type yields null here; getVariable is still called with that null,
        // and the safe call skips every assignment.
        val fragment = target as? UiKitMediaCropFragment
        (injector.getVariable(
            this,
            fragment,
            "format",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?)?.let { format ->
            fragment?.format = format
        }
        (injector.getVariable(
            this,
            fragment,
            "quality",
            object : TypeToken<Int>() {}.type,
            Int::class,
            DataFormat.AUTO
        ) as Int?)?.let { quality ->
            fragment?.quality = quality
        }
        (injector.getVariable(
            this,
            fragment,
            "input_uri",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?)?.let { uri ->
            fragment?.input = uri
        }
        (injector.getVariable(
            this,
            fragment,
            "output_uri",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        ) as String?)?.let { uri ->
            fragment?.output = uri
        }
        (injector.getVariable(
            this,
            fragment,
            "aspect",
            object : TypeToken<Float>() {}.type,
            Float::class,
            DataFormat.AUTO
        ) as Float?)?.let { aspect ->
            fragment?.aspect = aspect
        }
        (injector.getVariable(
            this,
            fragment,
            "max_width",
            object : TypeToken<Int>() {}.type,
            Int::class,
            DataFormat.AUTO
        ) as Int?)?.let { maxWidth ->
            fragment?.maxWidth = maxWidth
        }
        (injector.getVariable(
            this,
            fragment,
            "max_height",
            object : TypeToken<Int>() {}.type,
            Int::class,
            DataFormat.AUTO
        ) as Int?)?.let { maxHeight ->
            fragment?.maxHeight = maxHeight
        }
        (injector.getVariable(
            this,
            fragment,
            "max_file_size",
            object : TypeToken<Int>() {}.type,
            Int::class,
            DataFormat.AUTO
        ) as Int?)?.let { maxFileSize ->
            fragment?.maxFileSize = maxFileSize
        }
        (injector.getVariable(
            this,
            fragment,
            "enable_rotate",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        ) as Boolean?)?.let { enable ->
            fragment?.enableRotate = enable
        }
        (injector.getVariable(
            this,
            fragment,
            "enable_scale",
            object : TypeToken<Boolean>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        ) as Boolean?)?.let { enable ->
            fragment?.enableScale = enable
        }
    }
}
