/*
 * Orders discover-page items by a fixed weight taken from each item's itemViewType, with smaller
 * weights sorting first. Type-1 title rows are told apart by comparing their title with four
 * localized strings, which lets each title sit just before its own section. Any item whose type or
 * title matches no case gets 100 and sorts after all others.
 */
package com.velneto.discover.adapter

import app.locale2.LocaleManager
import com.com.velneto.game_entry.bean.DiscoverTitleBean
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import res.StringIds

/**
 * 发现页排序
 */
class DiscoverComparator<T> : Comparator<Any> {
    /**
     * Both arguments are cast to DiscoverBean, so any other element type throws
     * ClassCastException. Items with equal weights compare as 0.
     */
    override fun compare(o1: Any, o2: Any): Int {

        // 排序权重, 值越小越靠前
        fun tagValue(o: DiscoverBean): Int {
            return when {
                o.itemViewType == 11 -> 0
                o.itemViewType == 0 -> 1
                // A type-1 row that is not a DiscoverTitleBean, or whose title matches none of the
                // four strings in the current locale, falls through to 100.
                o.itemViewType == 1 && (o as? DiscoverTitleBean)?.title == LocaleManager.getString(
                    StringIds.titleFirst
                ) -> 2
                o.itemViewType == 9 -> 3
                o.itemViewType == 7 -> 4
                o.itemViewType == 8 -> 5
                o.itemViewType == 2 -> 6
                o.itemViewType == 1 && (o as? DiscoverTitleBean)?.title == LocaleManager.getString(
                    StringIds.titleSecond
                ) -> 7
                o.itemViewType == 3 -> 8
                o.itemViewType == 5 -> 9
                o.itemViewType == 4 -> 10
                o.itemViewType == 1 && (o as? DiscoverTitleBean)?.title == LocaleManager.getString(
                    StringIds.titleThird
                ) -> 11
                o.itemViewType == 6 -> 12
                o.itemViewType == 1 && (o as? DiscoverTitleBean)?.title == LocaleManager.getString(
                    StringIds.titleFourth
                ) -> 13
              o.itemViewType == 10 -> 14
              else -> 100
            }
        }
        val o1Value = tagValue(o1 as DiscoverBean)
        val o2value = tagValue(o2 as DiscoverBean)
        return compareValues(o1Value, o2value)
    }
}
