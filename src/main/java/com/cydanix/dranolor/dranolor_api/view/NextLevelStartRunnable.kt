/*
 * Clears the match view's animation flag, then redisplays its stored next-level data with the
 * timestamp moved 7000 later.
 */
package com.cydanix.dranolor.dranolor_api.view

class NextLevelStartRunnable(private val matchView: PublicLiveHeartQuickMatchView) : () -> Unit {
    override fun invoke() {
        matchView.isPlayingAnimation = false
        matchView.mNextLevelStart?.let {
            // A null timestamp counts as 0, so it becomes 7000.
            it.cur_timestamp = (it.cur_timestamp ?: 0L) + 7000
            matchView.showUiWithData(it)
        }
    }
}
