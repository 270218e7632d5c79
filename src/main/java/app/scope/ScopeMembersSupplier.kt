/*
 * Answers member queries on a G_2 owner, chosen by kind. Kind 0 gathers results from up to three
 * passes over name lists returned by the owner and hands the combined set to F_2.R. Each pass runs
 * only when the fixed kind filter accepts its category. Kinds 1 to 4 each return a single owner
 * query directly.
 */
package app.scope

import J7.G_2
import U6.F_2
import U7.h_2
import E7.c_2
import e8.d_2
import e8.i_2
import e8.p_2
import ads.response.g_2
import kotlin.jvm.functions.Function0

class ScopeMembersSupplier(private val owner: G_2, private val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val _owner = owner
                val _kindFilter = i_2.l
                val _nameFilter = p_2.b
                val _location = c_2.WHEN_GET_ALL_DESCRIPTORS
                // A LinkedHashSet keeps first-seen order and drops an entry returned again by a
                // later pass.
                val result: MutableSet<Any?> = LinkedHashSet<Any?>()
                if (_kindFilter.a(i_2.k)) {
                    for (name in _owner.h(_kindFilter, _nameFilter) as Iterable<h_2>) {
                        _nameFilter.n(name)
                        // The first pass adds through g_2.c, while the later passes use addAll
                        // directly.
                        g_2.c(result, _owner.a(name, _location))
                    }
                }
                // The second and third passes are skipped when the filter's set contains d_2.a,
                // even if the filter accepts their category.
                if (_kindFilter.a(i_2.h) && !_kindFilter.a.contains(d_2.a)) {
                    for (name in _owner.i(_kindFilter, _nameFilter) as Iterable<h_2>) {
                        _nameFilter.n(name)
                        result.addAll(_owner.g(name, _location))
                    }
                }
                if (_kindFilter.a(i_2.i) && !_kindFilter.a.contains(d_2.a)) {
                    for (name in _owner.o(_kindFilter) as Iterable<h_2>) {
                        _nameFilter.n(name)
                        result.addAll(_owner.e(name, _location))
                    }
                }
                F_2.R(result)
            }
            1 -> owner.k()
            2 -> owner.i(i_2.o, null)
            3 -> owner.o(i_2.p)
            else -> owner.h(i_2.n, null)
        }
    }
}
