/*
 * A TypeToken subclass whose superclass holds the full generic type
 * ResponseWrapper<AuthorizationBean> for Gson deserialization.
 */
package com.alrivio.base.network.service.auth

import com.google.gson.reflect.TypeToken
import com.alrivio.base.network.legacy.auth.bean.AuthorizationBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper

class UniversalTokenProviderRefreshToken2 : TypeToken<ResponseWrapper<AuthorizationBean>>()
