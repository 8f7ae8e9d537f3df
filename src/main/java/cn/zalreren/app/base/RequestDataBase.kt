/*
 * Request body combining limit, header, signature string and user; all fields non-null.
 */
package cn.zalreren.app.base

data class RequestDataBase(
    var limit: Limit,
    var msghead: Msghead,
    var sign: String,
    var user: User
)
