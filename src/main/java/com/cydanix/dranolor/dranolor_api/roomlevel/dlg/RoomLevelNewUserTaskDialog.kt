/*
 * Bottom-sheet dialog that lists room-level new-user tasks and lets the user claim a task's
 * reward. show puts the bean into the fragment's arguments and hands the fragment to
 * NavigationManager. onCreate reads the bean back, and onCreateView inflates the binding once and
 * calls updateView, which builds the adapter and routes its task clicks to receiveTaskReward. That
 * method calls the API on the lifecycle scope and then refreshes the claimed row. onStart sizes
 * the window after the dialog exists.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.api.DranoLorApi
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.bean.RoomLevelTaskParam
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogRoomLevelNewUserTaskBinding
import com.cydanix.dranolor.dranolor_api.family.bean.RoomLevelNewUserTaskBean
import com.cydanix.dranolor.dranolor_api.family.bean.RoomLevelTaskBean
import com.cydanix.dranolor.dranolor_api.roomlevel.adapter.RoomLevelNewUserTaskListAdapter
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.image2.ImageLoader
import app.dranolor.state.DranoLorState
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.util5.ScreenUtils2

class RoomLevelNewUserTaskDialog : BaseBottomDialogFragment() {
    /**
     * Kept across onCreateView calls and inflated only while null, so a recreated view reuses the
     * same binding.
     */
    private var binding: PublicLiveDialogRoomLevelNewUserTaskBinding? = null

    /**
     * Replaced by a new adapter on every updateView call, and read by receiveTaskReward to refresh
     * a single row.
     */
    internal var mAdapter: RoomLevelNewUserTaskListAdapter? = null

    private var bean: RoomLevelNewUserTaskBean? = null

    private fun receiveTaskReward(taskBean: RoomLevelTaskBean) {
        this@RoomLevelNewUserTaskDialog.lifecycleScope.launchSafe {
            try {
                val currentRoom = DranoLorState.currentRoom
                val roomId = currentRoom?.id ?: ""
                val apiService = NetworkManager.createService(DranoLorApi::class.java)
                // toIntOrNull turns a missing room into null: no current room gives "" and so a
                // null id. A non-numeric id gives null too.
                val param = RoomLevelTaskParam(roomId.toIntOrNull(), taskBean.taskId)
                apiService.receiveRoomTask(param)
                // Set locally only after receiveRoomTask returns without throwing; an exception
                // skips the status change and the refresh and goes to handleError instead.
                taskBean.taskStatus = 2
                mAdapter?.notifyTaskChanged(taskBean)
            } catch (e: Throwable) {
                e.handleError(true)
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismisses only while the fragment is attached and has a manager; otherwise the call does
        // nothing.
        if (this@RoomLevelNewUserTaskDialog.isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the argument is missing or of another type, and updateView then
        // returns early, leaving the list unset.
        bean = arguments?.getSerializable(KEY_DATA) as? RoomLevelNewUserTaskBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PublicLiveDialogRoomLevelNewUserTaskBinding.inflate(inflater, container, false)
        }
        updateView(bean)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Takes 80% of the screen height, for example 2000px gives 1600px, and falls back to 560dp
        // when the reported height is zero or negative.
        var h = ScreenUtils2.getScreenHeight().toFloat() * 0.8f
        if (h <= 0.0f) h = ViewUtils.dp2px(560).toFloat()
        // Needs the dialog window, which exists by onStart; the full-width, fixed-height sheet is
        // anchored to the bottom.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h.toInt())
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    private fun updateView(bean: RoomLevelNewUserTaskBean?) {
        // Returns without touching the view when the context, the bean or the binding is missing.
        val ctx = context ?: return
        if (bean == null) return
        val currentBinding = binding ?: return
        ImageLoader.loadBackground(
            currentBinding.root,
            DrawableIds.newUserTaskBackground,
            ViewUtils.dp2px(360),
            ViewUtils.dp2px(594)
        )
        // Orientation 1 is vertical, not reversed.
        currentBinding.taskList.layoutManager = LinearLayoutManager(ctx, 1, false)
        mAdapter = RoomLevelNewUserTaskListAdapter()
        val adapter = mAdapter!!
        adapter.setOnTaskClickListener { receiveTaskReward(it) }
        mAdapter?.setTasks(bean.taskInfos)
        currentBinding.taskList.adapter = mAdapter
    }

    companion object {
        private const val KEY_DATA = "room_level_task_data"

        /**
         * Always returns the new instance, whether or not NavigationManager actually shows it;
         * this code never returns null.
         */
        fun show(bean: RoomLevelNewUserTaskBean): RoomLevelNewUserTaskDialog? {
            val dialog = RoomLevelNewUserTaskDialog()
            val args = Bundle()
            args.putSerializable(KEY_DATA, bean)
            dialog.arguments = args
            NavigationManager.showDialog(dialog)
            return dialog
        }
    }
}
