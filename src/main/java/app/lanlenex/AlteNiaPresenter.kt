/*
 * Drives the screen for viewing, editing and deleting an AlteNia card. It fetches card data and
 * turns it into form rows and a fixed four-slot picture list. It sends edits, image uploads,
 * picture deletions and card deletion to AlteNiaApi through NetworkManager, and reports results
 * through mView and toasts. Most requests call showLoading before sending, and every callback
 * calls hideLoading. loadAlteNia must run before saveCardInfo, since the save reads the picture
 * list that the load attaches to CardInfo, and uploadPicture and deleteAlteNiaPicture change the
 * Picture object passed in and hand that same object back to the view.
 */
package app.lanlenex

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.altenia.AppStrings
import app.locale2.LocaleManager
import app.text.isNullish
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICardImageUploadResult
import com.cydanix.member.icard.bean.ICardInfoEditBean
import com.cydanix.member.icard.bean.ICreateAlteNiaBean
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.bean.Picture
import com.alrivio.core.common.api.ResponseBaseBean
import altenia.AlteNiaView
import member.altenia.api.AlteNiaApi
import java.io.File
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each callback reaches the view only through mView?., so once mView is set to null, later
 * responses skip every view call. Toasts and error handling still run.
 */
class AlteNiaPresenter(var mView: AlteNiaView?) {

    /**
     * Fetches the card for uid and tagId and, on code 0, hands card_info and card_type to
     * updateAlteNiaInfoView. A nonzero code shows the server's error text, an unsuccessful HTTP
     * response goes to ApiErrorHandler.handleResponse, and a transport failure goes to
     * handleException.
     */
    fun loadAlteNia(uid: String?, tagId: Int?) {
        mView?.showLoading()
        NetworkManager
            .createService(AlteNiaApi::class.java)
            .getAlteNia(uid, tagId)
            .enqueue(object : Callback<ResponseBaseBean<ICreateAlteNiaBean>> {
                override fun onResponse(
                    call: ApiCall<ResponseBaseBean<ICreateAlteNiaBean>>,
                    response: Response<ResponseBaseBean<ICreateAlteNiaBean>>
                ) {
                    mView?.hideLoading()
                    if (response.isSuccessful()) {
                        val data = response.body()
                        if (data != null && data.code == 0) {

                            // Both derived lists are attached to card_info before the view sees
                            // it. saveCardInfo later sends alteNiaPictureList, so this step
                            // must run first.
                            data.data?.card_info?.let { cardInfo ->
                                cardInfo.alteNiaList = buildAlteNiaListItems(cardInfo)
                            }

                            data.data?.card_info?.let { cardInfo ->
                                cardInfo.alteNiaPictureList = buildPictureList(cardInfo)
                            }

                            // If data.data or card_info is null, both lets above are skipped and
                            // the view receives null card info.
                            mView?.updateAlteNiaInfoView(
                                data.data?.card_info,
                                data.data?.card_type
                            )
                        } else {
                            ToastUtils.showErrorToast(data?.error)
                        }
                    } else {
                        ApiErrorHandler.handleResponse(AppState.context, response)
                    }
                }

                override fun onFailure(
                    call: ApiCall<ResponseBaseBean<ICreateAlteNiaBean>>,
                    t: Throwable
                ) {
                    mView?.hideLoading()
                    ApiErrorHandler.handleException(AppState.context, t, "request fail")
                }
            })
    }

    /**
     * Builds the form rows in a fixed order: area, grading, route, style, theme, role, then
     * nickname. A choice row is added only when its all_ list is non-empty, so a null cardBean
     * yields just the nickname row with null content. allSelectList holds the options, the fixed_
     * value holds the current selection, and dataType carries the name of the CardInfo field the
     * row was filled from.
     */
    fun buildAlteNiaListItems(cardBean: CardInfo?): ArrayList<ICreateAlteNiaListBean> {
        // 该卡只展示用途目的
        if (cardBean?.card_id == 587) {
            return buildUseGoalItems(cardBean)
        }

        val cardItems = arrayListOf<ICreateAlteNiaListBean>()
        // 区域
        cardBean?.all_area?.let {
            if (it.size > 0) {
                cardItems.add(ICreateAlteNiaListBean().apply {
                    title = LocaleManager.getString2(AppStrings.b)
                    subTitle = ""
                    isMust = true
                    itemType = "single"
                    content = cardBean?.fixed_area ?: ""
                    allSelectList = cardBean?.all_area ?: arrayListOf()
                    dataType = "fixed_area"
                })
            }

        }

        // 分级
        cardBean?.all_grading?.let {
            if (it.size > 0) {
                cardItems.add(ICreateAlteNiaListBean().apply {
                    // For card 549 the grading row gets a different title (AppStrings.t instead of
                    // AppStrings.x) and isMust becomes false. Every other card gets a required
                    // grading row.
                    title = LocaleManager.getString2(
                        if (cardBean?.card_id == 549) AppStrings.t else AppStrings.x
                    ).toString()
                    subTitle = ""
                    isMust = when (cardBean?.card_id) {
                        549 -> false
                        else -> true
                    }
                    itemType = "single"
                    contentList = cardBean?.fixed_grading
                    allSelectList = cardBean?.all_grading ?: arrayListOf()
                    dataType = "fixed_grading"
                    maxSelect = 1
                })
            }
        }

        // 线路
        cardBean?.all_route?.let {
            if (it.size > 0) {
                cardItems.add(ICreateAlteNiaListBean().apply {
                    title = LocaleManager.getString2(AppStrings.c).toString()
                    subTitle = ""
                    isMust = false
                    itemType = "double"
                    contentList = cardBean?.fixed_route ?: arrayListOf()
                    allSelectList = cardBean?.all_route ?: arrayListOf()
                    dataType = "fixed_route"
                    maxSelect = 3
                })
            }
        }

        // 风格
        cardBean?.all_style?.let {
            if (it.size > 0) {
                cardItems.add(ICreateAlteNiaListBean().apply {
                    title = LocaleManager.getString2(AppStrings.q).toString()
                    subTitle = ""
                    isMust = false
                    itemType = "double"
                    contentList = cardBean?.fixed_style ?: arrayListOf()
                    allSelectList = cardBean?.all_style ?: arrayListOf()
                    dataType = "fixed_style"
                    maxSelect = 3
                })
            }
        }

        // 主题
        cardBean?.all_theme?.let {
            if (it.size > 0) {
                cardItems.add(ICreateAlteNiaListBean().apply {
                    title = LocaleManager.getString2(AppStrings.D).toString()
                    subTitle = ""
                    isMust = false
                    itemType = "double"
                    contentList = cardBean?.fixed_theme ?: arrayListOf()
                    allSelectList = cardBean?.all_theme ?: arrayListOf()
                    dataType = "fixed_theme"
                    maxSelect = 3
                })
            }
        }

        // 角色
        cardBean?.all_role?.let {
            if (it.size > 0) {
                cardItems.add(ICreateAlteNiaListBean().apply {
                    title = LocaleManager.getString2(AppStrings.y)
                    subTitle = ""
                    isMust = true
                    itemType = "double"
                    contentList = cardBean?.fixed_role ?: arrayListOf()
                    allSelectList = cardBean?.all_role ?: arrayListOf()
                    dataType = "fixed_role"
                    maxSelect = 2
                })
            }
        }

        // 昵称
        cardItems.add(ICreateAlteNiaListBean().apply {
            title = LocaleManager.getString2(AppStrings.p).toString()
            subTitle = LocaleManager.getString2(AppStrings.g).toString()
            isMust = false
            itemType = "edit"
            content = cardBean?.nickname
            dataType = "nickname"
        })

        return cardItems
    }

    /**
     * Returns at most one row: required, itemType double, up to five selections. A null or empty
     * all_use_goal gives an empty list, so card 587 then shows no rows at all.
     */
    fun buildUseGoalItems(cardBean: CardInfo?): ArrayList<ICreateAlteNiaListBean> {
        val cardItems = arrayListOf<ICreateAlteNiaListBean>()
        // 用途目的
        cardBean?.all_use_goal?.let {
            if (it.size > 0) {
                cardItems.add(ICreateAlteNiaListBean().apply {
                    title = LocaleManager.getString2(AppStrings.s).toString()
                    subTitle = ""
                    isMust = true
                    itemType = "double"
                    contentList = cardBean?.fixed_use_goal ?: arrayListOf()
                    allSelectList = cardBean?.all_use_goal ?: arrayListOf()
                    dataType = "fixed_use_goal"
                    maxSelect = 5
                })
            }
        }

        return cardItems
    }

    /**
     * Always returns exactly four Picture entries. Extra pictures are dropped and missing slots
     * are filled with empty Picture objects. Examples: 6 pictures give the first 4; 1 picture
     * gives it plus 3 empty ones; null pictures or a null cardBean give 4 empty ones.
     */
    fun buildPictureList(cardBean: CardInfo?): ArrayList<Picture> {
        val list = arrayListOf<Picture>()

        cardBean?.pictures?.let { pictures ->
            when {
                // addAll copies the element references into list, so adding slots later does not
                // change pictures. The Picture objects themselves are shared with cardBean.
                pictures.size > 4 -> list.addAll(pictures.subList(0, 4))

                pictures.size <= 4 -> {
                    list.addAll(pictures)
                    if (list.size < 4) {
                        // The range end is computed once before looping, so the growing list does
                        // not shorten it. With 1 picture, 4 - 1 = 3 empty slots are added.
                        for (i in 0 until (4 - list.size)) {
                            list.add(Picture())
                        }
                    }
                }
            }
        } ?: run {
            for (i in 0 until 4) {
                list.add(Picture())
            }
        }
        return list
    }

    /**
     * Copies the editable fields of createAlteNia into an ICardInfoEditBean and sends it with
     * cardType and roomId. Pictures come from the four-slot list, empty slots included, not from
     * the raw pictures field.
     */
    fun saveCardInfo(cardType: Int?, roomId: Int?, createAlteNia: CardInfo?) {
        // 请求数据
        val requestData = ICardInfoEditBean().apply {
            card_id = createAlteNia?.card_id
            nickname = createAlteNia?.nickname
            fixed_area = createAlteNia?.fixed_area
            fixed_grading = createAlteNia?.fixed_grading
            fixed_route = createAlteNia?.fixed_route
            fixed_style = createAlteNia?.fixed_style
            fixed_theme = createAlteNia?.fixed_theme
            fixed_role = createAlteNia?.fixed_role
            pictures = createAlteNia?.alteNiaPictureList
            fixed_use_goal = createAlteNia?.fixed_use_goal
            desc = createAlteNia?.desc
        }

        mView?.showLoading()

        NetworkManager
            .createService(AlteNiaApi::class.java)
            .editAlteNia(cardType, roomId, requestData)
            .enqueue(object : Callback<ResponseBaseBean<ICreateAlteNiaBean>> {
                override fun onResponse(
                    call: ApiCall<ResponseBaseBean<ICreateAlteNiaBean>>,
                    response: Response<ResponseBaseBean<ICreateAlteNiaBean>>
                ) {
                    mView?.hideLoading()
                    // Only the body's code is checked here. For a non-2xx response Retrofit leaves
                    // body() null, so the else branch shows the error toast with a null error
                    // instead of going through ApiErrorHandler.
                    val data = response.body()
                    if (data != null && data.code == 0) {
                        // If any picture in the returned card has risk_status 2, an extra notice
                        // toast appears. saveCardInfoSuccess is called either way.
                        if (data.data?.card_info?.pictures?.firstOrNull { it.risk_status == 2 } != null)
                            ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.o).toString())
                        mView?.saveCardInfoSuccess()
                    } else {
                        ToastUtils.showErrorToast(data?.error)
                    }
                }

                override fun onFailure(
                    call: ApiCall<ResponseBaseBean<ICreateAlteNiaBean>>,
                    t: Throwable
                ) {
                    mView?.hideLoading()
                    ApiErrorHandler.handleException(AppState.context, t, "request fail")
                }
            })
    }

    /**
     * Uploads one image file as a single multipart part and, on success, points the given picture
     * slot at the returned URL. A null or missing file stops with a toast and sends no request.
     */
    fun uploadPicture(image: File?, picture: Picture?, cardId: Int?, site: Int) {
        when {
            image == null || !image.exists() -> {
                ToastUtils.showErrorToast(LocaleManager.getString2(AppStrings.r).toString())
            }

            else -> {
                val files: ArrayList<MultipartBody.Part> = ArrayList()
                // The body uses the multipart/form-data media type. The part is sent under the
                // form field name images[image0], with the file name passed through toSafeFileName
                // first.
                val requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    image
                )
                val part = MultipartBody.Part.createFormData(
                    "images[image0]",

                    toSafeFileName(image.name),
                    requestBody
                )
                files.add(part)

                NetworkManager
                    .createService(AlteNiaApi::class.java)
                    .uploadImages(files)
                    .enqueue(object :
                        Callback<ResponseBaseBean<ArrayList<ICardImageUploadResult>>> {
                        override fun onResponse(
                            call: ApiCall<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>,
                            response: Response<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>
                        ) {
                            mView?.hideLoading()
                            val data = response.body()
                            if (data != null && data.code == 0) {
                                ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.u).toString())
                                // A null id marks the picture as not yet stored on the server.
                                // deleteAlteNiaPicture relies on this to clear it locally
                                // without a request.
                                picture?.id = null
                                // Only the first upload result is read. If data.data is null or
                                // empty, url becomes null.
                                picture?.url = data.data?.getOrNull(0)?.url
                                picture?.risk_status = null
                                // site takes the value the caller passed in, so the view can tell
                                // which slot the picture belongs to.
                                picture?.site = site
                                mView?.updateAlteNiaImageView(picture)
                            } else {
                                ToastUtils.showErrorToast(data?.error)
                            }
                        }

                        override fun onFailure(
                            call: ApiCall<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>,
                            t: Throwable
                        ) {
                            mView?.hideLoading()
                            ApiErrorHandler.handleException(AppState.context, t, "request fail")
                        }
                    })
            }
        }
    }

    /**
     * Clears a picture slot. Without an id, the fields are reset locally with the same toast as
     * the server path, so the user sees one outcome either way. With an id, a one-element id list
     * goes to deletePictures, and the slot is cleared only after code 0.
     */
    fun deleteAlteNiaPicture(picture: Picture?, cardId: Int?) {
        val id = picture?.id
        when(id){
            null->{
                ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.m).toString())
                picture?.id = null
                picture?.url = null
                picture?.risk_status = null
                picture?.site = null
                mView?.updateAlteNiaImageView(picture)
            }

            else->{
                val ids = arrayListOf<Int>()
                ids.add(id)

                mView?.showLoading()

                NetworkManager
                    .createService(AlteNiaApi::class.java)
                    .deletePictures(ids)
                    .enqueue(object : Callback<ResponseBaseBean<Any>> {
                        override fun onResponse(
                            call: ApiCall<ResponseBaseBean<Any>>,
                            response: Response<ResponseBaseBean<Any>>
                        ) {
                            mView?.hideLoading()
                            val data = response.body()
                            // data?.code == 0 is false for a null body, so a missing body counts
                            // as failure and shows the error toast.
                            if (data?.code == 0) {
                                ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.m).toString())
                                picture?.id = null
                                picture?.url = null
                                picture?.risk_status = null
                                picture?.site = null
                                mView?.updateAlteNiaImageView(picture)
                            } else {
                                ToastUtils.showErrorToast(data?.error)
                            }
                        }

                        override fun onFailure(
                            call: ApiCall<ResponseBaseBean<Any>>,
                            t: Throwable
                        ) {
                            mView?.hideLoading()
                            ApiErrorHandler.handleException(AppState.context, t, "request fail")
                        }
                    })
            }
        }


    }

    fun toSafeFileName(fileName: String?): String {
        if (fileName.isNullish()) {
            return ""
        }

        // 文件名含中文时改用时间戳命名，保留扩展名
        val pattern = Pattern.compile("[\u4e00-\u9fa5]")
        var safeFileName: String = fileName!!
        if (pattern.matcher(fileName).find()) {
            safeFileName = if (fileName.contains(".")) {
                // split(".").last() takes the text after the final dot, so a.b.png gives png. A
                // name ending in a dot gives an empty extension, producing <millis>. with a
                // trailing dot.
                val ext: String = fileName.split(".").last()
                System.currentTimeMillis().toString() + "." + ext
            } else System.currentTimeMillis().toString()
        }

        return safeFileName
    }

    /**
     * Deletes the whole card. Success is reported only through deleteCardInfoSuccess, with no
     * toast. A nonzero code or a null body shows the error toast.
     */
    fun deleteCardInfo(cardId: Int?) {
        mView?.showLoading()
        NetworkManager
            .createService(AlteNiaApi::class.java)
            .deleteAlteNia(cardId)
            .enqueue(object : Callback<ResponseBaseBean<Any>> {
                override fun onResponse(
                    call: ApiCall<ResponseBaseBean<Any>>,
                    response: Response<ResponseBaseBean<Any>>
                ) {
                    mView?.hideLoading()
                    val data = response.body()
                    if (data?.code == 0) {
                        mView?.deleteCardInfoSuccess()
                    } else {
                        ToastUtils.showErrorToast(data?.error)
                    }
                }

                override fun onFailure(call: ApiCall<ResponseBaseBean<Any>>, t: Throwable) {
                    mView?.hideLoading()
                    ApiErrorHandler.handleException(AppState.context, t, "request fail")
                }
            })
    }
}
