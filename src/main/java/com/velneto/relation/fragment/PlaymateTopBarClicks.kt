package com.velneto.relation.fragment

import android.view.View
import app.auth5.AuthManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.velneto.game.mining.dialog.FarmGameGoldInstructionDialog

/** The VIP mark beside the member's avatar opens the VIP page. */
internal object VipIconClickAction : (View) -> Unit {
    override fun invoke(v: View) {
        Router.route("/member/vip/info").build()
    }
}

/** The coin counter opens the wallet. */
internal object WalletClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        Router.route("/member/wallet_v2").build()
    }
}

/** The gold counter explains the mining gold in a dialog over the current page. */
internal object GoldInstructionClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        FarmGameGoldInstructionDialog.show(NavigationManager.getCurrentFragment()?.childFragmentManager)
    }
}

/** The mineral counter opens the mining equipment page. */
internal object EquipmentClickListener : (View) -> Unit {
    override fun invoke(v: View) {
        Router.route("/game/equipment").navigate()
    }
}

/** The power counter only plays the press effect: it opens no page. */
internal object DefaultClickAction : (View) -> Unit {
    override fun invoke(v: View) = Unit
}

/** The member's own avatar opens their profile. */
internal class AvatarClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.route("/member/info")
            .addParameter("id", AuthManager.getMemberManager().getMember().id)
            .addParameter("from_tag", "PlaymateFragment")
            .build()
    }
}

/** The title bar's back arrow (page mode) leaves the page. */
internal class LeftImgClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationManager.popBackStack()
    }
}
