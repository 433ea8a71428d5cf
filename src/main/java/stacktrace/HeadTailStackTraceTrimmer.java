package stacktrace;

/**
 * Trims large stacktraces keeping only the head and tail elements.
 */
public final class HeadTailStackTraceTrimmer implements StackTraceTrimmer {

    public final int maxSize = 1024;

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        // Short traces come back as the same array, not a copy.
        if (elements.length <= maxSize) {
            return elements;
        }

        // With an odd maxSize the tail gets the extra frame; with 1024 both halves are 512.
        int head = maxSize / 2;
        int tail = maxSize - head;

        // Example: 3000 frames keep indexes 0-511 and 2488-2999, and the middle 1976 are dropped
        // with no marker.
        StackTraceElement[] trimmed = new StackTraceElement[maxSize];

        // Keeps head frames
        System.arraycopy(elements, 0, trimmed, 0, head);

        // Keep tail frames
        System.arraycopy(elements, elements.length - tail, trimmed, head, tail);

        return trimmed;
    }
}
