/*
 * Shows the face-auth result screen: a title bar and a round avatar loaded from avatarUrl. The
 * back icon, the back listener and the action text all lead to actionBack. onCreate calls
 * Router.inject before onCreateView runs initView, so the fields are set by the time initView
 * reads avatarUrl and actionBack reads comeFrom.
 */
package com.velneto.member.face_auth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util5.dpToPx
import app.event.EventBusHelper
import app.event7.UrlPostEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.image2.CacheMode
import app.image2.ImageLoader
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.zennotia.member.face_auth.databinding.FragmentFaceAuthResultBinding
import resource.Strings
import resource.Drawables

class FaceAuthResultFragment : BaseFragment() {
    var comeFrom: String? = null

    var avatarUrl: String? = null

    private var mBinding: FragmentFaceAuthResultBinding? = null

    private fun initView() {
        mBinding?.apply {
            titleBar.getMiddleTitle()?.text = LocaleManager.getString(Strings.resultTitle)
            titleBar.getLeftImage()?.setImageResource(Drawables.backIcon)
            titleBar.getLeftImage()?.setOnClickListener {
                actionBack()
            }
            setOnBackListener {
                actionBack()
            }

            // Requests a 160 dp square image clipped to a circle, with caching turned off.
            ImageLoader.instance.loadUrlSizedWithDefaults(
                    resultImage,
                    avatarUrl,
                    160.dpToPx(),
                    160.dpToPx(),
                    isCircle = true,
                    cacheMode = CacheMode.NONE
            )

            actionText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    actionBack()
                }
            })
        }
    }

    /**
     * Every exit returns to the navigation root. Only when comeFrom is exactly "GuideWithdraw"
     * does it also post a UrlPostEvent; a null or any other value posts nothing.
     */
    private fun actionBack() {
        NavigationManager.popToRoot()
        if (comeFrom == "GuideWithdraw") {
            EventBusHelper.post(UrlPostEvent(1, ""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so a later onCreateView reuses the same
        // views, and initView sets their listeners and image again.
        if (mBinding == null) {
            mBinding = FragmentFaceAuthResultBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }
}
