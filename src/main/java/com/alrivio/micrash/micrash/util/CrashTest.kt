/*
 * Exposes one natively implemented function, testNativeCrash, that returns a String.
 */
package com.alrivio.micrash.micrash.util

object CrashTest {
    external fun testNativeCrash(): String
}
