/*
 * Hosts the member family tab: it builds one binding with a default page background, swaps in a
 * country skin background while that skin is valid, and fills the family container with a routed
 * child fragment chosen from MemberMineViewModel's member data. The member is reloaded on every
 * resume and on each QuitEvent, and a QuitEvent can ask the next family list fragment to open its
 * create screen.
 */
package com.cydanix.member.api.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import app.analytics3.AnalyticsSdk
import app.event.EventBusHelper
import app.event.QuitEvent
import app.image2.ImageLoader
import app.router2.Router
import com.cydanix.ViewUtils
import com.cydanix.member.api.databinding.FragmentTabMemberMineFamilyBinding
import com.cydanix.member.api.viewmodel.MemberMineViewModel
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.LanteTecConfig
import lantetec.repository.LanteTecConfigRepository
import lantetec.isWithinValidPeriod
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resid.secondary.SecondaryDrawableIds
import resid.secondary.SecondaryViewIds
import analytics3.AnalyticsTracker

class TabMemberMineFamily : BaseFragment(true) {
    var mBinding: FragmentTabMemberMineFamilyBinding? = null
    private var mMineViewModel: MemberMineViewModel? = null
    private var mSelfMember: Member? = null
    /**
     * Set only by onSelfFamilyChange and cleared once passed to a newly built list fragment; if
     * that fragment already exists, the request waits for the next one built.
     */
    private var mNeedOpenCreateFra = false

    private fun initView() {}
    private fun initGarteViaIcon() {
        val lifecycle = lifecycle
        launchSafe(lifecycle.coroutineScope) {
            mBinding?.garteViaIcon?.setLifecycle(lifecycle)
        }
    }

    /**
     * Each branch first checks its own tag, so repeated member updates do not rebuild the child,
     * and replace drops whatever the other branch left. For example, a member who just joined a
     * family has "tag_has_family" present but no "tag_no_family", so the info page replaces the
     * list.
     */
    private fun notifyMemberInfo() {
        if (mSelfMember?.family != null) {
            if (childFragmentManager.findFragmentByTag("tag_no_family") == null) {
                val frag = Router.route("route://public/live/family/info_mine")
                        .addParameter("from", "tab_mine_family")
                        .addParameter("room_id", mSelfMember?.family?.id)
                        .build() as? Fragment
                frag?.let {
                    childFragmentManager.beginTransaction()
                            .replace(SecondaryViewIds.familyContainer, it, "tag_no_family").commit()
                }
            }
        } else {
            if (childFragmentManager.findFragmentByTag("tag_has_family") == null) {
                val builder = Router.route("route://family/list_mine")
                if (mNeedOpenCreateFra) {
                    builder.addParameter("isOpenCreateFra", true)
                    mNeedOpenCreateFra = false
                }
                val frag = builder.build() as? Fragment
                frag?.let {
                    childFragmentManager.beginTransaction()
                            .replace(SecondaryViewIds.familyContainer, it, "tag_has_family")
                            .commit()
                }
            }

        }
    }

    /**
     * 订阅首页皮肤配置，更新页面背景
     */
    private fun subscribeData() {
        // Collected in the fragment's lifecycleScope rather than the view's, matching the binding
        // that survives view recreation.
        launchSafe(lifecycleScope) {
            LanteTecConfigRepository.countrySkinItemFlow.collect(SkinBackgroundCollector())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onDestroy, so events arrive for the whole fragment lifetime, even while no
        // view exists.
        EventBusHelper.register2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mMineViewModel == null) {
            mMineViewModel = ViewModelProvider(this).get(MemberMineViewModel::class.java)
        }
        // The binding, default background and skin subscription are created once per fragment
        // instance, and later view creations reuse the same root.
        if (mBinding == null) {
            mBinding = FragmentTabMemberMineFamilyBinding.inflate(inflater, container, false)
            ImageLoader.loadResourceSizedWithDefaults(mBinding?.ivPageBg, SecondaryDrawableIds.defaultPageBg, ViewUtils.dp2px(240), ViewUtils.dp2px(200))
            initView()
            subscribeData()
        }
        // Registered again on each view creation against viewLifecycleOwner, so it goes away with
        // the view; every member value re-routes the family container.
        mMineViewModel?.run {
            memberLiveData?.observeSticky(false, viewLifecycleOwner, {
                mSelfMember = it
                notifyMemberInfo()
            })
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGarteViaIcon()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onResume() {
        super.onResume()
        // Each reload feeds memberLiveData, which runs notifyMemberInfo through the observer.
        mMineViewModel?.loadMember()
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.run {
            trackFragment(this@TabMemberMineFamily)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfFamilyChange(event: QuitEvent) {
        if (event.openCreateFragment) {
            mNeedOpenCreateFra = true
        }
        mMineViewModel?.loadMember()

    }


    private inner class SkinBackgroundCollector : FlowCollector<LanteTecConfig.CountrySkinItem?> {
        override suspend fun emit(value: LanteTecConfig.CountrySkinItem?) {
            applyCountrySkin(value)
        }

        suspend fun applyCountrySkin(home: LanteTecConfig.CountrySkinItem?) {
            val inTime = isWithinValidPeriod(home)

            // Values arriving before the binding exists or outside the valid period are dropped,
            // and the current background stays.
            if (mBinding == null || !inTime) {
                return
            }

            // A missing or blank family tab pageBg gives null, so the default background stays.
            val url = home?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_FAMILY.value)?.pageBg?.takeUnless { it.isBlank() }

            if (null != url) {
                ImageLoader.loadUrlWithDefaults(mBinding?.ivPageBg, url)
            }
        }
    }
}
