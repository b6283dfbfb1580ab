/*
 * Single action that reloads a room's member list, with a refresh flag.
 */
package family2

interface FamilyMemberRefreshActions {
    fun refreshMemberList(roomId: String?, isRefresh: Boolean)
}
