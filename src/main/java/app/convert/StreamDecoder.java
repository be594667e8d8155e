package app.convert;

import java.lang.reflect.Type;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.SimpleFuture;

public class StreamDecoder implements Decoder {
    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public Future read(DataEmitter source) {
        final ByteBufferList result = new ByteBufferList();
        // Overriding cancelCleanup closes the source, so the source is closed whenever this object's
        // cancelCleanup hook runs.
        final SimpleFuture future = new SimpleFuture() {
            @Override
            protected void cancelCleanup() {
                source.close();
            }
        };

        // Every callback hands its bb to the single result object through get.
        source.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                bb.get(result);
            }

        });

        source.setEndCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                // A non-null exception goes to setComplete(ex) and skips setComplete(result). An
                // exception thrown by setComplete(result) itself goes to setComplete(e).
                if (ex != null) {
                    future.setComplete(ex);
                    return;
                }

                try {
                    future.setComplete(result);
                } catch (Exception e) {
                    future.setComplete(e);
                }
            }
        });

        return future;
    }

    @Override
    public Type getType() {
        return ByteBufferList.class;
    }
}
