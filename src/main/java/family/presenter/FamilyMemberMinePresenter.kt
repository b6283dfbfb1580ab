/*
 * Implements FamilyRoomActions by forwarding each action to the family service and reporting the
 * outcome to a nullable view. fetchFamilyInfo post-processes its result on a lazily created single
 * worker thread, filling in each member's and applicant's svga path, then hands the result back
 * through ThreadUtils. onDestroy clears the view and shuts the worker down, so callbacks that
 * arrive later reach no view.
 */
package family.presenter

import app.common2.AppState
import app.gift8.GiftResourceUtil
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import family.FamilyApi
import family.FamilyApi3
import family2.FamilyInfoCallback
import family2.FamilyRoomActions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FamilyMemberMinePresenter(mView: FamilyInfoCallback?) : FamilyRoomActions {

    private val repository: FamilyApi3
    var view: FamilyInfoCallback? = null
    /**
     * This is created on the first runOnWorker call and shut down and nulled in onDestroy; a later
     * call creates a fresh one.
     */
    private var executor: ExecutorService? = null

    init {
        view = mView
        repository = FamilyApi.getService()
    }

    override fun fetchFamilyInfo(roomId: String?) {
        // Success is not checked before processing. A null or non-FamilyInfoBean result becomes a
        // null bean, which is passed on together with the success flag.
        repository.enterFamilyRoom(roomId) { success, t ->
            runOnWorker {
                val memberBean = t as? FamilyInfoBean
                memberBean?.member_list?.forEach {
                    it.svgaFilePath =
                        GiftResourceUtil
                            .getSvgaPath(AppState.getContext(), it.brand?.svga_name)
                }
                memberBean?.apply_list?.forEach {
                    it.svgaFilePath =
                        GiftResourceUtil
                            .getSvgaPath(AppState.getContext(), it.brand?.svga_name)
                }
                // The view is read when this runs, so it is null if onDestroy came first.
                ThreadUtils.runOnMainDelayed {
                    view?.onFetchFamilyInfo(memberBean, success)
                }
            }
        }
    }

    override fun handleApplyJoin(roomId: String?, nickName: String?, uid: String?, agree: Boolean) {
        repository.answerJoin(roomId, uid, agree) { success, t ->
            view?.onHandleApplyJoin(nickName, uid, agree, success)
        }
    }

    override fun sendMessage(roomId: String?, content: String?) {
        repository.sendFamilyMessage(roomId, content) { success, t ->
            view?.onSummonMembers(success)
        }
    }

    override fun quitFamily(roomId: String?, target: String?, isManager: Boolean) {
        repository.setMemberRole(roomId, target) { success, t ->
            view?.onQuitFamily(success, isManager)
        }
    }

    override fun applyJoin(roomId: String?) {
        // The state defaults to -1 when the result is not a FamilyApplyResultBean or its state is
        // null.
        repository.getFamilyInfo(roomId) { success, t ->
            view?.onApplyJoin(
                success,
                (t as? FamilyApplyResultBean)?.state
                    ?: -1
            )
        }
    }

    override fun onDestroy() {
        view = null
        try {
            // shutdownNow interrupts the running task and drops any queued ones.
            executor?.shutdownNow()
            executor = null
        } catch (t: Throwable) {
            // ignore
        }
    }

    private fun runOnWorker(runnable: () -> Unit) {
        if (executor == null) {
            executor =
                Executors.newSingleThreadExecutor { r -> Thread(r, "FamilyMemberMine") }
        }
        try {
            // Any exception from submitting, such as a rejected task, is swallowed, and the task
            // is lost.
            executor?.execute { runnable() }
        } catch (t: Throwable) {
        }
    }
}
