package dangerfunc

import com.alrivio.feature.config.bean.DangerousFuncResponse

/** True while the server's dangerous-function config says the app is under review: the guarded functions are not available. */
fun DangerousFuncResponse.isDangerousFuncNa(): Boolean = isReviewing()
