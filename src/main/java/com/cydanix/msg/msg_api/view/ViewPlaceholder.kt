/*
 * Declares an empty class with no members or behaviour.
 */
package com.cydanix.msg.msg_api.view

class ViewPlaceholder
