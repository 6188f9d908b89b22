package app.messaging;

/**
 * Exception to use when an IPC request fails.
 */

public final class IpcException extends Exception {
    /**
     * Set by whoever raises the exception, for example 4 for an invalid one-way response.
     */
    private final int code;

    public IpcException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Returns the error code from the IPC request.
     */

    public final int getCode() {
        return this.code;
    }
}
