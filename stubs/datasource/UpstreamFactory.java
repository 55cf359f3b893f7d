package datasource;

/** Stand-in for androidx.media3.datasource.DataSource.Factory under its readable name; the members are F1.g_2's. */
public interface UpstreamFactory extends F1.g_2 {
}
