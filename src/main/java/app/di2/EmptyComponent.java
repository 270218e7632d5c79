package app.di2;

import markers.ComponentMarker;

/**
 * Marker type with no members, for use where a ComponentMarker is required.
 */
public final class EmptyComponent implements ComponentMarker {
}
