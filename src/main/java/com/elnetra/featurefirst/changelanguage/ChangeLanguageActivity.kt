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
import config.CtaApply
import config.CtaIcon
import config.CtaSave
import config.CtaText
import databinding.ChangeLanguageBinding
import decoration.SpacingItemDecoration
import delegate.AutoClearedValue
import extensions.gone
import extensions.setOnSafeClickListener
import extensions.visible
import kotlinx.coroutines.launch
import language.*
import main.MainLauncher
import app.screen.Screen

class ChangeLanguageActivity : Hilt_ChangeLanguageActivity<ChangeLanguageViewModel>() {

    override val layoutResId = R.layout.fragment_change_language
    override val adsEnabled = true

    /**
     * LazyThreadSafetyMode.NONE assumes the binding is only ever touched from the main thread.
     */
    private val binding = lazy(LazyThreadSafetyMode.NONE) { ChangeLanguageBinding.inflate(layoutInflater) }
    override val viewModel: ChangeLanguageViewModel by viewModels()
    private var supportedLanguageAdapter: FlagSupportedLanguageAdapter by AutoClearedValue<FlagSupportedLanguageAdapter>(this)
    /**
     * With no entry_point extra, navigation is tagged "action".
     */
    private val entryPoint by lazy { intent.getStringExtra("entry_point") ?: "action" }
    private val fromIntro by lazy {
        intent.getBooleanExtra("from_introduction", false)
    }
    private val firstLaunch by lazy {
        intent.getBooleanExtra("first_launch", false)
    }
    private var wasLanguageApplied = false
    private var isSecondAdPending = false

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            adsManager.adLoadStateFlow.collect { }
        }
        lifecycleScope.launch {
            adsManager.adEventFlow.collect { }
        }
    }

    override fun initViews() {
        // Without autoSelectFirst no item starts selected, so the buttons stay disabled until an
        // item is clicked.
        if (!appSettings.nativeAdConfig().autoSelectFirst) {
            setButtonsEnabled(false)
        }
        binding.value.btnCloseChangeLanguage.setOnSafeClickListener { finish() }

        binding.value.btnSaveChangeLanguage.setOnSafeClickListener { applySelectedLanguage() }

        binding.value.btnNextChangeLanguage.setOnSafeClickListener { applySelectedLanguage() }

        binding.value.btnApplyChangeLanguage.setOnSafeClickListener { applySelectedLanguage() }

        val executorProvider: ExecutorProvider = executorProviderLazy.value

        val nativeConfig = appSettings.nativeAdConfig()
        val languageAdapter = FlagSupportedLanguageAdapter(
            context = this,
            executorProvider = executorProvider,
            backgroundStyle = nativeConfig.itemBackgroundStyle,
            flagFirst = nativeConfig.flagFirst,
            compact = nativeConfig.compact
        ).apply {
            setHasStableIds(true)
            // Any item click enables the buttons. Nothing disables them again afterwards.
            onItemClick = { setButtonsEnabled(true) }
        }

        supportedLanguageAdapter = languageAdapter
        binding.value.recyclerMultiLanguageChangeLanguage.apply {
            setHasFixedSize(true)
            adapter = supportedLanguageAdapter
            // A span count of 1 gives a single-column list.
            layoutManager = GridLayoutManager(context, 1)
            val spacing = this.resources.getDimensionPixelSize(R.dimen._16dp)
            addItemDecoration(
                SpacingItemDecoration(
                    spacing, this.resources.getDimensionPixelSize(R.dimen._16dp)
                )
            )
            itemAnimator = DefaultItemAnimator()
        }

        // CtaApply and CtaSave both use the image button and differ only by icon. CtaText and
        // CtaIcon use the save button, with and without an icon.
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
        // The text colour is applied to the save button's icon tint as well as its text.
        nativeConfig.textColor?.let { c ->
            val col = ColorStateList.valueOf(c)
            binding.value.btnSaveChangeLanguage.setIconTint(col)
            binding.value.btnSaveChangeLanguage.setTextColor(c)
        }
        if (!nativeConfig.animated) {
            // Removing the state list animator drops the button's pressed-state elevation
            // animation.
            binding.value.btnSaveChangeLanguage.setStateListAnimator(null)
        }
    }

    override fun onAdClicked(adPlaceName: String) {
        when (adPlaceName) {
            "change_language_anchored_bottom" -> {
                // The Next button appears after a click on the first placement only if a language
                // is selected. On the second placement it appears unconditionally.
                val selected = supportedLanguageAdapter.currentList.firstOrNull { it.isSelected }
                if (selected != null) {
                    binding.value.btnNextChangeLanguage.visible()
                }
                // hasBeenDestroyed lives in the companion object, so it is shared by all instances
                // of this activity.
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


    override fun loadInitialAds() {
        super.loadInitialAds()
        // With autoSelectFirst the first item is already selected, so the buttons are enabled here
        // when the banner is enabled.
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
        // applySelectedLanguage sets this flag before changing the app locale. This skips showing
        // and preloading ads for the instance created after that change.
        if (BaseApp.isLanguageChangeJustApplied) return

        adsManager.showNativeAd(this, "change_language_anchored_bottom")

        // The second native placement is preloaded only when nothing is preselected. With
        // autoSelectFirst it is left pending instead.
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

                // Version 2 preloads two bottom slots, 1 and 2, plus one full-item ad for each
                // configured position.
                adsManager.preloadNativeAd(this, "intro_v2_bottom", 1)

                adsManager.preloadNativeAd(this, "intro_v2_bottom", 2)

                appSettings.introConfig().fullItemPositions.forEach {
                    adsManager.preloadNativeAd(this, "intro_item_v2_full", it)
                }
            } else {
                adsManager.preloadNativeAd(this, "introduction_anchored_bottom")
            }
        }
    }

    override fun hideAds() {
        // Both placements are hidden, whichever of them was shown.
        adsManager.hideNativeAd(this, "change_language_anchored_bottom", false)
        adsManager.hideNativeAd(this, "change_language_2_anchored_bottom", false)
    }

    override fun createContentView(): View {
        // The same root is set as content and returned, so both use one binding instance.
        setContentView(binding.value.root)
        return binding.value.root
    }

    private fun setButtonsEnabled(enabled: Boolean) {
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

    fun applySelectedLanguage() {
        // If nothing is selected, the click does nothing: no locale change and no navigation.
        val selectedLang = supportedLanguageAdapter.currentList.firstOrNull { it.isSelected }
        selectedLang?.let { lang ->
            BaseApp.isLanguageChangeJustApplied = true
            val languageTag = lang.languageTag
            // API 33 and above use the platform LocaleManager. Older versions go through
            // AppCompatDelegate.
            if (Build.VERSION.SDK_INT >= 33) {
                getSystemService(LocaleManager::class.java).applicationLocales =
                    LocaleList.forLanguageTags(languageTag)
            } else {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
            }
            // During first launch or the introduction flow the user moves on to the intro or the
            // main screen. Otherwise the screen simply closes.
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

    override fun handleBackPressed() {

        // Back is ignored during first launch or the introduction flow, so a language must be
        // applied to leave.
        if (!isFirstLaunch() && !isFromIntroduction()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.currentScreen = Screen.CHANGE_LANGUAGE
        hideSystemBars(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        hasBeenDestroyed = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // System bars are hidden again on every focus change, not only in onCreate.
        hideSystemBars(this)
    }

    override fun refreshLanguageList() {
        if (!isFirstLaunch() && !isFromIntroduction()) {
            binding.value.btnCloseChangeLanguage.visible()
        } else {
            binding.value.btnCloseChangeLanguage.gone()
            binding.value.linearLayoutTitleChangeLanguage.setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen._20dp), 0, 0, 0
            )
        }

        // Language objects come from the shared allLanguages list and keep their isSelected flag
        // between visits, so every flag is cleared before the list is rebuilt. Otherwise an
        // earlier pick would stay highlighted.
        val allLanguages = Language.allLanguages
        allLanguages.forEach { lang ->
            lang.isSelected = false
        }

        // mutableSetOf keeps insertion order and drops duplicates, so the order of adds below sets
        // the order shown. Each language appears once, at its earliest position.
        val listInput = mutableSetOf<Language>()
        val currentLanguageTag = getSavedLanguageTag(this)
        // A blank saved tag means nothing was saved, so no language is pinned to the top.
        if (currentLanguageTag.isNotBlank()) {
            allLanguages.find { it.languageTag == currentLanguageTag }?.let {
                listInput.add(it)
            }
        }

        val listSelected = mutableSetOf<Language>()

        fun addIfContains(langList: List<Language>, lang: Language) {
            if (langList.contains(lang)) {
                listSelected.add(lang)
            }
        }
        val locales = LocaleListCompat.getAdjustedDefault()
        val languageTags = allLanguages.map { it.languageTag }
        for (i in 0 until locales.size()) {
            val item = locales[i] ?: continue
            val languageCode = item.language.lowercase()
            // A device locale is skipped unless its bare lowercase language code is itself one of
            // the tags in allLanguages. This check runs before any region handling.
            if (!languageTags.contains(languageCode)) continue
            val region = item.country.lowercase()
            when (languageCode) {
                "zh" -> {
                    when (region) {
                        "tw" -> listSelected.add(TaiwaneseChineseLanguage)
                        "hk" -> listSelected.add(ChineseHongKongLanguage)
                    }
                    // The regional variant, when added, goes in before the generic language so it
                    // ranks above it. For zh-TW the order is TaiwaneseChinese, then Chinese.
                    listSelected.add(ChineseLanguage)
                }

                "pt" -> {
                    if (region == "br") {
                        // Regional variants are added only if allLanguages contains them. The
                        // generic language on the next line is added either way.
                        addIfContains(allLanguages, BrazilianPortugueseLanguage)
                    }
                    listSelected.add(PortugueseLanguage)
                }

                "fr" -> {
                    if (region == "ca") {
                        addIfContains(allLanguages, CanadianFrenchLanguage)
                    }
                    listSelected.add(FrenchLanguage)
                }

                "en" -> {
                    when (region) {
                        "au" -> addIfContains(allLanguages, AustralianEnglishLanguage)
                        "ca" -> addIfContains(allLanguages, CanadianEnglishLanguage)
                        "gb" -> addIfContains(allLanguages, BritishEnglishLanguage)
                        "in" -> addIfContains(allLanguages, IndianEnglishLanguage)
                    }
                    listSelected.add(EnglishLanguage)
                }

                else -> {
                    // Maps the bare code back to its Language object. The result is kept only if
                    // allLanguages also contains it.
                    val language: Language? = when (languageCode) {
                        ArabicLanguage.languageTag -> ArabicLanguage
                        BulgarianLanguage.languageTag -> BulgarianLanguage
                        BengaliLanguage.languageTag -> BengaliLanguage
                        CatalanLanguage.languageTag -> CatalanLanguage
                        CzechLanguage.languageTag -> CzechLanguage
                        DanishLanguage.languageTag -> DanishLanguage
                        GermanLanguage.languageTag -> GermanLanguage
                        GreekLanguage.languageTag -> GreekLanguage
                        EnglishLanguage.languageTag -> EnglishLanguage
                        AustralianEnglishLanguage.languageTag -> AustralianEnglishLanguage
                        CanadianEnglishLanguage.languageTag -> CanadianEnglishLanguage
                        BritishEnglishLanguage.languageTag -> BritishEnglishLanguage
                        IndianEnglishLanguage.languageTag -> IndianEnglishLanguage
                        SpanishLanguage.languageTag -> SpanishLanguage
                        SpanishUsLanguage.languageTag -> SpanishUsLanguage
                        EstonianLanguage.languageTag -> EstonianLanguage
                        PersianLanguage.languageTag -> PersianLanguage
                        FinnishLanguage.languageTag -> FinnishLanguage
                        FilipinoLanguage.languageTag -> FilipinoLanguage
                        FrenchLanguage.languageTag -> FrenchLanguage
                        CanadianFrenchLanguage.languageTag -> CanadianFrenchLanguage
                        GujaratiLanguage.languageTag -> GujaratiLanguage
                        PunjabiLanguage.languageTag -> PunjabiLanguage
                        MarathiLanguage.languageTag -> MarathiLanguage
                        HindiLanguage.languageTag -> HindiLanguage
                        CroatianLanguage.languageTag -> CroatianLanguage
                        HungarianLanguage.languageTag -> HungarianLanguage
                        IndonesianLanguage.languageTag -> IndonesianLanguage
                        IcelandicLanguage.languageTag -> IcelandicLanguage
                        ItalianLanguage.languageTag -> ItalianLanguage
                        YiddishLanguage.languageTag -> YiddishLanguage
                        JapaneseLanguage.languageTag -> JapaneseLanguage
                        KannadaLanguage.languageTag -> KannadaLanguage
                        KoreanLanguage.languageTag -> KoreanLanguage
                        LithuanianLanguage.languageTag -> LithuanianLanguage
                        LatvianLanguage.languageTag -> LatvianLanguage
                        MalayLanguage.languageTag -> MalayLanguage
                        DutchLanguage.languageTag -> DutchLanguage
                        NorwegianLanguage.languageTag -> NorwegianLanguage
                        PolishLanguage.languageTag -> PolishLanguage
                        PortugueseLanguage.languageTag -> PortugueseLanguage
                        BrazilianPortugueseLanguage.languageTag -> BrazilianPortugueseLanguage
                        RomanianLanguage.languageTag -> RomanianLanguage
                        RussianLanguage.languageTag -> RussianLanguage
                        SlovakLanguage.languageTag -> SlovakLanguage
                        SlovenianLanguage.languageTag -> SlovenianLanguage
                        SerbianLanguage.languageTag -> SerbianLanguage
                        SwedishLanguage.languageTag -> SwedishLanguage
                        TamilLanguage.languageTag -> TamilLanguage
                        TeluguLanguage.languageTag -> TeluguLanguage
                        ThaiLanguage.languageTag -> ThaiLanguage
                        TurkishLanguage.languageTag -> TurkishLanguage
                        UkrainianLanguage.languageTag -> UkrainianLanguage
                        UrduLanguage.languageTag -> UrduLanguage
                        VietnameseLanguage.languageTag -> VietnameseLanguage
                        ChineseLanguage.languageTag -> ChineseLanguage
                        TaiwaneseChineseLanguage.languageTag -> TaiwaneseChineseLanguage
                        ChineseHongKongLanguage.languageTag -> ChineseHongKongLanguage
                        UzbekLanguage.languageTag -> UzbekLanguage
                        GuaraniLanguage.languageTag -> GuaraniLanguage
                        AzerbaijaniLanguage.languageTag -> AzerbaijaniLanguage
                        else -> null
                    }
                    if (language != null && allLanguages.contains(language)) {
                        listSelected.add(language)
                    }
                }
            }
        }
        // Final order is the saved language, then device-locale matches, then English, then every
        // other language. For example, with no saved tag and device locales fr-CA and en-US, the
        // list starts CanadianFrench, French, English, and the rest follow.
        listInput.addAll(listSelected)
        listInput.add(EnglishLanguage)
        listInput.addAll(allLanguages)
        val newList = listInput.toMutableList()

        // newList is never empty because English is always added. Index 0 is the saved language if
        // there is one, else the first device match, else English.
        if (appSettings.nativeAdConfig().autoSelectFirst) {
            newList[0].isSelected = true
        }

        supportedLanguageAdapter.submitList(newList)

    }

    companion object {
        var hasBeenDestroyed = false
    }
}
