// Short package name standing for OkDownload's com.liulishuo.okdownload.core.breakpoint types.
package Qa

typealias c_2 = com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
