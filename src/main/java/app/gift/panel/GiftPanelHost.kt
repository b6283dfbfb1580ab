package app.gift.panel

/**
 * The gift panel that hosts a [GiftPanel] banner part (the lucky-lotto banner): it passes itself
 * to [GiftPanel.init] together with its lifecycle and the stub the banner inflates into.
 */
interface GiftPanelHost
