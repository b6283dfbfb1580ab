/*
 * Holds a live-room guide view task queue for as long as the component is created. The queue is
 * built in dispatchCreate and cancelled in dispatchDestroy.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import androidx.lifecycle.ViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveRoomGuideViewTaskPriorityQueue
import com.alrivio.base.component.MVVMComponent

class ViewTaskPriorityQueueComponent :
    MVVMComponent<FragmentPublicLiveBinding, Any, ViewTaskPriorityQueueComponent.MyViewModel>() {

    /**
     * It is null until dispatchCreate runs, so callers must handle a missing queue.
     */
    var taskQueue: LiveRoomGuideViewTaskPriorityQueue? = null

    override fun dispatchCreate() {
        super.dispatchCreate()
        taskQueue = LiveRoomGuideViewTaskPriorityQueue()
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // The safe call avoids a crash if the component is destroyed without having been created.
        taskQueue?.cancel()
    }

    class MyViewModel : ViewModel() {

    }
}
