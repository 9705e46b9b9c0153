/*
 * Error of the cash-register stand-in (the real cash register is a separate product that cannot be
 * had here; this stand-in speaks the protocol of FenleviaClient). Becomes the reply envelope's
 * "error": {"errorCode", "errorMsg"} with "success": false.
 */
package fenlevia;

final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    final int code;

    ApiError(int code, String message) {
        super(message, null, false, false);
        this.code = code;
    }
}
