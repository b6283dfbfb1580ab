/*
 * Enumerates ten member roles; no data or behaviour is attached to them.
 */
package user.role

enum class MemberRole {
    NORMAL_MALE,

    NORMAL_FEMALE,

    LEAGUE_LEADER,

    FAMILY_LEADER,

    FAMILY_LEADER_2,

    FAMILY_READER_PLAYER,
    FAMILY_HOST,

    NEW_STAR,

    FAMILY_LITTER_SISTER,

    FAMILY_LITTER_BROTHER,
}
