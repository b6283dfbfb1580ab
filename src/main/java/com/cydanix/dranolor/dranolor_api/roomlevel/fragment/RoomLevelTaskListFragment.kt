/*
 * Shows a vertical list of room-level items and keeps a heating item's view refreshed until its
 * deadline passes. bindData builds the list, with a single heating entry (itemType 2) only when
 * heatCount is above zero, then hands it to the adapter and shows the empty layout only if nothing
 * was added. For a heating entry it also starts a countdown coroutine whose callbacks rebind the
 * heating view holder at position 0. onTaskCountDown writes formatted remaining time into a
 * TodayExpViewHolder, and item clicks are passed on to the listener set through
 * setOnStartHeatingListener.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.date.TimeUtils
import app.util5.DateTimeUtils
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRoomLevelUpTaskListBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.adapter.RoomLevelMainAdapter
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.room_level.HeartRoomBean
import com.alrivio.core.common.data.room_level.RoomLevelBean
import com.alrivio.core.common.data.room_level.RoomLevelItemBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RoomLevelTaskListFragment : BaseFragment() {

  companion object {
    fun newInstance() =
      RoomLevelTaskListFragment().apply {
        arguments = Bundle().apply {
        }
      }
    }
  private var mBinding: FragmentRoomLevelUpTaskListBinding? = null
  private var mMember: Member? = null
  private var mAdapter: RoomLevelMainAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The binding is kept across view recreation, so the member lookup, view setup and empty check
    // run only on the first call.
    if (null == mBinding) {
      mBinding = FragmentRoomLevelUpTaskListBinding.inflate(inflater, container, false)
      mMember = AuthManager.getMemberManager().getMember()
      initView()
      initData()
    }
    return mBinding?.root
  }

  private fun initData() {
    checkEmpty()
  }

  private fun checkEmpty() {
    // layoutContainer is hidden when the adapter holds at least one item and shown when the list
    // is empty or the adapter is still null.
    mBinding?.layoutContainer?.isGone = mAdapter?.getItems()?.isNotEmpty() == true
  }


  private fun initView() {
    // With no context the adapter is never created, so later bindData calls leave the list
    // unchanged.
    val activityContext = context ?: return
    setImmersive(true)
    val layoutManager = LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false)
    mBinding?.taskRecyclerView?.layoutManager = layoutManager
    mAdapter = RoomLevelMainAdapter(lifecycle)
      .apply {
        setListener {
          // heatingRoomListener is read at click time, so a listener set after initView still
          // receives clicks.
          heatingRoomListener?.invoke(it)
        }
      }
    mBinding?.taskRecyclerView?.adapter = mAdapter
  }

  fun onTaskCountDown(countDown: Int) {
    val mBinding = mBinding ?: return
    // Position 0 is tried first, then 1; if neither is a TodayExpViewHolder on screen, the text is
    // left unchanged.
    val viewHolder =
      mBinding.taskRecyclerView.findViewHolderForAdapterPosition(0) as? RoomLevelMainAdapter.TodayExpViewHolder
        ?: mBinding.taskRecyclerView.findViewHolderForAdapterPosition(1) as? RoomLevelMainAdapter.TodayExpViewHolder
    // Zero or negative input shows "00:00:00" instead of being formatted.
    val countdown = if (countDown <= 0) {
      "00:00:00"
    } else {
      DateTimeUtils.formatClockInt(countDown)
    }
    viewHolder?.binding?.expText?.text = countdown
  }

  /**
   * 倒计时
   * @param deadline 截止时间（秒）
   * @param update 回调
   */
  private fun preciseCountdown(
    deadline: Long,
    update: (curder: Int) -> Unit,
    finished: () -> Unit,
  ): Job? {
    // Runs on Dispatchers.Default and switches to Main for each callback. With deadline 1000 and
    // current 995, diff is 5, update(5) runs, and the loop waits 800 ms and repeats until diff
    // reaches 0, when finished runs once.
    return launchSafe(lifecycleScope, Dispatchers.Default) {
      val current = TimeUtils.currentMillis() / 1000
      // A deadline already in the past calls finished with no update at all.
      if (current >= deadline) {
        withContext(Dispatchers.Main) {
          finished.invoke()
        }
        return@launchSafe
      }
      while (isActive) {
        val current = TimeUtils.currentMillis() / 1000
        val diff = (deadline - current).toInt()
        if (diff <= 0) { //已经结束
          withContext(Dispatchers.Main) {
            finished.invoke()
          }
          return@launchSafe
        }
        withContext(Dispatchers.Main) {
          update.invoke(diff)
        }
        delay(800)
      }
    }
  }

  private var heatingJob: Job? = null

  fun updateHeatInfo(data: RoomLevelBean?) {
    val mBinding = mBinding ?: return
    // Position 0 is used because bindData adds the heating entry as the first and only item.
    val adapterPosition = 0
    val viewHolder =
      (mBinding.taskRecyclerView.findViewHolderForAdapterPosition(adapterPosition) as? RoomLevelMainAdapter.HeatingViewHolder)
    val heatRoomInfo = data?.heatRoomInfo ?: HeartRoomBean()
    // Nothing is rebound while the heating row is not laid out.
    if (null != viewHolder) {
      mAdapter?.bindHeatFire(heatRoomInfo, viewHolder)
    }
  }

  fun bindData(d: RoomLevelBean?) {
    val items = arrayListOf<RoomLevelItemBean>()
    val heatCount = d?.heatRoomInfo?.heatCount ?: 0
    if (heatCount > 0) {
      val item = RoomLevelItemBean(
        heatInfo = d?.heatRoomInfo, itemType = 2
      )
      items.add(item)
    }
    mAdapter?.setItems(items)
    checkEmpty()
    if ((d?.heatRoomInfo?.heatCount ?: 0) > 0) { //有正在加热的直播间
      // The previous countdown is cancelled so that two loops do not rebind the same row.
      heatingJob?.cancel()
      // A missing deadline becomes 0, so the countdown calls finished at once.
      val deadline = d?.heatRoomInfo?.heatDeadline ?: 0L
      launchSafe(lifecycle.coroutineScope) {
        heatingJob = preciseCountdown(
          deadline,
          update = {
            updateHeatInfo(d)
          },
          finished = {
            updateHeatInfo(d)
          }
        )
      }
    }
  }

  private var heatingRoomListener: ((value: HeartRoomBean) -> Unit)? = null

  fun setOnStartHeatingListener(listener: (value: HeartRoomBean) -> Unit) {
    this.heatingRoomListener = listener
  }
}
