/*
 * Fetches a room's family status, grouped into common, star and member sections, and sets an SVGA
 * file path on every member of every group before giving the bean to the view. The lookups run on
 * a lazily created single worker thread, and the view callback is then posted to the main thread.
 * A null or unreadable response still reaches the view as null, together with the success flag.
 */
package family.presenter

import app.common2.AppState
import app.gift8.GiftResourceUtil
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import com.alrivio.core.common.data.member.Member
import family.FamilyApi
import family2.FamilyCategoryMemberCallback
import family2.FamilyRoomInfoActions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FamilyMemberPresenter(var mView: FamilyCategoryMemberCallback?) : FamilyRoomInfoActions {
    private var executor: ExecutorService? = null
    private val repository = FamilyApi.repository
    override fun fetchRoomInfo(room_id: String?) {
        repository.getRoomFamilyStatus(room_id) { success, data ->
            dispatchRunnable {
                val roomFamilyStatusBeanV2 = data as? FamilyCategoryMemberListBeanV2
                // Each section and each member list is optional, and a missing one is skipped.
                roomFamilyStatusBeanV2?.common?.forEach { item ->
                    item.member_list?.forEach {
                        assignSvgaPath(it)
                    }
                }
                // The star section keeps its groups one level deeper, under list.
                roomFamilyStatusBeanV2?.star?.list?.forEach { item ->
                    item.member_list?.forEach {
                        assignSvgaPath(it)
                    }
                }
                roomFamilyStatusBeanV2?.member?.forEach { item ->
                    item.member_list?.forEach {
                        assignSvgaPath(it)
                    }
                }
                // Posted only after all three sections have been walked, so the view sees fully
                // updated members.
                ThreadUtils.runOnMainDelayed {
                    mView?.onFetchMemberList(roomFamilyStatusBeanV2, success)
                }
            }
        }
    }

    /**
     * Changes the member in place and passes a null name when brand is missing.
     */
    private fun assignSvgaPath(it: Member) {
        it.svgaFilePath = GiftResourceUtil.getSvgaPath(AppState.context, it.brand?.svga_name)
    }

    private fun dispatchRunnable(todo: () -> Unit) {
        // The thread is created on first use and then reused for every later fetch.
        executor ?: let {
            executor = Executors.newSingleThreadExecutor { task ->
                val thread =
                    Thread(
                        task,
                        "FamilyMemberMine"
                    )
                return@newSingleThreadExecutor thread
            }
        }
        // If the task is rejected, the error is swallowed and the view gets no callback.
        try {
            executor?.execute {
                todo()
            }
        } catch (ignored: Throwable) {
        }
    }
}
