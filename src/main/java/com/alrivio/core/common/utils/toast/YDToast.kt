/*
 * A Toast subclass that inflates a binding layout once, installs its root as the toast's custom
 * view, and exposes setters that each return this same instance so they can be chained. Icon
 * setters make the icon view visible before assigning an image, text setters write the binding's
 * text view, and the duration and gravity setters forward to Toast.
 */
package com.alrivio.core.common.utils.toast

import core.common.ToastIcon

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.alrivio.core.common.databinding.CoreCommonToastBinding

 class YDToast constructor(context: Context) : Toast(context) {
    /**
     * Assigned once in init; every later access uses safe calls, so a setter on a null binding
     * does nothing and still returns this.
     */
    private var binding: CoreCommonToastBinding?

    init {
        binding = CoreCommonToastBinding.inflate(LayoutInflater.from(context))
        setView(binding?.root)
    }

    fun setYDDuration(duration: Int): YDToast {
        super.setDuration(duration)
        return this
    }

    fun setCenterGravity(): YDToast {
        // Zero x and y offsets keep the toast exactly at the centre.
        super.setGravity(Gravity.CENTER, 0, 0)
        return this
    }

    fun setIconId(iconId: Int): YDToast {
        // Visibility is forced to VISIBLE each time an icon is set, and nothing in this class
        // hides it again.
        binding?.icon?.visibility = View.VISIBLE
        binding?.icon?.setImageResource(iconId)
        return this
    }

    fun setSuccessIcon(): YDToast {
        return setIconId(ToastIcon.SUCCESS)
    }

    fun setFailIcon(): YDToast {
        return setIconId(ToastIcon.FAIL)
    }

    fun setIconDrawable(drawable: Drawable): YDToast {
        binding?.icon?.visibility = View.VISIBLE
        binding?.icon?.setImageDrawable(drawable)
        return this
    }

    fun setTextContent(s: CharSequence): YDToast {
        binding?.text?.text = s
        return this
    }

    fun setTextId(resId: Int): YDToast {
        binding?.text?.setText(resId)
        return this
    }
}
