package translate

import app.shortcut.AppSettings

/** The rewarded ad was watched: the free translations grow by the remote config's reward. */
class RemainingTranslationsBlock(private val fragment: TranslateRecordFragment) : () -> Unit {
    override fun invoke() {
        fragment.appPreferences().addTranslations((fragment.appSettings() as AppSettings).rewardConfig().remaining)
    }
}
