package adstate

/** What a screen item asks for: an event to hand on, with the item action it stands for. */
sealed class ActionEvent {
    data class EventItem(
        val name: String,
        val shouldEmit: Boolean,
        val event: Any?,
        val action: ItemAction,
    ) : ActionEvent()

    /** The actions of an item. */
    sealed class ItemAction

    object Dismiss : ItemAction()

    object Open : ItemAction()

    object Share : ItemAction()

    object Rate : ItemAction()
}
