package com.cydanix.home

import app.log2.LogFacade
import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer to the start report of MainFragment.initStartup: logged only, the home screen waits on nothing from it. */
class MainFragmentStartupCallback<T> : Callback<ResponseBaseBean<T>> {
    override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
        LogFacade.info("MainFragment", "startup reported: http ${response.code()}")
    }

    override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) {
        LogFacade.info("MainFragment", "startup report failed: ${t.message}")
    }
}
