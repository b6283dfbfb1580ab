/*
 * Forwards room PK requests to FamilyPkApi endpoints and reports each outcome through a
 * two-argument callback. Every method builds a service from NetworkManager, calls one endpoint
 * with its arguments passed through unchanged, and hands the call to enqueueApi. onSuccess passes
 * true and the payload to cb, while onFailure and onError both pass false and null. Callers
 * therefore cannot tell the two failure kinds apart or see their details. The class holds no
 * fields, so no call depends on an earlier one on this side.
 */
package app.room.request

import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean
import com.alrivio.core.common.api.enqueueApi
import family.pk.FamilyPkApi

/**
 * sendSudGameData has no override modifier, so it is not part of RoomApi and is reachable only
 * through a RoomApiImpl reference.
 */
class RoomApiImpl: RoomApi {

    /**
     * Sends invite_id and ope to operatePkInvite as given; null arguments are not checked here and
     * go to the endpoint unchanged.
     */
    override fun handleInvite(
        invite_id: String?,
        ope: Int?,
        cb: Function2<Boolean, Any?, Unit>
    ) {
        NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java)
            .operatePkInvite(invite_id, ope)
            .enqueueApi {
                // The payload is typed Any?, so callers that need its fields must cast it
                // themselves.
                onSuccess { _, result ->
                    cb(true, result)
                }

                // Any failure detail is discarded here, and the identical onError branch does the
                // same, so cb(false, null) is the only failure signal.
                onFailure { _, _ ->
                    cb(false, null)
                }

                onError { _, _ ->
                    cb(false, null)
                }
            }
    }

    /**
     * Loads data for room_id from getPkLivingList. cb's second parameter is nullable, so a true
     * flag does not by itself promise a non-null wrapper.
     */
    override fun getFamilyList(
        room_id: String?,
        cb: Function2<Boolean, FamilyListWrapper?, Unit>
    ) {
        NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java)
            .getPkLivingList(room_id)
            .enqueueApi {
                onSuccess { _, wrapper ->
                    cb(true, wrapper)
                }

                onFailure { _, _ ->
                    cb(false, null)
                }

                onError { _, _ ->
                    cb(false, null)
                }
            }
    }

    /**
     * Arguments reach the endpoint in the order room_id, target_room_id, time_duration; swapping
     * the two room ids here would swap them in the request.
     */
    override fun startPk(
        room_id: String?,
        target_room_id: String?,
        time_duration: Int?,
        cb: Function2<Boolean, Any?, Unit>
    ) {
        NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java)
            .startPk(room_id, target_room_id, time_duration)
            .enqueueApi {
                onSuccess { _, result ->
                    cb(true, result)
                }

                onFailure { _, _ ->
                    cb(false, null)
                }

                onError { _, _ ->
                    cb(false, null)
                }
            }
    }

    /**
     * Sends room_id, invite_id and ope to the respondPkEnd endpoint.
     */
    override fun handlePkInvite(
        room_id: String?,
        invite_id: String?,
        ope: Int?,
        cb: Function2<Boolean, Any?, Unit>
    ) {
        NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java)
            .respondPkEnd(room_id, invite_id, ope)
            .enqueueApi {
                onSuccess { _, result ->
                    cb(true, result)
                }

                onFailure { _, _ ->
                    cb(false, null)
                }

                onError { _, _ ->
                    cb(false, null)
                }
            }
    }

    /**
     * Fetches a PKContributionBean for room_id through the joinAuxiliary endpoint.
     */
    override fun getPkContribution(
        room_id: String?,
        cb: Function2<Boolean, PKContributionBean?, Unit>
    ) {
        NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java)
            .joinAuxiliary(room_id)
            .enqueueApi {
                onSuccess { _, pk ->
                    cb(true, pk)
                }

                onFailure { _, _ ->
                    cb(false, null)
                }

                onError { _, _ ->
                    cb(false, null)
                }
            }
    }

    /**
     * Sends room_id to requestPkEnd and reports only success or failure of that request.
     */
    override fun endPk(
        room_id: String?,
        cb: Function2<Boolean, Any?, Unit>
    ) {
        NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java)
            .requestPkEnd(room_id)
            .enqueueApi {
                onSuccess { _, result ->
                    cb(true, result)
                }

                onFailure { _, _ ->
                    cb(false, null)
                }

                onError { _, _ ->
                    cb(false, null)
                }
            }
    }

    /**
     * Sends room_id and ope to the acceptOuterAudio endpoint.
     */
    override fun cancelPk(
        room_id: String?,
        ope: Int?,
        cb: Function2<Boolean, Any?, Unit>
    ) {
        NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java)
            .acceptOuterAudio(room_id, ope)
            .enqueueApi {
                onSuccess { _, result ->
                    cb(true, result)
                }

                onFailure { _, _ ->
                    cb(false, null)
                }

                onError { _, _ ->
                    cb(false, null)
                }
            }
    }

    /**
     * data is passed on as an opaque string and is not parsed or validated here.
     */
    fun sendSudGameData(
        sud_room_id: String?,
        sud_id: String?,
        data: String?,
        cb: Function2<Boolean, Any?, Unit>
    ) {
        NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java)
            .reportSudScores(sud_room_id, sud_id, data)
            .enqueueApi {
                onSuccess { _, result ->
                    cb(true, result)
                }

                onFailure { _, _ ->
                    cb(false, null)
                }

                onError { _, _ ->
                    cb(false, null)
                }
            }
    }
}
