/*
 * Member panel that shows the chosen recipient's avatar and nickname, lets the user clear the
 * pick, and lets them choose another from a popup of seat members. Callers supply a
 * MemberPanel.MemberListener through setListener and a GiftMemberProvider through
 * setMemberListProvider. Click handlers read the member field and the provider when tapped, so
 * setData and the provider may be set before or after the listener. setSubPMode switches between
 * the member row and a blind-box hint.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import res.DrawableRes2
import res.GiftStringIds
import res.IdRes2
import res.LayoutIds
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.tracking.GiftTrackingHelper
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.room.panel.GiftMode
import app.text.isNullish
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.business.gift.view.panel.databinding.GiftViewMemberPanelBinding
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftAvatarPopupMenuListAdapter
import com.alrivio.core.common.data.member.Member
import gift.panel.GiftMemberProvider
import gift.panel.MemberPanel

class GiftMemberPView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MemberPanel {

    private var member: Member? = null
    private var memberListener: MemberPanel.MemberListener? = null
    private var memberListProvider: GiftMemberProvider? = null
    private var subPMode: GiftMode? = null
    private var _binding: GiftViewMemberPanelBinding? = null
    /**
     * Non-null accessor over the binding inflated in init. It throws only if _binding is null, and
     * nothing in this class sets it to null.
     */
    private val binding get() = _binding!!

    /**
     * Turns a popup row click into a panel event that reports the picked member as added.
     */
    class PopupMemberListener(
        private val listener: MemberPanel.MemberListener?
    ) : GiftAvatarPopupMenuListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, itemData: Member?) {
            listener?.onMemberAdded(itemData)
        }
    }

    init {
        _binding = GiftViewMemberPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * CP_BLIND_BOX hides the member info and shows the hint, and every other mode restores the
     * member info.
     */
    private fun changeViewWithMode(mode: GiftMode) {
        when (mode) {
            GiftMode.CP_BLIND_BOX -> {
                binding.memberInfoLayout.visibility = View.GONE
                binding.tvBlindBoxHint.visibility = View.VISIBLE
                binding.tvBlindBoxHint.text = LocaleManager.getString2(GiftStringIds.member_blind_box_hint).toString()
            }
            else -> {
                binding.memberInfoLayout.visibility = View.VISIBLE
                binding.tvBlindBoxHint.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        // Uses avatar unless it is nullish, and then falls back to avatar_url. With no member both
        // are null and the placeholder is shown.
        val avatar =
            if (member?.avatar.isNullish()) member?.avatar_url else member?.avatar
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, avatar, DrawableRes2.member_avatar_placeholder, true)
        binding.tvNickname.text = member?.nickname ?: ""
    }

    /**
     * Builds a new popup on each call, with the given members in a vertical list anchored below
     * the switch button. The transparent background, together with outside-touchable and
     * focusable, lets a tap outside dismiss it. The button's end arrow is set to open while the
     * popup is shown and back to closed on dismiss.
     */
    private fun showPopupMenu(list: List<Member>?, listener: GiftAvatarPopupMenuListAdapter.OnItemClickListener) {
        val view: View =
            LayoutInflater.from(context).inflate(LayoutIds.gift_avatar_popup_menu, null)
        val popup = PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        popup.contentView = view
        val recyclerView = view.findViewById<RecyclerView>(IdRes2.popup_member_list)
        recyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        val adapter = GiftAvatarPopupMenuListAdapter(this.context, list, popup)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(listener)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.showAsDropDown(binding.tvSwitchMember, 0, 0)
        binding.tvSwitchMember?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.resources.getDrawable(
            DrawableRes2.member_switch_arrow_open
        ), null)
        popup.setOnDismissListener {
            binding.tvSwitchMember?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.resources.getDrawable(
                DrawableRes2.member_switch_arrow_closed
            ) , null)
        }
    }

    override fun hide() {
        this.visibility = View.GONE
    }

    fun hidePanelName() {
        binding.tvPanelName.visibility = View.GONE
    }

    override fun <T : Member> setData(info: T?) {
        member = info
        initView()
    }

    fun setDesc(desc: String?) {
        binding.tvDesc.text = desc
    }

    fun setListener(listener: MemberPanel.MemberListener?) {
        memberListener = listener
        // Tapping the avatar or the panel name reports the current member as removed and then logs
        // the click to both trackers. The member is read at tap time, so it is null if setData was
        // never called.
        binding.ivAvatar.setOnClickListener {
            listener?.onMemberRemoved(member)
            GiftTrackingHelper.trackMemberAvatarClick(member)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvPanelName.setOnClickListener {
            listener?.onMemberRemoved(member)
            GiftTrackingHelper.trackMemberDescClick(member)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvSwitchMember.setOnClickListener {
            // The popup opens only when a provider is set and it returns at least one seat member.
            // The list is fetched a second time to fill the popup.
            if (!memberListProvider?.getSeatMembers<Member>().isNullOrEmpty()) {
                showPopupMenu(memberListProvider?.getSeatMembers<Member>(), PopupMemberListener(listener))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setMemberListProvider(provider: GiftMemberProvider?) {
        memberListProvider = provider
    }

    fun setMultiMode(multiMode: Boolean) {

    }

    fun setSubPMode(subPMode: GiftMode) {
        this.subPMode = subPMode
        changeViewWithMode(subPMode)
    }

    fun show() {
        this.visibility = View.VISIBLE
    }
}
