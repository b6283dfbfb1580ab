/*
 * When the passed flag is false, asks the router for the mining level and opens the first-recharge
 * page at level 3 or above.
 */
package com.cydanix.home

import app.router2.Router

val MiningLevelRechargeChecker: (Boolean) -> Unit = { isComplete ->
    if (!isComplete) {
        // A null or non-Int route result counts as level 0, so no page opens.
        val miningLevel = (Router.route("/get/mining/level").build() as? Int) ?: 0
        if (miningLevel >= 3) {
            Router.route("/page/first/recharge")
                .addParameter("auto_show", true)
                .addParameter("select_type", 0)
                .addParameter("select_level", "lv0.29")
                .build()
        }
    }
}
