package app.language;

/**
 * Holds no state, so every instance built through the int constructor is alike.
 */
public final class UtilityHolder {

    // The int argument is ignored; it only selects this public constructor.
    public UtilityHolder(int i) {
        this();
    }

    private UtilityHolder() {}
}
