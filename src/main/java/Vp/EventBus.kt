// Short package name standing for greenrobot EventBus: m_2 is its @Subscribe annotation.
package Vp

typealias m_2 = org.greenrobot.eventbus.Subscribe
