/*
 * Builds a lookup from each localized code label to its numeric code, reading every label through
 * LocaleManager once, when the object is first accessed.
 */
package app.codes

import app.locale2.LocaleManager
import app.strings.AppStrings

object CodeMap {
    /**
     * Keyed by the label text, so any labels that resolve to the same string share one entry, and
     * only the pair listed last survives.
     */
    val codes: HashMap<String, Int>

    init {
        val pairs = arrayOf<Pair<String, Int>>(
            LocaleManager.getString2(AppStrings.codeLabel534).toString() to 534,
            LocaleManager.getString2(AppStrings.codeLabel535).toString() to 535,
            LocaleManager.getString2(AppStrings.codeLabel536).toString() to 536,
            LocaleManager.getString2(AppStrings.codeLabel537).toString() to 537,
            LocaleManager.getString2(AppStrings.codeLabel538).toString() to 538,
            LocaleManager.getString2(AppStrings.codeLabel539).toString() to 539,
            LocaleManager.getString2(AppStrings.codeLabel540).toString() to 540,
            LocaleManager.getString2(AppStrings.codeLabel541).toString() to 541,
            LocaleManager.getString2(AppStrings.codeLabel542).toString() to 542,
            LocaleManager.getString2(AppStrings.codeLabel543).toString() to 543,
            LocaleManager.getString2(AppStrings.codeLabel544).toString() to 544,
            // same label as 543, so the later value 545 is the one kept for that key
            LocaleManager.getString2(AppStrings.codeLabel543).toString() to 545
        )
        // The map is filled only here, at init, so a later locale change does not relabel its
        // keys.
        codes = hashMapOf(*pairs)
    }
}
