/*
 * Event carrying a member id for a mining recommendation, possibly null.
 */
package app.event

class MiningRecommendEvent(val miningRecommendMemberId: String?) : EventBase()
