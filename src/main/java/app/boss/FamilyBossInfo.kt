/*
 * Boss status checks: ended mirrors isEnd, and complete needs progress of exactly 1.
 */
package app.boss

import com.velneto.bean.FamilyBossInfoBean

fun FamilyBossInfoBean.isBossEnded(): Boolean = isEnd

fun FamilyBossInfoBean.isProgressComplete(): Boolean = progress == 1
