/*
 * Holds a raw HashMap of params next to a static instance field that this class never sets.
 */
package com.zallador.core;

import java.util.HashMap;

public final class ParamsHolder {
    public static ParamsHolder instance;
    public final HashMap params = new HashMap();

    public ParamsHolder() {
    }
}
