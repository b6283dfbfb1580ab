/*
 * Shows a multi-choice list of route strings where a tap toggles an item, capped at maxSelect
 * picks, and reports the picks when the button is pressed. The caller's listContentData list is
 * itself the selection state: binding reads it to mark rows, taps add to or remove from it, and
 * the button hands that same list to the listener.
 */
package com.cydanix.member.icard.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.altenia.AppStrings
import app.locale2.LocaleManager
import app.common2.ToastUtils
import com.cydanix.member.icard.adapter.ICardDoubleChoiceAdapter
import com.cydanix.member.icard.dialog.base.ICardChoiceMultiDialog

/**
 * 路线多选dialog
 */
class ICardCreateRouteSelectDialog(
        var listAllData: List<String>,
        var listContentData: MutableList<String>,
        var type: String,
        var maxSelect: Int,
        var listener: RouteSelectListener? = null,
) : ICardChoiceMultiDialog<String>("", listAllData.toMutableList()) {

    override fun getTitleText(): CharSequence? {
        return LocaleManager.getString(AppStrings.selectTitlePrefix) + type
    }

    override fun getSubTitleText(): CharSequence? {
        return LocaleManager.getFormattedString(
                AppStrings.maxSelectHint, maxSelect
        ).toString()
    }

    override fun showBtn(): Boolean {
        return true
    }

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>? {
        return context?.let {
            return object : ICardDoubleChoiceAdapter<String>(it, listAllData) {
                override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                    val content = listAllData.getOrNull(position) ?: return
                    holder.titleView.text = content
                    // Rows are recycled, so each bind restores the highlight from the list.
                    holder.titleView.isSelected = listContentData.contains(content)

                    holder.titleView.setOnClickListener {
                        // With maxSelect 2 and A and B picked, tapping C fails this check while C
                        // is unhighlighted, so a toast shows and nothing changes. Tapping A also
                        // fails, but A is highlighted, so no toast shows and A is removed.
                        if (isItemCanSelect(content)) {
                            listContentData.add(content)
                            holder.titleView.isSelected = true
                        } else {
                            if (!holder.titleView.isSelected) {
                                ToastUtils.showTextToast(LocaleManager.getFormattedString(AppStrings.maxSelectHint, maxSelect).toString())
                            }
                            listContentData.remove(content)
                            holder.titleView.isSelected = false
                        }
                    }
                }
            }

        }
    }

    fun isItemCanSelect(content: String?): Boolean {
        // An item already picked is never selectable, which is what lets the else branch above
        // unselect it.
        return !listContentData.contains(content) && listContentData.size < maxSelect
    }

    override fun onBtnClicked(it: View?) {
        listener?.onContentSelected(listContentData)
    }

    interface RouteSelectListener {
        fun onContentSelected(listContentData: List<String>)
    }
}
