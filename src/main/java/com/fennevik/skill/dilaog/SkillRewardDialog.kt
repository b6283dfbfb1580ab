/*
 * Shows a dialog of skill rewards held in data, which Router.inject fills in onCreate before any
 * view exists. onCreateView inflates the binding once and hooks up the view model observer.
 * onViewCreated then stretches the window to full width and calls initView, which shows a
 * single-gift layout for exactly one reward and a list otherwise. The close button dismisses
 * through an override that does nothing once the fragment is detached.
 */
package com.fennevik.skill.dilaog

import res.SkillDrawables
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.image2.ImageLoader
import com.fennevik.skill.adapter.SkillRewardListAdapter
import com.fennevik.skill.bean.SkillRewardBean
import com.fennevik.skill.skill_main.databinding.DialogSkillRewardBinding
import com.fennevik.skill.viewmodel.SkillViewModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.router2.Router

open class SkillRewardDialog : BaseDialogFragment() {

    private var skillViewModel: SkillViewModel? = null
    private var mBinding: DialogSkillRewardBinding? = null
    /**
     * SkillRewardDialogInjection sets this from the "reward_bean" argument, and it must be in
     * place before onViewCreated because initView reads it only there.
     */
    var data: SkillRewardBean? = null
    /**
     * This is created only on the multi-reward path and stays null when a single reward is shown.
     */
    private var adapter: SkillRewardListAdapter? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Nothing is drawn when the fragment has no context or the binding is missing.
        context?.let {
            mBinding?.let { binding ->
                ImageLoader.loadResourceWithDefaults(binding.bgImage, SkillDrawables.rewardBackground)
                // Only a list of exactly one takes this branch, so zero rewards, a null list or
                // null data all fall to the list branch, which hands the possibly null list to the
                // adapter.
                if (data?.rewards?.size == 1) {
                    val gift = data?.rewards?.firstOrNull()
                    binding.recyclerView.visibility = View.GONE
                    binding.singleGiftIcon.visibility = View.VISIBLE
                    binding.singleGiftName.visibility = View.VISIBLE
                    gift?.let { value ->
                        ImageLoader.loadUrlWithDefaults(binding.singleGiftIcon, value.icon_url)
                        // A gift named Rose with count 3 shows as "Rosex3", with no spaces.
                        binding.singleGiftName.text = "${value.name}x${value.count}"   // 礼物名字 x 数量
                    }
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.singleGiftIcon.visibility = View.GONE
                    binding.singleGiftName.visibility = View.GONE
                    val layoutManager = LinearLayoutManager(it)
                    binding.recyclerView.setLayoutManager(layoutManager)
                    adapter = SkillRewardListAdapter()
                    adapter?.updateGifts(data?.rewards)
                    // 设置适配器
                    binding.recyclerView.setAdapter(adapter)
                }

                binding.closeButton.setOnClickListener(object : NoDoubleClickListener() {

                    override fun onNoDoubleClick(v: View?) {
                        // This goes through the override below, so a tap after the fragment is
                        // detached does nothing.
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
    }

    private fun initViewModelObserver() {
        // The view model is fetched once and reused, but onResume calls this again, so
        // observeSticky runs on every resume as well as after the first inflation.
        if (skillViewModel == null) {
            // ViewModelProvider(this) scopes the view model to this fragment, not to its activity.
            skillViewModel = ViewModelProvider(this).get(SkillViewModel::class.java)
        }
        skillViewModel?.wrapLivedata?.observeSticky(false, viewLifecycleOwner) {
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal is skipped while the fragment is not attached or has no fragment manager.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView and onViewCreated so that data is filled from the
        // route arguments when initView reads it.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across calls, so inflation and the first observer
        // registration happen once per instance.
        if (mBinding == null) {
            mBinding = DialogSkillRewardBinding.inflate(inflater, container, false)
            initViewModelObserver()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        initViewModelObserver()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window becomes parent width and content height, and this runs each time the view is
        // created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
        loadData()
    }

    private fun loadData() {

    }

    companion object

}
