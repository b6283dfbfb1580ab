/*
 * Subclasses TypeToken so the generic type ResponseWrapper<AuthorizationBean> stays readable at
 * runtime for Gson parsing.
 */
package com.alrivio.base.network.service.auth

import com.google.gson.reflect.TypeToken
import com.alrivio.base.network.legacy.auth.bean.AuthorizationBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper

class UniversalTokenProviderRefreshTokenToken1 : TypeToken<ResponseWrapper<AuthorizationBean>>()
