/*
 * Shares one RoomApiImpl, returned both as RoomApi and as its concrete type.
 */
package app.room.request

/**
 * RoomApi 提供者
 */
object RoomApiProvider {
    
    private val impl = RoomApiImpl()
    
    fun getApi(): RoomApi {
        return impl
    }
    
    fun getImpl(): RoomApiImpl {
        return impl
    }
}
