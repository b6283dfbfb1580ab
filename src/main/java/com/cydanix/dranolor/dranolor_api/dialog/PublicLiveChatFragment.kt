/*
 * Shows a chat panel that embeds a routed conversation list page in its own child container, and
 * removes itself when the mask, the close button or back is used. The binding is inflated once per
 * instance, and that first inflation wires the listeners and attaches the child page. Exposure
 * tracking and back handling are forwarded to the BaseDelegate, which onCreate binds to this
 * fragment.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogChatBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.ExposeTrackable
import com.alrivio.core.uikit.containers.delegate.BaseDelegate

class PublicLiveChatFragment(val delegate: BaseDelegate = BaseDelegate()) : Fragment(),
    ExposeTrackable {
    companion object {
        fun create(): PublicLiveChatFragment {
            return PublicLiveChatFragment()
        }
    }

    /**
     * Kept after the first onCreateView, so later calls reuse the same root instead of inflating
     * and routing again.
     */
    private var mBinding: PublicLiveDialogChatBinding? = null
    /**
     * Removes this fragment from the manager that added it, using the chat open and close
     * animations, and does nothing once it is detached. Committing with state loss allowed lets a
     * tap that arrives after onSaveInstanceState still close the panel instead of throwing.
     */
    private fun hidden() {
        if (isAdded) {
            val manager = fragmentManager ?: return
            val transaction =
                manager.beginTransaction() ?: return
            transaction.setCustomAnimations(
                AnimResIds.easy_anim_chat_open_a,
                AnimResIds.easy_anim_chat_close_a
            )
                ?.remove(this)?.commitAllowingStateLoss()
        }
    }

    private fun initView() {
        mBinding?.viewMask?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hidden()
            }
        })
        mBinding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hidden()
            }
        })
        setOnBackListener { hidden() }
        // The router result is attached only when it is a Fragment; any other result leaves the
        // chat container empty.
        val conversationListFragment = Router.route("route://msg/lite_conversation_list")
            .addParameter("from_page", "public_live").build()
        if (conversationListFragment is Fragment) {
            childFragmentManager.beginTransaction().setCustomAnimations(
                AnimResIds.easy_anim_child_enter,
                AnimResIds.easy_anim_child_exit
            )
                .replace(ViewIds2.chat_container, conversationListFragment).commitAllowingStateLoss()
        }
    }

    override fun autoTrackExpose(): Boolean {
        return delegate.autoTrackExpose()
    }

    override fun autoTrackExposeDuration(): Boolean {
        return delegate.autoTrackExposeDuration()
    }

    override fun getName(): String? {
        return delegate.getName()
    }

    /**
     * The delegate is bound here, before the view exists, so it is ready when initView calls
     * setOnBackListener from onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.bind(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogChatBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Stores the back callback in the delegate; initView registers hidden() through it.
     */
    fun setOnBackListener(listener: () -> Unit) {
        delegate.setOnBackListener(listener)
    }
}
