/*
 * Receives guest relations and me-to-guest relations; each wrapper may be null.
 */
package dranolor.room.callback

import com.alrivio.core.common.data.ralrirel.AllRelationWrapper

interface RelationCallback {
    fun refreshGuestsRelation(relationWrapper: AllRelationWrapper?)

    fun refreshMeAndGuestRelation(relationWrapper: AllRelationWrapper?)
}
