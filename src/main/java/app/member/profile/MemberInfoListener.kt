/*
 * Defines a member fetch that reports success and an optional string payload.
 */
package app.member.profile

interface MemberInfoListener {
    fun fetchMemberInfo(cb: (Boolean, String?) -> Unit)
}
