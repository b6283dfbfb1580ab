/*
 * Declares the family operations callers can request, covering membership, roles, rooms, messages,
 * ranking, tasks, stats and the mall, with no implementation here. Every method ends with a cb of
 * (Boolean, Any?), the same shape the request configurers in this package wrap: a success flag,
 * then an untyped result that the caller has to cast before use. The two paged lookups also return
 * an Any? of their own.
 */
package family

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem

/**
 * Default argument values declared here pass to implementations, and Kotlin forbids an overriding
 * function from restating them.
 */
interface FamilyApi3 {
    /**
     * Takes a non-null FamilyListItem, whereas editFamily below accepts a FamilyEditBody that may
     * be null.
     */
    fun editFamilyItem(
        body: FamilyListItem,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun inviteMember(
        room_id: String?,
        target: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun leaveFamily(
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun dismissFamily(
        room_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun enterFamilyRoom(
        room_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun sendFamilyMessage(
        room_id: String?,
        content: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getFamilyInfo(
        room_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getRoomMembers(
        room_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun setMemberRole(
        room_id: String?,
        target: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun removeMember(
        room_id: String?,
        target: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    /**
     * Here page is a nullable Int, while getFamilyMemberPage takes the same room_id with a page
     * that must be given.
     */
    fun getFamilyMembers(
        room_id: String?,
        page: Int?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getFamilyOfUser(
        target_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    /**
     * The task id is a non-null Int, unlike the nullable String ids used by the other methods.
     */
    fun claimTaskReward(
        taskId: Int,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun editFamily(
        body: FamilyEditBody?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getFamilyRankList(
        page: Int,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    /**
     * msg_id defaults to null and sits before cb, so a caller can leave it out and still pass cb
     * as a trailing lambda.
     */
    fun answerJoin(
        room_id: String?,
        unique_id: String?,
        isAgree: Boolean,
        msg_id: String? = null,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getFamilyDetail(
        room_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getFamilyConfig(
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    /**
     * weekOffset and needDaily have no defaults, so every call must state both.
     */
    fun getWeeklyStats(
        uid: String?,
        weekOffset: Int,
        needDaily: Boolean,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    /**
     * Only risky has a default; family_role and group_uid must always be passed, and cb can still
     * follow as a trailing lambda.
     */
    fun changeFamilyRole(
        room_id: String?,
        target: String?,
        family_role: Int,
        group_uid: String?,
        risky: Int? = null,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getJoinRequests(
        room_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    /**
     * Returns a value besides reporting through cb; nothing in the interface ties that value to
     * what cb receives.
     */
    fun getPagedFamilies(
        page: Int,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    ): Any?

    fun getPagedApplications(
        page: Int,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    ): Any?

    fun operateMember(
        room_id: String?,
        target_id: String?,
        ope: Int,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getFamilyMemberPage(
        room_id: String?,
        page: Int,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    fun getRoomFamilyStatus(
        room_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    /** The family mall: its categories with their items, and the family's coin balance. */
    fun getMallList(
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )

    /** Buys one family mall item (the item's id) with family coins. */
    fun buyMallItem(
        gift_id: String?,
        cb: (
            Boolean,
            Any?
        ) -> Unit
    )
}
