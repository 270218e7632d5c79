/*
 * Writes an 8x8 red picture for one cat sound into every density folder of a temporary store, and
 * passes that store to useSoundStore. It then opens the home's third pager page and waits for the
 * sounds list. The first tile must get a drawable, and the second, which has no picture, must stay
 * empty. The sounds helper searches nested fragment managers, because the sounds page sits inside
 * other fragments.
 */
package com.elnetra.base.glide

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.sound.SoundsFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import android.Manifest
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import testing.clearSoundStore
import testing.until
import testing.useSoundStore
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Pictures that Glide takes from Cloud Storage (the folder in `storage.dir`), through the app's module. */
@RunWith(RobolectricTestRunner::class)
class StoragePicturesTest {
    /** The home opens without the permission screen over it. */
    @Before
    fun microphoneGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    private val store: File = Files.createTempDirectory("storage").toFile()

    @After
    fun clear() = clearSoundStore(store)

    @Test
    fun aSoundTileShowsItsPictureFromStorage() {
        // A picture for the cat tab's first sound only, in every density folder.
        for (density in listOf("mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi")) {
            // parentFile.mkdirs creates "sound-image/<density>" before the stream opens.
            val file = File(store, "sound-image/$density/cat_bass_meow.webp").apply { parentFile.mkdirs() }
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The store is set up only after the pictures are in place.
        useSoundStore(store)

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = until { home.findViewById<ViewPager2>(R.id.homePager) }
        // Index 2 is the third page; false skips the scroll animation.
        pager.setCurrentItem(2, false)
        // At least two bound rows are needed, so that both tiles can be read.
        val list = until { sounds(home.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 1 } }
        val tiles = (0 until 2).map { list.getChildAt(it).findViewById<android.widget.ImageView>(R.id.iv_photo) }
        // The first picture loads asynchronously, so the null check on the second tile waits until
        // the first has arrived.
        until { tiles[0].drawable }
        // The second sound has no picture in the store: its tile stays empty.
        assertNull(tiles[1].drawable)
        assertNotNull(tiles[0].drawable)
    }

    /**
     * Depth-first: a resumed SoundsFragment at one level wins; otherwise each fragment's children
     * are searched, and null is returned when nothing matches.
     */
    private fun sounds(manager: FragmentManager): Fragment? = manager.fragments.firstNotNullOfOrNull {
        if (it is SoundsFragment && it.isResumed) it else sounds(it.childFragmentManager)
    }
}
