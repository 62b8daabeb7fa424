/*
 * Tracks the timeout and the retry count for one request; RequestQueue reads the current timeout
 * for each attempt and calls retry after a socket timeout.
 */
package commonlibrary.volley;

/**
 * 超时重试策略：每次重试的超时乘以(1 + backoffMultiplier)
 */
public class DefaultRetryPolicy {
    private int mCurrentTimeoutMs;
    private int mCurrentRetryCount;
    /**
     * Retries after the first attempt, so maxNumRetries + 1 attempts in all.
     */
    private final int mMaxNumRetries;
    private final float mBackoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        mCurrentTimeoutMs = initialTimeoutMs;
        mMaxNumRetries = maxNumRetries;
        mBackoffMultiplier = backoffMultiplier;
    }

    public int getCurrentTimeout() {
        return mCurrentTimeoutMs;
    }

    /**
     * 还能重试时加长超时并返回，否则抛出error
     */
    public void retry(VolleyError error) throws VolleyError {
        mCurrentRetryCount++;
        // The timeout grows before the limit check: with the Request default (2500 ms, 1 retry,
        // multiplier 1) the second attempt uses 5000 ms, and a second timeout throws.
        mCurrentTimeoutMs += (int) (mCurrentTimeoutMs * mBackoffMultiplier);
        if (mCurrentRetryCount > mMaxNumRetries) {
            throw error;
        }
    }
}
