package app.layout.spacing;

/**
 * The layout options handed to a solver; the solvers here read none of them.
 */
class Options {
}
