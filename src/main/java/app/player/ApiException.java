/*
 * Checked exception whose only data is an integer status code.
 */
package app.player;

public final class ApiException extends Exception {
    public final int statusCode;

    public ApiException(int statusCode) {
        this.statusCode = statusCode;
    }
}
