package app.layout.spacing;

/**
 * The access token an owned holder is built with.
 */
final class HolderAccess {
}
