/*
 * Mutable request header with client IP, message type, SDK version, session and token.
 */
package cn.zalreren.app.base

data class Msghead(
    var chid: String,
    var clientip: String,
    var msgtype: Int,
    var sdkver: String,
    var sendtime: String,
    var sessionid: String,
    var token: String
)
