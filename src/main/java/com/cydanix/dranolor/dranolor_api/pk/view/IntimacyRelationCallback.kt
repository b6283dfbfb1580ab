/*
 * Draws a fetched list of intimacy relations into the pair slots of a
 * PKPublicLiveFamilyNineMicContainer. Each instance records a position, the member at it, and two
 * more members as they were when the request was sent. When the response arrives, the callback
 * reads the container again and drops the reply if any of them changed in the meantime. Entries
 * are taken by index when both recorded members still match, and by user id when only one does.
 * The position then picks which pair slot (12, 23, 34, 56, 67 or 78) each entry is drawn into.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.DranoLorMember
import network.ApiCall

/**
 * target must still be the member at position. personOne and personTwo are snapshots, compared by
 * id with the container's current members at that position.
 */
class IntimacyRelationCallback(
    private val container: PKPublicLiveFamilyNineMicContainer,
    private val position: Int,
    private val target: DranoLorMember,
    private var personOne: DranoLorMember?,
    private var personTwo: DranoLorMember?
) : Function2<ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, ArrayList<PersonsIntimacyRelation>?, Unit> {

    /**
     * A null response draws nothing, because every branch needs an entry before it calls
     * updateIntimacyRelationView.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, response: ArrayList<PersonsIntimacyRelation>?) {
        // Stops if the seat is now empty, or if a different member holds it, so that a late reply
        // can't paint over the new occupant's pairs.
        val targetId = container.getTargetPerson(position)?.id ?: return
        if (targetId != target.id) {
            return
        }

        val p1 = container.getPersonOne(position)
        val p2 = container.getPersonTwo(position)
        val p1Id = p1?.id
        val p2Id = p2?.id

        // With neither other member present, there is no pair to draw.
        if (p1Id == null && p2Id == null) return

        // A match needs the current member to be non-null and to have the id recorded at request
        // time. A null snapshot or a replaced member fails the match.
        val p1IdMatch = p1Id != null && p1Id == personOne?.id
        val p2IdMatch = p2Id != null && p2Id == personTwo?.id

        // Both still match, so entries are read by index: entry 0 is for personOne's pair and
        // entry 1 for personTwo's, and a missing index is skipped. For example, position 4 draws
        // entry 0 into slot 23 and entry 1 into slot 34, the same slots the single-member branches
        // below use.
        if (p1IdMatch && p2IdMatch) {
            val sr1 = if (response != null) response.getOrNull(0) else null
            val sr2 = if (response != null) response.getOrNull(1) else null
            // Only positions 3, 4, 7 and 8 are handled in this branch, and any other position
            // draws nothing. If neither member matches, no branch runs.
            when (position) {
                3 -> {
                    if (sr1 != null) {
                        container.updateIntimacyRelationView(sr1, container.flIntimacy12, container.ivIntimacy12, container.ivZalvonor12, container.tvIntimacy12)
                    }
                    if (sr2 != null) {
                        container.updateIntimacyRelationView(sr2, container.flIntimacy23, container.ivIntimacy23, container.ivZalvonor23, container.tvIntimacy23)
                    }
                }
                4 -> {
                    if (sr1 != null) {
                        container.updateIntimacyRelationView(sr1, container.flIntimacy23, container.ivIntimacy23, container.ivZalvonor23, container.tvIntimacy23)
                    }
                    if (sr2 != null) {
                        container.updateIntimacyRelationView(sr2, container.flIntimacy34, container.ivIntimacy34, container.ivZalvonor34, container.tvIntimacy34)
                    }
                }
                7 -> {
                    if (sr1 != null) {
                        container.updateIntimacyRelationView(sr1, container.flIntimacy56, container.ivIntimacy56, container.ivZalvonor56, container.tvIntimacy56)
                    }
                    if (sr2 != null) {
                        container.updateIntimacyRelationView(sr2, container.flIntimacy67, container.ivIntimacy67, container.ivZalvonor67, container.tvIntimacy67)
                    }
                }
                8 -> {
                    if (sr1 != null) {
                        container.updateIntimacyRelationView(sr1, container.flIntimacy67, container.ivIntimacy67, container.ivZalvonor67, container.tvIntimacy67)
                    }
                    if (sr2 != null) {
                        container.updateIntimacyRelationView(sr2, container.flIntimacy78, container.ivIntimacy78, container.ivZalvonor78, container.tvIntimacy78)
                    }
                }
            }
        } else if (p1IdMatch && !p2IdMatch) {
            // Only personOne still matches, so the entry whose user id equals that member's id is
            // used, at any index. If there is no such entry, nothing is drawn.
            val sr = response?.run { firstOrNull { xx -> xx.user?.id == p1?.id } }
            // Positions 3, 4, 5, 7, 8 and 9 map to slots 12, 23, 34, 56, 67 and 78 in turn. Other
            // positions are ignored.
            when (position) {
                3 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy12, container.ivIntimacy12, container.ivZalvonor12, container.tvIntimacy12)
                    }
                }
                4 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy23, container.ivIntimacy23, container.ivZalvonor23, container.tvIntimacy23)
                    }
                }
                5 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy34, container.ivIntimacy34, container.ivZalvonor34, container.tvIntimacy34)
                    }
                }
                7 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy56, container.ivIntimacy56, container.ivZalvonor56, container.tvIntimacy56)
                    }
                }
                8 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy67, container.ivIntimacy67, container.ivZalvonor67, container.tvIntimacy67)
                    }
                }
                9 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy78, container.ivIntimacy78, container.ivZalvonor78, container.tvIntimacy78)
                    }
                }
            }
        } else if (!p1IdMatch && p2IdMatch) {
            // Only personTwo still matches, so the entry is found the same way, by that member's
            // id.
            val sr = response?.run { firstOrNull { xx -> xx.user?.id == p2?.id } }
            // Positions 2, 3, 4, 6, 7 and 8 map to slots 12, 23, 34, 56, 67 and 78, one position
            // lower than in the personOne branch for the same slot.
            when (position) {
                2 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy12, container.ivIntimacy12, container.ivZalvonor12, container.tvIntimacy12)
                    }
                }
                3 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy23, container.ivIntimacy23, container.ivZalvonor23, container.tvIntimacy23)
                    }
                }
                4 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy34, container.ivIntimacy34, container.ivZalvonor34, container.tvIntimacy34)
                    }
                }
                6 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy56, container.ivIntimacy56, container.ivZalvonor56, container.tvIntimacy56)
                    }
                }
                7 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy67, container.ivIntimacy67, container.ivZalvonor67, container.tvIntimacy67)
                    }
                }
                8 -> {
                    if (sr != null) {
                        container.updateIntimacyRelationView(sr, container.flIntimacy78, container.ivIntimacy78, container.ivZalvonor78, container.tvIntimacy78)
                    }
                }
            }
        }
    }

}
