/*
 * Captures ResponseWrapper<AuthorizationBean> in a TypeToken subclass, keeping the type argument
 * available to Gson at runtime.
 */
package com.alrivio.base.network.service.auth

import com.google.gson.reflect.TypeToken
import com.alrivio.base.network.legacy.auth.bean.AuthorizationBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper

class UniversalTokenProviderRefreshTokenAuthCode1 : TypeToken<ResponseWrapper<AuthorizationBean>>()
