/*
 * Declares LoggerHolder, a singleton object that holds no members.
 */
package app.log

    object LoggerHolder {


    }
