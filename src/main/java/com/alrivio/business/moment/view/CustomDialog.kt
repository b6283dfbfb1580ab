package com.alrivio.business.moment.view

import android.content.Context
import android.view.View

/**
 * The moment option dialog: a bottom sheet holding a [CustomDialogContentView] (title, text or
 * a list of items). The caller fills [viewContent] after show and handles its item clicks.
 */
class CustomDialog(
    context: Context,
    private val buttonType: ButtonType,
    private val listener: View.OnClickListener?
) : BaseDialog(context) {

    /** The buttons under the content; NO_BUTTON leaves only the content's own items. */
    enum class ButtonType { NO_BUTTON }

    val viewContent: CustomDialogContentView = CustomDialogContentView(context)

    override fun inflateContentView(): View = viewContent

    override fun setUiBeforShow() {
        setLocation(LOCATION_BOTTOM)
        setAnimationType(ANIMTYPE_BOTTOM)
        setDialogSize(1.0, 0.0)
    }

    override fun initDataAndView() {
        viewContent.setOnClickListener(listener)
    }
}
