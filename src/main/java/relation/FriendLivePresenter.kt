package relation

import app.route.Route2
import com.velneto.relation.fragment.PlaymateFragment

/**
 * Handler of the member-relation route "/playmate/scroll/to/mining/game" (the mining game opens
 * here, in the playmate page, when that page exists).
 */
object FriendLivePresenter {

    /**
     * Scrolls the live playmate page to its mining game and returns whether that page is resumed;
     * false when no playmate page exists, so the caller falls back to the mining dialog.
     */
    fun scrollToMiningGame(@Suppress("UNUSED_PARAMETER") requireRoute: Route2): Boolean {
        return PlaymateFragment.weakRef?.get()?.let { fragment ->
            fragment.scrollToMiningGame()
            fragment.isResumed
        } ?: false
    }
}
