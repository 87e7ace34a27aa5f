/*
 * Collects a request's parameters in two insertion-ordered maps: text fields, and lists of files
 * per key. PostRequest turns these into form, multipart or query data. A file part builds its own
 * RequestBody. When the part has a callback, that body counts bytes as OkHttp writes them and
 * reports each step.
 */
package com.tencent.RxRetrofitHttp.model;

import com.tencent.RxRetrofitHttp.body.ProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

/** A request's text fields and file parts; a file part reports its upload progress to its callback. */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /**
     * A key maps to a list, so putting two files under one key sends two parts with the same name.
     */
    public final LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams other) {
        if (other == null) return;
        // For keys already present, putAll keeps this map's order but takes other's values. File
        // lists are shared by reference, so a file added to one list later shows in both.
        urlParamsMap.putAll(other.urlParamsMap);
        fileParamsMap.putAll(other.fileParamsMap);
    }

    public void put(String key, String value) {
        // A null value is stored as an empty string, so the form, multipart and query builders
        // never receive null.
        urlParamsMap.put(key, value == null ? "" : value);
    }

    public void put(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        List<FileWrapper> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(new FileWrapper(file, fileName, callBack));
    }

    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final ProgressResponseCallBack callBack;

        FileWrapper(File file, String fileName, ProgressResponseCallBack callBack) {
            this.file = file;
            this.fileName = fileName;
            this.callBack = callBack;
        }

        public RequestBody requestBody() {
            RequestBody plain = RequestBody.create(file, MediaType.get("application/octet-stream"));
            if (callBack == null) return plain;
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return plain.contentType();
                }

                @Override
                public long contentLength() throws IOException {
                    return plain.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    long total = contentLength();
                    Sink counting = new ForwardingSink(sink) {
                        long written;

                        @Override
                        public void write(Buffer source, long byteCount) throws IOException {
                            super.write(source, byteCount);
                            written += byteCount;
                            // Each chunk is reported after it reaches the real sink, on the thread
                            // OkHttp writes from. Example: a 10000-byte file written as 8192 and
                            // then 1808 bytes reports (8192, 10000, false), then (10000, 10000,
                            // true).
                            callBack.onResponseProgress(written, total, written == total);
                        }
                    };
                    BufferedSink buffered = Okio.buffer(counting);
                    try (Source source = Okio.source(file)) {
                        buffered.writeAll(source);
                    }
                    // writeAll can leave a final partial segment in the buffer. Without this
                    // flush, those bytes and the done report would never reach the sink.
                    buffered.flush();
                }
            };
        }
    }
}
