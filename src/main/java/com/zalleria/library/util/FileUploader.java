/*
 * Uploads one file plus text fields as a multipart POST on a background thread. onStart runs
 * first, then onProgress as the file streams, then exactly one of onResult or onError. The whole
 * body size is computed before connecting, so the request streams with a fixed length. Any
 * exception, a missing file or a non-200 status yields null and therefore onError.
 */
package com.zalleria.library.util;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传文件：multipart/form-data POST一个文件（字段名file）和若干文本字段。
 * 在后台线程上传，回调在主线程
 */
public class FileUploader extends AsyncTask<Void, Integer, String> {

    public interface Callback {
        void onStart();

        /**
         * @param progress 已上传的百分比
         */
        void onProgress(int progress);

        /**
         * @param result 服务器返回的内容
         */
        void onResult(String result);

        void onError();
    }

    private static final String LINE_END = "\r\n";

    private final String url;
    private final String path;
    private final HashMap<String, String> fields;
    private final Callback callback;
    /**
     * The part separator is built from the current time; it must not appear inside any field value
     * or in the file.
     */
    private final String boundary = "----FileUploader" + System.currentTimeMillis();

    public FileUploader(String url, String path, HashMap<String, String> fields, Callback callback) {
        this.url = url;
        this.path = path;
        this.fields = fields;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * @return 服务器返回的内容，失败时为null
     */
    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            File file = new File(path);
            StringBuilder head = new StringBuilder();
            // Each field becomes its own part: a boundary line, a Content-Disposition header, a
            // blank line, then the value.
            for (Map.Entry<String, String> field : fields.entrySet()) {
                head.append("--").append(boundary).append(LINE_END);
                head.append("Content-Disposition: form-data; name=\"").append(field.getKey()).append("\"").append(LINE_END);
                head.append(LINE_END).append(field.getValue()).append(LINE_END);
            }
            head.append("--").append(boundary).append(LINE_END);
            head.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"").append(LINE_END);
            head.append("Content-Type: application/octet-stream").append(LINE_END).append(LINE_END);
            // Head and tail are measured as UTF-8 bytes, so non-ASCII field values or file names
            // are counted exactly as they are sent.
            byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
            byte[] tailBytes = (LINE_END + "--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8);
            // Must equal the bytes actually written, because fixed-length streaming rejects any
            // mismatch. Example: 200 head bytes, a 9800-byte file and 50 tail bytes give 10050.
            long total = headBytes.length + file.length() + tailBytes.length;

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Sends the body as it is written instead of buffering it to measure its length.
            connection.setFixedLengthStreamingMode(total);

            OutputStream out = connection.getOutputStream();
            out.write(headBytes);
            long written = headBytes.length;
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                written += len;
                // Long arithmetic avoids overflow on large files; in the example, the first
                // 8192-byte chunk gives 8392 * 100 / 10050 = 83.
                publishProgress((int) (written * 100 / total));
            }
            in.close();
            out.write(tailBytes);
            out.flush();
            out.close();
            // An empty file skips the loop, so this can be the only progress report.
            publishProgress(100);

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream response = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while ((len = response.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            response.close();
            // Reads the whole body as UTF-8 and trims surrounding whitespace.
            return new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            callback.onError();
        } else {
            callback.onResult(result);
        }
    }
}
