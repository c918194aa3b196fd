package jp.co.garrebex.vrg.local.exception;

/**
 * Exception occurs when state is invalid for operation.
 *
 */
public class InvalidStateException extends Exception {

    /**
     * Fixed value, so serialized instances stay compatible while the class fields do not change.
     */
    private static final long serialVersionUID = -1576329897621500276L;

    /**
     * Constructor.
     *
     * @param e
     *            Original exception
     */
    public InvalidStateException(final Exception e) {
        super(e);
    }

    /**
     * Constructor (Do nothing).
     */
    public InvalidStateException() {
        super();
    }
}
