/*
 * A LoadResult with a mutable value; both constructors reach LoadResult(0).
 */
package app.main;

public final class LoadingResult extends LoadResult
{
    public Object value;

    public LoadingResult()
    {
        this(0);
    }

    public LoadingResult(int marker)
    {
        super(0);
    }
}
