package testing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The first fragment of type [F] under [manager], at any depth, that passes [test]. */
inline fun <reified F : Fragment> find(manager: FragmentManager, crossinline test: (F) -> Boolean): F? =
    all(manager).firstNotNullOfOrNull { (it as? F)?.takeIf(test) }

/** Every fragment under [manager], children after their parent. */
fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
