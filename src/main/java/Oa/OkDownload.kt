// Short package name standing for OkDownload's com.liulishuo.okdownload types.
package Oa

typealias a_2 = com.liulishuo.okdownload.DownloadListener
typealias c_2 = com.liulishuo.okdownload.DownloadTask
