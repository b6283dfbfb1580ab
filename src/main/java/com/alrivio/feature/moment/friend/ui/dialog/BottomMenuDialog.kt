/*
 * Shows a menu dialog with one full-width 60 dp text row for each string in list, followed by a
 * localized cancel row, all added to a container in the binding. Tapping a row passes its string
 * to onMenuClick and then dismisses. The cancel row and one other binding view only dismiss. On
 * each onStart the window is made transparent and dimmed, gets the bottom menu animation, and is
 * stretched to fill the screen with no decor padding.
 */
package com.alrivio.feature.moment.friend.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateTextView
import com.alrivio.feature.moment.friend.databinding.MomentDialogBottomMenuBinding

import app.locale2.LocaleManager
import app.uikit.DialogAnimStyles
import app.util5.dpToPx
import resource.DrawableIds
import resource.StringIds

class BottomMenuDialog(var  list:List<String>,
                       var onMenuClick: (String) -> Unit) : BaseDialogFragment() {

    /**
     * The first row gets the first-item background resource, set after the white normal color,
     * plus #606060 text and no top margin. Every other row gets an 8 dp top margin and #303030
     * text. For example, with ["A","B"], A takes the first style, while B and Cancel take the
     * other.
     */
    private fun createMenu(context: Context, isFirst: Boolean, text: String): StateTextView {
        val view = StateTextView(context).apply {
            textSize = 16f
            setTextColor(Color.parseColor("#606060"))
            gravity = Gravity.CENTER
            setNormalBackgroundColor(Color.WHITE)
            if (isFirst) {
                setBackgroundResource(DrawableIds.menuFirstItemBackground)
            }
            setText(text)
        }
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60.dpToPx)
        if (!isFirst) {
            lp.topMargin = 8.dpToPx
            view.setTextColor(Color.parseColor("#303030"))
        }
        view.layoutParams = lp
        return view
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new binding is inflated on each call, replacing any earlier one.
        mBinding = MomentDialogBottomMenuBinding.inflate(inflater,container,false)
        return mBinding?.root
    }

    private var mBinding: MomentDialogBottomMenuBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    private fun initView() {
        context?.let { context->
            mBinding?.c?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Clearing first keeps rows from doubling if initView runs again on the same
            // container.
            mBinding?.b?.removeAllViews()
            // An empty list leaves only the cancel row.
            list.forEachIndexed { index, s->
                val menu = createMenu(context,index==0,s)
                mBinding?.b?.addView(menu)
                menu?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        // list[index] is the same string as s, so the callback gets the tapped
                        // row's text, and it runs before the dismissal.
                        onMenuClick.invoke(list[index])
                        dismissAllowingStateLoss()
                    }
                })
            }
            // Built with isFirst false, so cancel always has the top margin and darker text, even
            // when it is the only row.
            val view = createMenu(context, false, LocaleManager.getString2(StringIds.cancel))
            mBinding?.b?.addView(view)
            view?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }

    }
    /**
     * 设置dialog为透明
     */
    private fun setDialogTheme() {
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setWindowAnimations(DialogAnimStyles.bottomMenuAnimation)
    }

    /**
     * 设置dialog大小
     */
    private fun setDialogWidthAndHeight() {
        // Removing the decor padding and using MATCH_PARENT in both directions lets the content
        // cover the whole screen.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
