package F1;

import androidx.media3.datasource.DataSource;

/** Stand-in for androidx.media3.datasource.DataSource.Factory: a() = createDataSource(). */
public interface g_2 extends DataSource.Factory {
    DataSource a();

    @Override
    default DataSource createDataSource() {
        return a();
    }
}
