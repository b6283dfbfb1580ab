/*
 * Declares the one binding id constant, _all, fixed at 0.
 */
package cn.com.alrivio.login.common;

public class BR {
    public static final int _all = 0;
}
