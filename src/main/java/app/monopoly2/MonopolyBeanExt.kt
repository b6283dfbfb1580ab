/*
 * Adds predicates to MonopolyBean. A clientSource of -1 or -2 selects the none or excluded case,
 * and isShown returns isShow.
 */
package app.monopoly2

import com.velneto.monopoly.bean.MonopolyBean

fun MonopolyBean.isSourceNone(): Boolean {
    return this.clientSource == -1
}

fun MonopolyBean.isSourceExcluded(): Boolean {
    return this.clientSource == -2
}

fun MonopolyBean.isShown(): Boolean {
    return this.isShow
}
