package app.template

/** A row of the templates list: a template, or an ad row. */
abstract class TemplateItem {
    abstract fun getId(): Int

    abstract fun getViewType(): Int
}
