/*
 * One class holds several unrelated roles, with each constructor storing different kinds of
 * objects in the same three fields and variant recording which one built it. With a 16-byte-block
 * AES key, cmac chains encrypted blocks and mixes the last block with one of two derived subkeys.
 * clone copies only variant 1 instances, the ones holding a d_2 and a list of d_2. transform
 * expects key to be a BitmapPool and the subkeys to be transcoders, as the general constructor
 * allows.
 */
package crypto

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import bitmap.BitmapPool
import com.google.android.gms.internal.measurement.d_2
import descriptors.ClassifierDescriptor
import engine.Resource
import gif.GifDrawable
import load.Options
import prf.Prf
import resource.BitmapResource
import subtle.EngineFactory
import subtle.Validators
import util.FastMath
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AesCmac : ResourceTranscoder, Prf {
    // Set by the constructor that built this instance; clone() depends on it.
    @JvmField
    val variant: Int

    /**
     * Its type depends on the constructor: a d_2 for variant 1, a SecretKey for variant 3, and a
     * ClassifierDescriptor for variant 5.
     */
    @JvmField
    var key: Any?

    @JvmField
    var subkey1: Any?

    @JvmField
    val subkey2: Any?

    constructor(key: Any?, subkey1: Any?, subkey2: Any?, variant: Int) {
        this.variant = variant
        this.key = key
        this.subkey1 = subkey1
        this.subkey2 = subkey2
    }

    /**
     * key and subkey1 get two separate d_2 instances built with the same arguments, and subkey2
     * starts as an empty list.
     */
    constructor() {
        variant = 1
        key = d_2("", 0L, null)
        subkey1 = d_2("", 0L, null)
        subkey2 = ArrayList<d_2>()
    }

    constructor(key: d_2) {
        variant = 1
        this.key = key
        // subkey1 is a clone, so changes to it do not reach key.
        subkey1 = key.clone() as d_2
        subkey2 = ArrayList<d_2>()
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * A zero block is encrypted with the new key, and that output goes through a_2.s to give
     * subkey1. subkey1 then goes through a_2.s again to give subkey2.
     */
    constructor(keyBytes: ByteArray) {
        variant = 3
        Validators.validateAesKeySize(keyBytes.size)
        key = SecretKeySpec(keyBytes, "AES")
        val cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key as SecretKey)
        val firstSubkey = androidx.databinding.a_2.s(cipher.doFinal(ByteArray(16)))
        subkey1 = firstSubkey
        subkey2 = androidx.databinding.a_2.s(firstSubkey)
    }

    constructor(classifierDescriptor: ClassifierDescriptor, arguments: List<*>, outer: AesCmac?) {
        variant = 5
        this.key = classifierDescriptor
        this.subkey1 = arguments
        this.subkey2 = outer
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun cmac(l: ByteArray, l2: Int): ByteArray {
        // The result is cut from a single 16-byte block, so anything longer is rejected before a
        // cipher is built.
        if (l2 > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }

        val cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding")
        // The cast works only when key holds a SecretKey, so instances built by the other
        // constructors fail here.
        cipher.init(Cipher.ENCRYPT_MODE, key as SecretKey)
        // This is the block count, never below 1. For example, 20 bytes give 2 blocks, 32 bytes
        // give 2, and 0 bytes give 1, so empty input takes the padding path.
        val l3 = Math.max(1, Math.ceil(l.size / 16.0).toInt())
        val l4: ByteArray
        if (l3 * 16 == l.size) { // blocks are even, do not pad; just update the last block
            // The final full block of l, starting at byte (l3 - 1) * 16, is combined with subkey1.
            l4 = FastMath.xorRange(
                (l3 - 1) * 16,
                0, 16, l,
                subkey1 as ByteArray
            )
        } else { // padding & cmac
            // x is the trailing partial block. For example, 20 bytes leave bytes 16 to 19, which
            // is 4 bytes, and empty input leaves nothing.
            val x = l.copyOfRange((l3 - 1) * 16, l.size)
            if (x.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            // The block is widened to 16 zero-filled bytes, and -128 is put right after the copied
            // data. For 4 bytes that is index 4, and for empty input it is index 0.
            val padded = x.copyOf(16)
            padded[x.size] = -128
            l4 = FastMath.xor(padded, subkey2 as ByteArray)
        }
        // l5 is the chain value. It starts as a zero block and stays zero when there is only one
        // block.
        var l5 = ByteArray(16)
        // Every block except the last is mixed into the chain and encrypted. A 20-byte input runs
        // this once, with i = 0.
        for (i in 0 until l3 - 1) {
            l5 = cipher.doFinal(
                FastMath.xorRange(
                    0,
                    i * 16, 16, l5,
                    l
                )
            )
        }
        // The prepared last block is mixed with the chain and encrypted, and only the first l2
        // bytes are kept.
        return cipher.doFinal(FastMath.xor(l4, l5)).copyOf(l2)
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        // Only variant 1 is supported. The copy's subkey1 is cloned from the new key, and each
        // list entry is cloned one by one into the copy.
        when (variant) {
            1 -> {
                val copy = AesCmac((key as d_2).clone() as d_2)
                for (event in subkey2 as List<d_2>) {
                    (copy.subkey2 as MutableList<d_2>).add(event.clone() as d_2)
                }
                return copy
            }
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * A bitmap drawable is wrapped with key as its pool and handed to subkey1. A GIF goes
     * unchanged to subkey2. A null or any other drawable gives null.
     */
    override fun transform(vVar: Resource<*>, hVar: Options): Resource<*>? {
        val drawable = vVar.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (subkey1 as ResourceTranscoder).transform(
                BitmapResource.obtain(
                    drawable.bitmap,
                    key as BitmapPool
                ), hVar
            )
        }
        if (drawable is GifDrawable) {
            return (subkey2 as ResourceTranscoder).transform(vVar, hVar)
        }
        return null
    }
}
