package config2

/** How the language screen's apply button looks. */
sealed class CtaStyle {
    companion object {
        fun of(name: String?): CtaStyle = when (name) {
            "save" -> CtaSave
            "text" -> CtaText
            "icon" -> CtaIcon
            else -> CtaApply
        }
    }
}

/** An image button with the apply icon. */
object CtaApply : CtaStyle()

/** An image button with the save icon. */
object CtaSave : CtaStyle()

/** A text button. */
object CtaText : CtaStyle()

/** A text button with an icon. */
object CtaIcon : CtaStyle()

/** The language rows' background. */
sealed class ItemBackgroundStyle {
    companion object {
        fun of(name: String?): ItemBackgroundStyle = if (name == "stroke") Stroke else Filled
    }
}

object Filled : ItemBackgroundStyle()

object Stroke : ItemBackgroundStyle()
