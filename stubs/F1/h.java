package F1;

/** Stand-in for androidx.media3.datasource.DataSource (the app's data sources implement it). */
public interface h extends androidx.media3.datasource.DataSource {
}
