package emojidata

import app.emoji.DranoLorPresenter

/**
 * The emoji of the horizontal emoji pager, in page order (the same common set as the normal
 * emoji panel).
 */
object EmojiData {
    @JvmStatic
    val emojis: Array<String> = DranoLorPresenter.defaultEmojiKeys.toTypedArray()
}
