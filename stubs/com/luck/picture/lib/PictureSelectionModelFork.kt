// Stand-in for parts of the PictureSelector fork (com.luck.picture.lib) that the served
// io.github.lucksiege:pictureselector AAR does not have; the AAR's classes are used elsewhere.
// The fork's PictureSelectionModel had three members that the served v2.7.3-rc10 class lacks
// (buildPictureFragment, setCameraBgColor, sizeMultiplier); they stand here as extensions on the
// served class, which callers import.
@file:JvmName("PictureSelectionModelFork")

package com.luck.picture.lib

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.compress.Luban
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.PictureSelectorFragmentListener
import com.luck.picture.lib.style.PictureSelectorUIStyle

/**
 * Builds the in-page picker with [arguments] (the "show_title_slide_anim", "show_title_close_button"
 * and "is_checked_data_callback" flags) instead of opening the library's activity. A pick reaches
 * [listener] on the main thread; when the model asked for compress(true), each picked image is
 * compressed first (the library's Luban, honouring minimumCompressSize and compressSavePath), so its
 * compressPath is filled; a compression that fails leaves compressPath empty.
 */
fun PictureSelectionModel.buildPictureFragment(
    arguments: Bundle,
    listener: PictureSelectorFragmentListener
): PictureSelectorFragment {
    // The model's settings live in the library's one PictureSelectionConfig instance.
    val config = PictureSelectionConfig.getInstance()
    val fragment = PictureSelectorFragment()
    fragment.arguments = arguments
    fragment.setPictureSelectorFragmentListener { data, selected, isOriginal ->
        val context = fragment.context?.applicationContext
        if (!config.isCompress || context == null || selected.isNullOrEmpty()) {
            listener.onSelectedImages(data, selected, isOriginal)
            return@setPictureSelectorFragmentListener
        }
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            try {
                // Luban sets compressPath on the given LocalMedia objects themselves.
                Luban.with(context)
                    .loadMediaData<LocalMedia>(selected)
                    .ignoreBy(config.minimumCompressSize)
                    .setTargetDir(config.compressSavePath)
                    .get()
            } catch (e: Exception) {
                // Not compressed: compressPath stays empty and the callers fall back or close.
            }
            mainHandler.post { listener.onSelectedImages(data, selected, isOriginal) }
        }.start()
    }
    return fragment
}

/**
 * Background colour of the grid's camera cell. The served library keeps it on the UI style
 * (picture_adapter_item_camera_backgroundColor), so it is set there.
 */
fun PictureSelectionModel.setCameraBgColor(color: Int): PictureSelectionModel {
    val style = PictureSelectionConfig.uiStyle ?: PictureSelectorUIStyle.ofDefaultStyle()
    style.picture_adapter_item_camera_backgroundColor = color
    return setPictureUIStyle(style)
}

/**
 * Scale of the grid thumbnails against their cell size (0..1). The served library sizes its
 * thumbnails from the cell itself and has no such setting, so the value is not kept.
 */
fun PictureSelectionModel.sizeMultiplier(multiplier: Float): PictureSelectionModel = this
