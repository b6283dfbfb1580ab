/*
 * A FrameLayout that inflates its guide overlay layout at construction and attaches it as its own
 * child. Placing this view therefore shows that layout with no further setup.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.feature.echo.echo_api.databinding.EchoFamilyViewRoomCreateGuideOverlayBinding

class FamilyRoomCreateGuideOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: EchoFamilyViewRoomCreateGuideOverlayBinding? = null

    init {
        binding = EchoFamilyViewRoomCreateGuideOverlayBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }
}
