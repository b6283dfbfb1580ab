/*
 * Keeps search screen state in three StateFlows, filled by RoomSearchApi calls started in
 * viewModelScope. requestHistory and deleteHistory both write the history flow. A successful
 * delete sets it to success(null), and a failed request sets a failure. search encodes the id
 * before sending it and publishes the reply to the result flow. Each onError uses tryEmit, which
 * always succeeds on a MutableStateFlow. The Result flows start at null, meaning no request has
 * finished yet.
 */
package com.cydanix.feature.echo.echo_api.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util5.CipherKeys
import com.cydanix.feature.echo.echo_api.search.model.SearchResultBean
import com.alrivio.core.common.api.launchHttp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import search.RoomSearchApi

class SearchViewModel : ViewModel() {



    private val _deleteState = MutableStateFlow<UiState>(UiState.Idle)
    val deleteFlow: StateFlow<UiState> = _deleteState

    /**
     * A null value means nothing has loaded yet, while success(null) means the history was cleared
     * by deleteHistory.
     */
    private val _historyState = MutableStateFlow<Result<SearchResultBean?>?>(null)
    val historyFlow: StateFlow<Result<SearchResultBean?>?> = _historyState


    /**最新的搜索值*/
     val newSearchState1 = MutableStateFlow<SearchIntent.Search?>(null)
    private val _searchResultState = MutableStateFlow<Result<SearchResultBean?>?>(null)
    val searchResultFlow: StateFlow<Result<SearchResultBean?>?> =_searchResultState



    /**删除历史*/
    fun deleteHistory(){
        viewModelScope.launchHttp(
            onError = { _, throwable, _ ->
                _deleteState.tryEmit(UiState.Failure(throwable))
            }
        ){

            // Loading is emitted before the call so observers can show progress. If the call
            // throws, onError replaces it with Failure.
            _deleteState.emit(UiState.Loading)
            val bean = RoomSearchApi.getApi().deleteHistory()
            // History is cleared locally only after the delete call returns without throwing, so a
            // failed delete keeps the old list.
            _historyState.emit(Result.success(null))
            _deleteState.emit(UiState.Success(bean))
        }
    }

    /**获取历史*/
    fun requestHistory(){
        viewModelScope.launchHttp(
            onError = { _, throwable, _ ->
                _historyState.tryEmit(Result.failure(throwable))
            }
        ){
            // This is the same search call that search() uses, but with a null query and a second
            // argument of 1.
            val recentSearchModelList = RoomSearchApi.getApi().search(null, 1)
            _historyState.emit(Result.success(recentSearchModelList))
        }
    }
    /**开始搜索*/
    fun search(searchId:String){
        viewModelScope.launchHttp(
            onError = { _, throwable, _ ->
                _searchResultState.tryEmit(Result.failure(throwable))
            }
        ) {
            // The raw id is encoded with CipherKeys in MEMBER mode, and only the encoded string is
            // sent to the API.
            val encodeStr=CipherKeys.encode(searchId, CipherKeys.CodecMode.MEMBER)
            val recentSearchModelList = RoomSearchApi.getApi().search(encodeStr)
            _searchResultState.emit(Result.success(recentSearchModelList))
        }
    }
    sealed class SearchIntent {
        data class Search(val searchText:String) : SearchIntent()
    }
    sealed class UiState {
        data object Loading : UiState()
        data object Idle:UiState()
        /**
         * For deleteHistory, this holds whatever the delete call returned.
         */
        data class Success(val result: Any?) : UiState() // 成功，可能包含返回数据
        data class Failure(val e: Throwable) : UiState() // 失败，包含异常或错误信息
    }
}
