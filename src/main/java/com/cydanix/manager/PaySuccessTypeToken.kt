/*
 * Captures ProductInfo2 as a reflective Type, used both for JSON parsing and as the cache key.
 */
package com.cydanix.manager

import com.google.gson.reflect.TypeToken
import config.ProductInfo2

class PaySuccessTypeToken : TypeToken<ProductInfo2>() {}
