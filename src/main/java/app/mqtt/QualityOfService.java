package app.mqtt;

public enum QualityOfService implements V7.s_2
{
    /**
     * a() returns these codes: 0, 1 and 2 in declaration order.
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

    private QualityOfService(int code)
    {
        this.code = code;
    }
}
