package com.cydanix.dranolor.dranolor_api.dialog

import com.alrivio.core.common.bean.JsonBean

/**
 * 房间模式数据类
 * @property roomType 房间类型
 * @property normalImageRes 普通状态图片资源ID
 * @property selectedImageRes 选中状态图片资源ID
 * @property textRes 文字资源ID
 * @property isSelected 是否选中
 * @property isLocked 是否锁定
 * @property isVisible 是否可见
 * @property lockLevelHint 锁定等级提示
 */
data class RoomModeItem(
    val roomType: Int,
    val normalImageRes: Int,
    val selectedImageRes: Int,
    val textRes: Int,
    var isSelected: Boolean = false,
    var isLocked: Boolean = false,
    var isVisible: Boolean = true,
    var lockLevelHint: Int = 0,
) : JsonBean()
