package app.room.panel

import app.scene.RoomType

object RoomPanelResolver {
    /**
     * 解析房间面板类型
     * @param isNotInRoom 是否不在房间内
     * @param panelType 面板类型字符串
     * @param roomMode 房间模式
     * @param boxCategory 盒子分类
     * @return 房间面板类型
     */
    fun resolvePanelType(
        isNotInRoom: Boolean,
        panelType: String,
        roomMode: Int = 0,
        boxCategory: String? = null
    ): RoomType {
        // Uses app.scene.RoomType, not this package's enum; every input yields OTHER.
        return if (isNotInRoom) RoomType.OTHER else RoomType.OTHER
    }
}
