/*
 * Gathers the flag drawables into one final holder of int constants, so code can refer to a flag
 * image as a field here wherever a drawable resource id is expected. Each constant repeats the id
 * of the R.drawable field with the same name, and the fields run in alphabetical order of the
 * place names.
 */
package resources;

/** The flag drawable of each language. */
public final class FlagResources {
    /**
     * A private constructor with no other constructors stops instances from being made; the class
     * is only a namespace for its static fields.
     */
    private FlagResources() {
    }

    /**
     * Each value is read from the R class of this package, so renaming or deleting a drawable
     * means changing the matching line here too.
     */
    public static final int flag_australia = R.drawable.flag_australia;
    public static final int flag_azerbaijan = R.drawable.flag_azerbaijan;
    public static final int flag_bangladesh = R.drawable.flag_bangladesh;
    public static final int flag_brazil = R.drawable.flag_brazil;
    public static final int flag_bulgaria = R.drawable.flag_bulgaria;
    public static final int flag_canada = R.drawable.flag_canada;
    public static final int flag_china = R.drawable.flag_china;
    public static final int flag_croatia = R.drawable.flag_croatia;
    /**
     * Names of several words keep underscores between them, matching the drawable file names,
     * which allow only lower-case letters, digits and underscores.
     */
    public static final int flag_czech_republic = R.drawable.flag_czech_republic;
    public static final int flag_denmark = R.drawable.flag_denmark;
    public static final int flag_estonia = R.drawable.flag_estonia;
    public static final int flag_finland = R.drawable.flag_finland;
    public static final int flag_france = R.drawable.flag_france;
    public static final int flag_germany = R.drawable.flag_germany;
    public static final int flag_greece = R.drawable.flag_greece;
    public static final int flag_hong_kong = R.drawable.flag_hong_kong;
    public static final int flag_hungary = R.drawable.flag_hungary;
    public static final int flag_iceland = R.drawable.flag_iceland;
    public static final int flag_india = R.drawable.flag_india;
    public static final int flag_indonesia = R.drawable.flag_indonesia;
    public static final int flag_iran = R.drawable.flag_iran;
    public static final int flag_israel = R.drawable.flag_israel;
    public static final int flag_italy = R.drawable.flag_italy;
    public static final int flag_japan = R.drawable.flag_japan;
    public static final int flag_latvia = R.drawable.flag_latvia;
    public static final int flag_lithuania = R.drawable.flag_lithuania;
    public static final int flag_malaysia = R.drawable.flag_malaysia;
    public static final int flag_netherlands = R.drawable.flag_netherlands;
    public static final int flag_norway = R.drawable.flag_norway;
    public static final int flag_pakistan = R.drawable.flag_pakistan;
    public static final int flag_paraguay = R.drawable.flag_paraguay;
    public static final int flag_philippines = R.drawable.flag_philippines;
    public static final int flag_poland = R.drawable.flag_poland;
    public static final int flag_portugal = R.drawable.flag_portugal;
    public static final int flag_romania = R.drawable.flag_romania;
    public static final int flag_russia = R.drawable.flag_russia;
    public static final int flag_saudi_arabia = R.drawable.flag_saudi_arabia;
    public static final int flag_serbia = R.drawable.flag_serbia;
    public static final int flag_slovakia = R.drawable.flag_slovakia;
    public static final int flag_slovenia = R.drawable.flag_slovenia;
    public static final int flag_south_korea = R.drawable.flag_south_korea;
    public static final int flag_spain = R.drawable.flag_spain;
    public static final int flag_sweden = R.drawable.flag_sweden;
    public static final int flag_taiwan = R.drawable.flag_taiwan;
    public static final int flag_thailand = R.drawable.flag_thailand;
    public static final int flag_turkey = R.drawable.flag_turkey;
    public static final int flag_ukraine = R.drawable.flag_ukraine;
    /**
     * Neighbouring names such as the two united_ entries are separate drawables; each field points
     * to its own image.
     */
    public static final int flag_united_kingdom = R.drawable.flag_united_kingdom;
    public static final int flag_united_states = R.drawable.flag_united_states;
    public static final int flag_uzbekistan = R.drawable.flag_uzbekistan;
    /**
     * A new flag needs both a drawable of that name and a field here, placed so the list keeps its
     * alphabetical order.
     */
    public static final int flag_vietnam = R.drawable.flag_vietnam;
}
