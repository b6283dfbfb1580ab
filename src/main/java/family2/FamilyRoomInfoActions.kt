/*
 * Single action that fetches room info by a nullable room id.
 */
package family2

interface FamilyRoomInfoActions {
    fun fetchRoomInfo(roomId: String?)
}
