/*
 * Holds one custom emoji mapped from JSON, with two values filled lazily: bitmap() decodes the
 * image at pngPath on its first call and reuses it afterwards, and key falls back to a lookup by
 * name through UiKitEmojiResManager when emoji_key is absent.
 */
package com.alrivio.core.uikit.emoji.bean

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager

import kotlin.jvm.Transient

class EmojiCustom : JsonBean() {
    /**
     * {
    "emoji_key": "0_1",
    "emoji_value": {
    "id": "9fc35cdd407511e99e6eacbc328dcec3",
    "name": "制作",
    "scene_id": "193280f1bfd8497f90f11335c34d4358"
    }
    }*/
    var id: String? = null
    var name: String? = null

    //静态表情
    var png: String? = null

    //动态表情
    var gif: String? = null

    var scene_id: String? = null
    var gifPath: String? = null
    var pngPath: String? = null

    //0_1  [围观群众]
    var emoji_key: String? = null

    /**
     * Marked JVM-transient, so serializers that honour that modifier skip the decoded image.
     */
    @Transient
    var bitmap: Bitmap? = null
    fun bitmap(): Bitmap? {
        if (this.bitmap == null) {
            // A null decode result, such as for a missing file, leaves the field null, so the next
            // call tries to decode again.
            this.bitmap = BitmapFactory.decodeFile(pngPath)
        }
        return this.bitmap
    }

    val key: String?
        get() {
            // The lookup result is written back into emoji_key, so later reads skip the lookup
            // unless it returned null.
            if (emoji_key == null) {
                emoji_key = UiKitEmojiResManager.getKeyByName(name)
            }
            return emoji_key
        }
}
