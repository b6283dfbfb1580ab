/*
 * Turns the callback-based MemberRelationManager.fetchRelation into a suspend call that says
 * whether a uid has a relation.
 */
package app.relation2

import app.relation.MemberRelationManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RelationChecker {

    suspend fun isRelated(uid: String?): Boolean {
        uid ?: return false
        return suspendCoroutine { continuation ->
            MemberRelationManager.fetchRelation(uid) { relation ->
                if (relation == null
                    || relation.normal_ship == 3
                    || relation.state == 100
                ) {
                    continuation.resume(false)
                    return@fetchRelation
                }
                continuation.resume(true)
            }
        }
    }
}
