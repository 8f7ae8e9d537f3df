/*
 * Immutable user data holding acctid and nickname, both non-null, embedded in requests.
 */
package cn.zalreren.app.base

data class User(
    val acctid: String,
    val nickname: String
)
