package unnamed;

/**
 * The callback to receive result of a request
 */
public interface ResultCallback {
    /**
     * Receives the finished request, whatever its type parameter.
     */
    public void onResult(Request<?> request);
}
