/*
 * Layout values passed to LayoutInflater.inflate by the two fragment binding classes.
 */
package com.velneto.register.email;

public final class LayoutIds {

    public static final int emailAccountLayout;

    public static final int verificationLayout;

    static {
        emailAccountLayout = 2131559438;
        verificationLayout = 2131559439;
    }

}
