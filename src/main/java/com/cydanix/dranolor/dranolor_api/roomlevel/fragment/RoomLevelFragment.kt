/*
 * Shows the current room's level page: a header card with background, avatar, name, ID, level, an
 * experience bar and next level, over a two-page pager for level-up tasks and privileges. One
 * config request feeds both child fragments and the header, and it may start a countdown that
 * pushes the remaining seconds of the day into the task list. The tab styling and the pager
 * position are kept in step through currentPagePosition, which the tab clicks, the page listener
 * and the header refresh all share. A heat request from the task list runs through a flag-guarded
 * call and then reloads the whole config.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.client.NetworkManager
import app.date.TimeUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.NumberFormatter
import app.util5.dpToPx
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.setVisible
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRoomLevelBinding
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.room_level.HeartRoomBean
import com.alrivio.core.common.data.room_level.RoomLevelBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.image2.ImageLoader

class RoomLevelFragment : BaseImmersiveFragment() {

    /**
     * Created once and never cleared, so a recreated view reuses the same root and the page keeps
     * its state.
     */
    private var mBinding: FragmentRoomLevelBinding? = null

    /**
     * Color of the selected tab's text, replaced by the level color from the server once the
     * header loads.
     */
    private var titleColor = "#C7FFC3"
    private var currentPagePosition = 0

    private var countDownJob: Job? = null

    private var mRoomLevelTaskListFragment: RoomLevelTaskListFragment? = null
    private var mRoomLevelPrivilegeFragment: RoomLevelPrivilegeFragment? = null

    /**
     * Set while a heat request and its follow-up reload are in flight, so a second request is
     * ignored.
     */
    private var isRequestHeat = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        NetPageUtil.bindPageLifecycle(this, "my_wallet_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView and loadData run only on the first view creation of this fragment instance.
        if (mBinding == null) {
            mBinding = FragmentRoomLevelBinding.inflate(inflater, container, false)
            initView()
            loadData()
        }
        return mBinding?.run { root }
    }

    private fun initView() {
        mBinding?.run {
            //状态栏高度
            val context = context ?: return
            if (!isAdded) return
            // A non-positive status bar height falls back to 24dp, so the back button never sits
            // at the very top edge.
            val statusHeight = ScreenUtils.getStatusBarHeight(context).run {
                if (this <= 0)
                    24.dpToPx()
                else {
                    this
                }
            }
            btnBack.layoutParams.run {
                (this as? ViewGroup.MarginLayoutParams)?.let {
                    it.setMargins(6.dpToPx(), statusHeight, 0, 0)
                    btnBack.layoutParams = it
                }
            }
            btnBack.setOnClickListener {
                NavigationManager.popToRoot()
            }
            val fragmentArrayList = arrayListOf<Fragment>()
            // Heat requests raised inside the task list are routed to handlerHeatingRoom here.
            RoomLevelTaskListFragment.newInstance().let { fragment ->
                fragment.setOnStartHeatingListener { roomInfo ->
                    handlerHeatingRoom(roomInfo)
                }
                mRoomLevelTaskListFragment = fragment
                fragmentArrayList.add(fragment)
            }
            RoomLevelPrivilegeFragment.newInstance().let { fragment ->
                fragmentArrayList.add(fragment)
                mRoomLevelPrivilegeFragment = fragment
            }
            // Page order matters: index 0 is the task list and index 1 the privileges, matching
            // the cases in updateTabView.
            viewPager.adapter = SimplePagerAdapter(childFragmentManager, fragmentArrayList)
            viewPager.currentItem = currentPagePosition

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                // Swipes keep the stored position and the tab look in step with the pager.
                override fun onPageSelected(position: Int) {
                    currentPagePosition = position
                    updateTabView(position)
                }


                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }
            })
        }
    }

    /**
     * Fetches the config for the current room and hands the same result to both child fragments
     * and the header; fromHeating marks the reload that ends a heat request.
     */
    private fun loadData(fromHeating: Boolean = false) {
        lifecycleScope.launchSafe {
            try {
                val data = NetworkManager.createService(DranoLorApi::class.java)
                    .getRoomLevelConfig(DranoLorState.currentRoom?.id)
                mRoomLevelTaskListFragment?.bindData(data)
                mRoomLevelPrivilegeFragment?.bindData(data)
                val now =TimeUtils.currentTimeMillis()/1000
                // todayEndCountdown is compared with the clock in seconds; a null value counts as
                // 0 and starts no countdown. With now 1000 and end 1060, the countdown starts with
                // 60 seconds left.
                if (now < (data?.todayEndCountdown ?: 0)) {
                    // The job is kept so onDestroy can cancel it.
                    countDownJob = preciseCountdown(data?.todayEndCountdown ?: 0, onTick = {
                        mRoomLevelTaskListFragment?.onTaskCountDown(it)
                    }) {
                        mRoomLevelTaskListFragment?.onTaskCountDown(0)
                    }
                }
                bindHeaderCardData(data)
                // The flag is cleared once the reload that follows a heat ends, which allows the
                // next heat request.
                if (fromHeating) {
                    isRequestHeat = false
                }
            } catch (e: Throwable) {
                // A failed reload also clears the flag, so the user can try heating again.
                if (fromHeating) {
                    isRequestHeat = false
                }
                e.handleError(true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeaderCardData(data: RoomLevelBean?) {
        mBinding?.run {
            // Null data leaves the header as it was.
            if (data == null) {
                return
            }
            data.roomLevelConfig?.run {
                ImageLoader.loadUrlWithDefaults(ivBackground, background)
                ImageLoader.loadUrlWithDefaults(ivRoomAvatar, roomAvatar, isCircle = true)
                titleColor = levelColor ?: "#C7FFC3"
                // Repaints the selected tab so it picks up the new level color at once.
                updateTabView(currentPagePosition)
                tvRoomName.text = roomName ?: ""
                tvRoomId.text = "ID:${roomId ?: ""}"
                tvLevel.text = "Lv.${level}"
                try {
                    // A null color turns into the text "null", which does not parse; the exception
                    // is swallowed and the badge keeps its old background.
                    tvLevel.setNormalBackgroundColor(Color.parseColor("${iconBackgroundColor}"))

                } catch (_: Throwable) {

                }
                val exp = exp
                val expMax = expMax
                // The ratio becomes a whole percent: exp 250 with expMax 1000 gives 25, and 333
                // with 1000 gives 33 after truncation.
                val percent = (exp.toFloat() / expMax * 100).run {
                    try {
                        return@run this.toInt()
                    } catch (_: Throwable) {

                    }
                    return@run 0
                }
                // With a max of 100 the progress value is the percent itself.
                progressbarExp.max = 100
                progressbarExp.progress = percent
                try {
                    // The bar uses the badge color, falling back to white when none is sent.
                    progressbarExp.progressTintList =
                        ColorStateList.valueOf(Color.parseColor(iconBackgroundColor ?: "#ffffff"))
                } catch (_: Throwable) {
                }
                progressbarExp.setVisible()
                ivExp.setVisible()
                tvExp.text = LocaleManager.getFormattedString(
                    R.string.room_level_exp_progress,
                    "${NumberFormatter.formatWithSuffix(exp)}/${NumberFormatter.formatWithSuffix(expMax)}"
                )
                tvNextLevel.text = "Lv.${level + 1}"

            }
        }
    }


    /**
     * The parameter shadows the field of the same name, so the click handlers write the field
     * through the outer this. A position other than 0 or 1 changes no styling but is still passed
     * to the pager.
     */
    private fun updateTabView(currentPagePosition: Int) {
        mBinding?.run {
            when (currentPagePosition) {
                0 -> {
                    tvTabLevelUp.setBackgroundResource(R.drawable.bg_room_level_tab_selected)
                    tvTabPrivilege.setBackgroundResource(0)
                    setTextViewColor(tvTabLevelUp, titleColor)
                    setTextViewColor(tvTabPrivilege, "#99FFFFFF")
                }
                1 -> {
                    tvTabLevelUp.setBackgroundResource(0)
                    tvTabPrivilege.setBackgroundResource(R.drawable.bg_room_level_tab_selected)
                    setTextViewColor(tvTabLevelUp, "#99FFFFFF")
                    setTextViewColor(tvTabPrivilege, titleColor)
                }
            }
            // When the item changes, the page listener calls this method once more; with the same
            // item the pager does not notify again, so the loop ends there.
            viewPager.currentItem = currentPagePosition
            // The handlers are registered again on each call; each tap stores its index and
            // restyles the tabs.
            tvTabLevelUp.setOnNoDoubleClickListener {
                this@RoomLevelFragment.currentPagePosition = 0
                updateTabView(0)
            }
            tvTabPrivilege.setOnNoDoubleClickListener {
                this@RoomLevelFragment.currentPagePosition = 1
                updateTabView(1)

            }

        }
    }

    /**
     * An unparsable color string is ignored and the text keeps its current color.
     */
    private fun setTextViewColor(textView: TextView, colorStr: String) {
        try {
            textView.setTextColor(Color.parseColor(colorStr))
        } catch (_: Throwable) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticking before the task list can receive further updates.
        countDownJob?.cancel()
    }

    /**
     * Polls the clock in seconds and reports the remaining time until endTime, then calls onFinish
     * once and ends.
     */
    private fun preciseCountdown(
        endTime: Long,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        // The loop runs off the main thread; onTick and the onFinish inside the loop are switched
        // to Main for UI work.
        return lifecycleScope.launchSafe(Dispatchers.Default) {
            val now0 = TimeUtils.currentTimeMillis() / 1000
            if (now0 >= endTime) {
                onFinish()
                return@launchSafe
            }

            while (isActive) {
                val now = TimeUtils.currentTimeMillis() / 1000
                val remaining = (endTime - now).toInt()

                if (remaining <= 0) {
                    withContext(Dispatchers.Main) {
                        onFinish()
                    }
                    break
                }

                withContext(Dispatchers.Main) {
                    onTick(remaining)
                }

                // Waking every 800 ms, under a second, means no whole second is skipped. For
                // example, with endTime 1060 it reports 60, 59 and so on, then finishes once now
                // reaches 1060.
                delay(800)
            }
        }
    }

    private fun handlerHeatingRoom(heartRoomBean: HeartRoomBean) {
        val now = TimeUtils.currentTimeMillis() / 1000
        // Heating is refused locally while the room's heat deadline, in seconds, is still ahead.
        if (now < heartRoomBean.heatDeadline) {
            return
        }
        lifecycle.coroutineScope.launchSafe {
            try {
                // The flag is checked and set before the request, so overlapping taps send only
                // one heat call.
                if (isRequestHeat) {
                    return@launchSafe
                }
                isRequestHeat = true
                NetworkManager.createService(DranoLorApi::class.java)
                    .heatRoom(DranoLorState.currentRoom?.id)
                // The reload clears the flag when it ends, whether it succeeds or fails; a failed
                // heat call clears it in the catch below.
                loadData(true)
            } catch (e: Throwable) {
                isRequestHeat = false
                e.handleError()
            }
        }

    }

}
