package jp.co.garrebex.vrg.local.exception;

/**
 * Exception occurs when specified invalid parameter.
 *
 */
public class InvalidParameterException extends Exception {

    /**
     * Fixed value, so serialized instances stay compatible while the class fields do not change.
     */
    private static final long serialVersionUID = -7262762462618910181L;

    /**
     * Constructor.
     *
     * @param e
     *            Original exception
     */
    public InvalidParameterException(final Exception e) {
        super(e);
    }

    /**
     * Constructor (Do nothing).
     */
    public InvalidParameterException() {
        super();
    }
}
