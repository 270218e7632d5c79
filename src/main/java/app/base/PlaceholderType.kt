package app.base

/** What a screen shows in its ad slot while the ad loads. */
enum class PlaceholderType {
    NONE,
    SHIMMER,
}
