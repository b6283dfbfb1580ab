/*
 * Lists the four kinds of tab a GiftTabItem can have.
 */
package gift.tab

enum class GiftTabType {
    LOCAL_GIFT_LIST,
    REMOTE_GIFT_LIST,
    H5,
    CUSTOM
}
