/*
 * Contract for looking up strings and qualified class names by int index, and telling whether an
 * index is a local name.
 */
package metadata.flags;

public interface NameResolver {
    String getQualifiedClassName(int i);

    String getString(int i);

    boolean isLocalName(int i);
}
