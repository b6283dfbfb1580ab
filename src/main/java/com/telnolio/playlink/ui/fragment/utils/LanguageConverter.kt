/*
 * Pairs each language code with its loading text in that language.
 */
package com.telnolio.playlink.ui.fragment.utils

import androidx.annotation.Keep

@Keep
enum class LanguageConverter(val language: String, val converter: String){
    EN("en", "Loading..."),
    ZH("zh", "加载中...")
}
