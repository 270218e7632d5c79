/*
 * Abstract base with no members; subclasses must call LoadResult(int).
 */
package app.main;

public abstract class LoadResult
{
    private LoadResult() { }

    public LoadResult(int marker)
    {
        this();
    }
}
