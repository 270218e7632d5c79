/*
 * Checks the permission request screen that MainHostFragment shows as a child fragment on the
 * home's first start. The first test grants the microphone, continues back to the home, and
 * expects no screen on the next start. The second test denies the system prompt twice, expecting a
 * new deny dialog each time. A rationale dialog then follows, and its button opens the app's
 * settings. The answer helper keeps the last handled request in the answered field, so each call
 * waits for a fresh request.
 */
package permission.ui

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.databinding.FragmentRequestPermissionBinding
import app.permission.DenyMicroPermissionDialog
import app.rationale.PermissionRationaleDialog
import com.elnetra.featuremain.ui.MainActivity
import mainhost.MainHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.until

/** The permission screen: shown once over the home's first start, its grant, its denials. */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theFirstHomeStartShowsItOnceAndContinueReturnsHome() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = screenOf(home)!!
        // Once the microphone is granted, its card asks again and its switch is checked.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val binding = screen.viewBinding as FragmentRequestPermissionBinding
        // (A tap counts once the looper's clock is past the buttons' half-second guard.)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.cvRecording.performClick()
        until { binding.swRecording.isChecked.takeIf { it } }

        binding.tvContinue.performClick()
        // Continue pops the screen from the host's child back stack, so zero entries means the
        // home page shows again.
        until { host(home).childFragmentManager.backStackEntryCount.takeIf { it == 0 } }
        // The home activity stays open after continuing.
        assertFalse(home.isFinishing)

        // Not again on the next start, even without the microphone.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // A second MainActivity in the same test, which must not show the screen again.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { host(next).view }
        // No request screen is added, even though the permission is now denied.
        assertNull(host(next).childFragmentManager.fragments.filterIsInstance<PermissionRequestFragment>().firstOrNull())
    }

    @Test
    fun denialsShowTheRetryThenTheRationaleThatOpensTheSettings() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = screenOf(home)!!
        // The test taps nothing before this prompt, so the screen raises it on its own once shown.
        answer(home, PackageManager.PERMISSION_DENIED)
        // Retry on the first deny dialog asks the system again. The dialog is kept so the next
        // search skips it.
        val first = retry(denyDialog(screen, null))
        answer(home, PackageManager.PERMISSION_DENIED)
        // After the second denial a new deny dialog shows, and its retry is followed by the
        // rationale dialog.
        retry(denyDialog(screen, first))

        val rationale = until { screen.childFragmentManager.findFragmentByTag(PermissionRationaleDialog::class.java.name) as? PermissionRationaleDialog }
        (rationale.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /**
     * The home adds MainHostFragment to the activity with its class name as the tag.
     */
    private fun host(home: MainActivity) = home.supportFragmentManager.findFragmentByTag(MainHostFragment::class.java.name) as MainHostFragment

    private fun screenOf(home: MainActivity) = until { host(home).childFragmentManager.fragments.filterIsInstance<PermissionRequestFragment>().firstOrNull()?.takeIf { it.viewBinding != null } }

    /**
     * The last permission request already answered, compared by identity.
     */
    private var answered: Any? = null

    /** Answers the system's next permission prompt. */
    private fun answer(home: MainActivity, result: Int) {
        // Waits for a request object other than the one answered last, so the same prompt is never
        // answered twice.
        val request = until { shadowOf(home).lastRequestedPermission?.takeIf { it !== answered } }
        answered = request
        // Passes the same result for every requested permission straight to the activity's result
        // callback.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /** The deny dialog that shows, other than [seen]. */
    private fun denyDialog(screen: PermissionRequestFragment, seen: DialogFragment?) = until {
        // Also requires the dialog to be showing, since a dialog fragment can still be attached
        // after its dialog is dismissed.
        screen.childFragmentManager.fragments.filterIsInstance<DenyMicroPermissionDialog>().firstOrNull { it !== seen && it.dialog?.isShowing == true }
    }

    /** Its "ask again". */
    private fun retry(dialog: DialogFragment): DialogFragment {
        // The retry button's id comes from the base module's R class, not this module's.
        dialog.requireDialog().findViewById<android.view.View>(com.elnetra.base.R.id.btnRequestMicroPhone).performClick()
        return dialog
    }
}
