package jp.co.garrebex.vrg.local.exception;

/**
 * Exception occurs when there is no enough buffer.
 *
 */
public class NoResourceException extends Exception {

    /**
     * Fixed value, so serialized instances stay compatible while the class fields do not change.
     */
    private static final long serialVersionUID = 5828898988984634504L;

    /**
     * Constructor.
     *
     * @param e
     *            Original exception
     */
    public NoResourceException(final Exception e) {
        super(e);
    }

    /**
     * Constructor (Do nothing).
     */
    public NoResourceException() {
        super();
    }
}
