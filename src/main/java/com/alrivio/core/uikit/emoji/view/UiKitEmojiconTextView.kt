package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import com.alrivio.core.uikit.view.stateview.StateTextView

/**
 * A text view for text that may hold emoji (room names, countries, signatures), with the state
 * background and stroke of [StateTextView]. Emoji are drawn by the system's emoji font.
 */
open class UiKitEmojiconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StateTextView(context, attrs, defStyleAttr)
