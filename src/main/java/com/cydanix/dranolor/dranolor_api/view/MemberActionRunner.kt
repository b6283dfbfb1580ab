/*
 * Runs a playmate check for the member id, using an empty id when it is null. Of the three
 * callbacks passed to checkAddPlaymate, only the third acts. It opens the bind-playmate dialog
 * with the reported scene and the live source, then refreshes all container relations when the
 * dialog reports back.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.relation.MemberRelationManager
import com.alrivio.core.common.data.live.DranoLorMember

/** 检查玩伴关系，弹出绑定弹窗，完成后刷新全部关系 */
private class MemberActionRunner(
    private val member: DranoLorMember,
    private val c: PublicLiveThreeMicContainer
) : () -> Unit {
    override fun invoke() {
        MemberRelationManager.checkAddPlaymate(member.id ?: "", object : () -> Unit {
            override fun invoke() {
            }
        }, object : (Boolean) -> Unit {
            override fun invoke(result: Boolean) {

            }
        }, object : (Boolean, String, Int?) -> Unit {
            override fun invoke(flag: Boolean, text: String, scene: Int?) {

                MemberRelationManager.showBindPlaymateDialog(member, scene, "live",
                    object : (Boolean?) -> Unit {
                        override fun invoke(result: Boolean?) {
                            // The refresh runs for any dialog result, including null and false.
                            c.refreshAllRelation()
                        }

                    })
            }

        })




    }
}
