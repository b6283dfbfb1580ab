/*
 * Shows one image by asking the router for a media preview fragment, passing image_url as a
 * one-item list, and placing it into the preview container as a child fragment, then logs a page
 * view along with the login state. The binding is inflated once and then reused, so the setup
 * steps run only on the first onCreateView. Each resume sets the navigation bar color to 0 and
 * passes false to setLightStatus.
 */
package com.cydanix.msg.msg_api.conversation

import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth5.AuthManager
import app.msgapi.ViewIds
import app.router2.Router
import com.cydanix.msg.msg_api.databinding.MsgFragmentMediaPreviewItemBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import util.ListUtil

class MsgMediaPreviewFragment(
    var image_url: String? = null,
    var userId: String? = null,
    var isFriend: Boolean = false,
    var avatar_url: String? = null,
    var nick_name: String? = null
) : BaseFragment(true) {

    private var mBinding: MsgFragmentMediaPreviewItemBinding? = null
    private val currentMember: Member = AuthManager.getMemberManager().currentMember
    private var imageList = ArrayList<String>()

    private fun initData() {
        val isSelf = userId == currentMember.id
    }

    private fun initListener() {
        image_url?.let {
            imageList?.clear()
            imageList?.add(it)
        }
    }

    private fun initPreview() {
        val fragment = Router.route("route://media/preview")
            .addParameter("imgList", ListUtil.singletonList(image_url))
            .build() as? Fragment
        // When the route does not yield a Fragment, nothing is placed in the container, but the
        // page view is still tracked.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .replace(ViewIds.previewContainer, fragment)
                .commit()
        }
        AnalyticsTracker.trackPageView("photo_view", AuthManager.isLoggedIn())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MsgFragmentMediaPreviewItemBinding.inflate(inflater, container, false)
            initPreview()
            initData()
            initListener()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        setNavbarColor(0)
        setLightStatus(false)
    }
}
