/*
 * Contract pairing a check of whether an object is accepted with producing a value.
 */
package core.source;

public interface ValueSource {
    boolean accepts(Object obj);

    Object produce();
}
