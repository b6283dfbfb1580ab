package testing

import org.junit.runner.notification.RunListener

/**
 * The runtime's own crash handler, which a device's process has below every handler the app
 * installs and this test JVM lacks. The app's analytics handler ends the JVM (System.exit) when it
 * finds none below it, so that a thread of an ended run failing during a later test would end every
 * test after it: here the crash is written out (FATAL EXCEPTION, as a device logs it) instead.
 * Surefire starts it (the listener property in pom.xml) before the first App installs its handlers.
 */
class HostCrashHandler : RunListener() {
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("FATAL EXCEPTION: ${thread.name}")
                e.printStackTrace()
            }
        }
    }
}
