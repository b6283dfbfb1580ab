// Short package name standing for Glide's com.bumptech.glide.load.resource.bitmap types.
package N3

typealias g_2 = com.bumptech.glide.load.resource.bitmap.BitmapResource
typealias l = com.bumptech.glide.load.resource.bitmap.CenterCrop
