// Short package name standing for OkDownload's com.liulishuo.okdownload.core.cause types.
package Ra

typealias a_2 = com.liulishuo.okdownload.core.cause.EndCause
typealias b_2 = com.liulishuo.okdownload.core.cause.ResumeFailedCause
