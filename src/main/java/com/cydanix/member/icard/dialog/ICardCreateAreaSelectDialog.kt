/*
 * Shows a single-choice list of plain strings and reports the tapped one to an optional listener
 * before closing. The title joins a localized prefix with the given type, the subtitle is empty,
 * and each row hides its icon and shows only its string.
 */
package com.cydanix.member.icard.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.altenia.AppStrings
import app.locale2.LocaleManager
import com.cydanix.member.icard.adapter.ICardSingleChoiceAdapter
import com.cydanix.member.icard.dialog.base.ICardChoiceSingleDialog

class ICardCreateAreaSelectDialog(
        var listData: List<String>,
        var type: String?,
        var listener: AreaSelectListener? = null
) : ICardChoiceSingleDialog<String>("", "", listData.toMutableList(), 0) {

    override fun getTitleText(): CharSequence? {
        return LocaleManager.getString(AppStrings.selectTitlePrefix) + type
    }

    override fun getSubTitleText(): CharSequence? {
        return ""
    }

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>? {
        // Yields a null adapter while the dialog has no context.
        return context?.let {
            object : ICardSingleChoiceAdapter<String>(it, listData) {
                override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                    val content = listData.getOrNull(position)
                    holder.iconView.visibility = View.GONE
                    holder.titleView.text = content

                    holder.itemView.setOnClickListener {
                        // A position past the end of the list sends null to the listener.
                        listener?.onAreaSelected(content)
                        dismiss()
                    }
                }
            }
        }
    }

    interface AreaSelectListener {
        fun onAreaSelected(areaText: String?)
    }
}
