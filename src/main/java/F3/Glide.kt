// Short package name standing for Glide's com.bumptech.glide.load.engine types.
package F3

typealias j_2 = com.bumptech.glide.load.engine.DiskCacheStrategy
typealias v_2<Z> = com.bumptech.glide.load.engine.Resource<Z>
