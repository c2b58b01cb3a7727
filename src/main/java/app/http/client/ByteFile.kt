/*
 * Holds a named byte payload that is sent as a multipart file part. Equality and hashing compare
 * the array contents, because arrays otherwise compare by identity.
 */
package app.http.client

data class ByteFile(val name: String, val data: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ByteFile

        if (name != other.name) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
