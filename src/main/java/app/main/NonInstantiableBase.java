package app.main;

public abstract class NonInstantiableBase
{
    private NonInstantiableBase() { }

    /**
     * The marker value is ignored; it only reaches the private constructor.
     */
    public NonInstantiableBase(int marker)
    {
        this();
    }
}
