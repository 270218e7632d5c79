/*
 * Runs the app's language picker, reached from the first launch, from the introduction or from
 * elsewhere in the app. The activity wires its buttons to numbered ChangeLanguageActions and
 * builds a LanguageAdapter from the native ad config. refreshLanguageList fills the adapter with
 * an ordered list: the saved language, then matches for the device's locales, then English, then
 * every other language. The selected language is the first item whose enabled flag is set.
 * applySelectedLanguage installs that language as the app locale and routes to the introduction or
 * main screen, or closes the picker. Ad loading is skipped once right after a language is applied,
 * using the shared BaseApp.isLanguageChangeJustApplied flag.
 */
package com.elnetra.featurefirst.changelanguage

import ads.hideNativeAd
import ads.hideSystemBars
import ads.preloadInterstitialAd
import ads.preloadNativeAd
import ads.showNativeAd
import android.app.LocaleManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.introduction.IntroductionActivity
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import common.getSavedLanguageTag
import common.logEvent
import app.concurrent.ExecutorProvider
import config2.CtaApply
import config2.CtaIcon
import config2.CtaSave
import config2.CtaText
import com.elnetra.featurefirst.databinding.FragmentChangeLanguageBinding
import app.language.ChangeLanguageActions
import app.language.ChangeLanguageInitializer
import app.language.ChangeLanguageNavigator
import app.language.collectNavigation
import app.language.collectAdResults
import decoration.SpacingItemDecoration
import delegate.AutoClearedValue
import extensions.gone
import extensions.setOnSafeClickListener
import extensions.visible
import kotlinx.coroutines.launch
import app.language.*
import main.MainLauncher
import app.screen.Screen

/**
 * The ViewModel type parameter matches the viewModel property below, which the viewModels()
 * delegate creates lazily.
 */
class ChangeLanguageActivity : Hilt_ChangeLanguageActivity<ChangeLanguageViewModel>() {

    override val layoutId = R.layout.fragment_change_language
    override val adsEnabled = true

    /**
     * Inflated on the first read of binding.value, which createRootView triggers.
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be read from the main
     * thread.
     */
    val binding = lazy(LazyThreadSafetyMode.NONE) { FragmentChangeLanguageBinding.inflate(layoutInflater) }
    override val viewModel: ChangeLanguageViewModel by viewModels()
    /**
     * Assigned in setupViews. refreshLanguageList, onAdClicked and applySelectedLanguage all read
     * it, so they rely on setupViews having run first.
     */
    private var supportedLanguageAdapter: LanguageAdapter by AutoClearedValue<LanguageAdapter>(this)
    /**
     * The extras that ChangeLanguageNavigator puts: the shortcut's target screen, and whether the
     * screen was opened back from the introduction or from the splash.
     */
    private val entryPoint by lazy { ChangeLanguageInitializer(this, 0)() as String }
    /**
     * Index 1 of ChangeLanguageInitializer; the cast means a non-Boolean value throws
     * ClassCastException on the first read.
     */
    private val fromIntro by lazy { ChangeLanguageInitializer(this, 1)() as Boolean }
    /**
     * Index 2 of ChangeLanguageInitializer, read through isFirstLaunch and cast the same way.
     */
    private val firstLaunch by lazy { ChangeLanguageInitializer(this, 2)() as Boolean }
    var wasLanguageApplied = false
    /**
     * loadAds sets this to false when the second native placement is preloaded at once, and to
     * true when auto-select defers it.
     */
    var isSecondAdPending = false

    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends. Collecting
     * them one after another in a single coroutine would starve the later ones. All three stop
     * with lifecycleScope.
     */
    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            collectAdResults(this@ChangeLanguageActivity, adsManager.placeEvents, this@ChangeLanguageActivity)
        }
        lifecycleScope.launch {
            collectNavigation(this@ChangeLanguageActivity, adsManager.adEventFlow, this@ChangeLanguageActivity)
        }
        // Clicks on the screen's ads.
        lifecycleScope.launch { adsManager.placeAdClicks.collect { onAdClicked(it) } }
    }

    override fun setupViews() {
        // Without auto-select no item starts enabled, so save and apply start dimmed. With
        // auto-select, loadInitialAds enables them, but only when bannerEnabled is set.
        if (!appSettings.nativeAdConfig().autoSelectFirst) {
            setButtonsEnabled(false)
        }
        // ChangeLanguageActions indexes: 0 closes, 1 saves, 2 goes next, 3 applies and 4 handles
        // item clicks.
        binding.value.btnCloseChangeLanguage.setOnSafeClickListener { ChangeLanguageActions(this, 0)() }

        binding.value.btnSaveChangeLanguage.setOnSafeClickListener { ChangeLanguageActions(this, 1)() }

        binding.value.btnNextChangeLanguage.setOnSafeClickListener { ChangeLanguageActions(this, 2)() }

        binding.value.btnApplyChangeLanguage.setOnSafeClickListener { ChangeLanguageActions(this, 3)() }

        // The backup save button reuses index 2, so it behaves exactly like the next button.
        binding.value.btSaveBackup.setOnSafeClickListener { ChangeLanguageActions(this, 2)() }

        val executorProvider: ExecutorProvider = executorProviderLazy.value

        val nativeConfig = appSettings.nativeAdConfig()
        val languageAdapter = LanguageAdapter(
            activity = this,
            executorProvider = executorProvider,
            itemLanguageBackgroundStyle = nativeConfig.itemBackgroundStyle,
            flagFirst = nativeConfig.flagFirst,
            compact = nativeConfig.compact
        ).apply {
            // Stable ids let RecyclerView keep row identity across submitList calls, which
            // DefaultItemAnimator uses to animate changes in place.
            setHasStableIds(true)
            // Any item click enables the buttons and arms the second ad placement. Nothing disables
            // them again afterwards.
            onItemClick = ChangeLanguageActions(this@ChangeLanguageActivity, 4)
        }

        supportedLanguageAdapter = languageAdapter
        binding.value.recyclerMultiLanguageChangeLanguage.apply {
            setHasFixedSize(true)
            adapter = supportedLanguageAdapter
            // A span count of 1 makes the grid a single-column vertical list.
            layoutManager = GridLayoutManager(context, 1)
            val spacing = this.resources.getDimensionPixelSize(R.dimen._16dp)
            // Both spacing values are the same 16dp dimension.
            addItemDecoration(
                SpacingItemDecoration(
                    spacing, this.resources.getDimensionPixelSize(R.dimen._16dp)
                )
            )
            itemAnimator = DefaultItemAnimator()
        }

        // CtaApply and CtaSave both show the image apply button, with different icons. CtaText and
        // CtaIcon show the text save button, either without or with an icon.
        when (nativeConfig.ctaStyle) {
            CtaApply -> {
                binding.value.btnSaveChangeLanguage.gone()
                binding.value.btnApplyChangeLanguage.visible()
                binding.value.btnApplyChangeLanguage.setImageResource(R.drawable.ic_change_language_apply)
            }

            CtaSave -> {
                binding.value.btnSaveChangeLanguage.gone()
                binding.value.btnApplyChangeLanguage.visible()
                binding.value.btnApplyChangeLanguage.setImageResource(R.drawable.ic_save_circle)
            }

            CtaText -> {
                binding.value.btnSaveChangeLanguage.visible()
                binding.value.btnApplyChangeLanguage.gone()
                binding.value.btnSaveChangeLanguage.icon = null
            }

            CtaIcon -> {
                binding.value.btnSaveChangeLanguage.visible()
                binding.value.btnApplyChangeLanguage.gone()
                binding.value.btnSaveChangeLanguage.icon = ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_save_language,
                )
            }
        }
        // Apply background tint if provided
        nativeConfig.backgroundTint?.let { c ->
            binding.value.btnSaveChangeLanguage.setBackgroundTintList(
                ColorStateList.valueOf(c)
            )
        }
        // One colour drives both the icon tint and the label text of the save button.
        nativeConfig.textColor?.let { c ->
            val col = ColorStateList.valueOf(c)
            binding.value.btnSaveChangeLanguage.setIconTint(col)
            binding.value.btnSaveChangeLanguage.setTextColor(c)
        }
        // Clearing the state list animator removes the button's press animation.
        if (!nativeConfig.animated) {
            binding.value.btnSaveChangeLanguage.setStateListAnimator(null)
        }
    }

    /**
     * Both placements log the same analytics event, and skip it once the shared hasBeenDestroyed
     * flag is set. The first placement reveals the next button only if some item is selected; the
     * second reveals it unconditionally.
     */
    override fun onAdClicked(adPlaceName: String) {
        when (adPlaceName) {
            "change_language_anchored_bottom" -> {
                // Selection is the first item whose enabled flag is true, the same rule
                // applySelectedLanguage uses.
                val selected = supportedLanguageAdapter.currentList.firstOrNull { it.enabled }
                if (selected != null) {
                    binding.value.btnNextChangeLanguage.visible()
                }
                if (!hasBeenDestroyed) {
                    logEvent(analytics, "first_open_2_language_ad_clicked")
                }

            }

            "change_language_2_anchored_bottom" -> {
                binding.value.btnNextChangeLanguage.visible()
                if (!hasBeenDestroyed) {
                    logEvent(analytics, "first_open_2_language_ad_clicked")
                }
            }
        }
    }


    /**
     * Enables the buttons only when both autoSelectFirst and bannerEnabled hold. The launch ties
     * the call to lifecycleScope, so it does not run after destruction.
     */
    override fun loadInitialAds() {
        super.loadInitialAds()
        if (appSettings.nativeAdConfig().autoSelectFirst) {
            val nativeConfig = appSettings.nativeAdConfig()
            if (nativeConfig.bannerEnabled) {
                lifecycleScope.launch {
                    setButtonsEnabled(true)
                }
            }
        }
    }

    override fun loadAds() {
        // applySelectedLanguage sets this flag just before switching locales. The first loadAds
        // afterwards clears it and returns early, skipping every show and preload exactly once.
        if (BaseApp.isLanguageChangeJustApplied) {
            BaseApp.isLanguageChangeJustApplied = false
            return
        }

        adsManager.showNativeAd(this, "change_language_anchored_bottom")
        adsManager.preloadInterstitialAd(this, "action_save_language")

        // With auto-select off, the second placement is preloaded right away. With it on, only
        // isSecondAdPending records that it is still due.
        if (!appSettings.nativeAdConfig().autoSelectFirst) {
            isSecondAdPending = false

            adsManager.preloadNativeAd(this, "change_language_2_anchored_bottom")
        } else {
            isSecondAdPending = true
        }
        // Coming from first launch or the introduction: preload the intro ads
        if ((isFirstLaunch() || isFromIntroduction()) && appSettings.introConfig().enabled) {
            adsManager.preloadInterstitialAd(this, "action_pass_intro")
            if (appSettings.introConfig().version == 2) {

                // The same placement is preloaded twice, with 1 and 2 as the third argument, and
                // then once per configured page position for the full-page placement.
                adsManager.preloadNativeAd(this, "intro_v2_bottom", 1)

                adsManager.preloadNativeAd(this, "intro_v2_bottom", 2)

                appSettings.introV2Config().v2AdPagePositions.forEach {
                    adsManager.preloadNativeAd(this, "intro_item_v2_full", it)
                }
            } else {
                adsManager.preloadNativeAd(this, "introduction_anchored_bottom")
            }
        }
    }

    /**
     * Hides both native placements this screen can show.
     */
    override fun hideAds() {
        adsManager.hideNativeAd(this, "change_language_anchored_bottom", false)
        adsManager.hideNativeAd(this, "change_language_2_anchored_bottom", false)
    }

    /**
     * Sets the content view itself and returns the same root; this first read of binding.value
     * inflates the layout.
     */
    override fun createRootView(): View {
        setContentView(binding.value.root)
        return binding.value.root
    }

    /**
     * Disabled buttons stay visible at half opacity, and enabling restores full opacity. Both the
     * apply and save buttons are always switched together, whichever one the CTA style shows.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.value.btnApplyChangeLanguage.alpha = 1f
            binding.value.btnApplyChangeLanguage.isEnabled = true
            binding.value.btnSaveChangeLanguage.alpha = 1f
            binding.value.btnSaveChangeLanguage.isEnabled = true
        } else {
            binding.value.btnApplyChangeLanguage.alpha = 0.5f
            binding.value.btnSaveChangeLanguage.alpha = 0.5f
            binding.value.btnSaveChangeLanguage.isEnabled = false
            binding.value.btnApplyChangeLanguage.isEnabled = false
        }
    }

    fun isFromIntroduction(): Boolean = fromIntro

    fun isFirstLaunch(): Boolean = firstLaunch

    /** Save: the "action_save_language" interstitial, whose end applies the language (collectNavigation). */
    fun saveLanguage() = adsManager.handleAction(this, "action_save_language")

    /**
     * Does nothing when no item is enabled. Otherwise it picks the first enabled item, installs
     * its tag as the app locale and chooses the next screen. Example: on first launch with intro
     * enabled and version 2, it starts IntroductionV2Activity with entryPoint. When opened from
     * elsewhere, it just finishes.
     */
    fun applySelectedLanguage() {
        val selectedLang = supportedLanguageAdapter.currentList.firstOrNull { it.enabled }
        selectedLang?.let { lang ->
            BaseApp.isLanguageChangeJustApplied = true
            val languageTag = lang.languageTag
            // LocaleManager exists from API 33; older devices go through AppCompatDelegate with
            // the same tag.
            if (Build.VERSION.SDK_INT >= 33) {
                getSystemService(LocaleManager::class.java).applicationLocales =
                    LocaleList.forLanguageTags(languageTag)
            } else {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
            }
            if (isFirstLaunch() || isFromIntroduction()) {
                if (appSettings.introConfig().enabled) {
                    if (appSettings.introConfig().version == 2) {
                        IntroductionV2Activity.start(this@ChangeLanguageActivity, entryPoint)
                    } else {
                        IntroductionActivity.start(this@ChangeLanguageActivity, entryPoint)
                    }
                } else {
                    MainLauncher.start(context = this, entryPoint = entryPoint)
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Back is always intercepted. handleBackPressed finishes only outside the first-launch and
     * intro flows, so back does nothing there.
     */
    override fun shouldInterceptBack() = true

    override fun handleBackPressed() {

        if (!isFirstLaunch() && !isFromIntroduction()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded in the shared BaseApp field each time the activity is created.
        BaseApp.currentScreen = Screen.CHANGE_LANGUAGE
        hideSystemBars(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // hasBeenDestroyed lives in the companion object, so every instance shares it.
        hasBeenDestroyed = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system bars again on every focus change, so bars shown while the window lost
        // focus disappear when focus returns.
        hideSystemBars(this)
    }

    /**
     * The close button appears only when the picker was opened from elsewhere. In the first-launch
     * or intro flow it is hidden, and the title gets a 20dp start padding instead.
     */
    override fun refreshLanguageList() {
        if (!isFirstLaunch() && !isFromIntroduction()) {
            binding.value.btnCloseChangeLanguage.visible()
        } else {
            binding.value.btnCloseChangeLanguage.gone()
            binding.value.linearLayoutTitleChangeLanguage.setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen._20dp), 0, 0, 0
            )
        }

        // Language objects come from the shared allLanguages list and keep their enabled flag
        // between visits, so every flag is cleared before the list is rebuilt. Otherwise an
        // earlier pick would stay highlighted.
        val allLanguages = Language.allLanguages
        allLanguages.forEach { lang ->
            lang.enabled = false
        }

        // mutableSetOf keeps insertion order and drops duplicates, so the first place a language
        // is added decides its position. Example: saved tag "de" with device locales en-GB then
        // fr-CA gives de, British English, English, Canadian French, French, then the rest of
        // allLanguages.
        val listInput = mutableSetOf<Language>()
        val currentLanguageTag = getSavedLanguageTag(this)
        // A blank saved tag adds nothing, and the list starts with the device matches.
        if (currentLanguageTag.isNotBlank()) {
            allLanguages.find { it.languageTag == currentLanguageTag }?.let {
                listInput.add(it)
            }
        }

        val listSelected = mutableSetOf<Language>()

        // Regional variants go through this check and are added only if allLanguages holds them.
        fun addIfContains(langList: List<Language>, lang: Language) {
            if (langList.contains(lang)) {
                listSelected.add(lang)
            }
        }
        // The user's preferred locale list, with the default locale first, so earlier preferences
        // rank higher.
        val locales = LocaleListCompat.getAdjustedDefault()
        val languageTags = allLanguages.map { it.languageTag }
        for (i in 0 until locales.size()) {
            val item = locales[i] ?: continue
            val languageCode = item.language.lowercase()
            // The bare lowercase language code must itself be one of the tags; otherwise the
            // locale is skipped, including its region handling.
            if (!languageTags.contains(languageCode)) continue
            val region = item.country.lowercase()
            when (languageCode) {
                "zh" -> {
                    when (region) {
                        "tw" -> listSelected.add(TaiwaneseChineseLanguage.INSTANCE)
                        "hk" -> listSelected.add(ChineseHongKongLanguage.INSTANCE)
                    }
                    // The base Chinese entry follows any Taiwan or Hong Kong variant, so the
                    // regional one ranks first.
                    listSelected.add(ChineseLanguage.INSTANCE)
                }

                "pt" -> {
                    if (region == "br") {
                        addIfContains(allLanguages, BrazilianPortugueseLanguage.INSTANCE)
                    }
                    listSelected.add(PortugueseLanguage.INSTANCE)
                }

                "fr" -> {
                    if (region == "ca") {
                        addIfContains(allLanguages, CanadianFrenchLanguage.INSTANCE)
                    }
                    listSelected.add(FrenchLanguage.INSTANCE)
                }

                "en" -> {
                    when (region) {
                        "au" -> addIfContains(allLanguages, AustralianEnglishLanguage.INSTANCE)
                        "ca" -> addIfContains(allLanguages, CanadianEnglishLanguage.INSTANCE)
                        "gb" -> addIfContains(allLanguages, BritishEnglishLanguage.INSTANCE)
                        "in" -> addIfContains(allLanguages, IndianEnglishLanguage.INSTANCE)
                    }
                    listSelected.add(EnglishLanguage.INSTANCE)
                }

                else -> {
                    // Matches when an object's languageTag equals the bare code. If two tags were
                    // equal, the first branch listed would win.
                    val language: Language? = when (languageCode) {
                        ArabicLanguage.languageTag -> ArabicLanguage.INSTANCE
                        BulgarianLanguage.languageTag -> BulgarianLanguage.INSTANCE
                        BengaliLanguage.languageTag -> BengaliLanguage.INSTANCE
                        CatalanLanguage.languageTag -> CatalanLanguage.INSTANCE
                        CzechLanguage.languageTag -> CzechLanguage.INSTANCE
                        DanishLanguage.languageTag -> DanishLanguage.INSTANCE
                        GermanLanguage.languageTag -> GermanLanguage.INSTANCE
                        GreekLanguage.languageTag -> GreekLanguage.INSTANCE
                        EnglishLanguage.languageTag -> EnglishLanguage.INSTANCE
                        AustralianEnglishLanguage.languageTag -> AustralianEnglishLanguage.INSTANCE
                        CanadianEnglishLanguage.languageTag -> CanadianEnglishLanguage.INSTANCE
                        BritishEnglishLanguage.languageTag -> BritishEnglishLanguage.INSTANCE
                        IndianEnglishLanguage.languageTag -> IndianEnglishLanguage.INSTANCE
                        SpanishLanguage.languageTag -> SpanishLanguage.INSTANCE
                        SpanishUsLanguage.languageTag -> SpanishUsLanguage.INSTANCE
                        EstonianLanguage.languageTag -> EstonianLanguage.INSTANCE
                        PersianLanguage.languageTag -> PersianLanguage.INSTANCE
                        FinnishLanguage.languageTag -> FinnishLanguage.INSTANCE
                        FilipinoLanguage.languageTag -> FilipinoLanguage.INSTANCE
                        FrenchLanguage.languageTag -> FrenchLanguage.INSTANCE
                        CanadianFrenchLanguage.languageTag -> CanadianFrenchLanguage.INSTANCE
                        GujaratiLanguage.languageTag -> GujaratiLanguage.INSTANCE
                        PunjabiLanguage.languageTag -> PunjabiLanguage.INSTANCE
                        MarathiLanguage.languageTag -> MarathiLanguage.INSTANCE
                        HindiLanguage.languageTag -> HindiLanguage.INSTANCE
                        CroatianLanguage.languageTag -> CroatianLanguage.INSTANCE
                        HungarianLanguage.languageTag -> HungarianLanguage.INSTANCE
                        IndonesianLanguage.languageTag -> IndonesianLanguage.INSTANCE
                        IcelandicLanguage.languageTag -> IcelandicLanguage.INSTANCE
                        ItalianLanguage.languageTag -> ItalianLanguage.INSTANCE
                        YiddishLanguage.languageTag -> YiddishLanguage.INSTANCE
                        JapaneseLanguage.languageTag -> JapaneseLanguage.INSTANCE
                        KannadaLanguage.languageTag -> KannadaLanguage.INSTANCE
                        KoreanLanguage.languageTag -> KoreanLanguage.INSTANCE
                        LithuanianLanguage.languageTag -> LithuanianLanguage.INSTANCE
                        LatvianLanguage.languageTag -> LatvianLanguage.INSTANCE
                        MalayLanguage.languageTag -> MalayLanguage.INSTANCE
                        DutchLanguage.languageTag -> DutchLanguage.INSTANCE
                        NorwegianLanguage.languageTag -> NorwegianLanguage.INSTANCE
                        PolishLanguage.languageTag -> PolishLanguage.INSTANCE
                        PortugueseLanguage.languageTag -> PortugueseLanguage.INSTANCE
                        BrazilianPortugueseLanguage.languageTag -> BrazilianPortugueseLanguage.INSTANCE
                        RomanianLanguage.languageTag -> RomanianLanguage.INSTANCE
                        RussianLanguage.languageTag -> RussianLanguage.INSTANCE
                        SlovakLanguage.languageTag -> SlovakLanguage.INSTANCE
                        SlovenianLanguage.languageTag -> SlovenianLanguage.INSTANCE
                        SerbianLanguage.languageTag -> SerbianLanguage.INSTANCE
                        SwedishLanguage.languageTag -> SwedishLanguage.INSTANCE
                        TamilLanguage.languageTag -> TamilLanguage.INSTANCE
                        TeluguLanguage.languageTag -> TeluguLanguage.INSTANCE
                        ThaiLanguage.languageTag -> ThaiLanguage.INSTANCE
                        TurkishLanguage.languageTag -> TurkishLanguage.INSTANCE
                        UkrainianLanguage.languageTag -> UkrainianLanguage.INSTANCE
                        UrduLanguage.languageTag -> UrduLanguage.INSTANCE
                        VietnameseLanguage.languageTag -> VietnameseLanguage.INSTANCE
                        ChineseLanguage.languageTag -> ChineseLanguage.INSTANCE
                        TaiwaneseChineseLanguage.languageTag -> TaiwaneseChineseLanguage.INSTANCE
                        ChineseHongKongLanguage.languageTag -> ChineseHongKongLanguage.INSTANCE
                        UzbekLanguage.languageTag -> UzbekLanguage.INSTANCE
                        GuaraniLanguage.languageTag -> GuaraniLanguage.INSTANCE
                        AzerbaijaniLanguage.languageTag -> AzerbaijaniLanguage.INSTANCE
                        else -> null
                    }
                    // Kept only if allLanguages holds the object, like the regional variants.
                    if (language != null && allLanguages.contains(language)) {
                        listSelected.add(language)
                    }
                }
            }
        }
        listInput.addAll(listSelected)
        // English is added after the device matches in every case, before the remaining languages.
        listInput.add(EnglishLanguage.INSTANCE)
        listInput.addAll(allLanguages)
        val newList = listInput.toMutableList()

        // newList always contains at least English, so index 0 exists. The enabled flag cleared
        // above makes this the only preselected item.
        if (appSettings.nativeAdConfig().autoSelectFirst) {
            newList[0].enabled = true
        }

        // The adapter receives a fresh list instance on every call.
        supportedLanguageAdapter.submitList(newList)

    }

    companion object {
        /**
         * Set in onDestroy and read in onAdClicked; as a companion field it is shared by every
         * instance of the activity.
         */
        var hasBeenDestroyed = false

        /**
         * Passes the four arguments unchanged to ChangeLanguageNavigator, which writes the extras
         * read back through ChangeLanguageInitializer.
         */
        fun launch(activity: android.app.Activity, targetScreen: String, isOpenFromSplash: Boolean, isBackFromIntroduction: Boolean) =
            ChangeLanguageNavigator.launch(activity, targetScreen, isOpenFromSplash, isBackFromIntroduction)
    }
}
