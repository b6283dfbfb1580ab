/*
 * Loads a family room's data through the shared FamilyApi repository and reports it to a view. The
 * repository callback's result is handed to a background executor. There, each member and
 * applicant gets its svgaFilePath filled from its brand's svga name. Only after that is the view
 * callback posted to the main thread with a delay.
 */
package family.presenter

import app.common2.AppState
import app.gift8.GiftResourceUtil
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import family.FamilyApi
import family.FamilyApi3
import family2.FamilyMemberListCallback
import family2.FamilyMemberRefreshActions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FamilyMemberPresenter2(var mView: FamilyMemberListCallback?) : FamilyMemberRefreshActions {

    private val repository: FamilyApi3 = FamilyApi.repository

    override fun refreshMemberList(roomId: String?, isPullUp: Boolean) {
        repository.enterFamilyRoom(roomId) { isSuccessful, obj ->
            postToView {
                // A null or non-FamilyInfoBean result becomes info = null. The view still receives
                // it together with isSuccessful.
                val info = obj as? FamilyInfoBean
                info?.member_list?.forEach {
                    it.svgaFilePath =
                        GiftResourceUtil.getSvgaPath(
                            AppState.context,
                            it.brand?.svga_name
                        )
                }
                info?.apply_list?.forEach {
                    it.svgaFilePath =
                        GiftResourceUtil.getSvgaPath(
                            AppState.context,
                            it.brand?.svga_name
                        )
                }
                // mView is read when the delayed task runs, so clearing it before then suppresses
                // the callback.
                ThreadUtils.runOnMainDelayed {
                    mView?.onFetchMemberList(info, isSuccessful, isPullUp)
                }
            }
        }
    }

    private var executor: ExecutorService? = null

    /**
     * One single-thread executor, created on first use, is shared by all presenters, so submitted
     * tasks run one at a time in order. Any exception from execute is swallowed and that update is
     * lost.
     */
    private fun postToView(runnable: () -> Unit) {
        if (executor == null) {
            executor = sharedExecutor
        }
        try {
            executor?.execute { runnable() }
        } catch (e: Throwable) {
        }
    }

    companion object {
        /**
         * The thread is a daemon, so it does not keep the process from exiting.
         */
        private val sharedExecutor: ExecutorService by lazy {
            Executors.newSingleThreadExecutor { r ->
                Thread(r, "FamilyMemberMine").apply { isDaemon = true }
            }
        }
    }
}
