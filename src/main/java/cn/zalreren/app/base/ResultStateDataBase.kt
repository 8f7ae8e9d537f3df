/*
 * Immutable result status made of a code and a message, both non-null strings.
 */
package cn.zalreren.app.base

data class ResultStateDataBase(
    val code: String,
    val msg: String
)
