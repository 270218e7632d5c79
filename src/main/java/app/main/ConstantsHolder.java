/*
 * Holds no members; instances come only from the int constructor.
 */
package app.main;

public final class ConstantsHolder
{
    private ConstantsHolder() {}

    public ConstantsHolder(int marker)
    {
        this();
    }
}
