/*
 * Produces lowercase hexadecimal MD5 digests, either of a string's UTF-8 bytes or of a file's
 * bytes read in 8 KB chunks. Both methods return an empty string when the input is empty or
 * missing or when hashing fails, so an empty result means no digest was made.
 */
package cn.zalreren.app.utils

import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MD5Util {
    fun strToMD5(string: String): String {
        var md5Str = ""
        // An empty string returns "" at once rather than the digest of zero bytes.
        if (TextUtils.isEmpty(string)) {
            return md5Str
        }
        try {
            val digest = MessageDigest.getInstance("MD5")
            val results = digest.digest(string.toByteArray(charset("UTF-8")))
            // Masking with 255 turns each signed byte into 0..255, so byte -1 becomes "ff". A
            // single digit such as 0x0a ("a") is padded to "0a", so the 16 digest bytes always
            // give 32 characters.
            results.indices.forEach { i ->
                var temp = Integer.toHexString(results[i].toInt() and 255)
                temp = if (temp.length == 1) "0$temp" else temp
                md5Str += temp
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return md5Str
    }

    //计算文件的MD5值
    fun md5ToStr(file: File?): String {
        var md5Str = ""
        // A directory or a path that does not exist gets "" without opening anything.
        if (file == null || !file.isFile || !file.exists()) {
            return md5Str
        }
        val buffer = ByteArray(8192)
        var len: Int
        var digest: MessageDigest? = null
        var ins :FileInputStream? = null
        try {
            digest = MessageDigest.getInstance("MD5")
            ins = file.inputStream()
            len = ins.read(buffer)
            // read returns -1 at end of stream, and the digest is fed only len bytes because the
            // last chunk can be shorter than the buffer.
            while (len != -1) {
                digest.update(buffer, 0, len)
                len = ins.read(buffer)
            }
            val results = digest.digest()
            results.indices.forEach { i ->
                var temp = Integer.toHexString(results[i].toInt() and 255)
                temp = if (temp.length == 1) "0$temp" else temp
                md5Str += temp
            }
        } catch (e: Exception) {
            // Any failure leaves md5Str empty, because hex is built only after the whole file is
            // digested.
            e.printStackTrace()
        } finally {
            // The stream is closed whether or not reading succeeded.
            if (ins != null) {
                try {
                    ins.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return md5Str
    }
}
