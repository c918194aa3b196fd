package jp.co.garrebex.vrg.local.exception;

/**
 * Exception occurs when there is no enough memory area.
 *
 */
public class OutOfMemoryException extends Exception {

    /**
     * Fixed value, so serialized instances stay compatible while the class fields do not change.
     */
    private static final long serialVersionUID = -5544603179544652285L;

    /**
     * Constructor.
     *
     * @param e
     *            Original exception
     */
    public OutOfMemoryException(final Exception e) {
        super(e);
    }

    /**
     * Constructor (Do nothing).
     */
    public OutOfMemoryException() {
        super();
    }
}
