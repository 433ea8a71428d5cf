/*
 * Adapts a java.util.concurrent Lock, a ReentrantLock by default, to SimpleLock by forwarding lock
 * and unlock calls.
 */
package locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

public open class LockAdapter(@JvmField public val lock: Lock = ReentrantLock()) : SimpleLock {
    override fun lock() {
        lock.lock()
    }

    /**
     * Final, so subclasses may change how locking happens but unlock always releases the wrapped
     * lock.
     */
    final override fun unlock() {
        lock.unlock()
    }
}
