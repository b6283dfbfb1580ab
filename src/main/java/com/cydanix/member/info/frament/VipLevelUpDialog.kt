/*
 * Shows a VIP level-up dialog built from a VipLevelDetailBean that newInstance serializes into the
 * fragment arguments. The flow runs in order: onCreate reads the bean back, onCreateView inflates
 * the binding, and onViewCreated fills the images, privilege text and reward list. The bottom
 * button asks AssetApi.receiveVipPackage for the normal privilege package. A non-null result
 * closes this dialog and opens VipCollectRewardDialog. A failed request reports the error and
 * closes this dialog.
 */
package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.member.AssetApi
import com.cydanix.ViewUtils
import com.cydanix.member.common.databinding.DialogVipV2LevelUpLayoutBinding
import com.cydanix.member.common.databinding.ItemVipV2RewardBinding
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.vip.VipLevelDetailBean
import com.alrivio.core.common.data.vip.VipLevelPackageBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.client.NetworkManager
import member.route.StringIds
import text.StringUtils2
import util.ListUtils2

class VipLevelUpDialog : BaseDialogFragment() {

    private var mBinding: DialogVipV2LevelUpLayoutBinding? = null

    private var vipDetailBean: VipLevelDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bean is null when there are no arguments or the stored value is not a
        // VipLevelDetailBean; initView then returns early and the layout stays unfilled.
        vipDetailBean =
            if (arguments != null) arguments!!.getSerializable(KEY_CONTENT) as? VipLevelDetailBean else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once per fragment instance; later onCreateView calls return
        // the same root view.
        if (null == mBinding) {
            mBinding = DialogVipV2LevelUpLayoutBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (null != window) {
            window.attributes?.gravity = Gravity.CENTER
            // Removing the window background lets the layout's own background show, and setLayout
            // makes the dialog span the full width at wrap-content height.
            window.setBackgroundDrawable(null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setOnBackListener {
            dismissAllowingStateLoss()
        }
        // Tapping outside does not close the dialog; only the close icon, back, or the outcome of
        // the collect request dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val bean = vipDetailBean ?: return
        val localMBinding = mBinding ?: return

        ImageLoader.loadUrlWithDefaults(localMBinding.ivBg, bean.vipLevelInfo?.bgUrl)
        ImageLoader.loadUrlWithDefaults(localMBinding.ivCardIcon, bean.vipLevelInfo?.cardIconUrl)
        ImageLoader.loadUrlWithDefaults(localMBinding.ivUpTips, bean.vipLevelInfo?.upTipsUrl)
        ImageLoader.loadUrlWithDefaults(
            localMBinding.ivSelfPrivilegeBg,
            bean.vipLevelInfo?.selfPrivilegeBgUrl
        )
        val sb = StringBuilder()
        // Each exclusive item becomes one line, and freePlaymateCount wins over giftCount. For
        // example, authName "A" with freePlaymateCount 2 and giftCount 5 gives "A +2", while both
        // counts at 0 give just "A".
        for (it in bean.exclusivePrivilegePackages?.items ?: listOf()) {
            if (it.freePlaymateCount > 0 || it.giftCount > 0) {
                if (it.freePlaymateCount > 0) {
                    sb.append("${it.authName} +${it.freePlaymateCount}")
                } else {
                    sb.append("${it.authName} +${it.giftCount}")
                }
            } else {
                sb.append(it.authName)
            }
            sb.append("\n")
        }
        // Dropping the final newline keeps the text from ending in an empty line; with no items
        // the text is empty.
        localMBinding.tvPrivilege.text = StringUtils2.removeEnd(sb.toString(), "\n")

        val idList = ArrayList<Int>()
        // Each normal item is inflated as its own view, added to layoutRewards, and its id is
        // collected so the flow helper can arrange it.
        for (it in bean.normalPrivilegePackages?.items ?: listOf()) {
            val itemBinding = ItemVipV2RewardBinding.inflate(
                LayoutInflater.from(localMBinding.layoutRewards.context),
                null,
                false
            )
            ImageLoader.loadUrlWithDefaults(itemBinding.imageIcon, it.authDetailUrl)
            // giftCount is preferred over fieldCount; when neither is positive, the label still
            // shows "*0".
            val count = when {
                it.giftCount > 0 -> it.giftCount
                it.fieldCount > 0 -> it.fieldCount
                else -> 0
            }
            itemBinding.textValue.text = "${it.authName} *$count"

            // The duration label appears only for a positive useDay, for example 7 gives "7 "
            // followed by the localized days word.
            if (it.useDay > 0) {
                itemBinding.tvCount.text  =
                    "${it.useDay} ${LocaleManager.getString2(StringIds.days)}"
                ViewUtils.show(itemBinding.tvCount)
            } else {
                ViewUtils.hide(itemBinding.tvCount)
            }
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).let { lp ->
                itemBinding.root.layoutParams = lp
                // A generated id is required because the flow helper locates its children by id.
                itemBinding.root.id = View.generateViewId()
                localMBinding.layoutRewards.addView(itemBinding.root)
                idList.add(itemBinding.root.id)
            }
        }
        // The ids are set after every child is added, so the flow lays out the whole list at once.
        localMBinding.flowRewards.setReferencedIds(ListUtils2.toIntArray(idList))

        localMBinding.tvBtn.text = LocaleManager.getString2(StringIds.collectOrBuy)
        localMBinding.tvBtn.setOnNoDoubleClickListener {
            // A missing VIP level is sent as -1.
            collectOrBuyPackage(bean.vipLevelInfo?.vip_level ?: -1, bean.normalPrivilegePackages)
        }

        localMBinding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun collectOrBuyPackage(vipLevel: Int, packageBean: VipLevelPackageBean?) {
        // Without a normal package, the click does nothing.
        packageBean ?: return
        lifecycleScope.launchSafe {
            runCatching {
                NetworkManager.createService(AssetApi::class.java)
                    .receiveVipPackage(vipLevel, packageBean.getType, packageBean.packageId)
                        .let {
                        // A null response leaves this dialog open, and nothing else is shown.
                        if (it != null) {
                            dismissAllowingStateLoss()
                            val dialog = VipCollectRewardDialog.newInstance(packageBean)
                            NavigationManager.showDialog(dialog)
                        }
                    }
            }.onFailure {
                it.handleError()
                // After reporting the error, the dialog closes so the user is not left on a failed
                // action.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * Shared key used to write the bean in newInstance and read it back in onCreate.
         */
        private const val KEY_CONTENT = "key_content"

        /**
         * @param bean :升级信息
         */
        fun newInstance(bean: VipLevelDetailBean): VipLevelUpDialog {
            val dialog = VipLevelUpDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CONTENT, bean)
            dialog.arguments = bundle
            return dialog
        }
    }
}
