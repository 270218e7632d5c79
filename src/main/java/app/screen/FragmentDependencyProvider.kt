/*
 * Hands out a ScreenFragment's dependencies by kind: kinds 0–6 read the fragment's lazy holders,
 * and any other kind builds a fresh OkLayoutInflater on each call.
 */
package app.screen

import app.layout.OkLayoutInflater

// kind selects which dependency of the fragment this instance provides.
class FragmentDependencyProvider(
    private val fragment: ScreenFragment<*>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.appPreferencesLazy.get()
            1 -> fragment.adsManagerLazy.get()
            2 -> fragment.analyticsManagerLazy.get()
            3 -> fragment.remoteConfigRepositoryLazy.get()
            4 -> fragment.networkConnectionManagerLazy.get()
            5 -> fragment.appExecutorsLazy.get()
            6 -> fragment.soundHelperLazy.get()
            else -> OkLayoutInflater(fragment)
        }
    }
}
