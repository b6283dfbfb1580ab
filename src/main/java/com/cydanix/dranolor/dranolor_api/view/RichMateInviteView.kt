/*
 * A ConstraintLayout that inflates its binding into itself and exposes accept and reject callbacks
 * for the owner to assign. setInviterInfo fills the avatar, name and message. showLoading disables
 * and dims both buttons and hideLoading restores them, so callers pair the two around a pending
 * request.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ViewRichmateInviteBinding
import app.image2.ImageLoader
import app.locale2.LocaleManager

class RichMateInviteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewRichmateInviteBinding.inflate(LayoutInflater.from(context), this, true)

    var onAccept: (() -> Unit)? = null
    var onReject: (() -> Unit)? = null

    init {
        binding.imageFirst.setOnClickListener {
            // The callback runs before click tracking; if no callback is set, only the tracking
            // happens.
            onAccept?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.imageSecond.setOnClickListener {
            onReject?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setInviterInfo(avatar: String?, nickname: String?, content: String? = null) {
        ImageLoader.loadUrlWithDefaults(binding.imageThird, avatar, isCircle = true)
        // A null nickname shows as empty; a null content falls back to the localized default, but
        // an empty string is kept as is.
        binding.textSecond.text = nickname ?: ""
        binding.textFirst.text = content ?: LocaleManager.getString2(StringRes2.richMateInviteDefaultContent)
    }

    fun showLoading() {
        // Disabled buttons stop taking clicks, so neither callback can fire again while loading;
        // the half alpha marks that state.
        binding.imageFirst.isEnabled = false
        binding.imageSecond.isEnabled = false
        binding.imageFirst.alpha = 0.5f
        binding.imageSecond.alpha = 0.5f
    }

    fun hideLoading() {
        binding.imageFirst.isEnabled = true
        binding.imageSecond.isEnabled = true
        binding.imageFirst.alpha = 1.0f
        binding.imageSecond.alpha = 1.0f
    }
}
