/*
 * Enumerates the app's screens, each carrying a label string.
 */
package app.screen;

public enum Screen {
    NONE("NONE"),
    SPLASH("SPLASH"),
    UNINSTALL("UNINSTALL"),
    CHANGE_LANGUAGE("CHANGE_LANGUAGE"),
    INTRODUCTION("INTRODUCTION"),
    PERMISSION("PERMISSION"),
    MAIN("MAIN"),
    SETTING("SETTING"),
    TRANSLATOR("TRANSLATOR"),
    TRANSLATE_RESULT("TRANSLATE_RESULT"),
    TRANSLATE_RECORD("TRANSLATE_RECORD"),
    SOUNDS("SOUNDS"),
    TEMPLATES("TEMPLATES"),
    TEMPLATE_RESULT("TEMPLATE_RESULT"),
    PRACTICES("PRACTICES"),
    BREEDS("BREEDS"),
    BREED_DETAIL("BREED_DETAIL"),
    PRACTICE_DETAIL("PRACTICE_DETAIL"),
    PRACTICE_VIDEO("PRACTICE_VIDEO"),
    SOUND_PLAYER("SOUND_PLAYER"),
    GAMES("GAMES"),
    WHISTLE_TRAINING("WHISTLE_TRAINING"),
    PRACTICE_STEP("PRACTICE_STEP");
    
    /**
     * For every constant here the label equals the constant's name, so reading label or name()
     * yields the same string; keep the two in step when adding a screen.
     */
    public final String label;

    private Screen(String label) {
        this.label = label;
    }
}
