/*
 * Defines the sealed set of mining screen events, which a when expression can match exhaustively.
 * Stateless signals are data objects and the rest carry the data they need. Each toString override
 * returns the object's own name, so logs show a readable label.
 */
package app.mining.model

import com.velneto.game.mining.bean.MiningGameInfoBean

sealed class MiningEvent {

    data object UpdateMiningInfo : MiningEvent() {
        override fun toString(): String {
            return "UpdateMiningInfo"
        }
    }

    /**
     * 强引导变化
     */
    data object UpdateStrongGuide : MiningEvent() {
        override fun toString(): String {
            return "UpdateStrongGuide"
        }
    }

    /**
     * 控制面板关闭
     * */
    data object ControlCloseDialog : MiningEvent() {
        override fun toString(): String {
            return "ControlCloseDialog"
        }
    }

    /**
     * This carries the current game info bean as a non-null value, so the handler never needs a
     * null check.
     */
    data class UpgradeRedPackageAnimEnd(val currentBean: MiningGameInfoBean) : MiningEvent()
    /**
     * newLevel is the level reached after the upgrade.
     */
    data class MiningUpGradeEvent(val newLevel: Int) : MiningEvent()
    data object UpdateGameComponent : MiningEvent() {
        override fun toString(): String {
            return "UpdateGameComponent"
        }
    }
}
