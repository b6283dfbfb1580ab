/*
 * Hosts the recommendation pages in a view pager under a tab bar, choosing people-recommend or
 * moment fragments from a remote module config switch. The binding outlives the view, so
 * inflation, page setup and the view-model subscription run only on the first onCreateView. A
 * province string from the view model renames the second tab and is forwarded to the province
 * page, but only while fine-location permission is granted and GPS is on. The location tip dialog
 * is dismissed in onDestroy.
 */
package com.alrivio.business.moment.ui.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth5.AuthManager
import app.config2.ConfigManager
import app.util5.dpToPx
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.storage.mmkv.StorageManager
import app.text.isNullish
import com.alrivio.business.moment.databinding.FragmentRecommendBinding
import com.alrivio.business.moment.viewmodel.SameCityPeopleRecommendViewModel
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.uikit.component.UiKitTextHintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration

class RecommendFragment : BaseFragment() {

    /**
     * Held for the fragment's whole life rather than the view's, so a later onCreateView returns
     * the same root without re-inflating.
     */
    private var mBinding: FragmentRecommendBinding? = null
    private var peopleRecommendAllFragment: PeopleRecommendFragment? = null
    /**
     * Only this page receives province data; while it is null, updateProvinceTab can still rename
     * the tab but the data update is skipped.
     */
    private var peopleRecommendProvinceFragment: PeopleRecommendFragment? = null
    private var peopleRecommendViewModel: SameCityPeopleRecommendViewModel? = null
    private var locationPermissionTipDialog: UiKitTextHintDialog? = null
    /**
     * Internal so LocationSettingsDialogListener can set it; set true whenever the user is sent to
     * a system settings page.
     */
    internal var fromSystemPermissionSettingPageBack = false;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check makes inflation and setup one-time; without it the pager and the observer
        // would be rebuilt each time the view is recreated.
        if (mBinding == null) {
            mBinding = FragmentRecommendBinding.inflate(inflater, container, false)
            initViewModel()
            initView()
        }
        return mBinding?.root
    }

    private fun initViewModel() {
        peopleRecommendViewModel =
            ViewModelProvider(this).get(SameCityPeopleRecommendViewModel::class.java)
        // Null values are dropped; every non-null string still has to pass the location and
        // default-province checks in updateProvinceTab.
        peopleRecommendViewModel?.stringLiveData?.observeSticky(false, viewLifecycleOwner) {
            if (it != null) {
                updateProvinceTab(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed and cleared only while showing; a dialog that was created but is not showing
        // keeps its reference.
        if (locationPermissionTipDialog != null && locationPermissionTipDialog!!.isShowing) {
            locationPermissionTipDialog?.dismiss()
            locationPermissionTipDialog = null
        }
    }

    private fun updateProvinceTab(it: String) {
        // Nothing changes when the fragment has no context or location is unusable (permission
        // denied or GPS off).
        val ctx = context ?: return
        if (!hasLocationAbility(ctx)) {
            return
        }
        // Empty values and the localized default province name are ignored, so the default text
        // never overwrites the tab title or triggers a data refresh.
        if (!it.isNullish() && it != LocaleManager.getString(StringRes2.defaultProvince)) {
            if (mBinding != null) {
                // 修改省份
                try {
                    // Index 1 is the province tab; with only one tab the lookup yields null or
                    // throws, and either way the rename is skipped without error.
                    val tabAt: View? = mBinding?.tabLayout?.getTabAt(1)
                    val tabAtTextView = tabAt?.findViewById<TextView>(ResourceIdsGroup2.tabTitle)
                    tabAtTextView?.text = it
                } catch (e: Throwable) {

                }
            }
            // 更新数据
            peopleRecommendProvinceFragment?.updateProvinceData(it)
        }
    }

    private fun hasLocationAbility(ctx: Context): Boolean {
        // Needs both the fine-location permission and an enabled GPS provider; coarse permission
        // alone returns false.
        return ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && isGpsServiceEnable(ctx)
    }

    private fun hasLocationAbilityButNotGetInfo(ctx: Context): Boolean {
        return hasLocationAbility(ctx) && StorageManager.getFallbackStorage().getString("key_location").isNullish()
    }

    private fun isGpsServiceEnable(context: Context): Boolean {
        val locationManager: LocationManager? =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val gps = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // If no LocationManager is available the GPS check counts as enabled, leaving the
        // permission as the only deciding factor.
        return gps ?: true
    }

    private fun isPeopleRecommendFuncOpened(): Boolean {
        // A missing config, switch object or flag yields false, which selects the moment pages.
        return ConfigManager.getModuleConfig().get()?.tt_ab_switch?.same_city_people_recommend_switch2
            ?: false
    }

    private fun initView() {
        if (mBinding == null) {
            return
        }
        // Stops before attach, since the pages below need the context and childFragmentManager.
        if (!isAdded) {
            return
        }
        mBinding?.tabLayout?.let {
            it.setTabLayoutMode("scale")
            it.setDefaultTextColor("#99000000")
            it.setSelectedTextColor("#00BFBF")
            it.setTabSize(14f, 14f)
        }
        // The tab styling above runs even without a context, but no pages are built.
        val ctx = context ?: return

        mBinding?.let {
            val titles: ArrayList<String> = arrayListOf()
            val fragments: ArrayList<Fragment> = arrayListOf()

            if (isPeopleRecommendFuncOpened()) {
                titles.add(LocaleManager.getString(StringRes2.recommendTab))
                fragments.add(PeopleRecommendFragment.create(0).also { fg ->
                    peopleRecommendAllFragment = fg
                })
                // A second page needs showSubTab() and a current member who is not female;
                // otherwise the tab bar is hidden and only one page remains.
                if (showSubTab() && !AuthManager.getMemberManager().getCurrentMember().isFemale) {
                    titles.add(LocaleManager.getString(StringRes2.provinceTab))
                    fragments.add(PeopleRecommendFragment.create(1).also { fg ->
                        peopleRecommendProvinceFragment = fg
                    })
                    it.tabLayout.visibility = View.VISIBLE
                } else {
                    it.tabLayout.visibility = View.GONE
                }
            } else {
                // In this branch titles are added only together with the second page, so with a
                // single page the title list stays empty while the bar is hidden.
                fragments.add(RecommendMomentFragment.newInstance(true, 0))
                val appConfig: AppConfiguration? = ConfigManager.getModuleConfig().get();
                val sameCitySwitch = appConfig?.tt_ab_switch?.same_city_switch ?: false;

                if (showSubTab() && sameCitySwitch && !AuthManager.getMemberManager().getCurrentMember().isFemale) {
                    fragments.add(
                        RecommendMomentFragment.newInstance(
                            true,
                            1
                        )
                    )
                    titles.add(LocaleManager.getString(StringRes2.recommendTab))
                    titles.add(LocaleManager.getString(StringRes2.provinceTab))
                    it.tabLayout.visibility = View.VISIBLE
                } else {
                    it.tabLayout.visibility = View.GONE
                }

            }
            // Binding happens after both lists are final: the pager starts on the first page and
            // the tab bar receives the titles and a 4dp value.
            it.viewPager.adapter = SimplePagerAdapter(childFragmentManager, fragments)
            it.viewPager.currentItem = 0
            it.tabLayout.setViewPager(ctx, it.viewPager, titles, dpToPx(4))
        }
    }

    private fun showSubTab(): Boolean {
        return false;
    }

    private fun showRequestLocationPermissionDialog(act: Activity) {
        locationPermissionTipDialog = UiKitTextHintDialog(act)
            .setTitleText(LocaleManager.getString(StringRes2.locationPermissionTitle))
            .setContentText(LocaleManager.getString(StringRes2.locationPermissionContent))
            .setNegativeText(LocaleManager.getString(StringRes2.locationPermissionNegative))
            .setPositiveText(LocaleManager.getString(StringRes2.locationPermissionPositive))
            .setOnClickListener(LocationSettingsDialogListener(act, this))
        locationPermissionTipDialog?.show()
    }

    private fun gotoSystemLocationSettingsPage(ctx: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        ctx.startActivity(intent)
        fromSystemPermissionSettingPageBack = true
    }

    private fun dismissLocationRequestView() {
        mBinding?.let { binding ->
            val animator: ValueAnimator = ValueAnimator.ofInt(dpToPx(30), dpToPx(0))
            animator.addUpdateListener {
                it.animatedValue.let { animatedValue ->
                    if (animatedValue is Int) {
                        val layoutParams: ViewGroup.LayoutParams? =
                            binding.tvLocationRequest.layoutParams
                        layoutParams?.height = animatedValue
                        layoutParams?.let { params ->
                            binding.tvLocationRequest.layoutParams = params
                        }

                        binding.tvLocationRequest.maxHeight = animatedValue
                    }
                }
            }
            animator.addListener(HideTipAnimatorListener(binding))
            animator.duration = 500
            animator.start()
        }
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle, so arguments is non-null on a freshly created
         * instance.
         */
        fun create() = RecommendFragment().apply {
            Bundle().also {
                arguments = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
