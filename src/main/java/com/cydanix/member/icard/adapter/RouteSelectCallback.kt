/*
 * Applies the strings chosen in the dialog to one row. It refills the bean's contentList and the
 * inner adapter's dataItems, then writes the same strings into the CardInfo field chosen by the
 * bean's dataType.
 */
package com.cydanix.member.icard.adapter

import com.cydanix.member.icard.dialog.ICardCreateRouteSelectDialog
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

class RouteSelectCallback(
    private val type: ICardInfoDoubleType,
    private val adapter: UiKitRecyclerViewAdapter
) :
    ICardCreateRouteSelectDialog.RouteSelectListener {
    override fun onContentSelected(listContentData: List<String>) {
        // contentList is cleared and refilled in place, so a null contentList stays null and
        // receives nothing.
        type.listBean?.contentList?.clear()
        type.listBean?.contentList?.addAll(listContentData)
        // dataItems is refilled as well because findItemType reads contentList by position, and
        // the item count must match it.
        adapter.dataItems.clear()
        adapter.dataItems.addAll(listContentData)
        adapter.notifyDataSetChanged()
        // Store the selection in the card field matching the data type
        when (type.listBean?.dataType) {
            "fixed_style" -> {
                // Each branch replaces the field with a new list before copying, so it holds
                // exactly the latest selection. A null cardInfo skips the write.
                type.cardInfo?.fixed_style = ArrayList()
                type.cardInfo?.fixed_style?.addAll(listContentData)
            }
            "fixed_theme" -> {
                type.cardInfo?.fixed_theme = ArrayList()
                type.cardInfo?.fixed_theme?.addAll(listContentData)
            }
            "fixed_role" -> {
                type.cardInfo?.fixed_role = ArrayList()
                type.cardInfo?.fixed_role?.addAll(listContentData)
            }
            "fixed_grading" -> {
                type.cardInfo?.fixed_grading = ArrayList()
                type.cardInfo?.fixed_grading?.addAll(listContentData)
            }
            "fixed_use_goal" -> {
                type.cardInfo?.fixed_use_goal = ArrayList()
                type.cardInfo?.fixed_use_goal?.addAll(listContentData)
            }
            else -> {
                // Any other dataType, including null, is stored in fixed_route.
                type.cardInfo?.fixed_route = ArrayList()
                type.cardInfo?.fixed_route?.addAll(listContentData)
            }
        }
    }
}
