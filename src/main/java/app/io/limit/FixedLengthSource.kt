/*
 * Wraps an Okio source and counts the bytes read against expectedLength. It throws IOException if
 * the stream ends short or runs over. With enforceLength set, each read is capped at the remaining
 * count, and once that count is reached the read returns -1.
 */
package app.io.limit

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class FixedLengthSource(
    source: Source,
    @JvmField val expectedLength: Long,
    @JvmField val enforceLength: Boolean
) : ForwardingSource(source) {
    @JvmField
    var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        var maxToRead = byteCount

        if (bytesRead > expectedLength) {
            maxToRead = 0L
        } else if (enforceLength) {
            val remaining = expectedLength - bytesRead
            if (remaining == 0L) return -1L
            maxToRead = minOf(byteCount, remaining)
        }

        val read = super.read(sink, maxToRead)

        if (read != -1L) bytesRead += read

        // Example: with an expected 10, reads of 6 then -1 throw an exception that reports 6
        // bytes.
        if (bytesRead < expectedLength && read == -1L || bytesRead > expectedLength) {
            if (read > 0L && bytesRead > expectedLength) {
                // Cuts the overrun tail from sink before throwing: with an expected 10 and a count
                // of 13, sink keeps all but its last 3 bytes.
                val extraBytes = bytesRead - expectedLength
                val offset = sink.size - extraBytes
                val temp = Buffer()
                temp.writeAll(sink)
                sink.write(temp, offset)
                temp.clear()
            }
            throw java.io.IOException("expected $expectedLength bytes but got $bytesRead")
        }

        return read
    }
}
