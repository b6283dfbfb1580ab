/*
 * Classifies a URL by its case-sensitive ending, checking png, svga, jpg or jpeg, then webp, and
 * returns null for anything else; the is-helpers compare against that result.
 */
package com.alrivio.core.uikit.view.configure_ui

object ImageTypeResolver {


    enum class ImageType {
        JPG, PNG, SVGA, WEBP
    }

    fun getImageType(imageURL: String): ImageType? {
        return when {
            imageURL.endsWith(".png") -> ImageType.PNG
            imageURL.endsWith(".svga") -> ImageType.SVGA
            // Both endings map to JPG, so "a.jpeg" and "a.jpg" get the same type.
            imageURL.endsWith(".jpg") || imageURL.endsWith(".jpeg") -> ImageType.JPG
            imageURL.endsWith(".webp") -> ImageType.WEBP
            else -> null
        }
    }

    fun isJpg(imageURL: String): Boolean {
        return ImageType.JPG == getImageType(imageURL)
    }

    fun isPng(imageURL: String): Boolean {
        return ImageType.PNG == getImageType(imageURL)
    }

    fun isSvga(imageURL: String): Boolean {
        return ImageType.SVGA == getImageType(imageURL)
    }

}
