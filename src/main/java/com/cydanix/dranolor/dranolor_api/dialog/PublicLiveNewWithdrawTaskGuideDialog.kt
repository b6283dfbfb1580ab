/*
 * Dialog with a single go button. If the mining game is enabled, the button invokes the host's
 * onClickGo callback, dismisses the dialog and routes to the red packet page. When the game is
 * disabled, a click does nothing and the dialog stays open.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogWithdrawTaskGuideBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.bean.MiningGameInfoBean

class PublicLiveNewWithdrawTaskGuideDialog: BaseDialogFragment() {

    companion object {

    }

    private var binding: PublicLiveDialogWithdrawTaskGuideBinding? = null

    /**
     * Set by the host; it runs before dismissal and navigation, and a null value simply skips it.
     */
    var onClickGo: (() -> Unit)? = null

    private fun initView() {
        // The no-double-click listener keeps rapid taps from running the callback and navigation
        // more than once.
        binding?.goText?.setOnNoDoubleClickListener {
            if (MiningGameInfoBean.isEnabled()) {
                onClickGo?.invoke()
                dismissAllowingStateLoss()
                Router.route("/page/my/red_packet").navigate()
            }
        }
    }


    override fun dismissAllowingStateLoss() {
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The listener is attached again on each view creation, so a recreated view stays
        // clickable.
        if (binding == null) binding = PublicLiveDialogWithdrawTaskGuideBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

}
