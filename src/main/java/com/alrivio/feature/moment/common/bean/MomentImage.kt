/*
 * An image attached to a moment, with its pixel size and saved height; corners defaults to
 * dpToPx(12), which is evaluated at construction.
 */
package com.alrivio.feature.moment.common.bean

import app.util5.dpToPx

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class MomentImage(
    var url: String?,
    var created_at: String? = null,
    var moment_type: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var saveHeight: Int = 0,
    var corners: Int?=dpToPx(12)
) : JsonBean(), Serializable
