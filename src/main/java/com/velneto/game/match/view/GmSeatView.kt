/*
 * Shows one match seat as either an empty placeholder or a member's avatar and nickname. Rebinding
 * is skipped when the seat holds the same member as the last bind.
 */
package com.velneto.game.match.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.image2.ImageLoader
import app.text.isNullish
import com.cydanix.hide as hide_view
import com.cydanix.show_view
import com.alrivio.core.common.data.game_match.GmSeatBean
import com.velneto.game.match.databinding.ItemMatchMemberBinding
import gamematch.DrawableRes2

class GmSeatView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, set, defStyleAttr) {
    /**
     * String form of the last bound memberId. It is null until the first bind, which therefore
     * always runs.
     */
    private var targetId: String? = null
    private var binding: ItemMatchMemberBinding? =
        ItemMatchMemberBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(seat: GmSeatBean) {
        // Skipping a repeat bind for the same member avoids reloading the avatar on every refresh.
        if (targetId != null && seat.memberId.toString() == targetId) {
            return
        }
        targetId = seat.memberId.toString()
        binding?.apply {
            // A nullish id is treated as an empty seat: it shows the empty avatar and the
            // description instead of a nickname.
            if (targetId.isNullish()) {
                avatarView.setImageResource(DrawableRes2.seatEmptyAvatar)
                tvNickname.hide_view()
                tvDesc.show_view()
            } else {
                // The placeholder replaces any previous member's image before the URL load.
                avatarView.setImageResource(DrawableRes2.seatAvatarPlaceholder)
                ImageLoader.instance.loadUrlWithDefaults(avatarView, seat.avatar, isCircle = true)
                // A null or empty nickname hides the label rather than showing blank text.
                if (seat.nickname.isNullOrEmpty().not()) {
                    tvNickname.text = seat.nickname
                    tvNickname.show_view()
                } else {
                    tvNickname.hide_view()
                }
                tvDesc.hide_view()
            }
        }
    }
}
