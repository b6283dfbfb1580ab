/*
 * Maps numeric error codes to localized message strings for display.
 */
package app.live.model

import app.locale2.LocaleManager
import rtc.log.StringIds

object ErrorMessages {

    /**
     * Evaluated once, on first access to the object, so every string is resolved in the locale
     * active at that moment; later locale changes are not picked up here. Codes are sparse: 8, 16,
     * 22 to 100, 103 to 108 and 1014, among others, have no entry.
     */
    private val messages: Map<Int, String> = mapOf(
        0 to LocaleManager.getString2(StringIds.errorCode0),
        1 to LocaleManager.getString2(StringIds.errorCode1),
        2 to LocaleManager.getString2(StringIds.errorCode2),
        3 to LocaleManager.getString2(StringIds.errorCode3),
        4 to LocaleManager.getString2(StringIds.errorCode4),
        5 to LocaleManager.getString2(StringIds.errorCode5),
        6 to LocaleManager.getString2(StringIds.errorCode6),
        7 to LocaleManager.getString2(StringIds.errorCode7),
        9 to LocaleManager.getString2(StringIds.errorCode9),
        10 to LocaleManager.getString2(StringIds.errorCode10),
        11 to LocaleManager.getString2(StringIds.errorCode11),
        12 to LocaleManager.getString2(StringIds.errorCode12),
        13 to LocaleManager.getString2(StringIds.errorCode13),
        14 to LocaleManager.getString2(StringIds.errorCode14),
        15 to LocaleManager.getString2(StringIds.errorCode15),
        17 to LocaleManager.getString2(StringIds.errorCode17),
        18 to LocaleManager.getString2(StringIds.errorCode18),
        19 to LocaleManager.getString2(StringIds.errorCode19),
        20 to LocaleManager.getString2(StringIds.errorCode20),
        21 to LocaleManager.getString2(StringIds.errorCode21),
        101 to LocaleManager.getString2(StringIds.errorCode101),
        102 to LocaleManager.getString2(StringIds.errorCode102),
        109 to LocaleManager.getString2(StringIds.errorCode109),
        110 to LocaleManager.getString2(StringIds.errorCode110),
        111 to LocaleManager.getString2(StringIds.errorCode111),
        112 to LocaleManager.getString2(StringIds.errorCode112),
        113 to LocaleManager.getString2(StringIds.errorCode113),
        114 to LocaleManager.getString2(StringIds.errorCode114),
        115 to LocaleManager.getString2(StringIds.errorCode115),
        116 to LocaleManager.getString2(StringIds.errorCode116),
        117 to LocaleManager.getString2(StringIds.errorCode117),
        1001 to LocaleManager.getString2(StringIds.errorCode1001),
        1002 to LocaleManager.getString2(StringIds.errorCode1002),
        1003 to LocaleManager.getString2(StringIds.errorCode1003),
        1004 to LocaleManager.getString2(StringIds.errorCode1004),
        1005 to LocaleManager.getString2(StringIds.errorCode1005),
        1006 to LocaleManager.getString2(StringIds.errorCode1006),
        1007 to LocaleManager.getString2(StringIds.errorCode1007),
        1008 to LocaleManager.getString2(StringIds.errorCode1008),
        1009 to LocaleManager.getString2(StringIds.errorCode1009),
        1010 to LocaleManager.getString2(StringIds.errorCode1010),
        1011 to LocaleManager.getString2(StringIds.errorCode1011),
        1012 to LocaleManager.getString2(StringIds.errorCode1012),
        1013 to LocaleManager.getString2(StringIds.errorCode1013),
        1015 to LocaleManager.getString2(StringIds.errorCode1015),
        1017 to LocaleManager.getString2(StringIds.errorCode1017),
        1018 to LocaleManager.getString2(StringIds.errorCode1018),
        1022 to LocaleManager.getString2(StringIds.errorCode1022),
        1023 to LocaleManager.getString2(StringIds.errorCode1023),
        1501 to LocaleManager.getString2(StringIds.errorCode1501),
        1027 to LocaleManager.getString2(StringIds.errorCode1027)
    )

    /**
     * Exact-code lookup: messageOf(1027) gives the errorCode1027 string, while messageOf(8) gives
     * an empty string, never null, so callers cannot tell an unmapped code from an empty
     * translation.
     */
    fun messageOf(code: Int): String = messages[code] ?: ""
}
