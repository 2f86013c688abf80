/*
 * Sends one file as a multipart/form-data POST, with text parts for each form parameter followed
 * by a file part read from the target path. The parts are framed by a boundary built from the
 * current time. The body length is computed in advance for fixed-length streaming, and progress is
 * reported after each buffer is written. A 2xx reply body is returned as UTF-8 text; any other
 * status throws IOException.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.jmhivatnl;

import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.BytesWrittenListener;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.UploadInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 默认文件上传器：以 multipart/form-data 把表单参数和文件(字段名 file) POST 到上传地址
 */
public class DefaultFileUploader implements FileUploader {

    @Override
    public String upload(UploadInfo uploadInfo, BytesWrittenListener listener) throws IOException {
        File file = new File(uploadInfo.getTargetPath());
        // 先打开文件，文件不存在时不发出请求
        InputStream in = new FileInputStream(file);
        String boundary = "----upload" + System.currentTimeMillis();
        StringBuilder head = new StringBuilder();
        if (uploadInfo.getFormParams() != null) {
            for (Map.Entry<String, String> entry : uploadInfo.getFormParams().entrySet()) {
                head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                        .append(entry.getKey()).append("\"\r\n\r\n").append(entry.getValue()).append("\r\n");
            }
        }
        String mimeType = uploadInfo.getMimeType() == null ? "application/octet-stream" : uploadInfo.getMimeType();
        head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(file.getName()).append("\"\r\nContent-Type: ").append(mimeType).append("\r\n\r\n");
        byte[] headBytes = head.toString().getBytes("UTF-8");
        byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
        // Only the file's own byte count is passed to the listener as the total, so reported
        // progress leaves out the header and trailer bytes.
        long totalSize = file.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(uploadInfo.getUrl()).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The declared length must match exactly what is written, so it uses UTF-8 byte
            // lengths rather than string lengths. For example, 120 header bytes, a 1000-byte file
            // and 40 tail bytes declare 1160. Writing a different count makes the stream throw
            // IOException.
            conn.setFixedLengthStreamingMode(headBytes.length + totalSize + tailBytes.length);
            OutputStream out = conn.getOutputStream();
            out.write(headBytes);
            byte[] buffer = new byte[8192];
            long currentSize = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                currentSize += len;
                if (listener != null) {
                    listener.onBytesWritten(currentSize, totalSize);
                }
            }
            out.write(tailBytes);
            out.close();
            // Reading the status code completes the request. A non-2xx code throws before any body
            // is read.
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
            }
            InputStream response = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while ((len = response.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            response.close();
            return body.toString("UTF-8");
        } finally {
            // Runs on every path, including HTTP errors, so the file stream is closed and the
            // connection dropped.
            in.close();
            conn.disconnect();
        }
    }
}
