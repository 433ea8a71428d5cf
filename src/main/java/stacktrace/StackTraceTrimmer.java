/*
 * Contract for shortening a stack trace array, used by CompositeStackTraceTrimmer.
 */
package stacktrace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
