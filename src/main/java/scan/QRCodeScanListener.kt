package scan

/**
 * Listener type a QR code scan screen keeps for its caller (no event is reported through it yet).
 */
interface QRCodeScanListener
