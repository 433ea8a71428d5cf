/*
 * Supplies random ints by delegating to the java.util.Random that subclasses provide.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random random();

    public final int nextRandomInt() {
        return random().nextInt();
    }
}
