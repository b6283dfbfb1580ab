/*
 * Orders tabs by ascending sortIndex; equal indexes compare as ties.
 */
package gift.tab

class TabOrderFallbackComparator : Comparator<GiftTabItem> {
    override fun compare(
        o1: GiftTabItem,
        o2: GiftTabItem
    ): Int {
        return compareValues(o1.sortIndex,o2.sortIndex)
    }
}
