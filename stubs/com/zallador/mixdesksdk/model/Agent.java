// Stand-in for the customer-service chat SDK (com.zallador mixdesk): no service is behind it, so
// initialising it registers this install as the client (by the install's kept id) and its
// conversation screen shows nothing but its frame.
package com.zallador.mixdesksdk.model;

public class Agent {
}
