package ba.klix.android.service.api;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file part read from a content (or file) Uri as it is written, telling the listener how many
 * bytes went out after each chunk, so an upload can show its progress.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    public interface ProgressListener {
        void onBytesWritten(long bytes);
    }

    private final ContentResolver contentResolver;
    private final Uri uri;
    private final MediaType mediaType;
    private final long length;
    private final ProgressListener listener;

    /**
     * @param length the size in bytes, or -1 when unknown
     */
    public ProgressRequestBody(ContentResolver contentResolver, Uri uri, MediaType mediaType, long length, ProgressListener listener) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.mediaType = mediaType;
        this.length = length;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream in = contentResolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                listener.onBytesWritten(read);
            }
        } finally {
            in.close();
        }
    }
}
