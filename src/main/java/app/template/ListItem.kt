package app.template

/** A row of the templates list: a template, or an ad row. */
abstract class ListItem {
    abstract val id: Int

    /** 1 for a template, any other value for an ad row. */
    abstract val viewType: Int
}
