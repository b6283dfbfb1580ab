package mainthread

/**
 * RxAndroid's schedulers (mainThread()).
 */
typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
