/*
 * Walks the first open: the splash leads to ChangeLanguageActivity, a picked language is applied
 * through LocaleManager, and the app moves on to IntroductionActivity. A later start with the
 * saved language goes straight to MainActivity. Both introduction screens are then driven page by
 * page to home; version 2's page list comes from a remote config file. Each test starts screens
 * from the intents that the previous screen started, through start and nextScreenOf. The After
 * method resets the remote config property, the application locales and the BaseApp flag, because
 * all three outlast a test.
 */
package com.elnetra.featurefirst.changelanguage

import android.app.Activity
import android.app.Application
import android.app.LocaleManager
import android.content.Intent
import android.os.LocaleList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ads.NativeTemplateView
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.introduction.IntroductionActivity
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featuremain.ui.MainActivity
import introductionv2.IntroductionV2PagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.installedFromTheStore
import testing.until
import java.io.File

/** Choosing the app's language on a first open, then the introduction (v1 or v2) to home. */
@RunWith(RobolectricTestRunner::class)
class LanguageAndIntroTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the LocaleManager again.
     */
    private val locales get() = app.getSystemService(LocaleManager::class.java)

    @After
    fun reset() {
        System.clearProperty("remoteconfig.file")
        // The application locales survive the activity, so they are emptied for the next test.
        locales.applicationLocales = LocaleList.getEmptyLocaleList()
        // Applying a language sets this process-wide flag for the screen that the change recreates.
        BaseApp.isLanguageChangeJustApplied = false
    }

    @Test
    fun pickingFrenchOnTheFirstOpenAppliesItAndOpensTheIntroduction() {
        val language = firstScreen() as ChangeLanguageActivity
        val apply = language.binding.value.btnApplyChangeLanguage
        // Apply stays disabled until a language is picked.
        assertFalse(apply.isEnabled)

        pick(language, "fr")
        assertTrue(apply.isEnabled)
        apply.performClick()
        val next = nextScreenOf(language)
        // Applying sets the application locales to "fr" alone.
        assertEquals("fr", locales.applicationLocales.toLanguageTags())
        assertEquals(IntroductionActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theSavedLanguageSendsTheNextStartHome() {
        installedFromTheStore(app)
        val language = firstScreen() as ChangeLanguageActivity
        pick(language, "fr")
        language.binding.value.btnApplyChangeLanguage.performClick()
        nextScreenOf(language)

        // The second launcher start reads the saved language and skips the language screen.
        assertEquals(MainActivity::class.java.name, nextScreenOf(start(launcher())).component!!.className)
    }

    @Test
    fun introductionOneGoesThroughItsPagesToHome() {
        val intro = start(Intent(app, IntroductionActivity::class.java).putExtra("KEY_SHORTCUT_TARGET_SCREEN", "").putExtra("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)) as IntroductionActivity
        // Waits until the pager has its adapter before pressing next.
        val pager = until { intro.binding.vpIntroduction.takeIf { it.adapter != null } }
        intro.binding.layoutNext.performClick()
        // Each tap on next moves one page, and the test waits for that index before the next tap.
        until { pager.takeIf { it.currentItem == 1 } }
        intro.binding.layoutNext.performClick()
        until { pager.takeIf { it.currentItem == 2 } }
        // Each page has its own title.
        val titles = until { intro.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<android.widget.TextView>(R.id.tv_introduction_title)?.text?.toString() }.toSet().takeIf { it.size == 3 } }
        // Three distinct titles mean three pages.
        assertEquals(3, titles.size)
        intro.binding.layoutStart.performClick()
        assertEquals(MainActivity::class.java.name, until { shadowOf(intro).nextStartedActivity }.component!!.className)
    }

    @Test
    fun introductionTwoShowsItsAdPageAtTheConfiguredPlaceAndFinishesToHome() {
        val file = File.createTempFile("remote", ".json").apply {
            // The remote value is a JSON string escaped inside the outer object; v2AdPagePositions
            // [2] puts the ad page second.
            writeText("""{"config_intro_v2": "{\"enabled\": true, \"interval\": 0, \"showOnFirstOpen\": true, \"showOnResume\": true, \"v2AdPagePositions\": [2], \"showAtEnd\": false, \"maxCount\": 1}"}""")
        }
        System.setProperty("remoteconfig.file", file.path)
        // The launcher start comes first; its screen is not used afterwards.
        start(launcher())
        val intro = start(Intent(app, IntroductionV2Activity::class.java)
            .putExtra(IntroductionV2Activity.EXTRA_TARGET_ROUTE, "")
            .putExtra(IntroductionV2Activity.EXTRA_OPEN_FROM_CHANGE_LANGUAGE, true)) as IntroductionV2Activity
        val pager: ViewPager2 = until { intro.binding.vpIntroduction.takeIf { it.adapter != null } }
        // Position 2 of the remote config: the second page is the ad page, with its ad.
        assertEquals(listOf(1, 102, 2, 3), (pager.adapter as IntroductionV2PagerAdapter).pageList)
        pager.setCurrentItem(1, false)
        // Waits until some fragment's layout_banner_native slot holds a NativeTemplateView as its
        // first child.
        until { intro.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.layout_banner_native) }?.let { slot -> (slot as android.view.ViewGroup).getChildAt(0) as? NativeTemplateView } }

        // Index 3 is the last page, where the start button must be shown.
        pager.setCurrentItem(3, false)
        val startButton = until { intro.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.btn_start)?.takeIf { b -> b.isShown } } }
        startButton.performClick()
        assertEquals(MainActivity::class.java.name, until { shadowOf(intro).nextStartedActivity }.component!!.className)
    }

    /**
     * The !! throws if the manifest has no launcher activity.
     */
    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** The screen that the splash opens, started, with its list of languages filled. */
    private fun firstScreen(): Activity = start(nextScreenOf(start(launcher()))).also { screen ->
        if (screen is ChangeLanguageActivity) until<Any> { screen.binding.value.recyclerMultiLanguageChangeLanguage.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
    }

    /**
     * Waits until the given activity has started another one, and returns that intent.
     */
    private fun nextScreenOf(activity: Activity): Intent = until { shadowOf(activity).nextStartedActivity }

    /**
     * Builds and sets up the activity named by the intent's component; an intent without a
     * component throws.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** Selects the row of the language [tag], as a tap on it does. */
    private fun pick(language: ChangeLanguageActivity, tag: String) {
        // The list must hold at least one item before the tag is looked up.
        val list: RecyclerView = until { language.binding.value.recyclerMultiLanguageChangeLanguage.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The row's index comes from the adapter's current list, matched by languageTag.
        val index = (list.adapter as app.language.LanguageAdapter).currentList.indexOfFirst { it.languageTag == tag }
        // Scrolling first lets the row's view holder be bound, so that it can be found and tapped.
        list.scrollToPosition(index)
        until { list.findViewHolderForAdapterPosition(index) }.itemView.performClick()
    }
}
