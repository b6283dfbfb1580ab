/*
 * A bottom-sheet dialog that shows the member from AuthManager next to a target member and a gift
 * icon, with one button that starts sending that gift. Callers build it through create, which
 * packs the target, gift, flags and game id into the fragment arguments and stores the callback on
 * the instance. onCreate reads those arguments back before the view is built. When the button is
 * pressed, the dialog routes to a gift-sending screen. If that route returns a callback slot, its
 * result is reported to analytics twice, dismisses the dialog and is handed to the caller's
 * callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.callback.CallbackSlot
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutAddCpBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.util5.dpToPx
import app.dranolor.state.DranoLorState
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import module.lifecycle.ModuleLifecycle
import app.router2.Router
import statistics.BaseEvent
import text.NumberParser
import app.text.isNullish

class PublicLiveAddCpDialog : BaseBottomDialogFragment() {
    private var binding: DialogLayoutAddCpBinding? = null

    private var mSelf: Member? = null
    private var mTargetMember: Member? = null
    private var mGift: Gift? = null
    private var mIsFree: Boolean = false
    /**
     * Set only by create and kept outside the arguments Bundle, so an instance rebuilt by the
     * system from saved state has no callback.
     */
    private var mCallback: ((Boolean) -> Unit)? = null
    private var mIsFromFindCpGame = false
    /**
     * Zero stands for "no game" here, because create stores a null game id as 0.
     */
    private var mGameId: Int = 0

    companion object {
        const val BUNDLE_KEY_TARGET_MEMBER = "target_member"
        const val BUNDLE_KEY_GIFT_INFO = "gift_info"
        const val BUNDLE_KEY_IS_FREE = "is_free"
        const val BUNDLE_KEY_IS_FROM_CP_GAME = "is_from_cp_game"
        const val BUNDLE_KEY_GAME_ID = "game_id"

        fun create(
            target: Member?, gift: Gift?,
            isFree: Boolean,
            isFromCpGame: Boolean,
            game_id: Int? = null,
            callback: ((Boolean) -> Unit)? = null
        ): PublicLiveAddCpDialog {
            val dialog = PublicLiveAddCpDialog()
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_TARGET_MEMBER, target)
            args.putSerializable(BUNDLE_KEY_GIFT_INFO, gift)
            args.putBoolean(BUNDLE_KEY_IS_FREE, isFree)
            args.putBoolean(BUNDLE_KEY_IS_FROM_CP_GAME, isFromCpGame)
            // A null game_id is written as 0, which is also the default used when reading it back.
            args.putInt(BUNDLE_KEY_GAME_ID, game_id?:0)
            dialog.arguments = args
            dialog.mCallback = callback
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val self = AuthManager.getMemberManager().getMember()
        mSelf = self
        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT_INFO)as? Gift
        // If arguments are missing, every flag falls back to false and the game id to 0.
        mIsFree = arguments?.getBoolean(BUNDLE_KEY_IS_FREE, false) ?: false
        mIsFromFindCpGame = arguments?.getBoolean(BUNDLE_KEY_IS_FROM_CP_GAME, false) ?: false
        mGameId = arguments?.getInt(BUNDLE_KEY_GAME_ID, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the existing binding keeps initView from running twice and from attaching its
        // listeners again.
        if (binding != null) {
            return binding?.root
        }
        binding = DialogLayoutAddCpBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

    private fun addCP() {
        // Without a gift the button does nothing, and neither the callback nor any analytics event
        // fires.
        if (mGift != null) {
            // Only a route result that accepts a callback reports the outcome back
            (Router.route("/send/zalvonor/gift")
                .addParameter("target_id", mTargetMember?.id)
                .addParameter("zalvonor_gift", mGift)
                .addParameter("type", 1)
                .addParameter(
                    "scene_type",
                    "AudioTrystTriadic"
                )
                .addParameter(
                    "room_id",
                    DranoLorState.currentRoom?.id
                )
                .addParameter("game_id", mGameId)
                .navigate() as? CallbackSlot<Boolean>)
                ?.setCallback { result ->
                    LiveEventReporter.reportAudioMutualClick(
                        "AudioTrystTriadic",
                        "add_cp_popup",
                        mTargetMember?.id ?: "",
                        DranoLorState.currentRoom?.id?.let {
                            NumberParser.parseIntOrNull(it)
                        },
                        result
                    )
                    // The dialog is dismissed before the caller's callback runs. The state-loss
                    // variant avoids the exception a plain dismiss throws after the host has saved
                    // its state.
                    dismissAllowingStateLoss()
                    mCallback?.invoke(result)
                    // A second, template-based event is logged in addition to the
                    // LiveEventReporter report above.
                    eventClick(result)
                }
        }
    }

    private fun eventClick(isSuccess: Boolean) {
        // The event is sent only when the analytics SDK has a ModuleLifecycle plugin; otherwise
        // the click goes unrecorded.
        val plugin = AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)
        plugin?.let {
            val event = BaseEvent("mutual_click_template").apply {
                put("\$title", "ActivityTryst2CP")
                put("\$element_content", "add_cp_final")
                put("mutual_object_id", mTargetMember?.id ?: "")
                put("attachment_id", DranoLorState.currentRoom?.id)
                put("mutual_click_is_success", isSuccess)
            }
            plugin.handleEvent(event)
        }
    }

    private fun initView() {
        binding?.ivSelfAvatar.loadUrlWithDefaults(mSelf?.avatar,placeholder = true)
        // The target's avatar is used unless it is nullish, in which case avatar_url is loaded
        // instead.
        binding?.ivTargetAvatar.loadUrlWithDefaults(if (isNullish(
                mTargetMember?.avatar
            )
        ) mTargetMember?.avatar_url else mTargetMember?.avatar,placeholder = true)
        binding?.ivGift.loadUrlWithDefaults(mGift?.icon_url)
        binding?.closeView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // The displayed price is 0 when the pairing is free or there is no gift. For example,
        // isFree = false with a gift priced 100 shows 100, while isFree = true shows 0. mGift is
        // non-null in the price branch because of the null check before it.
        binding?.bindRelationView?.setButtonContent(
            true,
            LocaleManager.getString2(StringRes2.add_cp_button),
            if (mIsFree || mGift == null) 0 else mGift!!.price
        ) {
            addCP()
        }
    }


    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart, after the dialog window exists. The sheet spans
        // the full width at a fixed 250 dp, converted to pixels.
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = dpToPx(250)
    }
}
