/*
 * Names the four layout ids the binding classes pass to LayoutInflater.inflate.
 */
package com.velneto.register;

public final class LayoutIds {
    public static final int ageDialogLayout = 2131560097;
    public static final int fragmentMainLayout = 2131560098;
    public static final int itemSexLayout = 2131560099;
    public static final int chatGuideLayout = 2131560096;
}
