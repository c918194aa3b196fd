package jp.co.garrebex.vrg.local.exception;

/**
 * Exception occurs when input invalid data format.
 *
 */
public class InvalidDataException extends Exception {

    /**
     * Fixed value, so serialized instances stay compatible while the class fields do not change.
     */
    private static final long serialVersionUID = -3506291349301370611L;

    /**
     * Constructor.
     *
     * @param e
     *            Original exception
     */
    public InvalidDataException(final Exception e) {
        super(e);
    }

    /**
     * Constructor (Do nothing).
     */
    public InvalidDataException() {
        super();
    }
}
