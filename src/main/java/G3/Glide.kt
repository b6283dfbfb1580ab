// Short package name standing for Glide's com.bumptech.glide.load.engine.bitmap_recycle types.
package G3

typealias d_2 = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
