/*
 * Defines nine primitive kinds, boolean through string, as nested final subclasses. Each has a
 * static instance that is created when that nested class initializes.
 */
package app.serialization;

/**
 * Declares no members, so it adds nothing to SerialKind beyond the type itself.
 */
public abstract class PrimitiveKind extends SerialKind {

    public static final class BooleanKind extends PrimitiveKind {
        /**
         * Each nested kind has no fields, so instances differ only by their class.
         */
        public static final BooleanKind instance = new BooleanKind();
    }

    public static final class ByteKind extends PrimitiveKind {
        public static final ByteKind instance = new ByteKind();
    }

    public static final class CharKind extends PrimitiveKind {
        public static final CharKind instance = new CharKind();
    }

    public static final class ShortKind extends PrimitiveKind {
        public static final ShortKind instance = new ShortKind();
    }

    public static final class IntKind extends PrimitiveKind {
        public static final IntKind instance = new IntKind();
    }

    public static final class LongKind extends PrimitiveKind {
        public static final LongKind instance = new LongKind();
    }

    public static final class FloatKind extends PrimitiveKind {
        public static final FloatKind instance = new FloatKind();
    }

    public static final class DoubleKind extends PrimitiveKind {
        public static final DoubleKind instance = new DoubleKind();
    }

    /**
     * String is grouped here with the numeric, character and boolean kinds as a primitive kind.
     */
    public static final class StringKind extends PrimitiveKind {
        public static final StringKind instance = new StringKind();
    }
}
