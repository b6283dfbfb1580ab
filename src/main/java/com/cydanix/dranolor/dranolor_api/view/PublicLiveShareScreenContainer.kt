/*
 * Hosts a shared-screen live view: it exposes its texture view and members container to callers
 * and keeps a flag saying whether a CDN view has been bound. show makes the container visible and
 * arms the cover image so a tap calls switchProjectionLive for the current room with the argument
 * 2. hide makes it GONE and clears the flag.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveShareScreenContainerBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveShareScreenContainer : ConstraintLayout {
    private var mBinding: PublicLiveShareScreenContainerBinding? = null
    /**
     * Set only through bindCdnView and reset by hide, so after hide isBindCdnView reports false
     * until it is bound again.
     */
    private var mHasBindCdnView = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        mBinding = PublicLiveShareScreenContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindCdnView(bind: Boolean) {
        mHasBindCdnView = bind
    }

    fun getMembersContainer(): PublicLiveShareScreenMembersContainer? {
        return mBinding?.membersContainer
    }

    fun getTextureView(): TextureView? {
        return mBinding?.textureView
    }

    fun hide() {
        visibility = View.GONE
        mHasBindCdnView = false
    }

    fun isBindCdnView(): Boolean {
        return mHasBindCdnView
    }

    fun show() {
        visibility = View.VISIBLE
        // Each call to show installs a new listener that replaces the previous one.
        mBinding?.coverImage?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                val api = NetworkManager.createService(DranoLorApi::class.java)
                // The current room is read when the tap happens, not when show runs; a null room
                // sends a null id.
                val room = DranoLorState.currentRoom
                // The response is ignored, because the callback is empty.
                api.switchProjectionLive(room?.id, 2).enqueueApi {
                }
            }
        })
    }
}
