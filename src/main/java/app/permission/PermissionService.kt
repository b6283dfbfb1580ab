/*
 * Marks the permission module as a ModuleLifecycle with no members of its own.
 */
package app.permission

import module.lifecycle.ModuleLifecycle

interface PermissionService : ModuleLifecycle
