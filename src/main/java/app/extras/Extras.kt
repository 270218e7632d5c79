/*
 * Copies another Extras' map when built, then reads and writes entries keyed by TemplateItem; the
 * no-argument form starts from EmptyExtras.
 */
package app.extras

class MutableExtras : Extras {
    constructor() : this(EmptyExtras)

    constructor(initialExtras: Extras) : super() {
        map.putAll(initialExtras.map)
    }

    fun getExtra(key: TemplateItem): Any? = map[key]

    fun putExtra(key: TemplateItem, value: Any?) {
        map[key] = value
    }
}
