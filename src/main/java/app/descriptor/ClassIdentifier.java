package app.descriptor;

import od.s0_2;

/**
 * Adds a text form to od.s0_2; implementations decide its format.
 */
public interface ClassIdentifier extends s0_2 {
    String asString();
}
