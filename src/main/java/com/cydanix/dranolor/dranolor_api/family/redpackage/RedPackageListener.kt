/*
 * Declares an empty marker type for the objects kept in RedPackageManager's listener list.
 */
package com.cydanix.dranolor.dranolor_api.family.redpackage

interface RedPackageListener
