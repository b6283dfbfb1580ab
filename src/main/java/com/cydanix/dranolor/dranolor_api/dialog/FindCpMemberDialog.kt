/*
 * Shows a bottom-sheet card for one member, built from a serializable member summary and a limit
 * flag that newInstance stores in the fragment arguments and onCreate reads back. onCreateView
 * keeps the root hidden while getMemberInfo fetches the full member over the network, then sets
 * mMemberInfo, wires the click listeners and fills the views. Moment thumbnails load separately
 * through a routed callback, so they may arrive before or after the member data. In limit mode,
 * taps that would open the profile page do nothing, and the content is covered by a blurred
 * snapshot of itself. Each profile navigation also reports an analytics click event.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.callback.CallbackSlot
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import app.wealth.WealthBadgeMapper
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.MomentImagesAdapter
import com.cydanix.dranolor.dranolor_api.databinding.FindCpDialogMemberBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import review.isAdsReviewNotActive
import statistics.BaseEvent

class FindCpMemberDialog : BaseBottomDialogFragment() {
    companion object {
        const val BUNDLE_KEY_MEMBER = "bundle_key_member"
        const val BUNDLE_KEY_LIMIT = "bundle_key_limit"

        /**
         * The member may be null; every later use goes through mRoomMember?.id, so routes and
         * analytics then carry a null id.
         */
        fun newInstance(memberInfo: DranoLorMember?, isLimit: Boolean ): FindCpMemberDialog {
            val findCpMemberDialog = FindCpMemberDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_MEMBER, memberInfo)
            bundle.putBoolean(BUNDLE_KEY_LIMIT, isLimit)
            findCpMemberDialog.arguments = bundle
            return findCpMemberDialog
        }
    }

    private val TAG: String = "FindCpMemberDialog"
    /**
     * Summary taken from the arguments; it supplies the id for the fetch, routes and analytics,
     * and the tags shown in initView.
     */
    private var mRoomMember: DranoLorMember? = null

    /**
     * Full profile from getMemberInfo; null until the callback runs, and still null if the request
     * failed, in which case initView shows the male icon, the default pledge and no wealth badge.
     */
    private var mMemberInfo : Member? = null

    /**
     * Returns null before layout, when width or height is still 0; rsBlur then passes that null
     * through, so the blur image gets no bitmap.
     */
    private fun drawMeasureView(contentMeasure: View): Bitmap? {
        val width = contentMeasure.width
        val height = contentMeasure.height
        if (width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            contentMeasure.draw(canvas)
            return bitmap
        }
        return null
    }
    /**
     * Restricted mode from the arguments: profile taps are ignored, the blur overlay is shown and
     * the fetch sends an empty scene argument.
     */
    private var mIsLimit = false
    private var binding: FindCpDialogMemberBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves mRoomMember null when the argument is missing or of another type.
        mRoomMember = (arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? DranoLorMember)
        mIsLimit = arguments?.getBoolean(BUNDLE_KEY_LIMIT, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (binding == null) {
            // Inflated only once, so a repeated onCreateView reuses the same views.
            binding = FindCpDialogMemberBinding.inflate(inflater, container, false)
        }
        // The card stays hidden until the fetch callback runs; a failed fetch still calls back
        // with null and shows the card with fallback values.
        binding?.root?.visibility = View.GONE
        getMemberInfo { memberInfo ->
            binding?.root?.visibility= View.VISIBLE
            // mMemberInfo must be assigned before initView, which reads it for every field.
            mMemberInfo = memberInfo
            initListeners()
            initView()
        }
        // Not tied to the member fetch, so the thumbnail list can fill in while the card is still
        // hidden.
        initMomentImages()
        return binding?.root
    }

    private fun initListeners() {
        // Avatar, profile entry and moment images open the same route; only their from_tag values
        // differ.
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (mIsLimit) {
                    return
                }
                Router.route("/member/info")
                    .addParameter("id", mRoomMember?.id)
                    .addParameter("from_tag", "FindCpMemberDialog222")
                    .build()
                sensorGoToMemberPage()
            }
        })
        binding?.profileEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (mIsLimit) {
                    return
                }
                Router.route("/member/info")
                    .addParameter("id", mRoomMember?.id)
                    .addParameter("from_tag", "FindCpMemberDialog235")
                    .build()
                sensorGoToMemberPage()
            }
        })
        binding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // dismissAllowingStateLoss lets the close button work even after the fragment
                // state has been saved.
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initMomentImages() {
        // If the routed object is not a CallbackSlot, no callback is set and the list keeps its
        // layout state.
        val imageProvider = Router.route("/moment/image")
            .addParameter("target_id", mRoomMember?.id)
            .build()
        (imageProvider as? CallbackSlot<List<String>>)?.setCallback { paths ->
            if (paths.isEmpty()) {
                // INVISIBLE keeps the list's space in the layout, so the card height does not
                // change when there are no images.
                binding?.momentImagesList?.visibility = View.INVISIBLE
            } else {
                binding?.momentImagesList?.visibility = View.VISIBLE
                val imagesAdapter = context?.let {
                    // At most the first four paths are shown; with a null context no adapter is
                    // created and the tap callback is not set.
                    MomentImagesAdapter(it, paths.take(4) as? MutableList<String>)
                }
                binding?.momentImagesList?.setLayoutManager(
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
                binding?.momentImagesList?.setAdapter(imagesAdapter)
                // Image taps follow the same limit rule and analytics as the avatar tap.
                imagesAdapter?.callback = setCallback@{
                    if (mIsLimit) {
                        return@setCallback
                    }
                    Router.route("/member/info")
                        .addParameter("id", mRoomMember?.id)
                        .addParameter("from_tag", "FindCpMemberDialog204")
                        .build()
                    sensorGoToMemberPage()
                }
            }
        }
    }

    private fun initView() {
        // The brand's svga name becomes a resource path that is drawn together with the avatar.
        val svgaPath = GiftResourceUtil.getSvgaPath(context, mMemberInfo?.brand?.svga_name)
        binding?.avatarView?.showAvatarWithPath(mMemberInfo?.avatar, svgaPath)
        binding?.nicknameText?.text = mMemberInfo?.nickname
        binding?.nicknameText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (mMemberInfo?.isFemale == true) DrawableIds.genderFemaleIcon else DrawableIds.genderMaleIcon,
            0
        )
        // Falls back to the localized default pledge when isNullish reports the pledge as missing.
        binding?.pledgeText?.text = if (isNullish(mMemberInfo?.love?.pledge)) LocaleManager.getString2(
            StringRes2.defaultPledge
        ) else mMemberInfo?.love?.pledge
        // Missing wealth info counts as level 0 and hides the badge; level 5, for example, shows
        // "Lv.5" with the badge for its wealth class.
        val wealthLv = mMemberInfo?.wealth_info?.wealth_lv ?: 0
        if (wealthLv > 0) {
            binding?.wealthLayout?.visibility = View.VISIBLE
            binding?.wealthLevelText?.text = "Lv.${mMemberInfo?.wealth_info?.wealth_lv}"
            binding?.wealthIcon?.setImageResource(WealthBadgeMapper.mapToBadge(mMemberInfo?.wealth_info?.wealth_class))
        } else {
            binding?.wealthLayout?.visibility = View.GONE
        }
        // All three tag views are reset to hidden first, so only tags present in this member's
        // list become visible.
        binding?.tagText1?.visibility = View.GONE
        binding?.tagText2?.visibility = View.GONE
        binding?.tagText3?.visibility = View.GONE

        // Only the first three tags are shown
        if (!isAdsReviewNotActive(DangerousFuncChecker.currentConfig)) {
            // Tags come from the summary in the arguments, not from the fetched profile; indexes 0
            // to 2 fill the three views and later tags are skipped.
            mRoomMember?.member_tags?.forEachIndexed { index, tag ->
                when(index) {
                    0 -> {
                        binding?.tagText1?.visibility = View.VISIBLE
                        binding?.tagText1?.text = tag.name
                    }
                    1 -> {
                        binding?.tagText2?.visibility = View.VISIBLE
                        binding?.tagText2?.text = tag.name
                    }
                    2 -> {
                        binding?.tagText3?.visibility = View.VISIBLE
                        binding?.tagText3?.text = tag.name
                    }
                    else -> { }
                }
            }
        }
        if (mIsLimit) {
            binding?.blurImage?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content measured and laid out, so it has a size
            // to snapshot.
            binding?.contentLayout?.visibility = View.INVISIBLE
            // The 300 ms delay gives the content time to be laid out before its height is copied
            // to the blur image and it is drawn into a bitmap.
            ThreadUtils.runOnMainDelayed(300) {
                binding?.blurImage?.visibility = View.VISIBLE
                binding?.blurImage?.layoutParams?.height = binding?.contentLayout?.height!!
                binding?.blurImage?.setImageBitmap(
                    rsBlur(
                        context,
                        binding?.contentLayout?.let { drawMeasureView(it) },
                        25f,
                        0.9f
                    )
                )
            }
            // The limit layout appears at once, while the blurred image is filled in only after
            // the delay.
            binding?.limitLayout?.visibility = View.VISIBLE
        } else {
            binding?.blurImage?.visibility = View.GONE
            binding?.limitLayout?.visibility = View.GONE
        }
    }

    /**
     * Scales the source first, so 400x300 at scale 0.9 becomes 360x270, then blurs that copy with
     * the RenderScript intrinsic and returns it; the result is smaller than the source.
     */
    private fun rsBlur(context: Context?, source: Bitmap?, radius: Float, scale: Float): Bitmap? {
        if (context == null || source == null) {
            return null
        }

        val scaledWidth = (source.width * scale).toInt()
        val scaledHeight = (source.height * scale).toInt()
        val inputBmp = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false)
        val rs = RenderScript.create(context)
        val tempIn = Allocation.createFromBitmap(rs, inputBmp, Allocation.MipmapControl.MIPMAP_NONE, 1)
        val tmpOut = Allocation.createTyped(rs, tempIn.type)
        val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        intrinsicBlur.setInput(tempIn)
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 25f from initView is its
        // strongest blur.
        intrinsicBlur.setRadius(radius)
        intrinsicBlur.forEach(tmpOut)
        // The blurred pixels overwrite the scaled input bitmap, which is the bitmap returned.
        tmpOut.copyTo(inputBmp)
        // The RenderScript context is destroyed once the pixels have been copied back to the
        // bitmap.
        rs.destroy()
        return inputBmp
    }

    private fun sensorGoToMemberPage() {
        // The event is sent only when an AnalyticsApi plugin is registered; otherwise the call
        // does nothing.
        val plugin =
            AnalyticsSdk.findPlugin<AnalyticsApi>(AnalyticsApi::class.java)
        plugin?.let {
            val baseEvent = BaseEvent("mutual_click_template")
            // The backslash escapes Kotlin's string template, so the key begins with a literal
            // dollar sign.
            baseEvent.put("\$title", "ActivityTryst2CP")
            baseEvent.put("\$element_content", "to_PersonalPage")
            baseEvent.put("mutual_object_id", mRoomMember?.id)

            // The room id is attached only while a current room with an id exists.
            DranoLorState.currentRoom?.id?.let {
                baseEvent.put("attachment_id", it)
            }

            plugin.handleEvent(baseEvent)
        }
    }

    /**
     * Success passes the fetched member; failure and error both pass null, so the caller's
     * callback also runs when the request fails.
     */
    fun getMemberInfo(callback:(Member?)->Unit) {
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val id = mRoomMember?.id ?: ""
        // The second argument is "live_mini_card" in normal mode and an empty string in limit
        // mode.
        api.getMemberInfo(id, if (!mIsLimit) "live_mini_card" else "").request {
            this.setOnSuccess { _, result ->
                callback(result)
            }
            this.setOnFailure { _, _ ->
                callback(null)
            }
            this.setOnError { _, _ ->
                callback(null)
            }
        }
    }

}
