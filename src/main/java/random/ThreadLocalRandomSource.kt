/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom, fetched afresh on every access.
 */
package random

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource : RandomBase() {
    override val random: Random get() = ThreadLocalRandom.current()
}
