/*
 * Copies route parameters into a UiKitMediaPreviewFragment. For each of eight keys it asks the
 * Injector for a value, passing a Gson type token, the Kotlin class and a DataFormat, then casts
 * the result and assigns the matching field. A null result leaves the field at its default. If
 * target is not the fragment, the lookups still run, but every assignment is skipped.
 */
package com.alrivio.core.uikit.component

import injector.Injector
import format.DataFormat
import android.net.Uri
import androidx.annotation.Keep
import route.RouteType
import injection.BaseInjection

@Keep
class UiKitMediaPreviewFragmentInjection : BaseInjection<UiKitMediaPreviewFragment>() {
    /**
     * Registers this injection as a fragment route.
     */
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // The safe cast yields null when target is some other type, and each block below then
        // returns without assigning.
        val instance = target as? UiKitMediaPreviewFragment

        // The anonymous TypeToken subclass captures the nullable String type that is handed to the
        // injector.
        val strType = object : com.google.gson.reflect.TypeToken<String?>() {}.type
        injector.getVariable(
            this@UiKitMediaPreviewFragmentInjection,
            instance,
            "imgurl",
            strType,
            String::class,
            DataFormat.AUTO
        )?.let { String::class.java.cast(it) }?.let {
            if (instance == null) {
                return@let
            }
            instance.oldImageUrl = it
        }

        // The "images" key carries a single string and fills imageUrl, not imgList.
        val strType2 = object : com.google.gson.reflect.TypeToken<String?>() {}.type
        injector.getVariable(
            this@UiKitMediaPreviewFragmentInjection,
            instance,
            "images",
            strType2,
            String::class,
            DataFormat.AUTO
        )?.let { String::class.java.cast(it) }?.let {
            if (instance == null) {
                return@let
            }
            instance.imageUrl = it
        }

        // The cast is unchecked, so the elements are not verified as String at this point.
        val listType = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type
        injector.getVariable(
            this@UiKitMediaPreviewFragmentInjection,
            instance,
            "imgList",
            listType,
            List::class,
            DataFormat.AUTO
        )?.let { @Suppress("UNCHECKED_CAST") (it as List<String>) }?.let {
            if (instance == null) {
                return@let
            }
            instance.imgList = it
        }

        // This is the only key read with PARCELABLE_LIST; every other key uses AUTO.
        val imgUriListType = object : com.google.gson.reflect.TypeToken<List<Uri>>() {}.type
        injector.getVariable(
            this@UiKitMediaPreviewFragmentInjection,
            instance,
            "imgUriList",
            imgUriListType,
            List::class,
            DataFormat.PARCELABLE_LIST
        )?.let { @Suppress("UNCHECKED_CAST") (it as List<Uri>) }?.let {
            if (instance == null) {
                return@let
            }
            instance.imageUriList = it
        }

        // The as Int cast throws ClassCastException if the injector returns a value of any other
        // type.
        val intType = object : com.google.gson.reflect.TypeToken<Int?>() {}.type
        injector.getVariable(
            this@UiKitMediaPreviewFragmentInjection,
            instance,
            "position",
            intType,
            Int::class,
            DataFormat.AUTO
        )?.let { it as Int }?.let {
            if (instance == null) {
                return@let
            }
            instance.position = it
        }
        // The "video_path" key fills videoPath, which switches the fragment into video mode when
        // non-empty.
        val strType3 = object : com.google.gson.reflect.TypeToken<String?>() {}.type
        injector.getVariable(
            this@UiKitMediaPreviewFragmentInjection,
            instance,
            "video_path",
            strType3,
            String::class,
            DataFormat.AUTO
        )?.let { String::class.java.cast(it) }?.let {
            if (instance == null) {
                return@let
            }
            instance.videoPath = it
        }

        // The fragment treats a value of 1 as a screen-recording video and insets it.
        val type = object : com.google.gson.reflect.TypeToken<Int?>() {}.type
        injector.getVariable(
            this@UiKitMediaPreviewFragmentInjection,
            instance,
            "from",
            type,
            Int::class,
            DataFormat.AUTO
        )?.let { it as Int }?.let {
            if (instance == null) {
                return@let
            }
            instance.from = it
        }

        // This cover URL is passed to the video view together with videoPath.
        val stringType = object : com.google.gson.reflect.TypeToken<String?>() {}.type
        injector.getVariable(
            this@UiKitMediaPreviewFragmentInjection,
            instance,
            "videoImageBgUrl",
            stringType,
            String::class,
            DataFormat.AUTO
        )?.let { String::class.java.cast(it) }?.let {
            if (instance == null) {
                return@let
            }
            instance.videoImageBgUrl = it
        }
    }

}
