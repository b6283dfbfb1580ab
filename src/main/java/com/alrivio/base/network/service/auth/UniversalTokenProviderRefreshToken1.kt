/*
 * Subclasses TypeToken to capture ResponseWrapper<AuthorizationBean> as a full generic type that
 * Gson can read at runtime.
 */
package com.alrivio.base.network.service.auth

import com.google.gson.reflect.TypeToken
import com.alrivio.base.network.legacy.auth.bean.AuthorizationBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper

class UniversalTokenProviderRefreshToken1 : TypeToken<ResponseWrapper<AuthorizationBean>>()
