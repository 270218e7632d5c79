/*
 * Puts the same three fields to three separate uses. Built through ofBoolean, ofLong or the
 * three-argument constructor, value() reads a typed preference named by key from the
 * SharedPreferences in kb.a and falls back to the stored default. Built from a Context, isAllowed
 * looks for an X2.I_2.N result in the key list. With SharedPreferences in key and a g7.b_2 in
 * value, getValue and setValue act as an Int property delegate, and valueType serves as the
 * default when reading.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.internal.ads.ha
import com.google.android.gms.internal.ads.kb
import java.util.ArrayList

class PrefValue {
    @JvmField
    val key: Any?
    @JvmField
    val value: Any?
    @JvmField
    var valueType = 0

    constructor(t: Int, key: Any?, value: Any?) {
        this.key = key
        this.value = value
        this.valueType = t
    }

    constructor(context: Context) {
        key = ArrayList<Any?>()
        valueType = 0
        value = context.applicationContext
    }

    constructor(provider: C2.i_2) {
        value = f2.g_2.a(150, B7.c_2(this, 11))
        key = provider
    }

    companion object {
        @JvmStatic
        fun ofBoolean(key: String, value: Boolean): PrefValue {
            return PrefValue(1, key, value)
        }

        @JvmStatic
        fun ofLong(value: Long, key: String): PrefValue {
            return PrefValue(2, key, value)
        }
    }

    /** Reads the stored value of [valueType] for [key], or returns the default while no preferences are available. */
    fun value(): Any? {
        val flags = kb.a.get() as ha?
        val defaultValue = value
        if (flags == null) {
            A.e_2.s(kb.b.get())
            return defaultValue
        }
        val name = key as String
        val prefs: SharedPreferences = flags.a
        // valueType is 1-based. ofBoolean's 1 selects branch 0 and ofLong's 2 selects branch 1,
        // while 3 reads a float widened to Double. Any other value, including the 0 set by the
        // Context constructor, reads a string.
        when (valueType - 1) {
            0 -> {
                val defaultBoolean = defaultValue as Boolean
                return try {
                    prefs.getBoolean(name, defaultBoolean)
                } catch (e: ClassCastException) {
                    // If the stored value has another type, the resulting ClassCastException makes
                    // each branch retry with a related type under the same name: string for
                    // booleans, int for longs, string for doubles.
                    java.lang.Boolean.parseBoolean(prefs.getString(name, defaultBoolean.toString()))
                }
            }
            1 -> {
                val defaultLong = defaultValue as Long
                return try {
                    prefs.getLong(name, defaultLong)
                } catch (e: ClassCastException) {
                    prefs.getInt(name, defaultLong.toInt()).toLong()
                }
            }
            2 -> {
                val defaultDouble = defaultValue as Double
                return try {
                    prefs.getFloat(name, defaultDouble.toFloat()).toDouble()
                } catch (e: ClassCastException) {
                    prefs.getString(name, defaultDouble.toString())!!.toDouble()
                }
            }
            else -> {
                return prefs.getString(name, defaultValue as String?)
            }
        }
    }

    //region chung
    val isAllowed: r3.a_2
        get() {
            val allowed = a1.O_2.A() ||
                (key as ArrayList<Any?>).contains(X2.I_2.N(
                    value as Context)
                )
            return r3.a_2(allowed, this)
        }

    fun getValue(thisRef: Any?, properties: n7.v_2): Any {
        val name = (value as g7.b_2).n(properties) as String
        return (key as SharedPreferences).getInt(name, valueType)
    }

    fun setValue(thisRef: Any, properties: n7.v_2, value: Any) {
        val intValue = (value as Number).toInt()
        (key as SharedPreferences).edit().putInt((this.value as g7.b_2).n(properties) as String, intValue).apply()
    }

    //endregion
}
