/*
 * Event type carrying a nullable, reassignable CaravanAttackBean payload.
 */
package feature.caravan

import app.event.EventBase
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean

class CaravanAttackEvent(var attackBean: CaravanAttackBean?) : EventBase()
