/*
 * Subclasses the SDK conversation activity, keeping its default creation but replacing its
 * data-load callback.
 */
package com.alrivio.zallador

import android.os.Bundle
import com.zallador.mixdesksdk.activity.MXConversationActivity
import com.zallador.mixdesksdk.model.Agent

class CustomizedMQConversationActivity : MXConversationActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The body is empty and super is not called, so the superclass's handling of the loaded agent
     * is skipped.
     */
    override fun onLoadDataComplete(mqConversationActivity: MXConversationActivity, agent: Agent?) {
    }
    
}
