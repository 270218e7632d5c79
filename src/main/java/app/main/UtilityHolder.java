/*
 * Holds no members; instances come only from the int constructor.
 */
package app.main;

public final class UtilityHolder
{
    private UtilityHolder() {}

    public UtilityHolder(int marker)
    {
        this();
    }
}
