/*
 * Produces the client side of an NTLM handshake as Base64 strings. generateType1Msg is sent first,
 * and the server's reply goes into generateType3Msg. That method checks the reply, takes the
 * 8-byte server challenge and any target info, derives the NTLMv2 key from password, user name and
 * domain, and lays out the answer message. Both messages share FLAGS and the signature bytes from
 * the companion object, and the only state kept between calls is the SecureRandom that supplies
 * client challenges.
 */
package com.sytenix.http.internal.ntlm

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.Base64
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Thrown when an NTLM message cannot be built or the server's challenge cannot be read.
 */
internal class NTLMEngineException(message: String) : Exception(message)

/**
 * Builds the messages of the NTLM handshake (NTLMv2 responses): the Type 1 negotiation, and the
 * Type 3 authentication that answers the server's Type 2 challenge. Messages are Base64 text, as
 * they travel in the Authorization and WWW-Authenticate headers.
 */
internal class NTLMEngineImpl {

    /**
     * Each Type 3 message draws a fresh 8-byte client challenge from this generator.
     */
    private val random = SecureRandom()

    /**
     * The Type 1 message; [domain] and [workstation] are not sent.
     */
    fun generateType1Msg(domain: String?, workstation: String?): String {
        // The message is 32 bytes: 8 signature, 4 type and 4 flags, then two 8-byte buffer headers
        // (length, maximum length, offset). Both offsets are 32, the end of the message, because
        // the buffers are empty.
        val msg = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN)
        msg.put(SIGNATURE).putInt(1).putInt(FLAGS)
        // empty domain and workstation buffers
        msg.putShort(0).putShort(0).putInt(32).putShort(0).putShort(0).putInt(32)
        return Base64.getEncoder().encodeToString(msg.array())
    }

    /**
     * The Type 3 message for [username] and [password] that answers the Base64 Type 2
     * [challenge].
     */
    fun generateType3Msg(
        username: String,
        password: CharArray,
        domain: String?,
        workstation: String?,
        challenge: String
    ): String {
        val type2 = try {
            // trim drops whitespace around the header value, and malformed Base64 is rethrown as
            // NTLMEngineException so callers catch a single type.
            Base64.getDecoder().decode(challenge.trim())
        } catch (e: IllegalArgumentException) {
            throw NTLMEngineException("NTLM challenge is not Base64: ${e.message}")
        }
        // A Type 2 message needs at least 32 bytes to hold the challenge at bytes 24 to 31, and it
        // must carry the signature and the message type 2 at byte 8.
        if (type2.size < 32 || !type2.copyOfRange(0, 8).contentEquals(SIGNATURE) || readInt(type2, 8) != 2) {
            throw NTLMEngineException("NTLM challenge is not a Type 2 message")
        }
        val serverChallenge = type2.copyOfRange(24, 32)
        // Target info is read only when the header reaches byte 48, taking its length from byte 40
        // and its offset from byte 44. A block that runs past the end is replaced by an empty one.
        val targetInfo = if (type2.size >= 48) {
            val length = readShort(type2, 40)
            val offset = readInt(type2, 44)
            if (offset + length <= type2.size) type2.copyOfRange(offset, offset + length) else ByteArray(0)
        } else ByteArray(0)

        val domainName = domain.orEmpty()
        val ntHash = md4(String(password).toByteArray(Charsets.UTF_16LE))
        // The NTLMv2 key is HMAC-MD5, keyed by the MD4 hash of the UTF-16LE password, over the
        // upper-cased user name followed by the domain as given.
        val ntlmV2Hash = hmacMd5(ntHash, (username.uppercase(Locale.ROOT) + domainName).toByteArray(Charsets.UTF_16LE))
        val clientChallenge = ByteArray(8).also { random.nextBytes(it) }
        // Windows time: 100 ns units since 1601-01-01
        val time = (System.currentTimeMillis() + 11644473600000L) * 10000L
        // The blob holds a 4-byte version, 4 reserved bytes, 8 bytes of time, the 8-byte client
        // challenge and 4 zero bytes (28 in all), then the target info and a 4-byte zero
        // terminator.
        val blob = ByteBuffer.allocate(28 + targetInfo.size + 4).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x00000101).putInt(0).putLong(time).put(clientChallenge).putInt(0)
            .put(targetInfo).putInt(0).array()
        // The NT response is the 16-byte HMAC of server challenge plus blob, followed by the blob.
        // The LM response is the 16-byte HMAC of both challenges followed by the client challenge,
        // 24 bytes.
        val ntResponse = hmacMd5(ntlmV2Hash, serverChallenge + blob) + blob
        val lmResponse = hmacMd5(ntlmV2Hash, serverChallenge + clientChallenge) + clientChallenge

        val domainBytes = domainName.toByteArray(Charsets.UTF_16LE)
        val userBytes = username.toByteArray(Charsets.UTF_16LE)
        val hostBytes = workstation.orEmpty().toByteArray(Charsets.UTF_16LE)
        val payload = listOf(lmResponse, ntResponse, domainBytes, userBytes, hostBytes, ByteArray(0))
        // The header is 64 bytes: 8 signature, 4 type, six 8-byte buffer headers and 4 flags. The
        // payload follows in list order, so the 24-byte LM response sits at 64 and the NT response
        // starts at 88.
        val msg = ByteBuffer.allocate(64 + payload.sumOf { it.size }).order(ByteOrder.LITTLE_ENDIAN)
        msg.put(SIGNATURE).putInt(3)
        var offset = 64
        for (part in payload) {
            // Each length is written twice, as length and as maximum length, followed by the
            // offset where the part begins.
            msg.putShort(part.size.toShort()).putShort(part.size.toShort()).putInt(offset)
            offset += part.size
        }
        msg.putInt(FLAGS)
        payload.forEach { msg.put(it) }
        return Base64.getEncoder().encodeToString(msg.array())
    }

    private fun readInt(b: ByteArray, at: Int): Int =
        ByteBuffer.wrap(b, at, 4).order(ByteOrder.LITTLE_ENDIAN).int

    /**
     * The mask makes lengths above 32767 read as 0 to 65535 instead of negative values.
     */
    private fun readShort(b: ByteArray, at: Int): Int =
        ByteBuffer.wrap(b, at, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt() and 0xFFFF

    /**
     * Each call gets a fresh Mac, so no Mac state is shared between messages.
     */
    private fun hmacMd5(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacMD5").run {
            init(SecretKeySpec(key, "HmacMD5"))
            doFinal(data)
        }

    private companion object {
        val SIGNATURE = byteArrayOf(0x4E, 0x54, 0x4C, 0x4D, 0x53, 0x53, 0x50, 0x00)

        // unicode, request target, NTLM, always sign, extended session security, 128 and 56 bit
        const val FLAGS = 0x00000001 or 0x00000004 or 0x00000200 or 0x00008000 or 0x00080000 or
            0x20000000 or (0x80000000).toInt()

        /** MD4 (RFC 1320), which the JDK does not provide. */
        fun md4(input: ByteArray): ByteArray {
            // The padding makes input, the 0x80 byte and the padding end 8 bytes short of a
            // multiple of 64. For example, 16 bytes give (56 - 17 + 64) % 64 = 39, which fills one
            // 64-byte block, while 56 bytes give 63 and two blocks.
            val padLength = ((56 - (input.size + 1) % 64) + 64) % 64
            val msg = ByteBuffer.allocate(input.size + 1 + padLength + 8).order(ByteOrder.LITTLE_ENDIAN)
            msg.put(input).put(0x80.toByte()).put(ByteArray(padLength)).putLong(input.size * 8L)
            val words = msg.array()
            var a = 0x67452301; var b = 0xefcdab89.toInt(); var c = 0x98badcfe.toInt(); var d = 0x10325476
            val x = IntArray(16)
            // Each 64-byte block is read as sixteen little-endian words and mixed in three rounds
            // of sixteen steps.
            for (block in words.indices step 64) {
                for (i in 0 until 16) x[i] = ByteBuffer.wrap(words, block + i * 4, 4).order(ByteOrder.LITTLE_ENDIAN).int
                val aa = a; val bb = b; val cc = c; val dd = d
                for (i in 0 until 16) {
                    val s = intArrayOf(3, 7, 11, 19)[i % 4]
                    val t = a + ((b and c) or (b.inv() and d)) + x[i]
                    // Shifting a, b, c and d one place per step rotates which register gets
                    // updated, so b holds the newest value after each step.
                    a = d; d = c; c = b; b = Integer.rotateLeft(t, s)
                }
                for (i in 0 until 16) {
                    val s = intArrayOf(3, 5, 9, 13)[i % 4]
                    // Words are visited column-wise: 0, 4, 8, 12, 1, 5 and so on.
                    val k = (i % 4) * 4 + i / 4
                    val t = a + ((b and c) or (b and d) or (c and d)) + x[k] + 0x5A827999
                    a = d; d = c; c = b; b = Integer.rotateLeft(t, s)
                }
                val order = intArrayOf(0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15)
                for (i in 0 until 16) {
                    val s = intArrayOf(3, 9, 11, 15)[i % 4]
                    val t = a + (b xor c xor d) + x[order[i]] + 0x6ED9EBA1
                    a = d; d = c; c = b; b = Integer.rotateLeft(t, s)
                }
                // Adding the block's starting state back chains each block onto the next.
                a += aa; b += bb; c += cc; d += dd
            }
            return ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(a).putInt(b).putInt(c).putInt(d).array()
        }
    }
}
