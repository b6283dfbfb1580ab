/*
 * Callback that passes a join-family state integer unchanged to the fragment's
 * notifyJoinFamilyState.
 */
package com.cydanix.dranolor.dranolor_api

private class JoinFamilyStateForwarder(
    private val fragment: PublicLiveFragment
) : (Int) -> Unit {
    private fun forwardJoinFamilyState(state: Int) {
        fragment.notifyJoinFamilyState(state)
    }

    override fun invoke(state: Int) {
        forwardJoinFamilyState(state)
    }
}
