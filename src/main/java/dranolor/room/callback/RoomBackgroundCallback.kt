/*
 * Covers picking a member, uploading images as OkHttp multipart parts and reporting the background
 * that was set; every argument may be null.
 */
package dranolor.room.callback

import com.alrivio.core.common.data.member.Member
import okhttp3.MultipartBody

interface RoomBackgroundCallback {

    fun onMemberSelected(member: Member?)

    fun uploadBackgroundImages(
        room_id: String?,
        itemId: Int?,
        images: ArrayList<MultipartBody.Part>?
    )

    fun onBackgroundSet(room_id: String?, itemId: Int?, url: String?, mode: Int?)
}
