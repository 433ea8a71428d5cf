/*
 * Shortens stack traces longer than 1024 frames by running the given trimmers in turn until the
 * array fits. If it still does not fit, a head-and-tail cut follows.
 */
package stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {
    public final int maxSize = 1024;
    public final StackTraceTrimmer[] trimmers;
    public final StackTraceTrimmer fallbackTrimmer = new HeadTailStackTraceTrimmer();

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        // Short traces come back as the same array, not a copy.
        if (elements.length <= maxSize) {
            return elements;
        }

        StackTraceElement[] currentStackTrace = elements;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (currentStackTrace.length <= maxSize) {
                break;
            }
            // Each trimmer sees the previous one's output; once a result fits, the rest are
            // skipped.
            currentStackTrace = trimmer.trim(currentStackTrace);
        }

        if (currentStackTrace.length > maxSize) {
            // The fallback keeps the first 512 and last 512 frames; with 3000 frames and no
            // trimmers, the result holds indices 0 to 511 and 2488 to 2999.
            currentStackTrace = fallbackTrimmer.trim(currentStackTrace);
        }

        return currentStackTrace;
    }
}
