package app.data

/**
 * Marks a list row that the sticky-header layout manager pins to the top while its section
 * scrolls.
 */
interface HeaderMarker
