package datasource;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;

/** Stand-in for androidx.media3.datasource.FileDataSource.Factory. */
public final class FileSourceFactory implements DataSource.Factory {
    public final FileDataSource.Factory real = new FileDataSource.Factory();

    @Override
    public DataSource createDataSource() {
        return real.createDataSource();
    }
}
