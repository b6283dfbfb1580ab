/*
 * Two int values set in a static block and read at run time.
 */
package com.velneto.register.email;

public final class LoginResourceIds {

    public static final int loginFirst;

    public static final int loginSecond;

    static {
        loginFirst = 2131100013;
        loginSecond = 2131100014;
    }

}
