package jp.co.garrebex.vrg.local.exception;

/**
 * Exception occurs when buffer access conflict.
 *
 */
public class StreamException extends Exception {

    /**
     * Fixed value, so serialized instances stay compatible while the class fields do not change.
     */
    private static final long serialVersionUID = -5592213005784782871L;

    /**
     * Constructor.
     *
     * @param e
     *            Original exception
     */
    public StreamException(final Exception e) {
        super(e);
    }

    /**
     * Constructor (Do nothing).
     */
    public StreamException() {
        super();
    }
}
