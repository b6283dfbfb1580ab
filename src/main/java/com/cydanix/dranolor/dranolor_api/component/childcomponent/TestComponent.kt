/*
 * Logs nothing and only exercises component lookup, which makes it a test component. In onInit it
 * sets its own tag. In dispatchCreate it looks up the root component by class twice and by tag
 * once, and looks itself up by the tag it set. The results feed only unused string expressions.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import androidx.lifecycle.ViewModel
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.base.component.MVVMComponent
import componentcontext.ComponentContext

class TestComponent : MVVMComponent<FragmentPublicLiveBinding, Any, TestComponent.MyViewModel>() {

    override fun onInit() {
        super.onInit()
        // debug text only, it is not written anywhere
        "onBuildChildComponent: this=${this}"
        // This is the tag that the getComponentByTag("TestComponent") lookup in dispatchCreate
        // matches.
        tag = "TestComponent"
    }

    override fun onCreate(componentContext: ComponentContext) {
        super.onCreate(componentContext)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        "onCreate: this=${this}"
        // Two lookups by the same class let a debugger compare whether the context returns the
        // same instance each time.
        val rootComponent1 = componentContext.getComponent(PublicLiveRootComponent::class.java)
        val rootComponent2 = componentContext.getComponent(PublicLiveRootComponent::class.java)
        // A lookup by tag returns an untyped component, so it is cast with a nullable cast; a
        // missing tag gives null rather than an exception.
        val rootComponent3 = componentContext.getComponentByTag("PublicLiveRootComponent") as PublicLiveRootComponent?
        val rootComponent4 = componentContext.getComponentByTag("TestComponent") as TestComponent?
        "onCreate: rootComponent1=${rootComponent1}"
        "onCreate: rootComponent2=${rootComponent2}"
        "onCreate: rootComponent3=${rootComponent3}"
        "onCreate: rootComponent4=${rootComponent4}"
        "onCreate: viewModel=${viewModel2}"
        "onCreate: parent=${parent}"
    }

    /**
     * It has no state and is also used as the view model type by LiveMiningGameEntryComponent.
     */
    class MyViewModel : ViewModel() {

    }
}
