// Stand-in for the customer-service chat SDK (com.zallador mixdesk): the message manager, which keeps
// the agent currently serving the visitor.
package com.zallador.core;

import android.content.Context;

import com.zallador.core.bean.MXAgent;

public class MXMessageManager {
    private static MXMessageManager instance;
    private MXAgent currentAgent;

    public static synchronized MXMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new MXMessageManager();
        }
        return instance;
    }

    public void setCurrentAgent(MXAgent agent) {
        currentAgent = agent;
    }
}
