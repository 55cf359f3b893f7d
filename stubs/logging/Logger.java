package logging;

/** Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList under the name logging.Logger: the log's entry list, a Y.t_2. */
public class Logger extends Y.t_2 {
}
