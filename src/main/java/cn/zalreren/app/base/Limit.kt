/*
 * Mutable limit type, value, query count and page number nested in each request.
 */
package cn.zalreren.app.base

data class Limit(
    var limittype: Int,
    var limitvalue: Int,
    var querynums: Int,
    var querypageno: Int
)
