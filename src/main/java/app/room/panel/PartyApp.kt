package app.room.panel

/**
 * @Description: 派对房 APP 类型
 */
enum class PartyApp(val value: String?) {
    /**
     * value is declared nullable, yet both constants give a non-null string.
     */
    CYDANIX("cydanix"),
    DALTAVIA("daltavia"),
}
