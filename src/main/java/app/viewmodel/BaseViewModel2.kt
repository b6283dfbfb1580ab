/*
 * Base class whose default errorHandler posts the ApiResult of an ApiException2 to resultLiveData
 * and silently ignores every other throwable.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alrivio.core.common.api.ApiResult

abstract class BaseViewModel2 {

    var resultLiveData:MutableLiveData<ApiResult>? = MutableLiveData()

    private inner class ErrorHandler : (Throwable)->Unit{
        override fun invoke(throwable: Throwable) {
            if(throwable is ApiException2){
                val apiResult = throwable.apiResult
                // postValue may be called from any thread; nothing is posted if resultLiveData was
                // set to null.
                resultLiveData?.postValue(apiResult)
            }
        }
    }

    var errorHandler:(Throwable)->Unit = ErrorHandler()


}
