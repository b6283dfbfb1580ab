/*
 * Holds two fixed groups of eight emoji entries, ids 1 to 8 and 9 to 16, and looks entries up by
 * id. Each entry is built from an id, an EmojiType, a localized name and an SVGA animation file
 * name. The lookups search the first group and then the second, and they return null when neither
 * group holds the id. Names are resolved through LocaleManager when the object is first
 * initialised, so they reflect the locale at that moment.
 */
package app.emoji2

import app.emoji.EmojiBean
import app.locale2.LocaleManager
import moment.common.EmojiResource
import moment.common.EmojiType

object EmojiCatalog {

    /**
     * Ids here run from 1 to 8 in list order, but findEntry matches on id equality, not on
     * position.
     */
    val firstGroup = listOf(
        EmojiBean(
            1,
            EmojiType.emoji1,
            LocaleManager.getString2(EmojiResource.emojiName1),
            "moment_emoji_1.svga"
        ),
        EmojiBean(
            2,
            EmojiType.emoji2,
            LocaleManager.getString2(EmojiResource.emojiName2),
            "moment_emoji_2.svga"
        ),
        EmojiBean(
            3,
            EmojiType.emoji3,
            LocaleManager.getString2(EmojiResource.emojiName3),
            "moment_emoji_3.svga"
        ),
        EmojiBean(
            4,
            EmojiType.emoji4,
            LocaleManager.getString2(EmojiResource.emojiName4),
            "moment_emoji_4.svga"
        ),
        EmojiBean(
            5,
            EmojiType.emoji5,
            LocaleManager.getString2(EmojiResource.emojiName5),
            "moment_emoji_5.svga"
        ),
        EmojiBean(
            6,
            EmojiType.emoji6,
            LocaleManager.getString2(EmojiResource.emojiName6),
            "moment_emoji_6.svga"
        ),
        EmojiBean(
            7,
            EmojiType.emoji7,
            LocaleManager.getString2(EmojiResource.emojiName7),
            "moment_emoji_7.svga"
        ),
        EmojiBean(
            8,
            EmojiType.emoji8,
            LocaleManager.getString2(EmojiResource.emojiName8),
            "moment_emoji_8.svga"
        ),
    )

    /**
     * Ids continue at 9 so the two groups do not overlap; a duplicate id across the groups would
     * resolve to the first group's entry.
     */
    val secondGroup = listOf(
        EmojiBean(
            9,
            EmojiType.emoji9,
            LocaleManager.getString2(EmojiResource.emojiName9),
            "moment_emoji_9.svga"
        ),
        EmojiBean(
            10,
            EmojiType.emoji10,
            LocaleManager.getString2(EmojiResource.emojiName10),
            "moment_emoji_10.svga"
        ),
        EmojiBean(
            11,
            EmojiType.emoji11,
            LocaleManager.getString2(EmojiResource.emojiName11),
            "moment_emoji_11.svga"
        ),
        EmojiBean(
            12,
            EmojiType.emoji12,
            LocaleManager.getString2(EmojiResource.emojiName12),
            "moment_emoji_12.svga"
        ),
        EmojiBean(
            13,
            EmojiType.emoji13,
            LocaleManager.getString2(EmojiResource.emojiName13),
            "moment_emoji_13.svga"
        ),
        EmojiBean(
            14,
            EmojiType.emoji14,
            LocaleManager.getString2(EmojiResource.emojiName14),
            "moment_emoji_14.svga"
        ),
        EmojiBean(
            15,
            EmojiType.emoji15,
            LocaleManager.getString2(EmojiResource.emojiName15),
            "moment_emoji_15.svga"
        ),
        EmojiBean(
            16,
            EmojiType.emoji16,
            LocaleManager.getString2(EmojiResource.emojiName16),
            "moment_emoji_16.svga"
        ),
    )

    /**
     * A linear scan that returns the first entry whose id equals the argument, so duplicate ids
     * return the earliest one. A null list gives a loop of zero steps and returns null.
     */
    fun findEntry(id: Int?, list: List<EmojiBean>?): EmojiBean? {
        for (i in 0 until (list?.size ?: 0)) {
            val entry = list?.get(i)
            if (entry?.id == id) {
                return list?.get(i)
            }
        }
        return null
    }

    /**
     * Example: id 12 is missing from firstGroup, is found in secondGroup, and that entry's iconRes
     * is returned; id 17 falls through both groups to null.
     */
    fun findResourceId(id: Int?): Int? {
        val entry = findEntry(id, firstGroup)
        if (entry != null) {
            return entry.iconRes
        }
        val secondEntry = findEntry(id, secondGroup)
        if (secondEntry != null) {
            return secondEntry.iconRes
        }
        return null
    }

    /**
     * Same two-group search as findResourceId, but it returns the stored file name; for example,
     * id 3 gives the file name of the third entry in firstGroup.
     */
    fun findFileName(id: Int?): String? {
        val entry = findEntry(id, firstGroup)
        if (entry != null) {
            return entry.svga
        }
        val secondEntry = findEntry(id, secondGroup)
        if (secondEntry != null) {
            return secondEntry.svga
        }
        return null
    }
}
