/*
 * Room boss status checks: ended mirrors isEnd, and complete needs progress of exactly 1.
 */
package app.boss

import com.velneto.bean.RoomBossInfoBean

fun RoomBossInfoBean.isBossEnded(): Boolean = isEnd
fun RoomBossInfoBean.isProgressComplete(): Boolean = progress == 1
