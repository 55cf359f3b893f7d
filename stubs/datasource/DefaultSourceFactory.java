package datasource;

import android.content.Context;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

/**
 * Stand-in for androidx.media3.datasource.DefaultDataSource.Factory. The (factory, factory) form is
 * an R8 merge: local schemes through the first factory's DefaultDataSource, the rest through the
 * second factory.
 */
public final class DefaultSourceFactory implements UpstreamFactory {
    public final Context context;
    public final DefaultDataSource.Factory real;

    public DefaultSourceFactory(Context context) {
        this.context = context;
        this.real = new DefaultDataSource.Factory(context);
    }

    public DefaultSourceFactory(Context context, DataSource.Factory upstream) {
        this.context = context;
        this.real = new DefaultDataSource.Factory(context, upstream);
    }

    public DefaultSourceFactory(DefaultSourceFactory local, DataSource.Factory remote) {
        this(local.context, remote);
    }

    @Override
    public DataSource a() {
        return real.createDataSource();
    }
}
