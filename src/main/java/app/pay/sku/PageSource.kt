/*
 * Fixed page origins, each pairing a tracking value with a Chinese label.
 */
package app.pay.sku

enum class PageSource(val value:String?,val des:String?) {
    STORE("store","商城"),
    MY_HOME("my_home","自己家主页"),
    CARD_PAGE("card_page","档案页"),
    SQUARE("square","广场")
}
