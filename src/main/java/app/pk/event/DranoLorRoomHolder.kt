package app.pk.event

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

/**
 * The room picked on the PK room list, posted on the event bus to the PK create page.
 */
class DranoLorRoomHolder(val room: DranoLorRoom?)
