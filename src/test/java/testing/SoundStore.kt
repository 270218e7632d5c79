package testing

import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Makes [dir] the stand-in Cloud Storage's folder (`storage.dir`); the stand-in player plays each sound for 1 s. */
fun useSoundStore(dir: File) {
    System.setProperty("storage.dir", dir.path)
    ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
}

/** After the test: no store, and [dir] gone. */
fun clearSoundStore(dir: File) {
    System.clearProperty("storage.dir")
    dir.deleteRecursively()
}
