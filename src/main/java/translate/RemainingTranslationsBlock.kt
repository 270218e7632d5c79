package translate


/** The rewarded ad was watched: the free translations grow by the remote config's reward. */
class RemainingTranslationsBlock(private val fragment: TranslateRecordFragment) : () -> Unit {
    override fun invoke() {
        fragment.appPreferences().addTranslations(fragment.appSettings().rewardConfig().remaining)
    }
}
