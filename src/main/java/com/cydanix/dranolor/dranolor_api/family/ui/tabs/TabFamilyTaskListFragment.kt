/*
 * Shows a family's task lists and an activeness progress bar with up to three reward boxes,
 * loading everything once on the first resume. initView first builds a single-list layout, then
 * loadFamilyTasks fetches the config. On success it stores the result in mFamilyTaskListData,
 * draws the bar from the task_tab 3 tasks, rebuilds the lists (adding a two-way switch when
 * task_tab 2 has tasks) and fills them from task_tab 1 and 2. Claiming a reward marks the task in
 * its adapter and posts a UserActiveness event, which this fragment also receives to raise the
 * stored activeness and redraw the bar and boxes.
 */
package com.cydanix.dranolor.dranolor_api.family.ui.tabs

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.activeness.UserActiveness
import app.event.EventBusHelper
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.util5.dpToPx
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabFamilyTaskListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyTaskListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTask
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskListData
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyTaskRewardPreviewDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyTaskRewardReceiveDialog
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.stateview.StateTextView
import family.FamilyApi
import family.scene.SceneRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Comparator

class TabFamilyTaskListFragment : BaseFragment() {

    /**
     * Inflated once and kept for the fragment's lifetime, so a recreated view reuses the same
     * hierarchy; every view access goes through it null-safely.
     */
    private var mBinding: FragmentTabFamilyTaskListBinding? = null
    private val TAG = TabFamilyTaskListFragment::class.java.simpleName

    /**
     * Null until getFamilyConfig succeeds with a FamilyTaskListData; both the load callback and
     * the event handler read and change its activeness.
     */
    private var mFamilyTaskListData: FamilyTaskListData? = null
    /**
     * Read from the "info" argument in onCreate and used only to decide the isFamily flag passed
     * to the preview dialog.
     */
    var mFamilyInfoBean: FamilyInfoBean? = null
    private var mDailyTaskAdapter: FamilyTaskListAdapter? = null
    private var mWeeklyTaskAdapter: FamilyTaskListAdapter? = null
    /**
     * Keeps initView, and so the network load, to the first onResume of this fragment instance.
     */
    private var hasLoad: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivenessAdd(event: UserActiveness?) {
        event?.let {
            val activeness = event.activeness
            mFamilyTaskListData?.let {
                // Null activeness counts as 0, e.g. stored 40 plus an event of 10 gives 50.
                it.activeness = (it.activeness ?: 0) + activeness
            }
            val currentActiveness = mFamilyTaskListData?.activeness
            val weekly = mFamilyTaskListData?.tabs?.find {
                it.task_tab == 3
            }?.tasks
            initActivenessProgress(currentActiveness, weekly)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with unregister2 in onDestroy so the subscriber is not left registered
        // after destruction.
        EventBusHelper.register2(this)
        // Becomes null when the argument is missing or is not a FamilyInfoBean.
        mFamilyInfoBean = (arguments?.getSerializable("info") as? FamilyInfoBean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentTabFamilyTaskListBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoad) {
            initView()
            hasLoad = true
        }
    }

    private fun initView() {
        initTabList()
        loadFamilyTasks()
    }

    //活跃度盒子进度
    private fun initActivenessProgress(activeness: Int?, tasks: List<FamilyTask>?) {
        // Sorts ascending by total_progress (null first), then takes the first three as the boxes,
        // so with more than three tasks only the three lowest thresholds get boxes.
        val orderBy = tasks?.let {
            it.sortedWith(ProgressComparator())
        }
        mBinding?.let { binding ->
            val oneBox: FamilyTask? = orderBy?.let { it.getOrNull(0) }
            val twoBox: FamilyTask? = orderBy?.let { it.getOrNull(1) }
            val threeBox: FamilyTask? = orderBy?.let { it.getOrNull(2) }
            binding.sixthText.text = "${activeness ?: 0}"
            // The largest threshold among the boxes is the bar's full length; e.g. thresholds 20,
            // 40, 60 and activeness 30 give progress (30/60)*100 = 50. No boxes gives a max of 0
            // and progress 0.
            val maxProgress = Math.max(Math.max(oneBox?.total_progress ?: 0, twoBox?.total_progress ?: 0), threeBox?.total_progress ?: 0)
            binding.progressBar.progress = if (maxProgress > 0) (((activeness
                    ?: 0) * 1F / maxProgress) * 100).toInt() else 0

            // setBoxStyle reads progressBar's width, which is 0 before layout, so box placement is
            // posted 200 ms later instead of run inline.
            binding.constraintLayout.postDelayed({
                setBoxStyle(binding.firstIcon, DrawableIds.box1Normal, DrawableIds.box1Received, binding.firstText, maxProgress, oneBox)
                setBoxStyle(binding.secondIcon, DrawableIds.box2Normal, DrawableIds.box2Received, binding.secondText, maxProgress, twoBox)
                setBoxStyle(binding.thirdIcon, DrawableIds.box3Normal, DrawableIds.box3Received, binding.thirdText, maxProgress, threeBox)
            }, 200)
        }

    }

    /**
     * Called twice: once before data exists (data is null, so the else branch builds only the
     * daily list) and again after loading. Each call creates fresh adapters, so tasks must be set
     * after it.
     */
    private fun initTabList() {

        // The switch and second list appear only when task_tab 2 has at least one task; otherwise
        // a single list is shown and mWeeklyTaskAdapter is left as it was.
        if (mFamilyTaskListData?.tabs?.find { it.task_tab == 2 }?.tasks?.isNotEmpty() == true) {
            mBinding?.let { binding ->
                binding.stateLayout.visible()
                selectDailyOrWeeklyTab(0)
                binding.firstStateText.setOnClickListener {
                    selectDailyOrWeeklyTab(0)
                }
                binding.secondStateText.setOnClickListener {
                    selectDailyOrWeeklyTab(1)
                }

                mDailyTaskAdapter = FamilyTaskListAdapter()
                binding.taskRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.taskRecyclerView.adapter = mDailyTaskAdapter

                mWeeklyTaskAdapter = FamilyTaskListAdapter()
                binding.listRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.listRecyclerView.adapter = mWeeklyTaskAdapter
            }

        } else {
            mBinding?.let { binding ->
                binding.stateLayout.gone()
                binding.taskRecyclerView.visible()
                binding.listRecyclerView.gone()

                mDailyTaskAdapter = FamilyTaskListAdapter()
                binding.taskRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.taskRecyclerView.adapter = mDailyTaskAdapter
            }
        }

        mDailyTaskAdapter?.setItemClickListener(object : FamilyTaskListAdapter.OnTaskActionListener {
            override fun onGotoCompleteClick(family: FamilyTask?) {
                SceneRouter.openScene(family?.scene, family?.scene_id)
            }

            override fun onReceiveClick(family: FamilyTask?) {
                // A null task falls back to id 0.
                val id = family?.task_id ?: 0
                FamilyApi.claimTaskReward(id) { success, message ->
                    if (success) {
                        mDailyTaskAdapter?.updateTaskStatus(2, id)
                        EventBusHelper.post2(UserActiveness(family?.award_activeness?:0))
                    }
                }
            }
        })

        mWeeklyTaskAdapter?.setItemClickListener(object : FamilyTaskListAdapter.OnTaskActionListener {
            override fun onGotoCompleteClick(family: FamilyTask?) {
                SceneRouter.openScene(family?.scene, family?.scene_id)
            }

            override fun onReceiveClick(family: FamilyTask?) {
                val id = family?.task_id ?: 0
                FamilyApi.claimTaskReward(id) { success, message ->
                    if (success) {
                        mWeeklyTaskAdapter?.updateTaskStatus(2, id)
                        EventBusHelper.post2(UserActiveness(family?.award_activeness?:0))
                    }
                }
            }
        })
    }

    private class ProgressComparator : Comparator<FamilyTask> {
        override fun compare(o1: FamilyTask, o2: FamilyTask): Int {
            // compareValues orders null before any value, so tasks without total_progress sort
            // first and take the first box.
            return compareValues(o1.total_progress, o2.total_progress)
        }
    }

    private fun loadFamilyTasks() {
        // A non-FamilyTaskListData message leaves the data null: activeness shows 0, all boxes are
        // hidden and only the single list is built.
        FamilyApi.getFamilyConfig { success, message ->
            if (success) {
                mFamilyTaskListData = message as? FamilyTaskListData

                val currentActiveness = mFamilyTaskListData?.activeness
                val weekly = mFamilyTaskListData?.tabs?.find {
                    it.task_tab == 3
                }?.tasks
                initActivenessProgress(currentActiveness, weekly)

                // Must precede the setTasks calls, since it replaces both adapters and tasks set
                // on the old ones would no longer be displayed.
                initTabList()
                mDailyTaskAdapter?.setTasks(mFamilyTaskListData?.tabs?.find {
                    it.task_tab == 1
                }?.tasks)
                mWeeklyTaskAdapter?.setTasks(mFamilyTaskListData?.tabs?.find {
                    it.task_tab == 2
                }?.tasks)
                setEmptyView()
            }
        }
    }

    private fun setEmptyView() {
        // Uses the daily adapter when it exists and the weekly one only otherwise; fourthText is
        // shown when that list is empty or null.
        val tasks = (mDailyTaskAdapter ?: mWeeklyTaskAdapter)?.tasks
        mBinding?.fourthText?.let {
            if (tasks?.isNotEmpty() == true) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Index 0 shows taskRecyclerView together with the box area in constraintLayout; index 1 shows
     * listRecyclerView and hides the box area. Other values change nothing.
     */
    private fun selectDailyOrWeeklyTab(index: Int) {
        when (index) {
            0 -> {
                setSelectTextStyle(true, mBinding?.firstStateText)
                setSelectTextStyle(false, mBinding?.secondStateText)

                mBinding?.taskRecyclerView?.visible()
                mBinding?.listRecyclerView?.gone()

                mBinding?.constraintLayout?.visible()
            }
            1 -> {
                setSelectTextStyle(false, mBinding?.firstStateText)
                setSelectTextStyle(true, mBinding?.secondStateText)

                mBinding?.taskRecyclerView?.gone()
                mBinding?.listRecyclerView?.visible()

                mBinding?.constraintLayout?.gone()
            }
        }
    }

    /**
     * Selected tabs get a white background, a 0.5 dp outline in the accent colour, bold accent
     * text and 13 dp corners; unselected tabs drop background, outline and radius and use
     * semi-transparent black regular text.
     */
    private fun setSelectTextStyle(isSelect: Boolean, tv: StateTextView?) {
        if (isSelect) {
            tv?.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            tv?.setNormalStrokeColor(Color.parseColor("#00BFBF"))
            tv?.setNormalStrokeWidth(0.5.dpToPx())
            tv?.setTextColor(Color.parseColor("#00BFBF"))
            tv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv?.setRadius((13 as Number).dpToPx().toFloat())
        } else {
            tv?.setNormalBackgroundColor(Color.TRANSPARENT)
            tv?.setNormalStrokeColor(Color.TRANSPARENT)
            tv?.setNormalStrokeWidth(0.dpToPx())
            tv?.setTextColor(Color.parseColor("#99000000"))
            tv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv?.setRadius(0F)
        }
    }

    //奖励宝箱
    private fun setBoxStyle(ivBox: ImageView?, resN: Int, resP: Int, tvBox: TextView?, total: Int, task: FamilyTask?) {
        // A missing task hides both the icon and its threshold label, so fewer than three tasks
        // show fewer boxes.
        if (task == null) {
            ivBox?.gone()
            tvBox?.gone()
            return
        }
        ivBox?.visible()
        tvBox?.visible()
        val totalWidth = mBinding?.progressBar?.width ?: 0
        tvBox?.text = "${task.total_progress ?: 0}"
        // Position is the task's threshold as a fraction of the largest one; the largest box
        // therefore gets 1.0.
        val progress = if (total == 0) 0F else ((task.total_progress ?: 0) * 1F / total)
        val boxWidth = 30.dpToPx()
        val orgMarginStart = (totalWidth * progress).toInt()
        // Keeps the box inside the bar: with a width of 300 px and a box of 90 px, fraction 1.0
        // gives 300, which overflows and becomes 210, while 0.5 gives 150 and stays.
        val dstMarginStart = if (orgMarginStart + boxWidth > totalWidth) {
            totalWidth - boxWidth
        } else {
            orgMarginStart
        }
        LogFacade.info(TAG, "setBoxStyle::progress=$progress, totalWidth=$totalWidth, boxWidth=$boxWidth, marginStart=$dstMarginStart")
        val layoutParams = ivBox?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.marginStart = dstMarginStart
        ivBox?.layoutParams = layoutParams
        // Status 1 shows full opacity and other statuses half, except status 2, which switches to
        // the received image and forces full opacity.
        ivBox?.alpha = if (task.status == 1) 1F else 0.5F
        if (task.status == 2) {
            ivBox?.setImageResource(resP)
            ivBox?.alpha = 1f
        } else {
            ivBox?.setImageResource(resN)
        }

        ivBox?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Statuses 0 and 2 open the preview dialog, with isFamily true only when room_mark
                // is 1; any other status opens the receive dialog.
                if (task.status == 0 || task.status == 2)
                    NavigationManager.showDialog(FamilyTaskRewardPreviewDialog().also {
                        val isFamily = mFamilyInfoBean?.room?.room_mark==1
                        it.bindData(task, isFamily)
                    })
                else
                    NavigationManager.showDialog(FamilyTaskRewardReceiveDialog().also { it.bindData(task) })
            }
        })

    }

}
