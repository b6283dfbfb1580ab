package emoji

import com.alrivio.core.uikit.emoji.UiKitEmojiResManager

/** Names of the emoji the app knows. */
object EmojiConstants {
    /** The bracketed keys ("[smile]") of the loaded emoji, as they stand in message text. */
    val NEW_DATA: Set<String>
        get() = UiKitEmojiResManager.emojiMap.keys
}
