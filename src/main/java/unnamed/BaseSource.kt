package unnamed

/**
 * Member-less base of the sources (NamedSource adds the display name).
 */
interface BaseSource {
}
