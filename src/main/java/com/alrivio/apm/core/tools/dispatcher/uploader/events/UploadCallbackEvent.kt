/*
 * Holds one upload outcome: type, success flag and optional message.
 */
package com.alrivio.apm.core.tools.dispatcher.uploader.events

class UploadCallbackEvent(var type: String, var isSuccess: Boolean, var msg: String?)
