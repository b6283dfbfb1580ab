/*
 * Enum of reaction kinds used by MomentTypeCountEvent; one constant.
 */
package events

enum class ReactionType {
    LIKE_EMOJIN
}
