package app.main;

public final class ObjectHolder extends NonInstantiableBase
{
    public Object value;

    /**
     * Both constructors end in super(0), and the marker argument is ignored.
     */
    public ObjectHolder()
    {
        this(0);
    }

    public ObjectHolder(int marker)
    {
        super(0);
    }
}
