/*
 * Lets a stream-based GIF decode reuse a decoder that works on a ByteBuffer. handles accepts a
 * request only when the GIF animation-disable option is off and the header parsers report GIF for
 * the stream. decode then reads the whole stream into one byte array, wraps it without copying,
 * and passes it with the same size and options to the wrapped decoder, whose result is returned
 * unchanged.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder {
    private static final String TAG = "StreamGifDecoder";

    private final List parsers;
    private final ResourceDecoder byteBufferDecoder;
    private final ArrayPool arrayPool;

    public StreamGifDecoder(List parsers, ResourceDecoder byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    /**
     * Drains the stream to its end in 16 KB chunks, so the whole GIF is held in memory. A read
     * error is logged at warn level when the tag allows it, and becomes null rather than an
     * exception; any bytes already read are dropped.
     */
    private static byte[] readStream(InputStream stream) {
        ByteArrayOutputStream output = new ByteArrayOutputStream(16 * 1024);

        try {
            byte[] buffer = new byte[16 * 1024];
            int bytesRead;

            while ((bytesRead = stream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

            output.flush();

        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            return null;
        }

        return output.toByteArray();
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return isGifStream((InputStream) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return decodeStream((InputStream) source, width, height, options);
    }

    public Resource decodeStream(InputStream stream, int width, int height, Options options) throws IOException {
        byte[] bytes = readStream(stream);
        // A null from readStream means reading failed, and null is passed back rather than handing
        // partial data to the wrapped decoder.
        if (bytes == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return byteBufferDecoder.decode(buffer, width, height, options);
    }

    public boolean isGifStream(InputStream stream, Options options) throws IOException {
        // The && short-circuits, so when animation is disabled the header is never read from the
        // stream.
        return !(Boolean) options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, stream, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
