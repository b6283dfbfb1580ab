/*
 * Builds a bottom menu dialog whose rows are created in code inside the binding's menuContainer.
 * onCreateView inflates the binding and onViewCreated fills the container in this order: an
 * optional title, one row per list entry, an 8 dp gap, then a cancel row. onStart then makes the
 * window transparent, dimmed, bottom-sliding and full screen. Tapping an item passes its text to
 * onMenuClick; tapping the mask or cancel passes the localized cancel string. Every path then
 * dismisses with state loss allowed.
 */
package com.alrivio.core.uikit.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.locale2.LocaleManager
import app.uikit.ColorRes2
import app.uikit.DialogAnimStyles
import app.uikit.StringResources
import app.util5.dpToPx
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.databinding.UikitDialogBottomMenuBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateTextView

/**
 * Rows appear in list order. redColorIndex picks at most one row to show in red.
 */
class UikitBottomMenuDialog(
    var list: List<String> = mutableListOf(),
    var title: String? = null,
    var redColorIndex: Int = -1,
    var onMenuClick: ((String) -> Unit)? = null,
) : BaseDialogFragment() {

    /**
     * Stays null until onCreateView runs; every use goes through ?., so calls made earlier do
     * nothing.
     */
    private var mBinding: UikitDialogBottomMenuBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = UikitDialogBottomMenuBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The dialog window exists by onStart, so window settings are applied here rather than in
     * onCreateView.
     */
    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val context = context ?: return

        mBinding?.maskView?.setOnClickListener {
            onMenuClick?.invoke(LocaleManager.getString2(StringResources.cancel))
            dismissAllowingStateLoss()
        }

        // Clearing first means that running initView again on the same container does not
        // duplicate rows.
        mBinding?.menuContainer?.removeAllViews()

        // A title that is null or empty adds neither a title row nor its divider.
        if (!title.isNullOrEmpty()) {
            val titleView = createTitleView(context, title ?: "")
            mBinding?.menuContainer?.addView(titleView)
            mBinding?.menuContainer?.addView(createDividerView(1.dpToPx()))
            titleView.setOnClickListener(
                object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Clicks on the title are swallowed.
                    }
                },
            )
        }

        // Every item, including the last, is followed by a 1 dp divider. Example: a title plus two
        // items gives eight children: title, divider, item, divider, item, divider, 8 dp gap,
        // cancel.
        list.indices.forEach { index ->
            val menuView = createMenuView(context, list[index])
            // Indices start at 0, so the default -1 never matches, and an index outside the list
            // colors nothing.
            if (redColorIndex != -1 && redColorIndex == index) {
                this@UikitBottomMenuDialog.context?.let {
                    menuView.setTextColor(it.resources.getColor(ColorRes2.red))
                }
            }

            mBinding?.menuContainer?.addView(menuView)
            mBinding?.menuContainer?.addView(createDividerView(1.dpToPx()))

            menuView.setOnClickListener(
                object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The list is read when the row is clicked, not when it was built, so the
                        // text reported is whatever list holds at that index at that moment.
                        onMenuClick?.invoke(list[index])
                        dismissAllowingStateLoss()
                    }
                },
            )
        }

        // This thicker divider separates the item group from the cancel row.
        val divider = createDividerView(8.dpToPx())
        mBinding?.menuContainer?.addView(divider)

        val cancelView = createCancelView(context, LocaleManager.getString2(StringResources.cancel))
        mBinding?.menuContainer?.addView(cancelView)
        cancelView.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onMenuClick?.invoke(LocaleManager.getString2(StringResources.cancel))
                    dismissAllowingStateLoss()
                }
            },
        )
    }
    /**
     * The title row is a plain 14 sp grey TextView, 60 dp tall; item and cancel rows use 16 sp
     * StateTextView at the same height.
     */
    private fun createTitleView(context: Context, text: String): TextView {
        return TextView(context).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#666666"))
            gravity = Gravity.CENTER
            setText(text)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                60.dpToPx(),
            )
        }
    }

    private fun createMenuView(context: Context, text: String): StateTextView {
        return StateTextView(context).apply {
            textSize = 16f
            setTextColor(Color.parseColor("#303030"))
            gravity = Gravity.CENTER
            setText(text)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                60.dpToPx(),
            )
        }
    }

    private fun createCancelView(context: Context, text: String): StateTextView {
        return StateTextView(context).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            setText(text)
            val layout = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                60.dpToPx(),
            )
            setTextColor(Color.parseColor("#303030"))
            layoutParams = layout
        }
    }

    /**
     * The height is in pixels, so callers convert from dp first. The #F2F2F2 background is what
     * shows as the line or gap.
     */
    private fun createDividerView(height: Int): View {
        val dialogDivider = View(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height,
        )
        dialogDivider.layoutParams = layoutParams
        dialogDivider.setBackgroundColor(Color.parseColor("#F2F2F2"))
        return dialogDivider
    }

    /**
     * A transparent background leaves only the inflated layout visible, and the content behind is
     * dimmed. The bottomSlide style is used as the window animation.
     */
    private fun setDialogTheme() {
        val window = dialog?.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setWindowAnimations(DialogAnimStyles.bottomSlide)
        }
    }

    /**
     * Zero decor padding plus MATCH_PARENT in both directions makes the layout, maskView included,
     * span the whole screen with no inset.
     */
    private fun setDialogWidthAndHeight() {
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
    }
}
