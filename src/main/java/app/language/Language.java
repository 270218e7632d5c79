/*
 * Abstract base for the app's language singletons: each subclass supplies a tag, a display name
 * and a flag resource ID, while this class adds a mutable enabled flag, a default layout-direction
 * answer and the shared static list of language instances. Callers read everything through the
 * getters, and subclasses may override getLayoutDirection.
 */
package app.language;

import androidx.annotation.NonNull;
import java.util.Arrays;
import java.util.List;

public abstract class Language {
  /**
   * The int argument is ignored; subclasses pass 0 and construction simply delegates to the
   * private no-argument constructor.
   */
  public Language(int i) {
    this();
  }

  private Language() {}

  @NonNull public abstract String getDisplayName();

  public abstract int getFlagResId();

  @NonNull public abstract String getLanguageTag();

  /**
   * Mutable and false on creation; because each subclass has one shared INSTANCE, a change here is
   * visible to every holder of that language.
   */
  public boolean enabled = false;

  /**
   * Set per instance at construction and final, so subclasses cannot reassign it; they override
   * getLayoutDirection instead.
   */
  @NonNull public final NoAnswer layoutDirection = NoAnswer.INSTANCE;

  /**
   * Returns NoAnswer.INSTANCE unless a subclass overrides it, as the "ur" and "he" entries do with
   * YesAnswer.INSTANCE.
   */
  @NonNull public YesNoAnswer getLayoutDirection() {
    return layoutDirection;
  }

  /**
   * One LanguagePlaceholder shared through this static field; its constructor argument is ignored.
   */
  @NonNull public static final LanguagePlaceholder placeholder = new LanguagePlaceholder(0);

  /**
   * Fixed-size list from Arrays.asList: the order written here is the iteration order, elements
   * may be replaced with set, but add or remove throws UnsupportedOperationException.
   */
  @NonNull public static final List<Language> allLanguages = Arrays.asList(new Language[]{
    EnglishLanguage.INSTANCE, AustralianEnglishLanguage.INSTANCE,
    CanadianEnglishLanguage.INSTANCE, BritishEnglishLanguage.INSTANCE, IndianEnglishLanguage.INSTANCE,
    SpanishLanguage.INSTANCE, SpanishUsLanguage.INSTANCE, FrenchLanguage.INSTANCE,
    CanadianFrenchLanguage.INSTANCE, PortugueseLanguage.INSTANCE, BrazilianPortugueseLanguage.INSTANCE,
    GermanLanguage.INSTANCE, TurkishLanguage.INSTANCE, HindiLanguage.INSTANCE,
    KannadaLanguage.INSTANCE, TeluguLanguage.INSTANCE, TamilLanguage.INSTANCE,
    GujaratiLanguage.INSTANCE, MarathiLanguage.INSTANCE, PunjabiLanguage.INSTANCE,
    KoreanLanguage.INSTANCE, JapaneseLanguage.INSTANCE,
    IndonesianLanguage.INSTANCE, ThaiLanguage.INSTANCE,
    ArabicLanguage.INSTANCE, UrduLanguage.INSTANCE,
    PersianLanguage.INSTANCE, YiddishLanguage.INSTANCE,
    BulgarianLanguage.INSTANCE, BengaliLanguage.INSTANCE,
    CatalanLanguage.INSTANCE, CzechLanguage.INSTANCE,
    DanishLanguage.INSTANCE, GreekLanguage.INSTANCE,
    EstonianLanguage.INSTANCE, FinnishLanguage.INSTANCE,
    FilipinoLanguage.INSTANCE, CroatianLanguage.INSTANCE,
    HungarianLanguage.INSTANCE, IcelandicLanguage.INSTANCE,
    ItalianLanguage.INSTANCE, LithuanianLanguage.INSTANCE,
    LatvianLanguage.INSTANCE,MalayLanguage.INSTANCE,
    DutchLanguage.INSTANCE, NorwegianLanguage.INSTANCE,
    PolishLanguage.INSTANCE, RomanianLanguage.INSTANCE,
    SlovakLanguage.INSTANCE, SlovenianLanguage.INSTANCE,
    SerbianLanguage.INSTANCE, SwedishLanguage.INSTANCE,
    UkrainianLanguage.INSTANCE, RussianLanguage.INSTANCE,
    VietnameseLanguage.INSTANCE, ChineseLanguage.INSTANCE,
    TaiwaneseChineseLanguage.INSTANCE, ChineseHongKongLanguage.INSTANCE,
    UzbekLanguage.INSTANCE, GuaraniLanguage.INSTANCE,
    AzerbaijaniLanguage.INSTANCE});
}
