package jp.co.garrebex.vrg.local.exception;

/**
 * Exception occurs when unexpected error.
 *
 */
public class AbnormalException extends Exception {

    /**
     * Fixed value, so serialized instances stay compatible while the class fields do not change.
     */
    private static final long serialVersionUID = -4227506075027209640L;

    /**
     * Constructor.
     *
     * @param e
     *            Original exception
     */
    public AbnormalException(final Exception e) {
        super(e);
    }

    /**
     * Constructor (Do nothing).
     */
    public AbnormalException() {
        super();
    }
}
