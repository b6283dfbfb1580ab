/*
 * Formats a family member's badge data for display and answers questions about family roles and
 * room levels, with no state of its own apart from a fixed role table. bindFamilyPlate reads the
 * grade and fighting level from a gift's extra info and looks up the nameplate image URL in the
 * active app config. It uses getLevelImageRes to pick the level icon. hasPermission checks the
 * current member's family and role against rolePermissions. The room-level colour and icon
 * functions split levels into the same bands, so a change to one band needs the same change in the
 * other.
 */
package family.scene

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.route.Route2 as Route
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringIds
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.GiftSendExtInfo
import family.api.FamilyApi

object FamilyBadgeHelper {


    // Family role -> permissions granted to that role
    @JvmField
    val rolePermissions: Map<Int, List<Int>> =
        mapOf(
            Pair(4, listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 17, 16, 18, 19, 20)),
            Pair(6, listOf(1, 2, 4, 3, 11, 13, 14, 15, 18, 20)),
            Pair(8, listOf(1, 3, 11, 13, 14, 15, 18)),
            Pair(1, listOf(2)),
            Pair(5, listOf(2, 14, 16, 18, 20)),
            Pair(3, listOf(2)),
            Pair(9, listOf(2)),
            Pair(7, listOf(2)),
            Pair(0, emptyList())
        )

    fun bindFamilyPlate(
        ivFamilyLevel: ImageView?,
        ivFamilyPlate: ImageView?,
        tvFamilyPlate: TextView?,
        giftSendExtInfo: GiftSendExtInfo?
    ) {
        // A null info object counts as grade -1, so all three views are hidden and nothing is
        // loaded.
        if ((giftSendExtInfo?.grade ?: -1) < 0) {
            tvFamilyPlate?.setVisibility(View.GONE)
            ivFamilyLevel?.setVisibility(View.GONE)
            ivFamilyPlate?.setVisibility(View.GONE)
            return
        }
        ivFamilyLevel?.setImageResource(getLevelImageRes(giftSendExtInfo?.grade ?: 0))
        tvFamilyPlate?.setText(giftSendExtInfo?.familyNameplates)
        // The fighting level is turned into a string key for the config map, e.g. level 3 reads
        // entry "3"; a missing level reads entry "1".
        val currentFightLevel: Int = giftSendExtInfo?.fightingLevel ?: 1
        val appConfiguration = ConfigManager.getActiveConfigPref().get()
        val familyFightingLevel =
            appConfiguration?.family_app_config?.family_fighting_level_res
        val namePlate =
            familyFightingLevel?.get(currentFightLevel.toString())?.name_plate
        val appConfiguration1 = ConfigManager.getActiveConfigPref().get()
        val familyFightingLevel1 =
            appConfiguration1?.family_app_config?.family_fighting_level_res
        val arabicNamePlate =
            familyFightingLevel1?.get(currentFightLevel.toString())?.name_plate_ar

        // The placeholder is set before the URL load so the view does not keep a previous plate
        // image while the new one loads.
        ivFamilyPlate?.setImageResource(DrawableIds.family_plate_placeholder);
        // RTL layouts use the name_plate_ar URL and all other layouts use name_plate.
        if (LocaleManager.isRtlLayout) {
            ImageLoader.loadUrlWithDefaults(ivFamilyPlate, arabicNamePlate)
        } else {
            ImageLoader.loadUrlWithDefaults(ivFamilyPlate, namePlate)
        }

        tvFamilyPlate?.setVisibility(View.VISIBLE)
        ivFamilyLevel?.setVisibility(View.VISIBLE)
        ivFamilyPlate?.setVisibility(View.VISIBLE)
    }

    /**
     * Success passes the parsed result, while both error and failure pass null, so a null argument
     * does not say which of them happened.
     */
    fun requestCreateCondition(callback: (FamilyCreateCondition?) -> Unit) {
        NetworkManager.createService(FamilyApi::class.java)
            .getFamilyCreateCondition()
            .enqueueApi {
                onSuccess { _, result ->
                    callback(result);
                }
                onError { _, _ ->
                    callback(null);
                }
                onFailure { _, _ ->
                    callback(null)
                }
            }
    }

    /**
     * The family check compares familyId with the string form of the current member's family id,
     * so a numeric id must be passed as its decimal text.
     */
    fun hasPermission(permission: Int, familyId: String?): Boolean {
        val hasPermission =
            familyId == AuthManager.getMemberManager().getCurrentMember().family?.id.toString()
        if (!hasPermission) return false

        val myFamilyRole = AuthManager.getMemberManager().getCurrentMember().family_role
        // Example: role 8 asking for permission 2 gives false because its list lacks 2, and role 4
        // asking for 16 gives true.
        val permissionList = rolePermissions[myFamilyRole]
        return permissionList?.contains(permission) ?: false
    }

    fun getLevelTextRes(level: Int): Int {
        // Only levels 1 to 10 have their own resource, and any other value, such as 0 or 11, falls
        // back to the level 1 resource.
        return when (level) {
            1 -> DrawableIds.family_level_text_1
            2 -> DrawableIds.family_level_text_2
            3 -> DrawableIds.family_level_text_3
            4 -> DrawableIds.family_level_text_4
            5 -> DrawableIds.family_level_text_5
            6 -> DrawableIds.family_level_text_6
            7 -> DrawableIds.family_level_text_7
            8 -> DrawableIds.family_level_text_8
            9 -> DrawableIds.family_level_text_9
            10 -> DrawableIds.family_level_text_10
            else -> DrawableIds.family_level_text_1
        }
    }

    fun getLevelImageRes(level: Int): Int {
        // The same 1 to 10 mapping is used, with the level 1 icon as the fallback; bindFamilyPlate
        // passes the grade here.
        return when (level) {
            1 -> DrawableIds.family_level_icon_1
            2 -> DrawableIds.family_level_icon_2
            3 -> DrawableIds.family_level_icon_3
            4 -> DrawableIds.family_level_icon_4
            5 -> DrawableIds.family_level_icon_5
            6 -> DrawableIds.family_level_icon_6
            7 -> DrawableIds.family_level_icon_7
            8 -> DrawableIds.family_level_icon_8
            9 -> DrawableIds.family_level_icon_9
            10 -> DrawableIds.family_level_icon_10
            else -> DrawableIds.family_level_icon_1
        }
    }

    fun getRoleName(role: Int): String? {
        // Roles 0, 2 and any unlisted value give an empty string, not null, even though the return
        // type allows null.
        return when (role) {
            3 -> LocaleManager.getString(StringIds.family_role_3)
            4 -> LocaleManager.getString(StringIds.family_role_4)
            5 -> LocaleManager.getString(StringIds.family_role_5)
            1 -> LocaleManager.getString(StringIds.family_role_1)
            8 -> LocaleManager.getString(StringIds.family_role_8)
            9 -> LocaleManager.getString(StringIds.family_role_9)
            6 -> LocaleManager.getString(StringIds.family_role_6)
            7 -> LocaleManager.getString(StringIds.family_role_7)
            else -> ""
        }
    }

    fun getRoleNameFromRoute(requireRoute: Route): String? {
        // A route with no "role" entry reads -1, which getRoleName turns into an empty string.
        return getRoleName(requireRoute.getInt("role", -1))
    }

    fun getRoomLevelColor(roomLevel: Int): Int {
        // Negative levels fall into the lowest band and anything from 100 up uses the last one;
        // e.g. 75 takes the 70 to 89 branch. A parseColor exception is caught and turned into
        // transparent.
        return runCatching {
            if (roomLevel <= 39) {// 0-39 淡绿
                Color.parseColor("#86DB78")
            } else if (40 <= roomLevel && roomLevel < 70) { // 40-69 淡紫
                Color.parseColor("#EBA8FF")
            } else if (70 <= roomLevel && roomLevel < 90) { // 70-89 金色
                Color.parseColor("#FFB900")
            } else if (90 <= roomLevel && roomLevel < 100) { // 90-99 淡红
                Color.parseColor("#FF3882")
            } else {
                // 100 灿金
                Color.parseColor("#FFE100")
            }
        }.fold(
            onSuccess = { it },
            onFailure = { Color.TRANSPARENT }
        )
    }

    fun getRoomLevelIcon(roomLevel: Int): Int {
        // These bands must stay the same as the ones in getRoomLevelColor so that a level's icon
        // and colour match.
        return when {
            roomLevel <= 39 -> DrawableIds.room_level_icon_0_39
            40 <= roomLevel && roomLevel < 70 -> DrawableIds.room_level_icon_40_69
            70 <= roomLevel && roomLevel < 90 -> DrawableIds.room_level_icon_70_89
            90 <= roomLevel && roomLevel < 100 -> DrawableIds.room_level_icon_90_99
            else -> DrawableIds.room_level_icon_100
        }
    }
}
