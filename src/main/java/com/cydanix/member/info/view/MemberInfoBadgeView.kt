/*
 * Shows a member's badge row: up to three badge tier icons drawn as circles, plus a title, in an
 * inflated layout. The binding is created once in init, so setTitle and showBadges can be called
 * in any order and more than once. Each showBadges call replaces the click handler and resets
 * which icon slots are visible. Tapping the container routes to the badge screen with the target
 * id from the latest call.
 */
package com.cydanix.member.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image2.ImageLoader
import app.router2.Router
import com.cydanix.ViewUtils
import com.cydanix.member.info.databinding.MemberInfoBadgeViewBinding
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import member.route.LayoutIds

class MemberInfoBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, but set in init right after inflation, so the safe calls below skip work only if
     * it is cleared from outside.
     */
    var mBinding: MemberInfoBadgeViewBinding? = null

    init {
        // Inflating with this as root attaches the layout to this view, so bind finds the child
        // views under it.
        val view = inflate(context, LayoutIds.memberInfoBadgeView, this)
        mBinding = MemberInfoBadgeViewBinding.bind(view)
    }

    fun setTitle(title: String) {
        mBinding?.badgeText?.setText(title)
    }

    /**
     * A null or empty list hides the whole row, but the click handler is still installed in that
     * case.
     */
    fun showBadges(badges: List<BadgeBean>?, targetId: String?) {
        mBinding?.let { binding ->
            // 设置点击事件
            binding.badgeContainer.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // targetId is captured per call, so the route carries the id from the most
                    // recent showBadges call, which may be null.
                    Router.route("/badge/main")
                        .addParameter("target_id", targetId)
                        .build()
                }
            })

            // 显示badges
            if (!badges.isNullOrEmpty()) {
                ViewUtils.show(binding.badgeRow)
                // Slots are filled in order from the head of the list and unused slots are hidden,
                // so a rebind with fewer badges leaves no older icons visible; for example, two
                // badges show slots one and two and hide three.
                when {
                    badges.size == 1 -> {
                        val badge = badges[0]
                        ViewUtils.show(binding.badgeImageOne)
                        ViewUtils.hide(binding.badgeImageTwo)
                        ViewUtils.hide(binding.badgeImageThree)
                        ImageLoader.loadUrlWithDefaults(
                            binding.badgeImageOne,
                            badge.tierIcon,
                            isCircle = true
                        )
                    }

                    badges.size == 2 -> {
                        val badge1 = badges[0]
                        val badge2 = badges[1]
                        ViewUtils.show(binding.badgeImageOne)
                        ViewUtils.show(binding.badgeImageTwo)
                        ViewUtils.hide(binding.badgeImageThree)
                        ImageLoader.loadUrlWithDefaults(
                            binding.badgeImageOne,
                            badge1.tierIcon,
                            isCircle = true
                        )
                        ImageLoader.loadUrlWithDefaults(
                            binding.badgeImageTwo,
                            badge2.tierIcon,
                            isCircle = true
                        )
                    }

                    // Only the first three entries are drawn; a list of five shows badges 0 to 2
                    // and ignores the rest.
                    badges.size >= 3 -> {
                        val badge1 = badges[0]
                        val badge2 = badges[1]
                        val badge3 = badges[2]
                        ViewUtils.show(binding.badgeImageOne)
                        ViewUtils.show(binding.badgeImageTwo)
                        ViewUtils.show(binding.badgeImageThree)
                        ImageLoader.loadUrlWithDefaults(
                            binding.badgeImageOne,
                            badge1.tierIcon,
                            isCircle = true
                        )
                        ImageLoader.loadUrlWithDefaults(
                            binding.badgeImageTwo,
                            badge2.tierIcon,
                            isCircle = true
                        )
                        ImageLoader.loadUrlWithDefaults(
                            binding.badgeImageThree,
                            badge3.tierIcon,
                            isCircle = true
                        )
                    }
                }
            } else {
                ViewUtils.hide(binding.badgeRow)
            }
        }
    }

}
