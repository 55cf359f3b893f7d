/*
 * Base failure type, built either from a message or from an unknown field index.
 */
package decoding;

public class SerialFailureException extends z4.b_2 {

    public SerialFailureException(String message) {
        super(message);
    }


    /**
     * For example, index 3 gives the message "An unknown field for index 3".
     */
    public SerialFailureException(int index) {
        super("An unknown field for index " + index);
    }
}
