/*
 * Gson model that reads the product_uuid JSON field into productId, which stays null when the
 * field is absent.
 */
package config

import com.google.gson.annotations.SerializedName

class ProductInfo2(
    @SerializedName("product_uuid") val productId: String? = null
)
