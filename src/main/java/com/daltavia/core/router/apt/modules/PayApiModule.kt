/*
 * Builds the router description for the payment screens. getMeta creates a new RouteMeta on each
 * call and adds nine fragment-typed routes. It then adds seven injections keyed by full class name
 * and twelve consumer classes before returning it. No state is shared between calls. Paths and
 * injection keys are hand-written literals, and only some routed classes have an injection entry,
 * so the three lists are edited independently when a screen is added, moved or renamed.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType
import androidx.annotation.Keep
import com.cydanix.pay.api.ui.consume.DealRecordFragment
import com.cydanix.pay.api.ui.fail.PayFailDialogFragment
import com.cydanix.pay.api.ui.fail.PayFailDialogFragmentInjection
import com.cydanix.pay.api.ui.rose.BuyCoinDialogFragmentHuawei
import com.cydanix.pay.api.ui.rose.BuyCoinFragmentHuawei
import com.cydanix.pay.api.ui.rose.BuyCoinFragmentHuaweiInjection
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragmentNew
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragmentNewInjection
import com.cydanix.pay.api.ui.rose.BuyRoseDialogH5Fragment
import com.cydanix.pay.api.ui.rose.BuyRoseDialogH5FragmentInjection
import com.cydanix.pay.api.ui.rose.BuyRoseFragmentNew
import com.cydanix.pay.api.ui.rose.BuyRoseFragmentNewInjection
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.cydanix.pay.api.ui.rose.BuyRoseH5FragmentInjection
import com.cydanix.pay.api.ui.rose.BuyRoseResultFragment
import com.cydanix.pay.api.ui.rose.BuyRoseResultFragmentInjection
import com.daltavia.core.router.apt.consumers.FailFeedbackUtilGotoPayFailFeedbackConsumer
import com.daltavia.core.router.apt.consumers.PayApiModuleCloseH5PayDialogConsumer
import com.daltavia.core.router.apt.consumers.PayApiModuleGetHuaWeiProductsConsumer
import com.daltavia.core.router.apt.consumers.PayApiModuleGetPayProductsConsumer
import com.daltavia.core.router.apt.consumers.PayApiModulePayByGPayConsumer
import com.daltavia.core.router.apt.consumers.PayApiModulePayByHuaWeiPayConsumer
import com.daltavia.core.router.apt.consumers.PayApiModuleShowBuyRoseDialogConsumer
import com.daltavia.core.router.apt.consumers.PayApiModuleShowBuyRoseFragmentConsumer
import com.daltavia.core.router.apt.consumers.PaySensorsSceneMeowCardPageConsumer
import com.daltavia.core.router.apt.consumers.PaySensorsSceneMeowMyHomeConsumer
import com.daltavia.core.router.apt.consumers.PaySensorsSceneMeowSquareConsumer
import com.daltavia.core.router.apt.consumers.PaySensorsSceneMeowStoreConsumer

/**
 * Provides the routes, injections and consumers registered by this module.
 */
@Keep
public class PayApiModule : RouterModule {
  /**
   * Returns a new RouteMeta with 9 routes, 7 injections and 12 consumers. The two routed classes
   * without injections are DealRecordFragment and BuyCoinDialogFragmentHuawei.
   */
  override fun getMeta(): RouteMeta {
    val meta: RouteMeta = RouteMeta()
    // The fixed -1 matches the other module classes and does not depend on what is registered.
    meta.version = -1
    // All nine routes below reuse this fragment type; none is activity-typed.
    val routeFragment: RouteType = RouteType.FRAGMENT
    // DealRecordFragment, imported from ui.consume, is routed but has no injection entry.
    meta.routes.put("/deal/record", RouteInfo("/deal/record", routeFragment, DealRecordFragment::class.java))
    // The Huawei coin page and the Huawei coin dialog on the next line are separate routes. Only
    // the page has an Injection class registered.
    meta.routes.put("/pay/buy_coin/native/huawei", RouteInfo("/pay/buy_coin/native/huawei", routeFragment, BuyCoinFragmentHuawei::class.java))
    meta.routes.put("/pay/buy_coin_dialog/native/huawei", RouteInfo("/pay/buy_coin_dialog/native/huawei", routeFragment, BuyCoinDialogFragmentHuawei::class.java))
    // The coin result path binds to BuyRoseResultFragment. The entry links a path to whatever
    // class is named here, regardless of wording.
    meta.routes.put("/pay/buy_coin_result", RouteInfo("/pay/buy_coin_result", routeFragment, BuyRoseResultFragment::class.java))
    // Four rose-buying routes follow, one for each combination of page or dialog with h5 or
    // native, and each has its own class and injection.
    meta.routes.put("/pay/buy_rose/h5", RouteInfo("/pay/buy_rose/h5", routeFragment, BuyRoseH5Fragment::class.java))
    meta.routes.put("/pay/buy_rose/native", RouteInfo("/pay/buy_rose/native", routeFragment, BuyRoseFragmentNew::class.java))
    meta.routes.put("/pay/buy_rose_dialog/h5", RouteInfo("/pay/buy_rose_dialog/h5", routeFragment, BuyRoseDialogH5Fragment::class.java))
    meta.routes.put("/pay/buy_rose_dialog/native", RouteInfo("/pay/buy_rose_dialog/native", routeFragment, BuyRoseDialogFragmentNew::class.java))
    // The feedback page path maps to PayFailDialogFragment, whose injection is the first one
    // registered below.
    meta.routes.put("/pay/fail/feedback_page", RouteInfo("/pay/fail/feedback_page", routeFragment, PayFailDialogFragment::class.java))
    // Each key is the target's full class name written as a literal, so it must match the import
    // whenever the class moves.
    meta.injections.put("com.cydanix.pay.api.ui.fail.PayFailDialogFragment", InjectionInfo(PayFailDialogFragment::class.java, PayFailDialogFragmentInjection::class.java))
    meta.injections.put("com.cydanix.pay.api.ui.rose.BuyCoinFragmentHuawei", InjectionInfo(BuyCoinFragmentHuawei::class.java, BuyCoinFragmentHuaweiInjection::class.java))
    meta.injections.put("com.cydanix.pay.api.ui.rose.BuyRoseDialogFragmentNew", InjectionInfo(BuyRoseDialogFragmentNew::class.java, BuyRoseDialogFragmentNewInjection::class.java))
    meta.injections.put("com.cydanix.pay.api.ui.rose.BuyRoseDialogH5Fragment", InjectionInfo(BuyRoseDialogH5Fragment::class.java, BuyRoseDialogH5FragmentInjection::class.java))
    meta.injections.put("com.cydanix.pay.api.ui.rose.BuyRoseFragmentNew", InjectionInfo(BuyRoseFragmentNew::class.java, BuyRoseFragmentNewInjection::class.java))
    meta.injections.put("com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment", InjectionInfo(BuyRoseH5Fragment::class.java, BuyRoseH5FragmentInjection::class.java))
    meta.injections.put("com.cydanix.pay.api.ui.rose.BuyRoseResultFragment", InjectionInfo(BuyRoseResultFragment::class.java, BuyRoseResultFragmentInjection::class.java))
    // Consumers stay in the order of these add calls. The first one uses a FailFeedbackUtil
    // prefix; the rest use PayApiModule or PaySensorsScene.
    meta.consumers.add(ConsumerInfo(FailFeedbackUtilGotoPayFailFeedbackConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PayApiModuleCloseH5PayDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PayApiModuleGetHuaWeiProductsConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PayApiModuleGetPayProductsConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PayApiModulePayByGPayConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PayApiModulePayByHuaWeiPayConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PayApiModuleShowBuyRoseDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PayApiModuleShowBuyRoseFragmentConsumer::class.java))
    // The four PaySensorsScene consumers are registered as separate entries, one class each.
    meta.consumers.add(ConsumerInfo(PaySensorsSceneMeowCardPageConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PaySensorsSceneMeowMyHomeConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PaySensorsSceneMeowSquareConsumer::class.java))
    meta.consumers.add(ConsumerInfo(PaySensorsSceneMeowStoreConsumer::class.java))
    // Returns the filled object as built.
    return meta
  }
}
