/*
 * The three tabs of the library screen, with ordinals 0 to 2 in declared order.
 */
package app.library;

public enum LibraryTab {
    FAVORITES,
    PLAYLISTS,
    HISTORY
}
