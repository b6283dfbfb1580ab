/*
 * Reorders gifts in pages of eight, so that each page lists source indexes 0,4,1,5,2,6,3,7. Slots
 * past the end of the list are filled with blank Gift objects, so every page has eight entries.
 */
package app.util6

import app.log2.LogFacade
import com.alrivio.core.common.data.gift.Gift
import java.util.LinkedList

object GiftPageSorter {
    fun sortGifts(gifts: List<Gift?>?): LinkedList<Gift> {
        val resultList = LinkedList<Gift>()

        if (gifts.isNullOrEmpty()) {
            return resultList
        }

        // This is the ceiling of size / 8. For example, 10 gifts give 2 pages and a 16-item
        // result. Page two holds gifts 8 and 9 at positions 0 and 2, with blanks everywhere else.
        val pageCount = if (gifts.size % 8 == 0) gifts.size / 8 else gifts.size / 8 + 1
        LogFacade.debug("Utils", "sortGiftList :: pageCount = $pageCount")

        for (page in 0 until pageCount) {
            val pageStartIdx = page * 8

            // 处理每页的8个礼物位置
            if (pageStartIdx < gifts.size) gifts[pageStartIdx]?.let { resultList.add(it) } else resultList.add(Gift())
            // An index inside the list that holds null adds nothing, so that page yields fewer
            // than eight entries.
            if (pageStartIdx + 4 < gifts.size) gifts[pageStartIdx + 4]?.let { resultList.add(it) } else resultList.add(Gift())
            if (pageStartIdx + 1 < gifts.size) gifts[pageStartIdx + 1]?.let { resultList.add(it) } else resultList.add(Gift())
            if (pageStartIdx + 5 < gifts.size) gifts[pageStartIdx + 5]?.let { resultList.add(it) } else resultList.add(Gift())
            if (pageStartIdx + 2 < gifts.size) gifts[pageStartIdx + 2]?.let { resultList.add(it) } else resultList.add(Gift())
            if (pageStartIdx + 6 < gifts.size) gifts[pageStartIdx + 6]?.let { resultList.add(it) } else resultList.add(Gift())
            if (pageStartIdx + 3 < gifts.size) gifts[pageStartIdx + 3]?.let { resultList.add(it) } else resultList.add(Gift())
            if (pageStartIdx + 7 < gifts.size) gifts[pageStartIdx + 7]?.let { resultList.add(it) } else resultList.add(Gift())
        }
        return resultList
    }
}
