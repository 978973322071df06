// Stands in for the JOSE library's shrunk byte helpers; hands on to nimbus-jose-jwt's ByteUtils
// and IntegerUtils.
package com.nimbusds.jose.util

object c_2 {
    @JvmStatic
    fun b(vararg byteArrays: ByteArray?): ByteArray = ByteUtils.concat(*byteArrays)

    @JvmStatic
    fun n(value: Int): ByteArray = IntegerUtils.toBytes(value)

    @JvmStatic
    fun k(start: Int, length: Int, bytes: ByteArray): ByteArray = ByteUtils.subArray(bytes, start, length)
}
