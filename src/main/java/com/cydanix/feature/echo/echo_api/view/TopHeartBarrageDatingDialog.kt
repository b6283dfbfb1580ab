/*
 * Shows a floating card for an incoming barrage message, with the sender's avatar, the message
 * content, a line for age, constellation and tag, and a reply button that counts down from 20
 * seconds. A dialog manager drives it through DialogControllable. canShow decides whether it may
 * appear, and doShow adds it into the host activity's app_float_container. doShow needs
 * setContainer to have been called first. onViewCreated fills the views, wires the clicks and
 * starts the countdown. Close, reply or the countdown reaching zero removes the fragment, and
 * onDestroy stops the timer and reports the dismissal.
 */
package com.cydanix.feature.echo.echo_api.view

import analytics2.AnalyticsTracker as EventTracker
import app.common2.SceneManager
import app.dialog.DialogControllable
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.text.isNullish
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogBarrageDatingBinding
import com.cydanix.feature.echo.echo_api.ui.PublicBarrageDialogUI
import com.alrivio.core.uikit.containers.BaseFragment
import echo.PrimaryAttrIds
import echo.StringIds

class TopHeartBarrageDatingDialog(val customMsg: IMBean? = null) :
    BaseFragment(), DialogControllable {

    /**
     * Set in onCreateView; every view access goes through it null-safely.
     */
    private var mBinding: EchoDialogBarrageDatingBinding? = null
    /**
     * Created in initView; countdown ticks run on it until onDestroy clears it, after which
     * syncGetBarrage posts nothing.
     */
    private var mHandler: Handler? = null

    /**
     * Seconds left on the reply button; syncGetBarrage lowers it by one per tick.
     */
    private var timeNumber = 20
    /**
     * Its activity's fragment manager both adds and removes this fragment, so while it is null
     * doShow and finish do nothing.
     */
    var mContainerFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = EchoDialogBarrageDatingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        syncGetBarrage()

    }

    /**
     * Clearing the pending callbacks stops a queued tick from updating views or calling finish
     * after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        notifyDismiss()
    }

    /**
     * Removes the fragment with the same animations doShow uses to add it; commitAllowingStateLoss
     * lets the removal run even after the host has saved its state.
     */
    private fun finish() {
        mContainerFragment?.activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
            PrimaryAttrIds.enterAnim, PrimaryAttrIds.exitAnim
        )?.remove(this)?.commitAllowingStateLoss()
    }


    private fun initListener() {
        mBinding?.closeView?.setOnClickListener {
            EventTracker.trackClick("bullet_match", "close")
            finish()
        }
        // When customMsg is present, opens the reply dialog in the current fragment's child
        // fragment manager with the message and member fields. The card closes either way.
        mBinding?.replyView?.setOnClickListener {
            EventTracker.trackClick("bullet_match", "respond")

            customMsg?.let {
                NavigationManager.showDialog(
                    PublicBarrageDialogUI(
                        it.echo_msg?.msg_id,
                        it.member?.avatar_url,
                        it.active_at,
                        it.echo_msg?.content,
                        it.echo_msg?.msg_tag_type,
                        it.member?.id,
                        it.member?.nickname,

                        ),
                    NavigationManager.getCurrentFragment()?.childFragmentManager
                )
            }
            finish()
        }
    }

    private fun initView() {
        EventTracker.trackExpose("bullet_match")
        mHandler = Handler()

        mBinding?.contentView?.text = customMsg?.echo_msg?.content
        ImageLoader.loadUrlWithDefaults(
            mBinding?.avatarView, customMsg?.member?.avatar_url, isCircle = true
        )
        val age = customMsg?.member?.age
        // A missing age or an age of 0 gives an empty string, so the tip line then starts with " ·
        // ".
        var ageText = if (age != null) {
            if (age == 0) "" else "$age${LocaleManager.getString(StringIds.ageUnit)}"
        } else {
            ""
        }
        // The first label shows the full 20s; the pronoun comes from isFemale.
        mBinding?.replyView?.text =
            "${LocaleManager.getString(StringIds.replyLabel)}${if (customMsg?.member?.isFemale() == true) "她" else LocaleManager.getString(StringIds.pronounHe)}（${timeNumber}s）"

        val constellation = customMsg?.constellation_introduce
        // Keeps the second full-width-comma segment, so "A，B，C" gives "B"; fewer than two segments
        // gives an empty property.
        val split = constellation?.split("，")
        val property = if (split != null && split.size > 1) {
            "${split[1]}"
        } else ""
        // Tag types 0 to 3 each append a coloured tag label as an HTML font span; any other or
        // null type leaves only age and property.
        var tipViewText = if (customMsg?.echo_msg?.msg_tag_type == 0) {
            "$ageText · $property · <font color=#FF769E>${LocaleManager.getString(StringIds.tagLabelPink)}</font>"
        } else if (customMsg?.echo_msg?.msg_tag_type == 1) {
            "$ageText · $property · <font color=#FF9D02>${LocaleManager.getString(StringIds.tagLabelOrange)}</font>"
        } else if (customMsg?.echo_msg?.msg_tag_type == 2) {
            "$ageText · $property · <font color=#979DFF>${LocaleManager.getString(StringIds.tagLabelPurple)}</font>"
        } else if (customMsg?.echo_msg?.msg_tag_type == 3) {
            "$ageText · $property · <font color=#33DEDC>${LocaleManager.getString(StringIds.tagLabelCyan)}</font>"
        } else {
            "$ageText · $property"
        }
        mBinding?.tipView?.text = Html.fromHtml(tipViewText)
    }

    // 每秒刷新一次倒计时，归零后关闭
    fun syncGetBarrage() {
        // Each tick schedules the next only after it updates, so ticks are one second apart.
        // Starting at 20, the label reads 19s after one second, and finish runs on the tick that
        // reaches 0, about 20 seconds in.
        mHandler?.postDelayed({
            timeNumber--
            mBinding?.replyView?.text =
                "${LocaleManager.getString(StringIds.replyLabel)}${if (customMsg?.member?.sex == 1) "她" else LocaleManager.getString(StringIds.pronounHe)}（${timeNumber}s）"
            if (timeNumber <= 0) {
                finish()
            } else {
                syncGetBarrage()
            }
        }, 1000)
    }


    /**
     * The container id is looked up by resource name at runtime; a missing host resource or name
     * gives id 0.
     */
    override fun doShow() {
        //设置固定位置app_float_container
        mContainerFragment?.requireActivity()?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
            PrimaryAttrIds.enterAnim, PrimaryAttrIds.exitAnim
        )?.add(
            mContainerFragment?.resources?.getIdentifier(
                "app_float_container",
                "id",
                mContainerFragment?.context?.packageName
            ) ?: 0, this@TopHeartBarrageDatingDialog
        )?.commitAllowingStateLoss()


    }

    fun setContainer(fragment: Fragment?) {
        mContainerFragment = fragment
    }

    /**
     * Returns false while the current fragment's class is listed; otherwise it allows showing only
     * when none of the three named scenes is active.
     */
    override fun canShow(): Boolean {
        // 这些页面在前台时不弹出
        val list = listOf(
            "com.cydanix.msg.msg_api.conversation.ConversationFragment",
            "com.cydanix.feature.member.avatar.upload.UploadAvatarFragment",
            "com.alrivio.business.moment.publish.ui.publish.TakeShotFragment",
            "com.alrivio.business.moment.publish.ui.publish.PublicTypeFragment",
            "com.alrivio.business.moment.publish.ui.publish.NewPublishFragment",
            "com.alrivio.business.moment.publish.ui.publish.WidgetGuideFragment",
            "com.alrivio.business.moment.publish.ui.publish.PublishMomentFragment",
            "com.alrivio.core.uikit.qrcode.ui.UikitQRCodeScanFragment",
            "com.cydanix.member.guide.ui.WidgetTeachingGuideFragment"
        )
        val currentFragment = NavigationManager.getCurrentFragment()
        // The full class name, with package, is what the list is matched against.
        val simpleName = currentFragment?.javaClass?.name
        return if (!isNullish(simpleName) && list.contains(simpleName)) {
            false
        } else {
            !SceneManager.isAnyInScene("SEND_BARRAGE", "SCENE_MASK", "SCENE_PAY")
        }
    }

    override fun getUniqueName(): String {
        return javaClass.name
    }

    /**
     * Fixed priority value handed to the dialog manager.
     */
    override fun getPriority(): Int {
        return 4
    }

    /**
     * Left empty, because removal happens in finish and the dismissal is reported from onDestroy.
     */
    override fun doDismiss() {
    }
}
