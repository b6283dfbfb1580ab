// Short package name standing for Glide's com.bumptech.glide.load types.
package D3

typealias i_2 = com.bumptech.glide.load.Options
typealias m<T> = com.bumptech.glide.load.Transformation<T>
