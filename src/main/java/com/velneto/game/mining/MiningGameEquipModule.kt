/*
 * Reads the equipment list passed through a route and, if it has entries, hands it to a fresh view
 * model that loads configs and shows the dialog.
 */
package com.velneto.game.mining

import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.equipment.MiningGameEquipmentResponseBean
import app.log2.LogFacade
import app.route.Route2 as Route

object MiningGameEquipModule {
    val logger = LogFacade.createLogger("MiningGame")

    fun showEquipmentFragments(requireRoute: Route) {
        // Gson needs a TypeToken to keep the ArrayList element type at runtime.
        val type =
            object : TypeToken<ArrayList<MiningGameEquipmentResponseBean>>() {}.type
        var responseList = requireRoute.getGeneric<ArrayList<MiningGameEquipmentResponseBean>>(
            "equipment_fragment_list",
            type
        )
        if (responseList.isNullOrEmpty()) return
        MiningGameEquipmentFragmentViewModel().tryToGetFragmentsInfoAndShowDialog(responseList)
    }
}
