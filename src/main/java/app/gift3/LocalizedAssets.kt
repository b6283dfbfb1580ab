/*
 * Picks a per-language SVGA file name: for languages in RTL_LANGUAGES it adds "-<language>" before
 * the extension, e.g. "gift.svga" becomes "gift-ar.svga".
 */
package app.gift3

import app.locale2.LocaleManager

val RTL_LANGUAGES = listOf("ar", "tr")

// 对列表中的语言返回带语言后缀的SVGA文件名
fun withLanguageSuffix(fileName: String): String {
  val language = LocaleManager.systemLocale.language
  return if (RTL_LANGUAGES.contains(language)) {
    "${fileName.replace(".svga", "")}-${language}.svga"
  } else {
    fileName
  }
}
