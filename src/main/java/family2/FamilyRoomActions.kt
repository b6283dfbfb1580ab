/*
 * Room-level family actions: fetch info, handle or submit join requests, send a message and quit.
 * It also declares onDestroy for lifecycle release.
 */
package family2

interface FamilyRoomActions {
    fun fetchFamilyInfo(roomId: String?)
    fun handleApplyJoin(roomId: String?, memberId: String?, uniqueId: String?, isAgree: Boolean)
    fun sendMessage(roomId: String?, content: String?)
    /**
     * The isOpenCreateFra flag matches the extra argument that FamilyInfoCallback.onQuitFamily
     * receives.
     */
    fun quitFamily(roomId: String?, target: String?, isOpenCreateFra: Boolean)
    fun applyJoin(roomId: String?)

    /**
     * 生命周期释放
     */
    fun onDestroy()
}
