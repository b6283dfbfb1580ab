/*
 * Multi-choice variant with a confirm button that is always shown and has localized text. The
 * title comes from the constructor and there is no subtitle. Items wrap across rows in a flexbox
 * layout with no decoration. Subclasses still supply the adapter.
 */
package com.cydanix.member.icard.dialog.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.altenia.AppStrings
import app.locale2.LocaleManager
import com.google.android.flexbox.FlexboxLayoutManager

abstract class ICardChoiceMultiDialog<T>(var title: String,var list: MutableList<T>) : ICardBaseDialog<T>() {

    override fun showBtn(): Boolean =
        true


    override fun getTitleText(): CharSequence? =
        title



    override fun getSubTitleText(): CharSequence? =
        null


    override fun getBtnText(): CharSequence? =
            LocaleManager.getString2(AppStrings.driverLicenseEditPictureSure)


    override fun getLayoutManager(): RecyclerView.LayoutManager? =
            FlexboxLayoutManager(context).apply {
                // row direction, wrapping
                setFlexDirection(0)
                setFlexWrap(1)
            }


    override fun getItemDecoration(): RecyclerView.ItemDecoration?=
        null

    /**
     * Empty here, but the base click listener still dismisses the dialog after this returns.
     */
    override fun onBtnClicked(it: View?) {}
}
