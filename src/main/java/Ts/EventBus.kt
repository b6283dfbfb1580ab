// Short package name standing for greenrobot EventBus: m is its @Subscribe annotation.
package Ts

typealias m = org.greenrobot.eventbus.Subscribe
