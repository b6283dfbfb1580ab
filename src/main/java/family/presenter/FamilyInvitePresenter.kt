/*
 * Pages through a room's family members for inviting and sets an SVGA path on each entry on a
 * single worker thread before returning the page to the view on the main thread. page and hasMore
 * hold the paging state between calls. A refresh starts again at page 1. A non-refresh call after
 * the last page answers at once with a null list. Both member actions forward to the repository
 * and report through onInviteJoin.
 */
package family.presenter

import app.common2.AppState
import app.gift8.GiftResourceUtil
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import family.FamilyApi
import family2.FamilyInviteCallback
import family2.FamilyMemberActions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 邀请房间成员
 */
class FamilyInvitePresenter(var mView: FamilyInviteCallback?) : FamilyMemberActions {
    private var executor: ExecutorService? = null
    override fun summonMember(room_id: String?, member_id: String?) {
        repository.removeMember(room_id,member_id) { success, data ->
            mView?.onInviteJoin(member_id,success)
        }
    }

    override fun kickMember(room_id: String?, member_id: String?) {
        repository.inviteMember(room_id,member_id) { success, data ->
            mView?.onInviteJoin(member_id,success)
        }
    }

    var hasMore = true
    var page = 1
    private val repository = FamilyApi.repository
    override fun fetchMemberList(room_id: String?, refresh: Boolean) {
        if (refresh) {
            // A refresh resets only page, and hasMore is set again when the response arrives.
            page = 1
        } else if (!hasMore) {
            // Once the last page has been reached, this reports a null list with success false and
            // makes no request.
            mView?.onFetchInviteList(null, false, refresh)
            return
        }
        repository.getFamilyMembers(room_id, page) { success, data ->
            runOnWorker {
                val list = data as? FamilyInviteListBean
                list?.list?.forEach {
                    it.svgaFilePath =
                        GiftResourceUtil.getSvgaPath(AppState.context, it.brand?.svga_name)
                }
                ThreadUtils.runOnMainDelayed {
                    mView?.onFetchInviteList(list?.list, success, refresh)
                    // Updated on the main thread after the view callback. For example, page 1
                    // returning has_more true moves page to 2, while a failed or unreadable
                    // response sets hasMore to false.
                    hasMore = list?.has_more ?: false
                    if (list?.has_more == true) {
                        page++
                    }
                }
            }
        }
    }

    private fun runOnWorker(todo: () -> Unit) {
        // The thread is created on first use, so every page is enriched on the same single thread,
        // in request order.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor { task ->
                val thread =
                    Thread(
                        task,
                        "FamilyMemberMine"
                    )
                return@newSingleThreadExecutor thread
            }
        }
        // If the task is rejected, the error is swallowed, and neither the view nor the paging
        // state is updated.
        try {
            executor?.execute {
                todo.invoke()
            }
        } catch (ignored: Throwable) {
        }
    }
}
