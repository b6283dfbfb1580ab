/*
 * Shows the live room's music entry in one of four states. It is hidden when the Android room
 * music switch in the app configuration is off. When a song is playing, it shows an animated SVGA
 * status indicator and a scrolling "name-singer" title. Otherwise it shows a static music icon
 * with either an owner prompt or an idle prompt. setSongInfo chooses the state. refreshSvga
 * restarts or stops the animation based on the indicator's current visibility, so it relies on
 * setSongInfo having set that visibility first.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.auth5.AuthManager
import app.config2.ConfigManager
import app.dranolor.state.DranoLorState
import app.gift3.showSvgaEffectOrFallback
import app.locale2.LocaleManager
import app.text.isNullish
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMusicEnterViewBinding
import com.alrivio.feature.config.bean.AppConfiguration

class PublicLiveMusicEnterView : LinearLayout {

    private var _binding: PublicLiveMusicEnterViewBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        _binding = PublicLiveMusicEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun refreshSvga() {
        // Restarts the looping effect only while the indicator is visible and stops it otherwise.
        if (_binding != null && _binding?.c != null && _binding?.c?.visibility == View.VISIBLE) {
            _binding?.c?.let {
                it.showSvgaEffectOrFallback("live_status_white.svga",
                    DrawableIds.liveStatusFallback?:0, null)
            }
            _binding?.c?.setmLoops(-1)
        } else {
            _binding?.c?.stopEffect()
        }
    }

    fun setSongInfo(songInfo: SongInfo?) {
        val appConfiguration = ConfigManager.moduleConfig.get() as AppConfiguration?
        val isMusicSwitchOn = appConfiguration?.live_room_setting?.room_music_switch?.android_switch == true
        // Only this branch changes the view's own visibility; the other branches change only the
        // child views.
        if (!isMusicSwitchOn) {
            this.visibility = View.GONE
            return
        }
        // A null isPlaying counts as not playing and falls through to the icon branches.
        if (songInfo != null && songInfo.isPlaying == true) {
            _binding?.b?.visibility = View.GONE
            _binding?.b?.setImageResource(DrawableIds.musicIcon?:0)
            _binding?.c?.visibility = View.VISIBLE
            _binding?.c?.let {
                it.showSvgaEffectOrFallback("live_status_white.svga",
                    DrawableIds.liveStatusFallback?:0, null)
            }
            _binding?.c?.setmLoops(-1)
            // Example: name "Song" with singer "Ann" gives "Song-Ann". A nullish singer gives just
            // "Song", and a null name gives "-Ann".
            _binding?.d?.text = (songInfo.name ?: "") + if (isNullish(songInfo.singer)) {
                ""
            } else {
                "-${songInfo.singer}"
            }
            // A TextView only marquees while it is selected, hence the selected and focus flags
            // set after ellipsize.
            _binding?.d?.ellipsize = TextUtils.TruncateAt.MARQUEE
            _binding?.d?.isSelected = true
            _binding?.d?.isFocusable = true
            _binding?.d?.isFocusableInTouchMode = true
        } else {
            // No current room counts as not the owner; the two branches below differ only in their
            // prompt string.
            val isOwner = DranoLorState.currentRoom?.checkIsOwner(AuthManager.getUserId()) ?: false
            if (isOwner) {
                _binding?.b?.visibility = View.VISIBLE
                _binding?.b?.setImageResource(DrawableIds.musicIcon?:0)
                _binding?.c?.visibility = View.GONE
                _binding?.c?.stopEffect()
                _binding?.d?.text = LocaleManager.getString(StringIds.musicOwnerText)
                // -0x1 is 0xFFFFFFFF, opaque white. The playing branch leaves the text color as it
                // was.
                _binding?.d?.setTextColor(-0x1)
            } else {
                _binding?.b?.visibility = View.VISIBLE
                _binding?.b?.setImageResource(DrawableIds.musicIcon?:0)
                _binding?.c?.visibility = View.GONE
                _binding?.c?.stopEffect()
                _binding?.d?.text = LocaleManager.getString(StringIds.musicIdleText)
                _binding?.d?.setTextColor(-0x1)
            }
        }
    }
}
