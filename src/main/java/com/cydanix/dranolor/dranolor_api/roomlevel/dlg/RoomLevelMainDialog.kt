/*
 * Shows a bottom-sheet dialog with the current room's level data. It fetches the config for
 * DranoLorState.currentRoom, turns it into a typed row list for RoomLevelMainAdapter and fills the
 * rank and subtitle header. loadData runs after the view exists, and updateView both sets the rows
 * and records where the heat and today-exp rows ended up. Two countdown coroutines built on
 * preciseCountdown then rebind those rows in place through updateHeatInfo and
 * updateTodayExpCountDown. A tap on the heat row can request heating and reload everything, and
 * the countdown jobs are replaced on each reload and cancelled in onDestroy.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.date.TimeUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.router2.Router
import app.util5.ScreenUtils2
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogRoomLevelMainBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.adapter.RoomLevelMainAdapter
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.room_level.HeartRoomBean
import com.alrivio.core.common.data.room_level.RoomLevelBean
import com.alrivio.core.common.data.room_level.RoomLevelItemBean
import com.alrivio.core.common.data.room_level.RoomLevelTodayExpBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RoomLevelMainDialog : BaseBottomDialogFragment() {
    /**
     * Created in initView; while it is null, checkEmpty treats the list as empty.
     */
    private var mAdapter: RoomLevelMainAdapter? = null

    /**
     * Dismissing does nothing unless the fragment is attached and has a fragment manager, so click
     * callbacks can call it without checking state first.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded&&fragmentManager!=null) {
            super.dismissAllowingStateLoss()
        }
    }
    /**
     * Inflated on the first onCreateView call only; later calls reuse the same view tree.
     */
    private var binding: PublicLiveDialogRoomLevelMainBinding? = null

    /**
     * Countdown that rebinds the today-exp row; replaced on each updateView and cancelled in
     * onDestroy.
     */
    private var todayExpCountDownJob: Job? = null
    private var heatingJob: Job? = null    // 升级倒计时
    /**
     * Guards against overlapping heat requests; see handlerHeatingRoom.
     */
    private var isRequestHeat = false
    /**
     * Adapter positions of the heat and today-exp rows. The defaults match the full row order
     * (card, heat, today-exp), and updateView resets them, to -1 when a row is absent.
     */
    private var heatPosition = 1
    private var todayExpPosition = 2
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PublicLiveDialogRoomLevelMainBinding.inflate(inflater, container, false)
        }

        // initView needs the binding, so it runs after inflation; data loading waits for
        // onViewCreated.
        initView()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // On a 2400 px tall screen this gives 1824 px; if the screen height reads as 0 or less,
        // the dialog falls back to 610 dp.
        val height = ScreenUtils2.getScreenHeight() * 0.76f
        val height2 = if (height > 0) {
            height.toInt()
        } else {
            ViewUtils.dp(610)
        }
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
        height2)

        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    private fun checkEmpty() {
        // A null adapter or an empty list counts as no data, and seatLayout is then shown instead
        // of hidden.
        val hasData = mAdapter?.getItems()?.isNotEmpty() ?: false
        binding?.seatLayout?.visibility = if (hasData) View.GONE else View.VISIBLE
    }

    /**
     * Called from the adapter's heat listener. It goes on only once the current second reaches
     * heatDeadline: with a deadline of 1000 it does nothing at 999 and requests at 1000. On
     * success, loadData refreshes every row, which also restarts the countdowns.
     */
    private fun handlerHeatingRoom(roomInfo: HeartRoomBean) {
        // 加热截止时间未到时不处理
        if (TimeUtils.currentTimeMillis()/1000<roomInfo.heatDeadline){
            return
        }
        showLoadingView()
        launchSafe(lifecycle.coroutineScope) {
            // The flag is cleared only when the request fails, so at most one heat request
            // succeeds per dialog instance.
            if (isRequestHeat) return@launchSafe
            isRequestHeat = true
            try {
                val id = DranoLorState.currentRoom?.id
                val service = NetworkManager.createService(DranoLorApi::class.java)

                service.heatRoom(roomId = id)
                loadData()
            } catch (ex: Throwable) {
                ex.handleError()
                isRequestHeat = false
                hideLoadingView()
            }
        }

    }
    /**
     * Counts down to an end time in seconds on Dispatchers.Default and switches to Main for each
     * callback, since both callbacks touch views; the returned Job lets callers cancel it. With
     * end 1000 and now 995, onTick(5) runs, then again about every 800 ms, and when now reaches
     * 1000, left is 0 and onFinish runs once.
     */
    private fun preciseCountdown(
        endTimeSeconds: Long,
        onTick: (remainingSec: Int) -> Unit,
        onFinish: () -> Unit
    ) = launchSafe(lifecycleScope, Dispatchers.Default) {

        if (TimeUtils.currentTimeMillis()/1000 >= endTimeSeconds) {
            // 传入时间已过,直接结束
            withContext(Dispatchers.Main) { onFinish() }
            return@launchSafe
        }

        // 前台定时器:处理UI刷新 & 提前取消
        while (isActive) {
            val now = TimeUtils.currentTimeMillis()/1000
            val left = (endTimeSeconds - now).toInt()

            if (left <= 0) {
                withContext(Dispatchers.Main) { onFinish() }
                return@launchSafe
            }

            // Sampling faster than once a second means that, under normal scheduling, successive
            // readings of left differ by at most one, so no second is skipped on screen.
            withContext(Dispatchers.Main) { onTick(left) }

            // 每 800ms 刷新一次
            delay(800)
        }
    }

    private fun showLoadingView() {
        binding?.loadingView?.show()
    }
    /**
     * Shows the spinner and fetches the config for the current room. The success path hands off to
     * updateView, which hides the spinner. On failure it reports the error, hides the spinner and
     * shows the empty placeholder unless rows from an earlier load remain.
     */
    private fun loadData() {
        showLoadingView()
        launchSafe(lifecycleScope) {
            try {
                val id = DranoLorState.currentRoom?.id
                val service = NetworkManager.createService(DranoLorApi::class.java)
                val roomLevelConfig = service.getRoomLevelConfig(id)
                updateView(roomLevelConfig)
            } catch (ex: Throwable) {
                ex.handleError()
                hideLoadingView()
                checkEmpty()
            }
        }
    }
    /**
     * Rebinds only the today-exp row's countdown. findViewHolderForAdapterPosition returns null
     * when the position is -1 or the row is not laid out, so nothing is updated in those cases.
     */
    internal fun updateTodayExpCountDown(todayEndCountdown:Long){
        val safeBinding = binding?:return
        val findViewHolderForAdapterPosition =
            safeBinding.recyclerList.findViewHolderForAdapterPosition(todayExpPosition)
        if (findViewHolderForAdapterPosition is RoomLevelMainAdapter.TodayExpViewHolder){
            mAdapter?.updateCountdown(todayEndCountdown,findViewHolderForAdapterPosition)
        }
    }

    private fun initView() {
        val safeContext = context ?: return
        binding?.let { safeBinding ->
            val layoutManager = LinearLayoutManager(
                safeContext,
                LinearLayoutManager.VERTICAL,
                false
            )
            safeBinding.recyclerList.layoutManager = layoutManager
            // The adapter gets the fragment lifecycle; its heat listener is the only caller of
            // handlerHeatingRoom.
            mAdapter = RoomLevelMainAdapter(lifecycle)
            mAdapter?.setListener { t: HeartRoomBean ->
                handlerHeatingRoom(t)
            }

            safeBinding.recyclerList.adapter = mAdapter
        }


    }
     /**
      * Uses the same lookup as updateTodayExpCountDown for the heat row; a null heatRoomInfo is
      * bound as a default HeartRoomBean.
      */
     internal fun updateHeatInfo(roomLevelBean: RoomLevelBean?) {
        val safeBinding = binding ?: return
        val findViewHolderForAdapterPosition =
            safeBinding.recyclerList.findViewHolderForAdapterPosition(heatPosition)
        if (findViewHolderForAdapterPosition is RoomLevelMainAdapter.HeatingViewHolder) {
            mAdapter?.bindHeatFire(
                roomLevelBean?.heatRoomInfo ?: HeartRoomBean(),
                findViewHolderForAdapterPosition,
            )
        }
    }

    private fun updateView(d: RoomLevelBean?) {
        if (d==null){
            return
        }
        val safeBinding = binding ?: return
        // A rankLevel of -1 hides the rank text and both icons and sets no click action.
        if (d.rankLevel ==-1){
            ViewUtils.hide(safeBinding.countText)
            ViewUtils.gone(safeBinding.iconImageB)
            ViewUtils.gone(safeBinding.iconImageC)
        }else {
            // Other values of 0 or below show the unranked text; a level of 3, for example, shows
            // the formatted rank with the ranked background and iconImageC.
            if (d.rankLevel <= 0) {
                safeBinding.countText.text = LocaleManager.getString2(StringRes2.rank_unranked)
                safeBinding.countText.setBackgroundResource(DrawableIds.bg_rank_unranked)
                ViewUtils.gone(safeBinding.iconImageC)
            } else {
                safeBinding.countText.text =
                    LocaleManager.getFormattedString(StringRes2.rank_level_format, d.rankLevel)
                safeBinding.countText.setBackgroundResource(DrawableIds.bg_rank_ranked)
                ViewUtils.show(safeBinding.iconImageC)

            }
            ViewUtils.show(safeBinding.countText)
            ViewUtils.show(safeBinding.iconImageB)

            // Tapping the rank text dismisses this dialog first, then builds the hourly rank list
            // route for the current room, with 0 as room_id when no room is set.
            safeBinding.countText.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()

                Router.route("/rank/list/main")
                    .addParameter("rank_name", "hour")
                    .addParameter("room_id", DranoLorState.currentRoom?.id ?: 0)
                    .build()
            }

        }
        ViewUtils.show(safeBinding.subtitleText)
        ViewUtils.show(safeBinding.iconImageD)
        safeBinding.subtitleText.setOnNoDoubleClickListener {

            RoomLevelPrivilegeDialog.newInstance(
                d
            )
        }
        // Row order: card, heat, today-exp, relation tasks, coin tasks. Rows may be missing, so the
        // positions that updateHeatInfo and updateTodayExpCountDown look up are found below.
        val mainDataList = mutableListOf<RoomLevelItemBean>()
        // Example: with a config, no heat info, a relation task list and two coin tasks, the types
        // are [0, 1, 3, 4, 4], so heatPosition becomes -1 and todayExpPosition becomes 1.
        d.roomLevelConfig?.let {
            val mockItem = RoomLevelItemBean().apply {
                this.cardInfo = it
                this.itemType = 0
            }
            mainDataList.add(mockItem)
        }

        if (d.heatRoomInfo != null) {
            val mockItem2 = RoomLevelItemBean().apply {
                heatInfo = d.heatRoomInfo
                itemType = 2
            }
            mainDataList.add(mockItem2)
        }

        val needDividerForHour = !d.relationTaskInfos.isNullOrEmpty()
        val needDividerForDay = !d.coinTasks.isNullOrEmpty()
        
        // The today-exp row appears only when at least one task row follows it.
        if (needDividerForHour || needDividerForDay) {
            val mockItem3 = RoomLevelItemBean().apply {
                todayExpInfo = RoomLevelTodayExpBean()
                todayExpInfo?.todayTotalExp=d.todayTotalExp
                todayExpInfo?.todayEndCountdown=d.todayEndCountdown
                itemType = 1
            }
            mainDataList.add(mockItem3)
        }
        if (!d.relationTaskInfos.isNullOrEmpty()) {
            val mockItem4 = RoomLevelItemBean().apply {
                relationTaskList = d.relationTaskInfos
                itemType = 3
            }
            mainDataList.add(mockItem4)
        }
        // Adds one row per coin task. showTitle is set on each task bean, true only for the first,
        // so the group title appears once.
        d.coinTasks?.let {
            it.forEachIndexed { index, roomLevelTaskBean ->
                val mockItem5 = RoomLevelItemBean().apply {
                    roomLevelTaskBean.showTitle = index == 0
                    coinTask = roomLevelTaskBean
                    itemType = 4
                }
                mainDataList.add(mockItem5)
            }
        }


        // indexOfFirst yields -1 for a missing row, so the later view holder lookups find nothing.
        heatPosition = mainDataList.indexOfFirst { it.itemType == 2 }
        todayExpPosition = mainDataList.indexOfFirst { it.itemType == 1 }
        mAdapter?.setItems(mainDataList)
        hideLoadingView()
        checkEmpty()

        // The heat countdown runs only when heatCount is above 0, and the previous job is
        // cancelled first so reloads don't stack timers. A missing deadline becomes 0, which has
        // already passed, so onFinish rebinds the row once. Both callbacks rebind the whole heat
        // row from d instead of using the remaining seconds.
        if ((d.heatRoomInfo?.heatCount
                ?: 0) > 0
        ) {
            heatingJob?.cancel()
            launchSafe(lifecycle.coroutineScope) {
                // heatingJob is assigned inside the launched coroutine, so the field holds the new
                // job only once that coroutine has run.
                heatingJob = preciseCountdown(
                    endTimeSeconds = d.heatRoomInfo?.heatDeadline?:0, {
                        updateHeatInfo(d)
                    }
                ) {
                    updateHeatInfo(d)
                }
            }

        }
        // todayEndCountdown is passed straight to preciseCountdown as its end time, so it is
        // compared with the current time in seconds; each callback passes that same value to the
        // row.
        if (d.todayEndCountdown>0){
            todayExpCountDownJob?.cancel()
            launchSafe(lifecycle.coroutineScope) {
                val offset = d.todayEndCountdown
                todayExpCountDownJob = preciseCountdown(
                    endTimeSeconds = offset, {
                        updateTodayExpCountDown(
                            d.todayEndCountdown
                        )
                    }
                ) {
                    updateTodayExpCountDown(
                        d.todayEndCountdown
                    )
                }
            }


        }

    }
	
    /**
     * Stops both countdowns so that no more row rebinds run after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        heatingJob?.cancel()
        todayExpCountDownJob?.cancel()
    }
    
}
