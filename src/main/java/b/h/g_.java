package b.h;

/**
 * The class under which a routing configuration keeps its {@link app.table.g_} part.
 */
public interface g_ extends app.table.g_ {
}
