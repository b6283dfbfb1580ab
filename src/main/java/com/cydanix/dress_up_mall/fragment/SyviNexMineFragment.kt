/*
 * Shows a tabbed pager of the user's dress-up items under a custom title bar, with a bottom action
 * bar that only the first (avatar) tab uses. The view binding is built once and reused, and
 * initView wires the pager, tab labels and listeners in a single pass. Selections from the avatar
 * child fragment are stored in selectedGift and drive updateBottomAction. Leaving page 0 hides the
 * bar, and returning to it rebuilds the bar from the stored gift. tabIndex must be set before the
 * view is first created to pick the starting page.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.gift3.StatusBarUtils
import resources.MallColors
import resources.MallDrawables
import resources.MallIds
import resources.MallLayouts
import resources.MallStrings
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.DateTimeUtils
import app.config2.ConfigManager
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.databinding.FragmentMainSyviNexMineBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.uikit.containers.BaseFragment

class SyviNexMineFragment: BaseFragment() {

    private var mBinding: FragmentMainSyviNexMineBinding? = null

    /**
     * Starting page, read only in initView; it is ignored unless it is below the page count, so
     * index 4 is skipped when the mount tab is hidden and only four pages exist.
     */
    var tabIndex = 0

    private var avatarFragment: SyviNexGiftAvatarFragment? = null

    /**
     * Last item reported by the avatar tab; the action button acts on it, and it is used to
     * rebuild the bar on return to page 0.
     */
    private var selectedGift: Gift? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
        this.setImmersive(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate and wire only once, so a later call returns the same view tree without adding a
        // second adapter or duplicate listeners.
        if (mBinding == null) {
            mBinding = FragmentMainSyviNexMineBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Pushes the title bar below the status bar by setting its top margin to the status bar
        // height; without a context the params are reassigned unchanged.
        mBinding?.run {
            (f.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                context?.let { ctx ->
                    it.setMargins(0, StatusBarUtils.getStatusBarHeight(ctx), 0, 0)
                }
                f.layoutParams = it
            }
        }

        mBinding?.f?.setMiddleTitle(LocaleManager.getString(MallStrings.DRESS_UP_TITLE).toString())
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.run {
                setOnClickListener(object: NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        NavigationManager.popToRoot()
                    }
                })
            }
        mBinding?.f?.setBarBackgroundColor(MallColors.TITLE_BAR_BACKGROUND)
        mBinding?.f?.leftImg?.setImageResource(MallDrawables.BACK_ICON)
        context?.let {
            mBinding?.f?.middleTxt?.setTextColor(ContextCompat.getColor(it, android.R.color.black))
            mBinding?.f?.rightTxt?.setTextColor(ContextCompat.getColor(it, android.R.color.black))
        }
        val fragments = ArrayList<Fragment>()

        // This callback is the only place selectedGift is set; the !! on the next add throws if
        // newInstance returns null.
        avatarFragment = SyviNexGiftAvatarFragment.newInstance(1)?.apply {
            onItemSelectedListener = {
                selectedGift = it
                updateBottomAction(it)
            }
        }
        fragments.add(avatarFragment!!)
        // When enabled, the mount tab sits at index 1 and shifts every later page by one; the
        // title below is added under the same check so titles and pages stay aligned.
        if (isShowMount()) {
            fragments.add(SyviNexMountFragment.newInstance(1))
        }
        fragments.add(SyviNexTitleFragment.newInstance())
        fragments.add(SyviNexChatBubbleFragment.newInstance())
        fragments.add(SyviNexNameCardFragment.newInstance())

        val titles = ArrayList<String?>()

        titles.add(LocaleManager.getString(MallStrings.TAB_AVATAR).toString())
        if (isShowMount()) {
            titles.add(LocaleManager.getString(MallStrings.TAB_MOUNT).toString())
        }
        titles.add(LocaleManager.getString(MallStrings.TAB_TITLE).toString())
        titles.add(LocaleManager.getString(MallStrings.TAB_CHAT_BUBBLE))
        titles.add(LocaleManager.getString(MallStrings.TAB_NAME_CARD))

        mBinding?.i?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        mBinding?.e?.setupWithViewPager(mBinding?.i)

        // Tabs exist only after setupWithViewPager, so custom label views must be attached after
        // it; getTabAt returns null past the tab count.
        titles.forEachIndexed { position, title ->
            mBinding?.e?.run {
                getTabAt(position)?.let {
                    val customView = layoutInflater.inflate(MallLayouts.TAB_ITEM, null)
                    customView.findViewById<TextView>(MallIds.TAB_TITLE).text = title
                    it.customView = customView
                }
            }
        }

        mBinding?.i?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only page 0 uses the bottom bar; if nothing has been selected yet, the bar is
                // left as it is.
                if (position == 0) {
                    selectedGift?.let {
                        updateBottomAction(it)
                    }
                } else {
                    mBinding?.b?.let {
                        ViewUtils.hide(it)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Takes off the selected gift if it is worn, otherwise applies it through the avatar
        // fragment; does nothing without a selection.
        mBinding?.c?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                selectedGift?.let { gift ->
                    if (gift.is_using) {
                        avatarFragment?.takeOffGift(gift)
                    } else {
                        avatarFragment?.syviNexGift(gift)
                    }
                }
            }
        })
        if (tabIndex < fragments.size) {
            mBinding?.i?.currentItem = tabIndex
        }
    }

    // The mount tab is shown unless the config explicitly turns it off
    private fun isShowMount(): Boolean {
        // A null active config, or any null link in the field chain, also counts as shown.
        return ConfigManager.getActiveConfigPref().get().let {
            it?.tt_ab_switch?.mount_cfg?.show_self_dress_up != false
        }
    }

    private fun updateBottomAction(gift: Gift) {
        mBinding?.run {
            // An id of zero or below hides the whole bar.
            if (gift.id <= 0) {
                ViewUtils.hide(b)
            } else {
                ViewUtils.show(b)
                if (gift.is_using) {
                    g.text = LocaleManager.getString(MallStrings.TAB_WEAR)
                } else {
                    g.text = LocaleManager.getString(MallStrings.TAB_PUT_ON)
                }
                gift.package_gift_expire.let { expireTime ->
                    if (expireTime > 0) {
                        if (gift.is_vip_only) {
                            h.text = LocaleManager.getString(MallStrings.VIP_ONLY)
                        } else {
                            h.text = LocaleManager.getString(MallStrings.VALID_UNTIL) + " " + DateTimeUtils.formatTimestamp(expireTime * 1000)
                        }
                        h.visibility = View.VISIBLE
                    } else {
                        h.visibility = View.GONE
                    }
                }
            }
        }
    }
}
