package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Container of the room invite card (DialogInviteToRoomBinding.containerLayout). The dialog tells it
 * which view stands for the whole card through [setOnGetViewListener]; [getProvidedView] answers that
 * view, or the container itself when no listener is set.
 */
class ViewProviderConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onGetViewListener: (() -> View)? = null

    fun setOnGetViewListener(listener: () -> View) {
        onGetViewListener = listener
    }

    fun getProvidedView(): View = onGetViewListener?.invoke() ?: this
}
