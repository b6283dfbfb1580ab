/*
 * Fetches a paged list of league forms, loads one form's detail, changes a form's status and
 * submits a new form with image files. Each operation builds a LeagueAssistantApi service through
 * NetworkManager and enqueues its call. Each one then reports back only through its own
 * WrapLivedata holder. The list and detail holders receive the result, or null when the server
 * reports an error or the request fails. The status and submit holders receive true or false.
 * Callers observe the matching holder to learn the outcome.
 */
package com.cydanix.dranolor.dranolor_api.assistant.viewmodel

import androidx.lifecycle.ViewModel
import app.client.NetworkManager
import app.log2.LogFacade
import leagueapi.LeagueAssistantApi
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormDetail
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormUploadBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class LeagueAssistantViewModel : ViewModel() {

    /**
     * Each load replaces the previous value rather than appending, so observers see one page at a
     * time and must treat null as a failed load.
     */
    val pages = WrapLivedata<List<LeagueFormBean>>()

    /**
     * No page counter is kept here; the caller supplies and tracks pageNo.
     */
    fun loadPages(pageNo: Int) {
        val apiCall = NetworkManager.createService(LeagueAssistantApi::class.java).getLeagueFormList(pageNo)
        apiCall.enqueueApi {
            onSuccess = { _, apiResult ->
                LogFacade.info("1", "leagueMessageList: $apiResult")
                pages.postValue(apiResult)
            }
            onError = { _, apiResult ->
                LogFacade.info("1", "leagueMessageList: apiResult: $apiResult")
                pages.postValue(null)
            }
            onFailure = { _, exc ->
                LogFacade.info("1", "leagueMessageList:exp $exc")
                pages.postValue(null)
            }
        }
    }

    /**
     * rowId and status are passed to the service unchecked, even when null.
     */
    fun updateStatus(rowId: Int?, status: Int?) {
        NetworkManager.createService(LeagueAssistantApi::class.java)
            .updateLeagueFormStatus(rowId, status)
            .enqueueApi {
                onSuccess = { _, apiResult ->
                    updateStatusResult.postValue(true)
                }
                onError = { _, apiResult ->
                    updateStatusResult.postValue(false)
                }
                onFailure = { _, exc ->
                    updateStatusResult.postValue(false)
                }
            }
    }

    /**
     * True only when onSuccess runs; a server-reported error and a transport failure both give
     * false.
     */
    val updateStatusResult = WrapLivedata<Boolean>()

    /**
     * Holds the last loaded detail, or null when the last load did not succeed.
     */
    val detail = WrapLivedata<LeagueFormDetail>()
    fun loadDetail(rowId: Int?) {

        NetworkManager.createService(LeagueAssistantApi::class.java)
            .getLeagueFormDetail(rowId)
            .enqueueApi {
                onSuccess = { _, apiResult ->
                    detail.postValue(apiResult)
                }
                onError = { _, apiResult ->
                    detail.postValue(null)
                }
                onFailure = { _, exc ->
                    detail.postValue(null)
                }
            }


    }


    val submitResult = WrapLivedata<Boolean>()
    fun submit(bean: LeagueFormUploadBean) {
        val fileList = ArrayList<MultipartBody.Part>()
        // Entries whose file does not exist are skipped without notice, so a non-empty input list
        // can still produce no image parts.
        if (null != bean.fileList && bean.fileList!!.isNotEmpty()) {
            val indices = bean.fileList!!.indices
            for (i in indices) {
                val path = bean.fileList!![i]?.path ?: ""
                val file = File(path)
                if (file.exists()) {
                    val mediaType: MediaType =
                        MediaType.parse("multipart/form-data")!!
                    val imageBody: RequestBody =
                        RequestBody.create(mediaType, file)
                    // Every existing file becomes its own part under the field name "images",
                    // keeping the file's name.
                    fileList.add(
                        MultipartBody.Part.createFormData(
                            "images", file.name, imageBody
                        )
                    )
                }
            }


        } else {
            // When there is no file list, one part with an empty name and value is sent in place
            // of any images.
            fileList.add(
                MultipartBody.Part.createFormData(
                    "", ""
                )
            )
        }


        // Joins target_role with commas and no trailing separator, e.g. elements 3, 5 and 7 give
        // "3,5,7"; a null or empty list gives an empty string.
        val builder = StringBuilder()
        if (null != bean.target_role) {
            val target_role = bean.target_role!!
            for (i in target_role.indices) {
                builder.append(target_role[i].toString())
                if (i < target_role.size - 1) {
                    builder.append(",")
                }

            }
        }

        NetworkManager.createService(LeagueAssistantApi::class.java)
            .submitLeagueForm(
                bean.title,
                bean.content,
                builder.toString(),
                list = fileList
            )
            .enqueueApi {
                // Only this branch reports true; the two branches below both post false, so
                // observers cannot tell a rejected form from a network failure.
                onSuccess = { _, apiResult ->
                    LogFacade.info("1", "submitLeagueForm: $apiResult")
                    submitResult.postValue(true)
                }
                onError = { _, apiResult ->
                    LogFacade.info("1", "submitLeagueForm: apiResult: $apiResult")
                    submitResult.postValue(false)
                }
                onFailure = { _, exc ->
                    LogFacade.info("1", "submitLeagueForm:exp $exc")
                    submitResult.postValue(false)
                }
            }
    }
}
