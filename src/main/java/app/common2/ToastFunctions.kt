package app.common2

/** Shows [content] in a short toast; null or empty text shows nothing (ToastUtils.showTextToast). */
fun showTextToast(content: String?) = ToastUtils.showTextToast(content)

/** The same as [showTextToast]. */
fun showToast(content: String?) = ToastUtils.showTextToast(content)
