package app.mqtt;

public enum InvocationKind implements V7.s_2
{
    /**
     * a() returns the metadata's codes: 0 at most once, 1 exactly once, 2 at least once.
     */
    AT_MOST_ONCE(0),
    EXACTLY_ONCE(1),
    AT_LEAST_ONCE(2),

    ;

    @Override
    public final int a() {
        return code;
    }

    public final int code;
    
    static
    {
        new TemplateFragment();
    }

    private InvocationKind(int code)
    {
        this.code = code;
    }
}
