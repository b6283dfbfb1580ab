/*
 * Shows a target's skills in a four-column grid. onViewCreated wires the observer, then the list,
 * then loadData, which asks SkillViewModel to fetch skills for targetId. Results arrive through
 * the view model's LiveData and are posted as a BindSkillsAction, so onBindSkillData runs later
 * and switches between the empty view and the list. A SkillUpgradeEvent triggers a refetch. Event
 * bus registration spans onCreate to onDestroy. Tapping a skill opens an upgrade preview dialog
 * only on the user's own list.
 */
package com.fennevik.skill.fragment

import app.router2.Router
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventBusHelper
import com.fennevik.skill.adapter.SkillListAdapter
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.event.SkillUpgradeEvent
import com.fennevik.skill.skill_main.databinding.FragmentSkillListBinding
import com.fennevik.skill.viewmodel.SkillViewModel
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import config.ConfigStore as AppConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import format.DataFormat as ParamMode
import task.TaskUtil

open class SkillListFragment : BaseImmersiveFragment() {

    var targetId: String? = null
    private var skillViewModel: SkillViewModel? = null
    private var listAdapter: SkillListAdapter? = null
    private var upgradeDialog: BaseDialogFragment? = null

    private var binding: FragmentSkillListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once per fragment instance; later calls return the same root.
        if (binding == null) {
            binding = FragmentSkillListBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Only a dialog that is still showing is dismissed. The state-loss variant is used because
        // onDestroy can run after state is saved, when a plain dismiss would throw.
        if (upgradeDialog?.dialog?.isShowing == true) {
            upgradeDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Delivered on the main thread, so the refetch starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkillUpgrade(event: SkillUpgradeEvent) {
        this.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer and the adapter are set up before loadData, so fetched results have
        // somewhere to go.
        this.initViewModelObserver()
        this.initView()
        this.loadData()
    }

    private fun initView() {
        context?.let { context ->
            binding?.run {

                // Four cells per row, scrolling vertically.
                val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                this.recyclerView.layoutManager = layoutManager

                listAdapter = SkillListAdapter(0).also {
                    it.setupLayoutManager(layoutManager)
                }
                this.recyclerView.adapter = listAdapter
                // The item argument is ignored; only the clicked bean is used.
                listAdapter?.clickListener = { bean, _ ->
                    onSKillClicked(bean)
                }
            }
        }
    }

    private fun initViewModelObserver() {
        if (null == skillViewModel) {
            skillViewModel = ViewModelProvider(this).get(SkillViewModel::class.java)
        }
        skillViewModel?.skillWrapperLiveData?.observeSticky(false, viewLifecycleOwner, ChangeObserverAdapter {
            // Binding is posted through TaskUtil with a 0L argument instead of running inside
            // onChanged.
            TaskUtil.post(0L, BindSkillsAction(this, it))
        })
    }

    private fun loadData() {
        // Without a targetId nothing is fetched and the views stay as they are.
        val targetId = targetId ?: return
        skillViewModel?.fetchSkills(targetId)
    }

    fun onBindSkillData(skills: ArrayList<SkillBean>?, selfCpLv: Int?) {
        binding?.run {
            // A null list and an empty list are treated alike: for null, size falls back to 0, so
            // the empty view is shown and the grid is hidden.
            if ((skills?.size ?: 0) <= 0) {
                this.emptyView.visibility = View.VISIBLE
                this.recyclerView.visibility = View.GONE
            } else {
                this.recyclerView.visibility = View.VISIBLE
                this.emptyView.visibility = View.GONE
                listAdapter?.updateSkills(skills, selfCpLv)
            }
        }
    }

    private fun onSKillClicked(skill: SkillBean) {
        // The upgrade preview only opens on the current user's own skill list
        if (AppConfig.getSelfId() != targetId) {
            return
        }
        // childFragmentManager needs the fragment to be attached, so a detached fragment opens
        // nothing.
        if (!isAdded) return
        // The result is cast with as?, so a route that does not build a BaseDialogFragment leaves
        // upgradeDialog null and nothing is shown. The reference is kept so onDestroy can dismiss
        // the dialog.
        upgradeDialog = Router.route("route://skill/upgrade/preview")
            .withObject("skill_bean", skill, ParamMode.JSON)
            .addParameter("target_id", targetId)
            .build() as? BaseDialogFragment
        upgradeDialog?.show(childFragmentManager, "skill_upgrade")
    }
}
