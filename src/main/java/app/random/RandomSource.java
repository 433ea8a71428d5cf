/*
 * Picks, once at class initialization, which random source platformRandom holds, and keeps a
 * shared serializable default source.
 */
package app.random;

import java.io.Serializable;

public abstract class RandomSource {
    public static final SerializableRandomSource defaultSource = new SerializableRandomSource();
    public static final RandomBase platformRandom;

    static {
        vc.b_2.a.getClass();
        // Example: 33 selects LegacyRandomSource, while 34 or null selects
        // ThreadLocalRandomSource.
        Integer version = xc.a_2.a_3.a;
        // An unknown version is treated like a recent one.
        platformRandom = (version == null || version >= 34) ? new random.ThreadLocalRandomSource() : new LegacyRandomSource();
    }

    public static final class SerializableRandomSource extends RandomSource implements Serializable {
    }
}
