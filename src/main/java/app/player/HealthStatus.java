/*
 * Three status values; their declaration order fixes ordinal() and compareTo ordering.
 */
package app.player;

public enum HealthStatus {
    Ok,
    Failing,
    Down
}
