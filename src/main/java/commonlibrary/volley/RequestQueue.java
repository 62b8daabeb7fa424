/*
 * Runs requests on a pool of four threads with HttpURLConnection and hands the outcomes back on
 * the main looper. add records the request in a shared set and queues perform, which sends and
 * parses on a worker. perform then posts a task that removes the request from the set and delivers
 * the result or error, unless the request was cancelled. The set has its own lock because add,
 * cancelAll and that main-thread task touch it from different threads.
 */
package commonlibrary.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列：在线程池里用HttpURLConnection发出请求，结果和错误在主线程交付。
 * 已取消的请求不交付任何结果。
 */
public class RequestQueue {
    private static final int THREAD_POOL_SIZE = 4;

    /**
     * Requests that are added but not yet finished on the main thread; cancelAll can only reach
     * these.
     */
    private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread called add.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    /**
     * 取消tag相同(equals)的所有请求
     */
    public void cancelAll(Object tag) {
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                // tag must be non-null, and a request whose tag is null never matches.
                if (tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    private <T> void perform(final Request<T> request) {
        Response<T> response = null;
        VolleyError error = null;
        // A request cancelled before a worker takes it is never sent, but it still posts so that
        // it leaves the set.
        if (!request.isCanceled()) {
            try {
                response = request.parseNetworkResponse(performRequest(request));
            } catch (VolleyError e) {
                error = e;
            } catch (Exception e) {
                error = new VolleyError(e);
            }
        }
        final Response<T> finalResponse = response;
        final VolleyError finalError = error;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Removal comes before the cancel check, so cancelled requests also leave the set.
                synchronized (mCurrentRequests) {
                    mCurrentRequests.remove(request);
                }
                // Checked again here because cancel may come after the network work is done.
                if (request.isCanceled()) {
                    return;
                }
                if (finalError != null) {
                    request.deliverError(finalError);
                } else {
                    // Reached only when parsing returned without an error, so finalResponse was
                    // set.
                    request.deliverResponse(finalResponse.result);
                }
            }
        });
    }

    /**
     * 发出请求；超时按重试策略重试，用完后抛出TimeoutError；非2xx状态码抛出带networkResponse的VolleyError
     */
    private NetworkResponse performRequest(Request<?> request) throws IOException, VolleyError {
        DefaultRetryPolicy retryPolicy = request.getRetryPolicy();
        while (true) {
            // Each attempt opens a new connection, so a retry starts with the grown timeout.
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getOriginUrl()).openConnection();
            try {
                // The same value serves as connect and read timeout; a timeout of either kind uses
                // one retry.
                connection.setConnectTimeout(retryPolicy.getCurrentTimeout());
                connection.setReadTimeout(retryPolicy.getCurrentTimeout());
                connection.setUseCaches(false);
                // Headers go on before the body, so a caller's Content-Type wins over
                // getBodyContentType.
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // Method 1 is POST; any other value is sent as GET, the HttpURLConnection default,
                // with no body.
                if (request.getMethod() == 1) {
                    connection.setRequestMethod("POST");
                    byte[] body = request.getBody();
                    if (body != null) {
                        connection.setDoOutput(true);
                        if (connection.getRequestProperty("Content-Type") == null) {
                            connection.setRequestProperty("Content-Type", request.getBodyContentType());
                        }
                        OutputStream out = connection.getOutputStream();
                        out.write(body);
                        out.close();
                    }
                }
                int statusCode = connection.getResponseCode();
                // From 400 up the body comes from the error stream, which may be null, and then
                // the body is empty.
                InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, count);
                    }
                    in.close();
                }
                // Case-insensitive keys, so a lookup of Content-Type matches whatever case the
                // server sent.
                Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    // The status line sits under a null key and is skipped; only the first value
                    // of a repeated header is kept.
                    if (header.getKey() != null) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                NetworkResponse response = new NetworkResponse(statusCode, bytes.toByteArray(), headers);
                // Non-2xx replies still carry their status, body and headers in the error; a 404
                // reaches onErrorResponse with networkResponse.statusCode 404.
                if (statusCode < 200 || statusCode > 299) {
                    throw new VolleyError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                // Either returns to loop again with a longer timeout or throws TimeoutError once
                // the retries are used; other IOExceptions leave the loop.
                retryPolicy.retry(new TimeoutError());
            } finally {
                // Runs for every attempt, including one that returns or throws.
                connection.disconnect();
            }
        }
    }
}
