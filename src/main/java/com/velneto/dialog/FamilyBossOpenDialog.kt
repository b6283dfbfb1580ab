/*
 * Shows a centered dialog with the family boss reward for the current session and its open times,
 * and closes itself once the shared FamilyBossViewModel reports that the boss was opened. onCreate
 * reads the arguments built by newInstance. onCreateView inflates the binding once, then fills it
 * from the active config and the info bean. onStart sizes the window. The view model sits in the
 * parent fragment's store, so this dialog must be added as a child fragment, and it shares that
 * instance with its parent.
 */
package com.velneto.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.config2.ConfigManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.fennevik.skill.viewmodel.SkillViewModel
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.dialog.applyScreenAdaptation
import com.velneto.adapter.FamilyBossRewardAdapter
import com.velneto.bean.FamilyBossCallInfo
import com.velneto.bean.FamilyBossInfoBean
import com.velneto.family.boss.databinding.DialogFamilyBossOpenBinding
import com.velneto.family.vm.FamilyBossViewModel
import config.findRewardByLevel
import app.event.FlowEventBus
import bossevent.ClickEvent
import familyboss.FamilyBossDimens
import familyboss.FamilyBossMessageIds
import app.locale2.LocaleManager
import app.router2.Router
import java.util.ArrayList

class FamilyBossOpenDialog : BaseDialogFragment() {

    private var mBinding: DialogFamilyBossOpenBinding? = null

    private var mFamilyBossInfoBean: FamilyBossInfoBean? = null
    private var mFamilyBossCallInfo: FamilyBossCallInfo? = null
    private var skillViewModel: SkillViewModel? = null
    private var mAdapter: FamilyBossRewardAdapter? = null

    var outerInterface: OuterListener? = null

    interface OuterListener

    /**
     * Evaluated on first access, which happens inside the coroutine launched by initData;
     * requireParentFragment throws IllegalStateException if no parent fragment hosts this dialog.
     */
    private val parentOwner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }

    /**
     * Scoped to the parent's ViewModelStore so the parent and this dialog observe the same
     * instance. The parent's default factory and creation extras are used when it has them;
     * otherwise this fragment's factory is used with empty extras.
     */
    private val mFamilyBossViewModel by createViewModelLazy(
        FamilyBossViewModel::class,
        { parentOwner.viewModelStore },
        factoryProducer = {
            parentOwner.takeIf { it is HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            parentOwner.takeIf { it is HasDefaultViewModelProviderFactory }
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        },
    )

    private fun initData(binding: DialogFamilyBossOpenBinding) {
        val familyGarviRia =
            ConfigManager.getActiveConfigPref().get()?.family_boss_cfg
        // The view toggled here is the one whose click opens the rank list, so it can only be
        // reached when the config sets isShowRank to exactly 1; a missing config hides it.
        if (familyGarviRia?.isShowRank == 1) {
            binding.e.visibility = View.VISIBLE
        } else {
            binding.e.visibility = View.GONE
        }

        // A null info bean or timeSession falls back to reward level 1.
        val reward = familyGarviRia?.findRewardByLevel(mFamilyBossInfoBean?.timeSession ?: 1)

        // For an openDuration of ["20:00", "21:00"] the label reads "20:00 21:00"; a null list
        // gives an empty string.
        val openTitle = mFamilyBossInfoBean?.openDuration?.joinToString(" ") ?: ""
        val str = LocaleManager.getFormattedString(
            FamilyBossMessageIds.family_boss_open_dialog_open_title, *arrayOf(" ")
        )
        binding.o.text = str
        binding.n.text = openTitle

        // With no config, or no reward for the level, the adapter gets an empty list.
        val list = reward?.rewards ?: ArrayList()
        val adapter = FamilyBossRewardAdapter(list)
        binding.j.adapter = adapter
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(3)
        layoutManager.setAlignItems(2)
        binding.j.layoutManager = layoutManager
        mAdapter = adapter
        // Launched on every onCreateView call, not only on the first inflate. Each openEvents
        // emission posts ClickEvent(1) to the event bus before dismissing. The dismissal allows
        // state loss, so it does not throw when it runs after the state has been saved.
        lifecycleScope.launchSafe {
            // Dismiss once the boss has been opened
            mFamilyBossViewModel.openEvents.collect {
                FlowEventBus.tryEmit(ClickEvent(1))
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogFamilyBossOpenBinding) {

        applyScreenAdaptation(binding.root)

        binding.f.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }


        binding.e.setOnNoDoubleClickListener {
            showRankList()
        }
    }

    private fun showRankList() {
        Router.route("/rank/list/main")
            .addParameter("rank_name", "family_boss")
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        mFamilyBossInfoBean =
            arguments?.getSerializable(KEY_FAMILY_BOSS_INFO_BEAN) as? FamilyBossInfoBean
        mFamilyBossCallInfo =
            arguments?.getSerializable(KEY_FAMILY_BOSS_CALL_INFO) as? FamilyBossCallInfo
        skillViewModel =
            ViewModelProvider(this)[SkillViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding survives view recreation, so initView registers its listeners only once
        // while initData refills the content each time.
        var binding = mBinding
        if (null == binding) {
            binding = DialogFamilyBossOpenBinding.inflate(inflater, container, false)
            mBinding = binding
            initView(binding)
        }
        initData(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // setLayout and the reassigned attributes both use this resource width and a wrapped
        // height. Assigning the attributes back to the window is what applies the gravity change.
        val width = resources.getDimensionPixelSize(FamilyBossDimens.dialog_width)
        dialog?.window?.apply window@{
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.attributes?.apply {
                gravity = Gravity.CENTER
                this.width = width
                this.height = WindowManager.LayoutParams.WRAP_CONTENT
                this@window.attributes = this
            }
        }
    }

    companion object {
        const val TAG = "FamilyBossOpenDialog"
        private const val KEY_FAMILY_BOSS_INFO_BEAN = "key_family_boss_info_bean"
        const val KEY_FAMILY_BOSS_CALL_INFO = "room_call_info"
        /**
         * info may be null; the bean then stays null, and initData uses level 1 and an empty
         * open-time label.
         */
        fun newInstance(info: FamilyBossInfoBean?, familyBossCallInfo: FamilyBossCallInfo) =
            FamilyBossOpenDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_FAMILY_BOSS_INFO_BEAN, info)
                    putSerializable(KEY_FAMILY_BOSS_CALL_INFO, familyBossCallInfo)
                }
            }
    }
}
