/*
 * Shows one preheat activity, passed in as a serialized bean, in a bottom dialog: the room avatar,
 * the owner's name, age, gender styling and VIP icon, the activity text and status, up to three
 * subscriber avatars and a subscriber count. The bean is read in onCreate, and the view is
 * inflated and filled in onCreateView. The subscribe button switches between subscribe and
 * unsubscribe calls to PreHeatApi. After each successful call, the button's background, label and
 * click handler are swapped, so a press runs the action opposite to the label shown. Coroutine
 * callbacks touch the views only while binding is non-null.
 */
package com.velneto.preheat.activity.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import app.client.NetworkManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.preheat.activity.bean.PreheatParamBean
import com.velneto.preheat.activity.databinding.EchoDialogPreheatActivityDetailBinding
import preheat.PreHeatApi
import res.PreheatDrawables
import res.ResKeys

class PreheatActivityDetailDialog : BaseBottomDialogFragment() {

    companion object {

        private const val BUNDLE_KEY_ACTIVITY_INFO = "activity_info"

        /**
         * The bean goes into the arguments with putSerializable, so it must be Serializable;
         * onCreate reads it back under the same key.
         */
        fun newInstance(preHeatInfo: PreHeatActivityBean): PreheatActivityDetailDialog {
            return PreheatActivityDetailDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_ACTIVITY_INFO, preHeatInfo)
                }
            }
        }
    }

    private var mActivityInfo: PreHeatActivityBean? = null
    private var binding: EchoDialogPreheatActivityDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves mActivityInfo null if the argument is missing or of another type;
        // initView then returns early and the layout stays unfilled.
        mActivityInfo = arguments?.getSerializable(BUNDLE_KEY_ACTIVITY_INFO) as? PreHeatActivityBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated and filled only when no binding is held; onDestroyView clears it,
        // so a recreated view is inflated and filled again.
        if (binding == null) {
            binding = EchoDialogPreheatActivityDetailBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, a subscribe or unsubscribe call that finishes after the view is gone
        // skips its view updates.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Widens the window to full width with content height; this runs in onStart, when the
        // dialog's window exists.
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        val activityInfo = mActivityInfo ?: return
        val binding = binding ?: return
        val activityStartUserInfo = activityInfo.roomOwner
        // The room avatar is used unless it is null or blank. Then the owner's avatar is tried,
        // and an empty string is passed if that is null too.
        val imageUrl = if (!activityInfo.roomAvatar.isNullOrBlank()) {
            activityInfo.roomAvatar
        } else {
            activityStartUserInfo?.avatarUrl ?: ""
        }
        ImageLoader.loadUrlWithDefaults(binding.ivRoomAvatar, imageUrl, isCircle = true)
        binding.tvNickname.text = activityInfo.roomOwner?.nickname ?: ""
        binding.tvAge.text = activityInfo.roomOwner?.age?.toString() ?: ""
        // Female styling applies only when isFemale returns true; a null owner gets the male icon
        // and background.
        if (activityInfo.roomOwner?.isFemale() == true) {
            binding.ivGender.setImageResource(PreheatDrawables.getGenderFemaleIcon)
            binding.layoutGender.setBackgroundResource(PreheatDrawables.getFemaleBackground)
        } else {
            binding.ivGender.setImageResource(PreheatDrawables.getGenderMaleIcon)
            binding.layoutGender.setBackgroundResource(PreheatDrawables.getMaleBackground)
        }
        ImageLoader.loadUrlWithDefaults(binding.ivVip, activityInfo.roomOwner?.vipIcon)
        binding.tvActivityName.text = activityInfo.activityName ?: ""
        binding.tvActivityDescription.text = activityInfo.activityDescription ?: ""
        binding.tvStatus.text = activityInfo.statusText
        val subscribedUsers = activityInfo.subscribedUsers
        // getOrNull yields null past the list's end, so with two subscribers the third avatar slot
        // is loaded with a null URL.
        val userInfo1 = subscribedUsers?.getOrNull(0)
        val userInfo2 = subscribedUsers?.getOrNull(1)
        val userInfo3 = subscribedUsers?.getOrNull(2)
        ImageLoader.loadUrlWithDefaults(binding.ivSubscriber1, userInfo1?.avatarUrl, isCircle = true)
        ImageLoader.loadUrlWithDefaults(binding.ivSubscriber2, userInfo2?.avatarUrl, isCircle = true)
        ImageLoader.loadUrlWithDefaults(binding.ivSubscriber3, userInfo3?.avatarUrl, isCircle = true)
        // The count is the full list size, so five subscribers show "5" while only three avatars
        // appear.
        binding.tvSubscribedCount.text = (subscribedUsers?.size ?: 0).toString()
        // The current member counts as subscribed when listed among the subscribed users
        val currentMemberId = AuthManager.getMemberManager().currentMember.member_id
        var isSubscribed = false
        subscribedUsers?.forEach {
            // memberId is turned into a string to compare it with member_id.
            if (it.memberId.toString() == currentMemberId) {
                isSubscribed = true
                // This ends only the current lambda call; later items are still visited, and
                // isSubscribed stays true.
                return@forEach
            }
        }
        if (isSubscribed) {
            binding.btnSubscribe.setBackgroundResource(PreheatDrawables.getSubscribedBackground)
            binding.tvSubscribe.text = LocaleManager.getString(ResKeys.subscribed)
            binding.btnSubscribe.setOnNoDoubleClickListener {
                unsubscribe(activityInfo)
            }
        } else {
            binding.btnSubscribe.setBackgroundResource(PreheatDrawables.getSubscribeBackground)
            binding.tvSubscribe.text = LocaleManager.getString(ResKeys.subscribe)
            binding.btnSubscribe.setOnNoDoubleClickListener {
                subscribe(activityInfo)
            }
        }
        binding.ivClose.setOnNoDoubleClickListener {
            // Dismisses even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun subscribe(bean: PreHeatActivityBean) {
        // Runs in lifecycleScope. Any exception from the call is passed to handleError, and the
        // button is left unchanged.
        lifecycleScope.launchSafe {
            try {
                val api = NetworkManager.createService(PreHeatApi::class.java)
                api.subscribeActivity(PreheatParamBean(bean.activityId))
                // The button flips to the subscribed state only after subscribeActivity returns
                // without throwing.
                binding?.let {
                    it.btnSubscribe.setBackgroundResource(PreheatDrawables.getSubscribedBackground)
                    it.tvSubscribe.text =
                        LocaleManager.getString(ResKeys.subscribed)
                    it.btnSubscribe.setOnNoDoubleClickListener {
                        unsubscribe(bean)
                    }
                }
            } catch (throwable: Throwable) {
                throwable.handleError()
            }
        }
    }

    private fun unsubscribe(bean: PreHeatActivityBean) {
        lifecycleScope.launchSafe {
            try {
                val api = NetworkManager.createService(PreHeatApi::class.java)
                // Mirrors subscribe: the button returns to the subscribe state only after
                // unsubscribeActivity succeeds.
                api.unsubscribeActivity(PreheatParamBean(bean.activityId))
                binding?.let {
                    it.btnSubscribe.setBackgroundResource(PreheatDrawables.getSubscribeBackground)
                    it.tvSubscribe.text = LocaleManager.getString(ResKeys.subscribe)
                    it.btnSubscribe.setOnNoDoubleClickListener {
                        subscribe(bean)
                    }
                }
            } catch (throwable: Throwable) {
                throwable.handleError()
            }
        }
    }
}
