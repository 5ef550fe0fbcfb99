package app.api;

/**
 * The companion object of the ContentType enum; it has no members.
 */
public final class ContentTypeCompanion {
}
