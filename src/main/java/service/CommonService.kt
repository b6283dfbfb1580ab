package service

/**
 * The common service that a host registers in ServiceLocator for the core modules.
 */
interface CommonService
