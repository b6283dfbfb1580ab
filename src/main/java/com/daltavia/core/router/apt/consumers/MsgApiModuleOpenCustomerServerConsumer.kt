package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep

/**
 * "/msg/conversation/customer_server": the pay pages' "contact customer service" button, which opens
 * customer service as "/msg/open_customer_service" does.
 */
@Keep
class MsgApiModuleOpenCustomerServerConsumer :
    MsgApiModuleOpenCustomerServiceConsumer("/msg/conversation/customer_server")
