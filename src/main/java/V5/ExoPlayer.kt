// Short package name standing for ExoPlayer's com.google.android.exoplayer2 types: c_2 is the
// player's AnalyticsListener (callbacks carry an EventTime).
package V5

typealias c_2 = com.google.android.exoplayer2.analytics.AnalyticsListener
