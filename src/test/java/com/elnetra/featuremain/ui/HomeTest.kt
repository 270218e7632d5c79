/*
 * Exercises MainActivity's home under Robolectric. It checks menu items against pager pages and
 * titles, the Cat and Dog tab labels, each settings entry, the review gate after a star rating,
 * and the update check. Tests poll with until and with the fragment helpers, which walk the whole
 * fragment tree. The Play Core fakes replace the real managers. The review manager is set on the
 * running activity, and the update manager is set through InAppUpdateObserver.managerFactory
 * before the activity is built. The factory is restored after each test.
 */
package com.elnetra.featuremain.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AppPreferences
import app.update.InAppUpdateObserver
import com.elnetra.base.customviews.rating.ratingBar.CustomRatingBar
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featuremain.R
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import feature.FeatureFragment
import mainflow.RateAppAction
import org.junit.After
import rate.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.all
import testing.find
import testing.until
import java.time.Duration

/** The home: its pager and menu, the cat/dog tabs, the settings entries, rating and review, the update check. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun microphone() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

    @After
    fun playsOwnUpdateManager() {
        // Restores the real factory so a fake installed by one test does not reach the next home
        // built.
        InAppUpdateObserver.managerFactory = { com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(it) }
    }

    @Test
    fun eachMenuItemShowsItsPageAndTitleAndTheTabsReadCatAndDog() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = until { home.findViewById<ViewPager2>(R.id.homePager) }
        // Each triple is a menu item, the pager index it must select, and the title string it must
        // show. The items are clicked in this order.
        for ((item, page, title) in listOf(
            Triple(R.id.ibnvTemplate, 1, R.string.main_menu_label_templates),
            Triple(R.id.ibnvSounds, 2, R.string.main_menu_label_sounds),
            Triple(R.id.ibnvBreeds, 4, R.string.main_menu_label_dog_breed),
            Triple(R.id.ibnvTranslator, 0, R.string.main_menu_label_translator),
        )) {
            home.findViewById<View>(item).performClick()
            // Waits for the pager's currentItem to reach the expected index.
            until("page $page") { pager.takeIf { it.currentItem == page } }
            assertEquals(home.getString(title), home.findViewById<TextView>(R.id.tvTitle).text.toString())
            // The templates and sounds pages: their cat and dog tabs.
            if (page == 1 || page == 2) assertEquals(listOf("Cat", "Dog"), until { tabTitles(home) })
        }
    }

    @Test
    fun eachSettingsEntryDoesItsJob() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = openSettings(home)
        // It covers the home's page, as every screen over the home does.
        assertTrue(settings.isClickable && settings.background != null)
        settings.findViewById<View>(R.id.tvLanguage).performClick()
        // The language entry starts its activity through the application, so the application's
        // shadow is read, not the activity's.
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        settings.findViewById<View>(R.id.tvShare).performClick()
        // Share wraps its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, until { shadowOf(app).nextStartedActivity }.action)
        settings.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        // The privacy entry starts a view intent whose data is the policy address.
        assertEquals("https://privacy.example/policy", until { shadowOf(app).nextStartedActivity }.dataString)
        settings.findViewById<View>(R.id.tvRate).performClick()
        // The RateDialog may sit under any fragment manager in the tree, so find searches all of
        // them for one whose dialog is showing.
        val dialog = until("rate dialog") { find<RateDialog>(home.supportFragmentManager) { it.dialog?.isShowing == true } }
        // The dialog's rating bar holds five stars.
        assertEquals(5, stars(dialog).childCount)
    }

    @Test
    fun noReviewIsAskedForOnceTheUserRatedTheApp() {
        // Stored before the activity is built, so the home starts with an open count of three.
        AppPreferences(app).openCount = 3
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var reviews = 0
        // A FakeReviewManager that counts launchReviewFlow calls, so the test can tell whether a
        // review was launched.
        val review = object : FakeReviewManager(app) {
            override fun launchReviewFlow(activity: android.app.Activity, info: ReviewInfo) = super.launchReviewFlow(activity, info).also { reviews++ }
        }
        // Waits until the home is resumed before swapping in the fake review manager.
        until { home.inAppReviewManager.takeIf { home.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) } }
        home.inAppReviewManager.reviewManager = review
        // A FakeReviewManager's request task is already complete, so its result can be read at
        // once.
        home.inAppReviewManager.reviewInfo = review.requestReviewFlow().result
        home.handleEvent(RateAppAction(false))
        // The first RateAppAction must launch exactly one review.
        until("review") { reviews.takeIf { it == 1 } }

        // Rated with the settings' star dialog: no review from now on.
        val settings = openSettings(home)
        settings.findViewById<View>(R.id.tvRate).performClick()
        val dialog = until("rate dialog") { find<RateDialog>(home.supportFragmentManager) { it.dialog?.isShowing == true } }
        // Four stars, then the positive button submits the rating.
        stars(dialog).setRating(4f)
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the dialog's queued work so isRated is stored before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPreferences(app).isRated)
        home.handleEvent(RateAppAction(false))
        // One second of looper time gives a second launch the chance to run. The count must stay
        // at one because the app is rated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, reviews)
    }

    @Test
    fun anOfferedUpdateStartsTheUpdateFlow() {
        // Captured inside the factory, since the activity creates its manager itself.
        lateinit var manager: FakeAppUpdateManager
        InAppUpdateObserver.managerFactory = { context ->
            FakeAppUpdateManager(context).apply {
                // Offers version code 2 as a flexible update, with the installed client three days
                // stale.
                setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
                setClientVersionStalenessDays(3)
            }.also { manager = it }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Not forced (the remote config's forceUpdate): the flexible flow, for an update three days old.
        until("update flow") { manager.takeIf { it.isConfirmationDialogVisible } }
        assertFalse(manager.isImmediateFlowVisible)
    }

    /**
     * Looks for a resumed page whose TabLayout has two tabs and reads each tab's custom-view
     * label. It returns null until such a page exists, so until keeps polling.
     */
    private fun tabTitles(home: MainActivity): List<String>? = all(home.supportFragmentManager)
        .firstNotNullOfOrNull { page -> page.view?.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { page.isResumed && it.tabCount == 2 } }
        ?.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_sound).text.toString() } }

    private fun openSettings(home: MainActivity): View {
        val icon = until { home.findViewById<View>(R.id.ivSetting) }
        // One second of looper time lets the home settle before the settings icon is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        icon.performClick()
        // Settings is a FeatureFragment, and its root view is returned once the fragment is
        // resumed.
        return until("settings") { find<FeatureFragment>(home.supportFragmentManager) { it.isResumed }?.view }
    }

    private fun stars(dialog: DialogFragment): CustomRatingBar =
        until { views(dialog.dialog!!.window!!.decorView).filterIsInstance<CustomRatingBar>().firstOrNull() }

    /**
     * Lists a view and every descendant depth-first, each parent before its children. A view that
     * is not a ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

}
