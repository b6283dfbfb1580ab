/*
 * Actions to summon or kick a member and to fetch the member list, keyed by room id.
 */
package family2

interface FamilyMemberActions {
    fun summonMember(roomId: String?, memberId: String?)
    fun kickMember(roomId: String?, memberId: String?)
    fun fetchMemberList(roomId: String?, isRefresh: Boolean)
}
