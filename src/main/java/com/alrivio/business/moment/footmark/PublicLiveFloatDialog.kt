/*
 * Shows a bottom dialog that embeds one of two footprint list fragments, chosen by the type string
 * passed to it. The member and the type travel through the fragment arguments; onCreateView reads
 * them back, inflates the layout once, and then runs initView. initView wires a dismiss-on-tap for
 * the outside area and synchronously adds the chosen child fragment into the dialog's container.
 */
package com.alrivio.business.moment.footmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commitNow
import com.alrivio.business.moment.bean.MomentPartnerListFriends
import com.alrivio.business.moment.databinding.MomentPublicLiveDialogMemberBinding
import com.alrivio.business.moment.footmark.fragment.FootMarkFragment
import com.alrivio.business.moment.footmark.fragment.FootMarkFriendFragment
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.ids.group2.ResourceIdsGroup2

class PublicLiveFloatDialog : BaseBottomDialogFragment() {
    companion object {

        const val BUNDLE_KEY_MEMBER = "bundle_key_member"
        const val BUNDLE_KEY_TYPE = "bundle_key_type"
        const val TYPE_NORMAL = "in_room"
        const val TYPE_LEAGUE = "league"


        /**
         * The member may be null and is stored as a Serializable; onCreateView reads both values
         * back using these same keys.
         */
        fun newInstance(
            member: MomentPartnerListFriends?,
            type: String
        ) = PublicLiveFloatDialog().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_MEMBER, member)
                putString(BUNDLE_KEY_TYPE, type)
            }
        }
    }


    private var mMember: MomentPartnerListFriends? = null
    private var type: String? = null
    private var binding: MomentPublicLiveDialogMemberBinding? = null


    private fun initView() {

        // This listener is set before the attachment check below, so tapping outside dismisses the
        // dialog even when no child fragment is added.
        binding?.outsideView?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The child fragment manager is used only while this fragment is attached; if it is not,
        // no list fragment is added.
        if (!isAdded)
            return
        // Only the exact string "league" takes this branch; every other type, including null,
        // falls through to the friend list.
        if (TYPE_LEAGUE == type) {
            binding?.titleView?.visibility = View.GONE
            childFragmentManager.commitNow {
                add(
                    ResourceIdsGroup2.fl_container,
                    FootMarkFragment.newInstance(mMember),
                    "fragment_league"
                )
            }
        } else {
            binding?.titleView?.visibility = View.VISIBLE
            // The friend list receives the literal "in_room" and -1 whatever the type was, plus
            // only the member's inner list, which may be null.
            childFragmentManager.commitNow {
                add(
                    ResourceIdsGroup2.fl_container,
                    FootMarkFriendFragment.newInstance(
                        "in_room",
                        -1,
                        mMember?.list
                    ),
                    "fragment_friend"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept across calls, so arguments are read and children are added only the
        // first time; a later call returns the same root without adding the fragment again.
        if (binding == null) {
            binding = MomentPublicLiveDialogMemberBinding.inflate(inflater, container, false)
            mMember = arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? MomentPartnerListFriends
            type = arguments?.getString(BUNDLE_KEY_TYPE)

            initView()
            binding?.root?.visibility = View.VISIBLE
        }
        return binding?.root
    }
}
