/*
 * Shows an animated matching screen and, after a delay, asks the server for an encounter match. If
 * the reply has a chat id, the page is popped and a conversation is opened. onCreateView inflates
 * the binding and wires the close button and back press to a confirm dialog. onViewCreated starts
 * the animation and schedules match() on mHandler. Confirming the dialog or onDestroy sets
 * pageClosed, which makes every request callback return early so a late reply neither toasts nor
 * navigates.
 */
package com.cydanix.feature.echo.echo_api.encounter

import network.ApiCall
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.client.NetworkManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event7.ShowGrabEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import com.cydanix.feature.echo.echo_api.bean.EncounterMatchResultBean
import com.cydanix.feature.echo.echo_api.databinding.FragmentFindEncounterMatchBinding
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import echo.DrawableIds
import echo.StringIds
import api.RoomApi

class EncounterMatchingFragment : BaseImmersiveFragment() {
    /**
     * Held so dismissDialog can close the confirm dialog if the request finishes while it is
     * showing.
     */
    private var closePageDialog: UiKitCommonDialogFragment? = null
    private var pageClosed = false
    /**
     * Nullable and kept across view recreation: onCreateView inflates only when this is null, so a
     * recreated view reuses the same root.
     */
    private var mBinding: FragmentFindEncounterMatchBinding?= null
    private val TAG = "EncounterMatchingFragment"
    /**
     * Main-looper handler that holds the pending match call; clearing it before the delay elapses
     * means match never runs.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())

    private fun closePage() {
        closePageDialog = showCommonDialog {
            setTitle(LocaleManager.getString2(StringIds.closePageTitle).toString())
            setNegativeText(LocaleManager.getString2(StringIds.closePageNegative).toString())
            setBottomText(LocaleManager.getString2(StringIds.closePageBottom).toString())
            setOnSingleClick {
                // Clearing pending callbacks first stops the delayed match from firing after the
                // user has chosen to leave.
                mHandler.removeCallbacksAndMessages(null)
                pageClosed = true
                popBack()
            }
        }
    }

    fun dismissDialog() {
        // Only dismisses when the dialog exists and is attached to a fragment manager; a null or
        // detached dialog is skipped.
        if (closePageDialog?.fragmentManager != null) {
            closePageDialog?.dismissAllowingStateLoss()
        }
    }

    private fun match() {
        val apiCall: ApiCall<ResponseBaseBean<EncounterMatchResultBean>> =
            NetworkManager.createService(RoomApi::class.java).encounterMeetMatch()
        apiCall.request<EncounterMatchResultBean> {
            onSuccess { call, data ->
                if (pageClosed) return@onSuccess
                val chat_id = data?.chat_id
                // Null data and a nullish chat_id both count as failure, so the user gets the same
                // toast and exit as on an error.
                if (chat_id.isNullish()) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.matchFailed).toString())
                    dismissDialog()
                    popBack()
                } else {
                    dismissDialog()
                    popBack()
                    // The conversation is routed 200 ms after popBack is issued rather than right
                    // away.
                    ThreadUtils.runOnMainDelayed(200) {
                        Router.route("/msg/conversation_detail")
                            .addParameter("conversation_id", chat_id)
                            .addParameter("from_page", "EncounterMatchingFragment")
                            .build()
                    }
                }
            }
            // onError and onFailure mirror the empty-chat-id path: toast, dismiss the dialog, pop
            // back.
            onError { call, body ->
                if (pageClosed) return@onError
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.matchFailed).toString())
                dismissDialog()
                popBack()
            }
            onFailure { call, throwable ->
                if (pageClosed) return@onFailure
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.matchFailed).toString())
                dismissDialog()
                popBack()
            }
        }
    }

    fun popBack() {
        val fm = NavigationManager.getFragmentManager()
        // Pops to root only when there is no fragment manager or its state is not saved; otherwise
        // nothing is popped here.
        if (fm == null || !fm.isStateSaved) {
            NavigationManager.popToRoot()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Listeners and the event post run only on the first inflation, not on each view
        // recreation.
        if (mBinding == null) {
            mBinding = FragmentFindEncounterMatchBinding.inflate(inflater, container, false)

            // Posted once per inflated binding, before the listeners are attached.
            EventBusHelper.post2(ShowGrabEvent(null, null, false))

            // Back press and the close button share the same confirm dialog instead of leaving
            // directly.
            setOnBackListener {
                closePage()
            }
            mBinding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    closePage()
                }
            })
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.svgaEffect?.stopEffect()
        // Also set here, so a reply arriving after destruction is ignored.
        pageClosed = true
        // Drops the scheduled match if the fragment is destroyed during the two-second wait.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImageLoader.loadResourceWithDefaults(
            mBinding?.ivBackground, DrawableIds.matchingBackground
        )

        mBinding?.svgaEffect?.setmLoops(-1)
        // The effect started here is stopped in onDestroy.
        mBinding?.svgaEffect?.showEffect("encounter_matching.svga")

        // Start the match request once the animation has run for two seconds
        mHandler.postDelayed({
            match()
        }, 2000)
    }
}
