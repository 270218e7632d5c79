package app.language;

/**
 * Base of the languages whose singletons follow the later pattern (constants before the
 * constructor); the same contract as {@link Language}.
 */
public abstract class LanguageItem extends Language {
    public LanguageItem(int i) {
        super(i);
    }
}
