/*
 * Shows a bottom-sheet dialog where the current user picks a relation type to bind with a target
 * member by sending a gift, previews the pairing, and submits the request. newInstance packs the
 * arguments into a Bundle, and onCreate reads them back. onCreateView inflates the layout once and
 * then runs initView and initListener. initView chooses the starting relation and wires the
 * picker, whose selections call changeRelation to switch between the type-1 preview and the other
 * preview. Confirm goes through showGiftTipDialog, then httpInviteBecomeRelation, which posts a
 * JSON body and acts on the result code on the main thread. onDestroy releases the pending request
 * and the prompt.
 */
package com.alrivio.zalvonor

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydanix.view.dialog.GiftHintDialog
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.zalvonor.RelationBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.zalvonor.adapter.RelationSelectDialogAdapter
import com.alrivio.zalvonor.databinding.DialogZalvonorBindBinding
import app.text.isNullish
import app.image2.ImageLoader
import app.client.NetworkManager
import app.intimacy.IntimacyRelationApi
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.auth5.AuthManager
import app.gift3.DensityUtil
import app.util5.isContextAlive
import app.common2.ToastUtils
import resource.ResourceHelper as ResourceUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URL
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Fields stay public and mutable, but everything except the binding is refilled from arguments in
 * onCreate.
 */
class ZalvonorGotoBindRelationDialog : BaseBottomDialogFragment() {
    var binding: DialogZalvonorBindBinding? = null
    var roomId: Int? = null
    var sceneType: String? = null
    var targetMember: Member? = null
    private var currentMember: Member? = null
    var zalvonorGift: Gift? = null
    var currentSelectedRelation: RelationBean? = null
    /**
     * Index 0 must be the type-1 entry flagged selected, because initView removes index 0 and then
     * selects the new head when the gift is only_for_intimate.
     */
    private val relationList = arrayListOf(
        RelationBean(true, "Soulmate", 1),
        RelationBean(false, ResourceUtil.getString(R.string.s212), 4)
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentMember = AuthManager.memberManager.getCurrentMember()
        targetMember = arguments?.getSerializable(INTENT_KEY_TARGET_MEMBER) as? Member
        // The two avatar fields are made to match, with avatar_url taking priority. If avatar_url
        // is "a" and avatar is null, both become "a". If only avatar is "b", both become "b". If
        // both are set and differ, both end up as avatar_url.
        if (!targetMember?.avatar_url.isNullish()) {
            targetMember?.avatar = targetMember?.avatar_url
        }
        if (!targetMember?.avatar.isNullish()) {
            targetMember?.avatar_url = targetMember?.avatar
        }
        zalvonorGift = arguments?.getSerializable(INTENT_KEY_ZALVONOR_GIFT) as? Gift
        // getInt gives 0 for a missing key, and newInstance stores 0 for a null room, so roomId is
        // null only when there are no arguments at all.
        roomId = arguments?.getInt(INTENT_KEY_ROOM_ID)
        sceneType = arguments?.getString(INTENT_KEY_SCENE_TYPE) ?: ""
    }

    /**
     * An existing binding's root is returned as is, so initView and initListener run only on the
     * first inflate and listeners are not attached twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding?.root
        ?: DialogZalvonorBindBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root.apply {
            initView()
            initListener()
        }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // With the default list this picks the type-1 entry, so the type-1 preview is drawn first.
        currentSelectedRelation = relationList.firstOrNull { it.selected }
        changeRelation()
        ImageLoader.loadUrlWithDefaults(
            binding?.ivGiftIcon,
            zalvonorGift?.icon_url
        )
        try {
            // The gift name is found inside the formatted text and tinted. For a name of length 4
            // at index 5, the span covers 5 to 9. An empty name gives a zero-length span at 0. If
            // the name is not found, start is -1, setSpan throws, the error is recorded, and the
            // description text is left unset.
            val str: String = ResourceUtil.getFormattedString(R.string.s4103, zalvonorGift?.name ?: "")
            val builder = SpannableString(str)
            val colorSubStr = zalvonorGift?.name ?: ""
            val start = str.indexOf(colorSubStr)
            val end = colorSubStr.length + start
            val color = Color.parseColor("#B18BEC")
            builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.tvGiftDesc?.text = builder
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
        binding?.tvGiftDesc?.movementMethod=LinkMovementMethod.getInstance()
        binding?.tvPrice?.text = ResourceUtil.getFormattedString(
            R.string.s5546,
            zalvonorGift?.price
        )
        // With only_for_cp the picker is hidden, so the initial type-1 selection cannot change.
        if (zalvonorGift?.extra?.only_for_cp == true) {
            binding?.tvRelationTitle?.visibility = View.GONE
            binding?.rvRelation?.visibility = View.GONE
        } else {
            val adapter = context?.let { RelationSelectDialogAdapter(it) }
            binding?.rvRelation?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding?.rvRelation?.adapter = adapter
            // The type-1 entry is removed from the shared list, the remaining entry is marked
            // selected, and the preview is redrawn for it before the adapter receives the list.
            if (zalvonorGift?.extra?.only_for_intimate == true) {
                relationList.removeAt(0);
                relationList[0].selected = true
                currentSelectedRelation = relationList.firstOrNull { it.selected }
                changeRelation()
            }
            adapter?.setRelations(relationList)
            // Every pick from the adapter replaces the selection and redraws the preview.
            adapter?.setOnSelectListener { relationBean ->
                currentSelectedRelation = relationBean
                changeRelation()
            }
        }
    }

    private fun changeRelation() {
        // Type 1 uses the paired-avatar layout. Any other type, or no selection, falls to the
        // single-avatar layout.
        if (currentSelectedRelation?.type == 1) {
            binding?.layoutCp?.visibility = View.VISIBLE
            binding?.layoutNormal?.visibility = View.GONE
            ImageLoader.loadUrlWithDefaults(
                binding?.includeCp?.ivMyAvatar,
                currentMember?.avatar,
                isCircle = true
            )
            ImageLoader.loadUrlWithDefaults(
                binding?.includeCp?.ivTargetAvatar,
                targetMember?.avatar_url,
                isCircle = true
            )
            binding?.includeCp?.tvMyNickname?.text = currentMember?.nickname
            binding?.includeCp?.tvTargetNickname?.text = targetMember?.nickname
            // The height is 320/720 of the screen width, so a screen 1080 px wide gives 480 px.
            // The background image and animation below use the same size.
            binding?.includeCp?.clContent?.layoutParams?.height =
                (DensityUtil.screenWidth(context) * 320f / 720).toInt()
            // The default effect image is shown only when the gift has neither an effect image nor an effect animation
            var showDefault = true
            // The background image does not clear showDefault. Only the effect image or the effect
            // animation does.
            if (!zalvonorGift?.extra?.zalvonor_bg_img.isNullish()) {
                binding?.includeCp?.ivBg?.layoutParams?.height =
                    (DensityUtil.screenWidth(context) * 320f / 720).toInt()
                ImageLoader.loadUrlWithDefaults(
                    binding?.includeCp?.ivBg,
                    zalvonorGift?.extra?.zalvonor_bg_img
                )
            }

            if (!zalvonorGift?.extra?.zalvonor_bg_svg.isNullish()) {
                binding?.includeCp?.svgaBg?.layoutParams?.height = (DensityUtil.screenWidth(context) * 320f / 720).toInt()
                binding?.includeCp?.svgaBg?.setmLoops(-1)
                // runCatching absorbs a MalformedURLException from URL() and any failure from
                // showEffect, so a bad link leaves the view empty instead of crashing.
                runCatching {
                    binding?.includeCp?.svgaBg?.showEffect(URL(zalvonorGift?.extra?.zalvonor_bg_svg), null)
                }
            }

            if (!zalvonorGift?.extra?.zalvonor_effect_img.isNullish()) {
                ImageLoader.loadUrlWithDefaults(
                    binding?.includeCp?.ivEffect,
                    zalvonorGift?.extra?.zalvonor_effect_img
                )
                showDefault = false
            }

            if (!zalvonorGift?.extra?.zalvonor_effect_svg.isNullish()) {
                binding?.includeCp?.svgaEffect?.setmLoops(-1)
                runCatching {
                    binding?.includeCp?.svgaEffect?.showEffect(URL(zalvonorGift?.extra?.zalvonor_effect_svg), null)
                }
                showDefault = false
            }

            // Reached only when both effect fields are empty.
            if (showDefault) {
                binding?.includeCp?.ivEffect?.setImageResource(R.drawable.gb_zalvonor_effect_2)
            }
        } else {
            binding?.layoutCp?.visibility = View.GONE
            binding?.layoutNormal?.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(
                binding?.includeNormal?.ivAvatar,
                targetMember?.avatar_url,
                isCircle = true
            )
            binding?.includeNormal?.tvRelationName?.text = currentSelectedRelation?.relationName.toString()
            binding?.includeNormal?.tvNickname?.text = targetMember?.nickname

            // Unlike the type-1 branch, no default effect is set here, so with no effect fields
            // the effect views stay blank.
            if (!zalvonorGift?.extra?.zalvonor_nocp_bg_img.isNullish()) {
                ImageLoader.loadUrlWithDefaults(
                    binding?.includeNormal?.ivBg,
                    zalvonorGift?.extra?.zalvonor_nocp_bg_img
                )
            }

            if (!zalvonorGift?.extra?.zalvonor_effect_img.isNullish()) {
                ImageLoader.loadUrlWithDefaults(
                    binding?.includeNormal?.ivEffect,
                    zalvonorGift?.extra?.zalvonor_effect_img
                )
            }

            if (!zalvonorGift?.extra?.zalvonor_effect_svg.isNullish()) {
                binding?.includeNormal?.svgaEffect?.setmLoops(-1)
                runCatching {
                    binding?.includeNormal?.svgaEffect?.showEffect(URL(zalvonorGift?.extra?.zalvonor_effect_svg), null)
                }
            }
        }
    }

    /**
     * Kept so that onDestroy can dismiss a prompt that is still showing.
     */
    private var mBuyTipDialog: GiftHintDialog?=null
    /**
     * Set in onSubscribe so that onDestroy can cancel an in-flight request.
     */
    private var relationDisposable: Disposable? = null
    /**
     * Returns without calling cb when there is no activity or the context is no longer alive. If
     * showSpendRosesDialog returns anything but true, cb runs at once. Otherwise cb runs only from
     * GiftHintCallback.onPositive.
     */
    private fun showGiftTipDialog(roseCount: Long, cb: (() -> Unit)?) {
        val activity = activity ?: return
        if (!context.isContextAlive()) return
        mBuyTipDialog=GiftHintDialog(activity,GiftHintCallback(cb));

        val textStr = ResourceUtil.getFormattedString(R.string.gift_spend_roses_tip, roseCount)
        val tipStr = if (AuthManager.checkRole()) {
            ResourceUtil.getFormattedString(R.string.gift_spend_roses_tip_role, roseCount)
        } else {
            textStr
        }

        if (mBuyTipDialog?.showSpendRosesDialog(
                tipStr,
                false,GiftHintDialog.spendRosesTipKey) != true
        ) {
            cb?.invoke()
        }
    }
    private fun initListener() {
        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.tvConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Nothing happens without a target id and a selected relation.
                if (targetMember?.id.isNullish() || currentSelectedRelation == null) return
                val gift = zalvonorGift ?: return
                // Confirm is disabled before the request to block repeat submits, and the request
                // callback enables it again whatever the outcome.
                showGiftTipDialog(gift.price.toLong(), cb = {
                    binding?.tvConfirm?.isEnabled = false
                    httpInviteBecomeRelation(
                        targetId = targetMember?.id ?: "",
                        type = currentSelectedRelation?.type ?: 0,
                        gift = gift,
                        cb = { binding?.tvConfirm?.isEnabled = true }
                    )
                })
            }
        })
    }

    /**
     * Builds the JSON by string concatenation, with target_id and scene_type escaped by
     * JSONObject.quote. Example: targetId "42", type 4, gift id 7, cost_type 0, sceneType "room",
     * roomId 0 and no game id give {"target_id":"42", "action":1, "type":4, "gift_id":7,
     * "gift_count":1, "sku_type":"rose", "scene_type":"room", "room_id":0, "source":1}.
     */
    fun httpInviteBecomeRelation(targetId: String, type: Int, gift: Gift, giftCount: Int = 1, cb: (success: Boolean) -> Unit) {
        // A cost_type other than 0 or 1 sends an empty sku_type.
        val giftStr = when (gift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        var gameIdStr = ""
        (Router.navigate2("/get/cp/game_id") as? Int)?.also {
            if (it != 0) {
                gameIdStr = " \"game_id\":$it,"
            }
        }
        val paramStr = "{\"target_id\":${JSONObject.quote(targetId)}, \"action\":1, \"type\":$type, \"gift_id\":${gift.id}, \"gift_count\":${giftCount}," +
                " \"sku_type\":\"$giftStr\", \"scene_type\":${JSONObject.quote(sceneType.toString())}, \"room_id\":${roomId}," + gameIdStr + " \"source\":1}"
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramStr)
        // The call runs on the io scheduler, and results are delivered on the main thread, where
        // the views are touched.
        NetworkManager.createService(IntimacyRelationApi::class.java).applyRelationWithBody(requestBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                    relationDisposable = d
                }

                // Any response, successful or not, counts as delivered for cb and closes the
                // dialog.
                override fun onNext(result: ResponseBaseBean<Any>) {
                    cb(true)
                    // 50101 is left out here because its own branch below shows the toast.
                    if (!result.isSuccess && result.code != 50101) {
                        ToastUtils.showTextToast(result.error)
                    }
                    dismissAllowingStateLoss()
                    // 17003 opens the relation page for the user with an empty target id. 17004
                    // opens it for the target. 50101 also opens the purchase dialog.
                    if (result.code == 17003) {
                        Router.route("/relation/expend")
                            .addParameter("is_self", true)
                            .addParameter("target_id", "")
                            .go()
                    } else if (result.code == 17004) {
                        Router.route("/relation/expend")
                            .addParameter("is_self", false)
                            .addParameter("target_id", targetId)
                            .go()
                    } else if (result.code == 50101) {
                        ToastUtils.showToast(result.error)
                        Router.navigate2("/pay/buy_rose_dialog")
                    }
                }

                // A transport error closes the dialog without any toast.
                override fun onError(error: Throwable) {
                    cb(false)
                    dismissAllowingStateLoss()
                }

                override fun onComplete() {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the observer from calling dismiss or routing after the fragment is gone.
        relationDisposable?.dispose()
        mBuyTipDialog?.run {
            if (this.isShowing()) {
                this.dismiss()
            }
        }
    }

    companion object {
        const val INTENT_KEY_TARGET_MEMBER = "target_member"
        const val INTENT_KEY_ZALVONOR_GIFT = "zalvonor_gift"
        const val INTENT_KEY_ROOM_ID = "room_id"
        const val INTENT_KEY_SCENE_TYPE = "scene_type"

        /**
         * A null roomId is stored as 0. The member and gift may be null, and onCreate then leaves
         * the matching fields null.
         */
        fun newInstance(
            targetMember: Member?,
            zalvonorGift: Gift?,
            roomId: Int?,
            sceneType: String?
        ) =
            ZalvonorGotoBindRelationDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(INTENT_KEY_TARGET_MEMBER, targetMember)
                    putSerializable(INTENT_KEY_ZALVONOR_GIFT, zalvonorGift)
                    putString(INTENT_KEY_SCENE_TYPE, sceneType)
                    putInt(INTENT_KEY_ROOM_ID, roomId ?: 0)
                }
            }
    }
    /**
     * Saves the checkbox state under the same key that is passed to showSpendRosesDialog, then
     * runs the pending action.
     */
    class GiftHintCallback(private val cb:(()->Unit)?):GiftHintDialog.Callback2{
        override fun onPositive(isChecked: Boolean) {
            StorageManager.getDefaultStorage().putBoolean(GiftHintDialog.spendRosesTipKey, isChecked)
            cb?.invoke()
        }
    }
}
