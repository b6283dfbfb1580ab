/*
 * Holds one comment pop's settings: the chained Builder setters collect values, build() hands the
 * builder to the private constructor, and init copies each value into a read-only property.
 * DynamicPopAnimationView.setConfig reads the result to fill its views, derive the upward travel
 * from height, compare meta with "like", and take over both callbacks.
 */
package com.alrivio.business.moment.view.comment

class CommentConfig private constructor(builder: Builder) {
    /**
     * 唯一标识
     */
    val id: String?

    /**
     * 类型，为like时不展示昵称和文案
     */
    val meta: String?

    /**
     * 显示文案
     */
    val content: String?

    /**
     * 头像路径
     */
    val path: String?

    /**
     * emojin路径
     */
    val emojiPath: String?

    /**
     * 昵称
     */
    val name: String?

    /**
     * 动画结束回调
     */
    val callback: PopAnimationCallback?

    /**
     * 点击回调
     */
    val clickCallback: CommentClickListener?

    /**
     * 位移高度
     */
    val height: Int

    /**
     * The builder is not kept, so changing or reusing it after build() leaves this config
     * unchanged.
     */
    init {
        id = builder.id
        name = builder.name
        path = builder.path
        emojiPath = builder.emojiPath
        meta = builder.meta
        content = builder.content
        callback = builder.callback
        clickCallback = builder.clickCallback
        height = builder.height
    }

    class Builder {
        /**
         * 唯一标识
         */
        var id: String? = null
            /**
             * Each builder property can be read from outside but changes only through its setter
             * below, which returns the same Builder for chaining.
             */
            private set

        /**
         * 类型，为like时不展示昵称和文案
         */
        var meta: String? = null
            private set

        /**
         * 显示文案
         */
        var content: String? = null
            private set

        /**
         * 头像路径
         */
        var path: String? = null
            private set

        /**
         * emojin路径
         */
        var emojiPath: String? = null
            private set

        /**
         * 昵称
         */
        var name: String? = null
            private set

        /**
         * 动画结束回调
         */
        var callback: PopAnimationCallback? = null
            private set

        /**
         * 点击回调
         */
        var clickCallback: CommentClickListener? = null
            private set

        /**
         * 位移高度
         */
        var height: Int = 0
            /**
             * Left at 0, DynamicPopAnimationView computes a zero offset and the pop does not move.
             */
            private set
        fun setId(id: String?): Builder {
            this.id = id
            return this
        }

        fun setMeta(meta: String?): Builder {
            this.meta = meta
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun setPath(path: String?): Builder {
            this.path = path
            return this
        }


        /**
         * Stores into emojiPath; a null or empty value makes the pop hide its emoji image.
         */
        fun setEmojiPath(emoJinPath: String?): Builder {
            this.emojiPath = emoJinPath
            return this
        }

        fun setName(name: String?): Builder {
            this.name = name
            return this
        }


        fun setCallback(callBack: PopAnimationCallback?): Builder {
            this.callback = callBack
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        /**
         * 点击回调
         */
        fun setClickCallback(callBack: CommentClickListener?): Builder {
            this.clickCallback = callBack
            return this
        }

        /**
         * Each call yields a separate config holding the builder's values at that moment.
         */
        fun build(): CommentConfig {
            return CommentConfig(this)
        }
    }
}
