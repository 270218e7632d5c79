/*
 * Starts the home and the first-run activities under Robolectric and checks how screens stack and
 * come back. Screens are opened by emitting events into MainHostFragment's view model, which
 * pushes them onto the host's child back stack over the pager. They are closed by toolbar icons,
 * by Back or by navigating back home. The tests also cover an event held while the home is
 * stopped, and the content and pages kept across a recreate. Every wait goes through until with a
 * block that returns null until its condition holds.
 */
package app.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.mainflow.BackToHomeAction
import app.translate.TranslateResultFragment
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featurefirst.introduction.IntroductionActivity
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import com.elnetra.featuremain.ui.MainActivity
import mainhost.MainHostFragment
import mainhost.ResultEvent
import mainhost.SoundEvent
import mainhost.TranslateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.Manifest
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import testing.all
import testing.find
import testing.until
import android.view.View
import ui.mainflow.main.MainPagerFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import translate.TranslateRecordFragment
import kotlinx.coroutines.isActive

/** The shared screen code: leaving a screen, Back on the first-run screens, and a recreate. */
@RunWith(RobolectricTestRunner::class)
class ScreenLayerTest {
    /** The home opens without the permission screen over it. */
    @Before
    fun microphoneGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }


    @Test
    fun closingAScreenOverTheHomeShowsThePagerAgain() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The host is found by a tag equal to its class name.
        val host = until(home) { home.supportFragmentManager.findFragmentByTag(MainHostFragment::class.java.name) as? MainHostFragment }

        // The translation result's close icon: its back ad, then the host's back step.
        host.viewModel.emit(ResultEvent(isFromHuman = true, inputDuration = 1000))
        // A non-null viewBinding means the result screen has created its view.
        val result = until(home) { host.childFragmentManager.fragments.filterIsInstance<TranslateResultFragment>().firstOrNull()?.takeIf { it.viewBinding != null } }
        // It covers the pages and takes their taps.
        assertTrue(result.requireView().isClickable)
        result.binding.toolbar.ivLeft.performClick()
        // Closing pops the host's back stack to empty and leaves the pages showing.
        until(home) { true.takeIf { host.childFragmentManager.backStackEntryCount == 0 } }
        // Closing the screen must not carry on into finishing the home activity.
        assertFalse(home.isFinishing)

        // The record screen's back icon closes it the same way.
        host.viewModel.emit(TranslateEvent("TRANSLATE_DOG_TO_HUMAN"))
        // The record screen is opened through the same host view model.
        val record = until(home) { host.childFragmentManager.fragments.filterIsInstance<TranslateRecordFragment>().firstOrNull()?.takeIf { it.viewBinding != null } }
        record.binding.toolbarLayout.ivLeft.performClick()
        until(home) { true.takeIf { host.childFragmentManager.backStackEntryCount == 0 } }
        assertFalse(home.isFinishing)

        // Back to home closes every screen over the pages, however many.
        host.viewModel.emit(ResultEvent(isFromHuman = true, inputDuration = 1000))
        host.viewModel.emit(SoundEvent("bark", -1, false, "Bark"))
        // Each event pushed one entry, so two screens are stacked.
        until(home) { true.takeIf { host.childFragmentManager.backStackEntryCount == 2 } }
        // Navigating back home goes through the activity's view model, not the host's.
        home.viewModel.navigate(BackToHomeAction(null))
        until(home) { true.takeIf { host.childFragmentManager.backStackEntryCount == 0 } }
        assertFalse(home.isFinishing)
        // The pager fragment's view is still in the home after the stack is emptied.
        assertNotNull(home.findViewById(R.id.main_pager_fragment))
    }

    @Test
    fun anEventSentWhileTheHomeIsAwayIsHandledOnReturn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        val host = until(home) { home.supportFragmentManager.findFragmentByTag(MainHostFragment::class.java.name) as? MainHostFragment }
        controller.pause().stop()
        // The event is emitted while the home is stopped.
        host.viewModel.emit(ResultEvent(isFromHuman = true, inputDuration = 1000))
        shadowOf(Looper.getMainLooper()).idle()
        // The event is not handled while the home is away: no screen is pushed.
        assertEquals(0, host.childFragmentManager.backStackEntryCount)
        controller.start().resume()
        // Once the home resumes, the held event opens the result screen.
        until(home) { host.childFragmentManager.fragments.filterIsInstance<TranslateResultFragment>().firstOrNull() }
    }

    @Test
    fun backOnTheFirstRunScreens() {
        // The first-run language screen ignores Back: a language must be applied.
        val language = Robolectric.buildActivity(ChangeLanguageActivity::class.java, firstRunLanguageIntent()).setup().get()
        // An adapter on the list shows that the language screen has finished setting up.
        until(language) { language.binding.value.recyclerMultiLanguageChangeLanguage.adapter }
        language.onBackPressedDispatcher.onBackPressed()
        assertFalse(language.isFinishing)

        // Back in an introduction (here v2, whose page also listens for Back) returns to the language screen.
        val intro = Robolectric.buildActivity(IntroductionV2Activity::class.java, Intent()
            .putExtra(IntroductionV2Activity.EXTRA_TARGET_ROUTE, "").putExtra(IntroductionV2Activity.EXTRA_OPEN_FROM_CHANGE_LANGUAGE, true)).setup().get()
        until(intro) { intro.binding.vpIntroduction.adapter }
        intro.onBackPressedDispatcher.onBackPressed()
        // nextStartedActivity returns the intent the intro started.
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(ChangeLanguageActivity::class.java.name, next.component!!.className)
        // The language screen is started with this flag set, so it knows it was opened by going
        // back from an introduction.
        assertTrue(next.getBooleanExtra("KEY_BACK_FROM_INTRODUCTION", false))
        // The intro starts the language screen but does not finish itself.
        assertFalse(intro.isFinishing)
    }

    @Test
    fun aRecreatedScreenKeepsItsContent() {
        val language = Robolectric.buildActivity(ChangeLanguageActivity::class.java, firstRunLanguageIntent()).setup()
        until(language.get()) { language.get().binding.value.recyclerMultiLanguageChangeLanguage.adapter }
        // Recreates the activity; get() returns the new instance from here on.
        language.recreate()
        val list = until(language.get()) { language.get().binding.value.recyclerMultiLanguageChangeLanguage.adapter?.takeIf { it.itemCount > 0 } }
        // The list is rebuilt after the recreate and holds more than one language.
        assertTrue(list.itemCount > 1)

        val intro = Robolectric.buildActivity(IntroductionActivity::class.java, Intent().putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")).setup()
        until(intro.get()) { intro.get().binding.vpIntroduction.adapter }
        // The pager below is read from the new activity, after the recreate.
        intro.recreate()
        val pager: ViewPager2 = intro.get().binding.vpIntroduction
        val pages = until(intro.get()) { pager.adapter }
        // The recreated intro has all three of its pages again.
        assertEquals(3, pages.itemCount)
        intro.get().binding.layoutNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping Next moves from page 0 to page 1, so the pager still works after the recreate.
        assertEquals(1, pager.currentItem)

    }

    @Test
    fun aRecreatedHomeShowsItsPageAndTheScreenOverIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        until(controller.get()) { controller.get().findViewById<View>(R.id.ibnvSounds) }.performClick()
        // Waits until the sounds button has moved the home pager to item 2.
        until("sounds page") { controller.get().findViewById<ViewPager2>(R.id.homePager).takeIf { it.currentItem == 2 } }
        val host = find<MainHostFragment>(controller.get().supportFragmentManager) { true }!!
        host.viewModel.emit(TranslateEvent("TRANSLATE_DOG_TO_HUMAN"))
        until(controller.get()) { find<TranslateRecordFragment>(host.childFragmentManager) { it.viewBinding != null } }

        controller.recreate()
        // The old host's own scope ended with it.
        assertFalse(host.isActive)
        val home = controller.get()
        // After the recreate, the record screen is looked up in the new home and must be attached
        // to its window.
        val record = until(home) { find<TranslateRecordFragment>(home.supportFragmentManager) { it.viewBinding != null && it.requireView().isAttachedToWindow } }
        val pager = until(home) { home.findViewById<ViewPager2>(R.id.homePager)?.takeIf { it.isAttachedToWindow } }
        // The restored pager is still on the sounds page, and the sounds button below is still
        // selected.
        assertEquals(2, pager.currentItem)
        assertTrue(home.findViewById<View>(R.id.ibnvSounds).isSelected)
        // The pager took back its restored page: no new copy stands beside it.
        assertEquals(1, all(home.supportFragmentManager).count { it.parentFragment is MainPagerFragment && it.tag == "f2" })

        // Back closes the screen over the page, which shows again.
        home.onBackPressedDispatcher.onBackPressed()
        // Back removes the record screen, and only that screen.
        until(home) { true.takeIf { !record.isAdded } }
        assertFalse(home.isFinishing)
        // The pager stays on the sounds page after Back.
        assertEquals(2, pager.currentItem)
    }

    /**
     * These extras take the first-run path: opened from the splash, with no target screen and not
     * coming back from an introduction.
     */
    private fun firstRunLanguageIntent() = Intent()
        .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")
        .putExtra("KEY_IS_OPEN_FROM_SPLASH", true)
        .putExtra("KEY_BACK_FROM_INTRODUCTION", false)
}
