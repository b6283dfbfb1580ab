/*
 * Seat roles with Int codes; PRESENT and MIC_SPEAKER both carry 1.
 */
package app.live.model

enum class SeatRole(val value: Int){
    /**
     * 主持人
     */
    PRESENT(1),
    /**
     * 上麦观众
     */
    MIC_SPEAKER(1),
    /**
     * 旁听观众
     */
    AUDIENCE(2)

}
