/*
 * Activity request codes for single chat and group chat.
 */
package app.im

object RequestCodes {
    const val REQUEST_CODE_SINGLE_CHAT = 3005
    const val REQUEST_CODE_GROUP_CHAT = 3006
}
