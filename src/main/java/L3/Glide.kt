// Short package name standing for Glide's com.bumptech.glide.load.model.stream types.
package L3

typealias a_2<Model> = com.bumptech.glide.load.model.stream.BaseGlideUrlLoader<Model>
