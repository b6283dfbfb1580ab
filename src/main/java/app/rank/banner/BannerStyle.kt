/*
 * Three avatar layouts a rank banner can use for a ranking type.
 */
package app.rank.banner

enum class BannerStyle {
  DUAL,
  SQUARE,
  CIRCLE,
}
