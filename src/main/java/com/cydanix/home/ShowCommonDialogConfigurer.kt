/*
 * Configures a text hint dialog with a subtitle built from three voice strings, joined by
 * full-width commas and ending in a wave mark, plus content text.
 */
package com.cydanix.home

import locale.getString2
import com.alrivio.core.uikit.component.TextHintDialogApi

val ShowCommonDialogConfigurer: (TextHintDialogApi) -> Unit = { dialog ->
    dialog.setSubtitle("${getString2(R.string.voice_genuine_title)}，${getString2(R.string.voice_low_tips1)}，" +
        "${getString2(R.string.voice_speak)}～")
    dialog.dismiss()
    val content = getString2(R.string.voice_low_tips3).toString()
    dialog.setContent2(content)
}
