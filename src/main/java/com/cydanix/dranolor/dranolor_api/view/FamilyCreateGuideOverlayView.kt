/*
 * FrameLayout that inflates its guide overlay layout through view binding when it is constructed;
 * it exposes no methods of its own.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.FamilyViewCreateGuideOverlayBinding

class FamilyCreateGuideOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {
    private var binding: FamilyViewCreateGuideOverlayBinding? = null

    init {
        // Passing true attaches the inflated layout to this view, which becomes its parent.
        binding = FamilyViewCreateGuideOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
