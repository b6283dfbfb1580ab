/*
 * A TypeToken subclass that records ResponseWrapper<AuthorizationBean>, type argument included,
 * for Gson to deserialize into.
 */
package com.alrivio.base.network.service.auth

import com.google.gson.reflect.TypeToken
import com.alrivio.base.network.legacy.auth.bean.AuthorizationBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper

class UniversalTokenProviderRefreshTokenTokenTime1 : TypeToken<ResponseWrapper<AuthorizationBean>>()
