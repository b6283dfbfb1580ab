/*
 * Loads a family room's info, sets an SVGA file path on each member and applicant on a worker
 * thread, and then gives the bean to the view on the main thread. It also forwards edit and
 * role-change requests to the shared repository and reports each success flag to the view. Loads
 * run on one lazily created thread, so their callbacks reach the view in order. When mView is
 * null, results are dropped.
 */
package family.presenter

import app.common2.AppState
import app.gift8.GiftResourceUtil
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import family.FamilyApi
import family2.FamilyEditActions
import family2.FamilyEditCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FamilyInfoPresenter(var mView: FamilyEditCallback?) : FamilyEditActions {

    private val repository = FamilyApi.repository

    override fun loadEditInfo(room_id: String?) {
        repository.enterFamilyRoom(room_id) { success, data ->
            executor ?: let { executor = Executors.newSingleThreadExecutor {
                    task ->
                val thread =
                    Thread(
                        task,
                        "FamilyMemberMine"
                    )
                return@newSingleThreadExecutor thread
            } }
            dispatchRunnable{
                // If data is null or not a FamilyInfoBean, the view still gets a null bean
                // together with the callback's success flag.
                val list = data as? FamilyInfoBean
                list?.member_list?.forEach {
                    it.svgaFilePath = GiftResourceUtil.getSvgaPath(AppState.context, it.brand?.svga_name)
                }
                list?.apply_list?.forEach {
                    it.svgaFilePath = GiftResourceUtil.getSvgaPath(AppState.context, it.brand?.svga_name)
                }
                // Posting back here means the view runs only after every path lookup for this load
                // has finished.
                ThreadUtils.runOnMainDelayed {
                    mView?.onFetchFamilyInfo(list, success)
                }
            }
        }
    }

    override fun transferOwner(room_id: String?, target: String?) {
        // Only the success flag reaches the view, through onQuitFamily, and the returned data is
        // ignored.
        repository.setMemberRole(room_id,target) { success, data ->
            mView?.onQuitFamily(success)
        }
    }

    override fun submitEditItem(item_id: String?, body: FamilyEditBody?) {
        // Only body goes to the repository, and item_id is echoed back so the view can tell which
        // item the result belongs to.
        repository.editFamily(body) { success, data ->
            mView?.onSubmitEditItem(item_id,body,success)
        }
    }

    /**
     * Stays null until first use, and once set it is never replaced here.
     */
    private var executor: ExecutorService? = null
    private fun dispatchRunnable(todo: () -> Unit) {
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
        // If execute throws, for example on a rejected task, the error is swallowed and the view
        // gets no callback for that load.
        try {
            executor?.execute {
                todo()
            }
        } catch (ignored: Throwable) {
        }
    }
}
