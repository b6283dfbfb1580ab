/*
 * Lets a user guard a target and then loads that target's guard ranking into the view, one page at
 * a time. A successful guard shows a toast and reloads the list from page one. requestGuardList
 * keeps a page cursor and a generation counter, so only the newest load can advance the cursor.
 */
package app.gift.guard

import guard2.GuardApi
import app.client.NetworkManager
import app.common2.ToastUtils
import app.core.StringRes2
import app.locale2.LocaleManager
import com.alrivio.business.gift.guard.GuardWallView
import com.alrivio.core.common.api.enqueueApi

class GuardWallPresenter(val view: GuardWallView) : com.alrivio.business.gift.guard.GuardWallPresenter {

    private var currentPage = 1

    private var requestGeneration = 0

    override fun showGuardWall(targetId: String) {
        NetworkManager.createService(GuardApi::class.java)
            .tryGuard(targetId)
            .enqueueApi {
                setOnSuccess { _, _ ->
                    ToastUtils.showToast(LocaleManager.getString2(StringRes2.guardSuccess))
                    requestGuardList(targetId, true)
                }
                setOnFailure { _, _ -> }
                setOnError { _, _ -> }
            }
    }

    override fun requestGuardList(targetId: String?, initPage: Boolean) {
        if (initPage) {
            currentPage = 1
            // Bumping the generation makes replies to earlier loads fail the check in the success
            // handler, so they are neither shown nor counted.
            requestGeneration++
        }
        val generation = requestGeneration
        val page = currentPage

        NetworkManager.createService(GuardApi::class.java)
            .getGuardRank(targetId, 0, page)
            .enqueueApi {
                setOnSuccess { _, result ->
                    if (generation == requestGeneration && page == currentPage) {
                        view.showGuardList(result, initPage, true)
                        // Example: if page 2 returns 10 items, the next call asks for page 3. An
                        // empty or null page leaves the cursor at 2.
                        if ((result?.size ?: 0) > 0) currentPage = page + 1
                    }
                }
                setOnFailure { _, _ ->
                    view.showGuardList(null, initPage, false)
                }
                setOnError { _, _ ->
                    view.showGuardList(null, initPage, false)
                }
            }
    }

}
