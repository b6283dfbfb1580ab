/*
 * Shows the card-creation choices as a list of tags, each with icon and name, and turns a tap into
 * navigation to one of three creation pages before closing. New tags go to a creation page picked
 * by tag type and given the tag id. Other tags reuse the current member's existing card of the
 * same tag type. The bottom button does nothing here.
 */
package com.cydanix.member.icard.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.altenia.AppStrings
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.auth5.AuthManager
import app.image2.ImageLoader
import com.cydanix.member.icard.adapter.ICardSingleChoiceAdapter
import com.cydanix.member.icard.dialog.base.ICardChoiceSingleDialog
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.cydanix.member.icard.fragment.ICreateUsePurposeCardFragment
import com.cydanix.member.ttcard.fragment.CreateTtCardFragment
import com.alrivio.feature.config.bean.TtCreateCardTag

class ICardCreateDialog(
        var listData: List<TtCreateCardTag>? = null
) : ICardChoiceSingleDialog<TtCreateCardTag>("", "", listData?.toMutableList(), 1) {

    override fun getTitleText(): CharSequence? {
        return LocaleManager.getString(AppStrings.createCardTitle)
    }

    override fun getSubTitleText(): CharSequence? {
        return LocaleManager.getString(AppStrings.createCardSubtitle)
    }

    override fun onBtnClicked(it: View?) {
    }

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>? {
        return context?.let {
            object : ICardSingleChoiceAdapter<TtCreateCardTag>(it, listData) {
                override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                    // The member is read when the row is bound, so a later click uses the member
                    // as it was at bind time.
                    val member = AuthManager.getInstance().currentMember
                    val tag = listData?.getOrNull(position)
                    ImageLoader.loadUrl(holder.iconView, tag?.icon)
                    val name = tag?.name ?: ""
                    holder.titleView.text = name

                    holder.itemView.setOnClickListener {
                        // Only an explicit true counts as new; a null tag or null flag falls
                        // through to the card lookup.
                        if (tag?.is_new == true){
                            //拉取创建
                            // tag type 83 opens the usage-purpose card page
                            if(tag.tag_type_id == 83){
                                //拉取创建页
                                NavigationManager.navigate(ICreateUsePurposeCardFragment.newInstance(tag.tag_id))
                            } else {
                                NavigationManager.navigate(ICreateAlteNiaFragment.newInstance(tag?.tag_id))
                            }
                        } else {
                            // Takes the first card whose tag type equals the tag's. For example, a
                            // type-5 tag opens the member's type-5 card, and with no match nothing
                            // opens.
                            val systemCard = member.intimacy_cards?.find { tag?.tag_type_id == it.tag_type_id }
                            if(systemCard != null){
                                NavigationManager.navigate(CreateTtCardFragment.newInstance(systemCard))
                            }
                        }
                        // Runs on every branch, so the dialog closes even when no page was opened.
                        dismiss()
                    }
                }
            }
        }
    }
}
