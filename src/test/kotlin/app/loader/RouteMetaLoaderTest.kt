/*
 * Initialises RouteMetaLoader and then reads its shared meta to check that routes and consumers
 * from more than one module were merged. A page route resolves to its fragment class, and a
 * consumer class from another module is present.
 */
package app.loader

import android.app.Application
import com.cydanix.member.info.frament.MemberInfoFragmentV2
import com.daltavia.core.router.apt.consumers.FaceAuthModuleCheckHasAuthConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A3: the start loads the module registry by name, so every module's pages and consumers are routable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteMetaLoaderTest {

    @Test
    fun theRegistryOfAllModulesIsLoaded() {
        RouteMetaLoader.initialize()
        val meta = RouteMetaLoader.meta
        assertEquals(MemberInfoFragmentV2::class.java, meta.routes["/member/info"]!!.getComponentClass())
        assertTrue(meta.consumers.any { it.classname == FaceAuthModuleCheckHasAuthConsumer::class.java.name })
        // The list size equals the size of its set of class names only if no consumer class is
        // registered more than once.
        assertEquals(meta.consumers.size, meta.consumers.map { it.classname }.toSet().size)
    }
}
