// Short package name standing for Glide's com.bumptech.glide.load.model types.
package K3

typealias g_2 = com.bumptech.glide.load.model.GlideUrl
typealias m<A, B> = com.bumptech.glide.load.model.ModelCache<A, B>
typealias n_2<Model, Data> = com.bumptech.glide.load.model.ModelLoader<Model, Data>
typealias o_2<T, Y> = com.bumptech.glide.load.model.ModelLoaderFactory<T, Y>
typealias r_2 = com.bumptech.glide.load.model.MultiModelLoaderFactory
