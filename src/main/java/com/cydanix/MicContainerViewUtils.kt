package com.cydanix

import android.view.View

/**
 * Shows and hides the seats of the room's mic area and the views beside them. A seat that the
 * latest mic state lists is shown again (reset, refresh, resetView); hide sets GONE.
 */
object MicContainerViewUtils {

    @JvmStatic
    fun show(view: View?) = ViewUtils.show(view)

    @JvmStatic
    fun hide(view: View?) = ViewUtils.hide(view)

    /** Shows the view once it is set up for use. */
    @JvmStatic
    fun setup(view: View?) = ViewUtils.show(view)

    @JvmStatic
    fun reset(view: View?) = ViewUtils.show(view)

    @JvmStatic
    fun resetView(view: View?) = ViewUtils.show(view)

    @JvmStatic
    fun refresh(view: View?) = ViewUtils.refreshMicContainer(view)

    /** Redraws a level badge after its colours were changed. */
    @JvmStatic
    fun setLevelStyle(view: View?) = ViewUtils.refreshTextStyle(view)
}

/** Makes this view VISIBLE. */
fun View.MicContainerViewUtils() = ViewUtils.show(this)

/** Makes this view GONE. */
fun View.MicContainerViewHider() = ViewUtils.hide(this)
