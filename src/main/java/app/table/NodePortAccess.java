package app.table;

/**
 * The token that {@link NodePort} hands to make the one {@link NodePortRegistry}.
 */
final class NodePortAccess {
}
