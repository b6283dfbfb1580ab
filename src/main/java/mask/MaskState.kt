package mask

/**
 * 遮罩状态
 */
enum class MaskState {
    /** 已添加遮罩。  */
    ADD,

    /** 已移除遮罩。  */
    REMOVE,

    /** 遮罩超时。  */
    TIMEOUT
}
