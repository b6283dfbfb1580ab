package request

import app.errorhandling.ApiCallbacks

/** The callbacks of a member API request (success, API error, network failure). */
typealias MemberRequestScope<T> = ApiCallbacks<T>
