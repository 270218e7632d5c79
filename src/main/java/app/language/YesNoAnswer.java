package app.language;

/**
 * Stateless base type for YesAnswer and NoAnswer, each a singleton.
 */
public abstract class YesNoAnswer {

    // The int argument is ignored; it only selects this public constructor.
    public YesNoAnswer(int i) {
        this();
    }

    private YesNoAnswer() {}
}
