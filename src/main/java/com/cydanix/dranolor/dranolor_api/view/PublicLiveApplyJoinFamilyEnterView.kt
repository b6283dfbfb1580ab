/*
 * Shows a join-family request card in a live room, lets the viewer agree or reject it, and slides
 * the card in and out. bindData fills in the message text and wires both buttons to answerJoin. A
 * successful answer fires the callback stored by setClickCallback. startEnterAnimation plays the
 * enter animation; its end starts the exit animation, which hides the view and then runs the
 * caller's block.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale2.LocaleManager
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveJoinFamilyRequestBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveLayoutResolver
import com.cydanix.member.common.utils.NoDoubleClickListener
import family.FamilyApi
import strings.CommonStrings

class PublicLiveApplyJoinFamilyEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveBlindBoxEnterView"
    /**
     * Inflated and attached to this layout at construction and never set to null in this class, so
     * the safe calls reach the views.
     */
    private var mBinding: PublicLiveJoinFamilyRequestBinding? =
        PublicLiveJoinFamilyRequestBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs only after a successful agree or reject answer; when it is null, nothing is notified.
     */
    private var mClickCallback: (() -> Unit)? = null
    /**
     * Passes only the success flag to callback and drops the returned API code. The room id is
     * sent as text through a string template, so a missing message or room gives the string
     * "null".
     */
    private fun agreeOrReject(isAgree: Boolean, msg: DranoLorRoomMsg?, callback: (Boolean) -> Unit) {
        FamilyApi.getService().answerJoin("${msg?.room?.id}", msg?.unique_id, isAgree, "") { isSuccess, apiCode ->
            callback.invoke(isSuccess)
        }
    }

    fun bindData(msg: DranoLorRoomMsg?) {
        mBinding?.run {
            // Both branches return the same format string; only on API 28 and above is fallback
            // line spacing also turned off, because that call does not exist below that level.
            val mgFmt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                messageText.setFallbackLineSpacing(false)
                CommonStrings.join_family_request
            } else {
                CommonStrings.join_family_request
            }
            // A missing member or nickname fills the format with an empty name.
            messageText.text = LocaleManager.getFormattedString(mgFmt, msg?.member?.nickname ?: "")
            // Each bindData call replaces both listeners, and they capture that call's msg, so a
            // button always answers the most recently bound request.
            agreeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    agreeOrReject(true, msg) {
                        if (it) mClickCallback?.invoke()
                    }
                }

            })

            rejectButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    agreeOrReject(false, msg) {
                        if (it) mClickCallback?.invoke()
                    }
                }

            })

        }

    }



    /**
     * Calling it with no argument clears the callback.
     */
    fun setClickCallback(callback: (() -> Unit)? = null) {
        this.mClickCallback = callback
    }

    fun clearRootAnimation() {
        mBinding?.container?.clearAnimation()
    }

    /**
     * Makes this view visible and plays the enter animation on the container; b runs only when the
     * chained exit animation ends.
     */
    fun startEnterAnimation(b: () -> Unit) {
        this.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatLayoutRes(context))
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                startExitAnimation(b)
            }

            override fun onAnimationStart(animation: Animation) {
                mBinding?.container?.visibility = View.VISIBLE
            }

        })
        // Keeps the container at the enter animation's final state until the exit animation
        // replaces it.
        anim.fillAfter = true
        mBinding?.container?.startAnimation(anim)
    }
    /**
     * After the exit animation ends, hides both the container and this view, then runs b. It is
     * public, but it is also started from the end of the enter animation.
     */
    fun startExitAnimation(b: () -> Unit) {
        val anim = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatSpacingRes(context))
        // Replaces the loaded resource's timing: it waits 15000 ms and then plays for 300 ms, so
        // the card stays up about 15.3 seconds after it enters.
        anim.startOffset = 15000L
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                mBinding?.container?.visibility = View.GONE
                visibility = View.GONE
                b.invoke()
            }

            override fun onAnimationStart(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }

        })
        mBinding?.container?.startAnimation(anim)
    }
}
