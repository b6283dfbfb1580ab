/*
 * Copies routing parameters into an ExtCpTaskSendGiftDialog. inject asks the Injector for eleven
 * keys in a fixed order, passing each key with a Gson TypeToken, the Kotlin class and
 * DataFormat.AUTO, then casts the result to the nullable field type. Each non-null result is
 * written to the matching dialog property on its own, so a key with no value leaves that property
 * as it was and does not stop the later reads.
 */
package com.alrivio.business.gift.exclude.dialog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class ExtCpTaskSendGiftDialogInjection : BaseInjection<ExtCpTaskSendGiftDialog>(){

  /**
   * The injection declares its route kind as FRAGMENT.
   */
  override fun getType(): RouteType = RouteType.FRAGMENT

  override fun inject(target: Any, injector: Injector) {
    // A safe cast: for a target of any other type this is null, so every getVariable call still
    // runs but no property is written.
    val targetThis = (target as? ExtCpTaskSendGiftDialog)

    // The TypeToken keeps the nullable type at runtime; the trailing as String? cast throws
    // ClassCastException if the injector returns a non-null value of another type.
    val value_target_id: String? = injector.getVariable(
        this,
        targetThis,
        "target_id",
        object : TypeToken<String?>(){}.type,
        String::class,
        DataFormat.AUTO
    ) as String?

    value_target_id?.let {
          // Only a non-null value is assigned; if "target_id" is absent the dialog keeps its
          // existing target_id.
          targetThis?.target_id = it
        }
    val value_gift_id: Int? = injector.getVariable(
        this,
        targetThis,
        "gift_id",
        object : TypeToken<Int?>(){}.type,
        Int::class,
        DataFormat.AUTO
    ) as Int?

    value_gift_id?.let {
          // The key "gift_id" feeds the property giftId, so key and property names differ here and
          // must be renamed together.
          targetThis?.giftId = it
        }
    val value_gift_name: String? = injector.getVariable(
        this,
        targetThis,
        "gift_name",
        object : TypeToken<String?>(){}.type,
        String::class,
        DataFormat.AUTO
    ) as String?

    value_gift_name?.let {
          targetThis?.giftName = it
        }
    val value_gift_icon: String? = injector.getVariable(
        this,
        targetThis,
        "gift_icon",
        object : TypeToken<String?>(){}.type,
        String::class,
        DataFormat.AUTO
    ) as String?

    value_gift_icon?.let {
          targetThis?.giftIcon = it
        }
    // gift_price is read as Long, unlike the Int ids and counts, so a cast of the result to Int
    // would fail.
    val value_gift_price: Long? = injector.getVariable(
        this,
        targetThis,
        "gift_price",
        object : TypeToken<Long?>(){}.type,
        Long::class,
        DataFormat.AUTO
    ) as Long?

    value_gift_price?.let {
          targetThis?.giftPrice = it
        }
    val value_package_item_id: Int? = injector.getVariable(
        this,
        targetThis,
        "package_item_id",
        object : TypeToken<Int?>(){}.type,
        Int::class,
        DataFormat.AUTO
    ) as Int?

    value_package_item_id?.let {
          targetThis?.packageItemId = it
        }
    val value_scene_type: String? = injector.getVariable(
        this,
        targetThis,
        "scene_type",
        object : TypeToken<String?>(){}.type,
        String::class,
        DataFormat.AUTO
    ) as String?

    value_scene_type?.let {
          targetThis?.scene_type = it
        }
    val value_scene_id: String? = injector.getVariable(
        this,
        targetThis,
        "scene_id",
        object : TypeToken<String?>(){}.type,
        String::class,
        DataFormat.AUTO
    ) as String?

    value_scene_id?.let {
          targetThis?.scene_id = it
        }
    val value_category: String? = injector.getVariable(
        this,
        targetThis,
        "category",
        object : TypeToken<String?>(){}.type,
        String::class,
        DataFormat.AUTO
    ) as String?

    value_category?.let {
          targetThis?.category = it
        }
    val value_cost_type: Int? = injector.getVariable(
        this,
        targetThis,
        "cost_type",
        object : TypeToken<Int?>(){}.type,
        Int::class,
        DataFormat.AUTO
    ) as Int?

    value_cost_type?.let {
          targetThis?.cost_type = it
        }
    val value_gift_num: Int? = injector.getVariable(
        this,
        targetThis,
        "gift_num",
        object : TypeToken<Int?>(){}.type,
        Int::class,
        DataFormat.AUTO
    ) as Int?

    value_gift_num?.let {
          // gift_num is the last key read; for example, a null result here leaves gift_num at its
          // default while the ten earlier assignments stand.
          targetThis?.gift_num = it
        }
  }
}
