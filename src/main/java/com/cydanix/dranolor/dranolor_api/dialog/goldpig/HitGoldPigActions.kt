package com.cydanix.dranolor.dranolor_api.dialog.goldpig

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.alrivio.core.common.data.member.Member
import com.opensource.svgaplayer.SVGACallback

// The listeners and callbacks of PublicLiveHitGoldPigDialog (the hitter's golden pig dialog).

/** The answer to the dismiss report (action 2) is not used. */
object DismissResponseHandler : (ApiCallbacks<PublicLiveHitGoldPigMsgData>) -> Unit {
    override fun invoke(callbacks: ApiCallbacks<PublicLiveHitGoldPigMsgData>) {}
}

/** Watchers in display order: hosts first, the others in the order the server sent them. */
class HitGoldPigFilter : Comparator<Member> {
    override fun compare(a: Member, b: Member): Int = b.isHost.compareTo(a.isHost)
}

/** Leave confirmed from the close button (level 0): the pig dialog closes. */
class LeaveConfirmAction(private val dialog: PublicLiveHitGoldPigDialog) : () -> Unit {
    override fun invoke() = dialog.dismissAllowingStateLoss()
}

/** Leave cancelled: the leave dialog closes by itself, the pig dialog stays. */
object LeaveCancelAction : () -> Unit {
    override fun invoke() {}
}

/** Leave confirmed from the leave button (levels above 0): the pig dialog closes. */
class LeaveConfirmAction2(private val dialog: PublicLiveHitGoldPigDialog) : () -> Unit {
    override fun invoke() = dialog.dismissAllowingStateLoss()
}

/** Leave cancelled from the leave button: only the leave dialog closes. */
class LeaveDismissAction(private val leaveDialog: PublicLiveHitGoldPigLeaveDialog) : () -> Unit {
    override fun invoke() = leaveDialog.dismissAllowingStateLoss()
}

/**
 * The hit's result. A failed hit gives the button back. A hit plays the hit effect, then (when the
 * pig reached a next level) the big pig effect, then shows the new state and the result dialog.
 */
class HitGoldPigClickCallback(private val dialog: PublicLiveHitGoldPigDialog) :
    (Boolean, PublicLiveHitGoldPigMsgData) -> Unit {
    override fun invoke(success: Boolean, data: PublicLiveHitGoldPigMsgData) {
        if (!success) {
            dialog.setHitButtonEnable(true)
            return
        }
        dialog.showHitPigEffect {
            val showResult = {
                dialog.bindData(data)
                dialog.onHitResult(data)
            }
            if (data.HasNext == true) dialog.showBigPigEffect(showResult) else showResult()
        }
    }
}

/** Runs the given end action when the hit effect has played once. */
class SvgaEndCallback(private val effectEnd: () -> Unit) : SVGACallback {
    override fun onPause() {}
    override fun onFinished() = effectEnd()
    override fun onRepeat() {}
    override fun onStep(frame: Int, percentage: Double) {}
}

/** After the result: the game goes on while the pig has a next level, else the dialog closes. */
class ResultConfirmAction(
    private val data: PublicLiveHitGoldPigMsgData?,
    private val dialog: PublicLiveHitGoldPigDialog,
) : () -> Unit {
    override fun invoke() {
        if (data?.HasNext == true) dialog.setHitButtonEnable(true) else dialog.dismissAllowingStateLoss()
    }
}

/** The result dialog's countdown ran out: the same as confirming it. */
class ResultCountDownAction(
    private val data: PublicLiveHitGoldPigMsgData?,
    private val dialog: PublicLiveHitGoldPigDialog,
) : () -> Unit {
    override fun invoke() = ResultConfirmAction(data, dialog).invoke()
}

/** The hit request's answer, handed on as (success, data); no data counts as a failed hit. */
class HitGoldPigCallback(private val cb: (Boolean, PublicLiveHitGoldPigMsgData) -> Unit) :
    (ApiCallbacks<PublicLiveHitGoldPigMsgData>) -> Unit {
    override fun invoke(callbacks: ApiCallbacks<PublicLiveHitGoldPigMsgData>) {
        callbacks.onSuccess = { _, body -> if (body != null) cb(true, body) else cb(false, PublicLiveHitGoldPigMsgData()) }
        callbacks.onError = { _, _ -> cb(false, PublicLiveHitGoldPigMsgData()) }
        callbacks.onFailure = { _, _ -> cb(false, PublicLiveHitGoldPigMsgData()) }
    }
}
