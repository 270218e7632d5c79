package app.mqtt;

public enum InvocationKind implements V7.s_2
{
    /**
     * a() returns the protocol's codes: 0 at most once, 1 at least once, 2 exactly once.
     */
    AT_MOST_ONCE(0),
    EXACTLY_ONCE(2),
    AT_LEAST_ONCE(1),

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
