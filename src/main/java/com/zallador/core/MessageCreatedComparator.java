/*
 * Comparator for sorting MXMessage objects by creation time; any other element type throws a
 * ClassCastException.
 */
package com.zallador.core;

import com.zallador.core.bean.MXMessage;

import java.util.Comparator;

public final class MessageCreatedComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        // Orders by creation time, oldest first; equal times return 0.
        return ((MXMessage) obj1).getCreated_on() < ((MXMessage) obj2).getCreated_on() ? -1
                : (((MXMessage) obj1).getCreated_on() > ((MXMessage) obj2).getCreated_on() ? 1 : 0);
    }
}
