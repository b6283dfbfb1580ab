/*
 * Single-choice variant that hides the confirm button, so its text is null and the base click path
 * is never shown. Title and subtitle come from the constructor, and a blank subtitle is hidden by
 * the base class. The showType value selects the layout manager and the matching decoration.
 * Subclasses still supply the adapter.
 */
package com.cydanix.member.icard.dialog.base

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.cydanix.member.icard.adapter.ICardSingleChoiceAdapter

/**
 * 单选对话框:
 * 支持竖向列表以及网格两种形式，通过@param showType 进行显示
 * @see TYPE_LINEAR 线性列表
 * @see TYPE_GRID 网状列表
 *
 * 单选添加不需要添加按钮列是互斥性
 *
 */
abstract class ICardChoiceSingleDialog<T>(var title: String? = null,var subTitle: String? = null,var list: MutableList<T>? = null,var showType: Int = TYPE_LINEAR) : ICardBaseDialog<T>() {
    private var mAdapter: ICardSingleChoiceAdapter<T>? = null

    companion object{
        const val TYPE_LINEAR = 0
        const val TYPE_GRID = 1
    }

    override fun showBtn(): Boolean =
        false


    override fun getTitleText(): CharSequence? =
        title


    override fun getSubTitleText(): CharSequence? =
        subTitle


    override fun getBtnText(): CharSequence? =
        null


    /**
     * Any value other than TYPE_LINEAR, even an unknown one such as 5, produces the two-column
     * grid.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager? =
        if (showType == TYPE_LINEAR) LinearLayoutManager(context,RecyclerView.VERTICAL,false) else GridLayoutManager(context,2)




    /**
     * The grid spacing uses the same span count of 2 as the grid above, so both must change
     * together. The linear list gets a 12dp vertical divider.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration?
        = if (showType == TYPE_LINEAR) RecycleViewDivider(context,LinearLayoutManager.VERTICAL,dpToPx(12),0) else GridSpacingItemDecoration(2,dpToPx(8),false)

    override fun onBtnClicked(it: View?) {}

}
