package app.convert;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.future.Future;

public class StringDecoder implements Decoder {
    Charset charset;

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public Future read(DataEmitter emitter) {
        // The emitter's charset name is read here, before the emitter is passed to StreamDecoder.
        String charsetName = emitter.charset();
        return new StreamDecoder().read(emitter)
        .thenConvert(bb -> {
            // the set charset wins; the emitter's charset is only used when none is set
            Charset charsetToUse = charset;
            if (charsetToUse == null && charsetName != null)
                charsetToUse = Charset.forName(charsetName);

            // If neither charset is set, charsetToUse is still null when it is passed to readString.
            return ((ByteBufferList) bb).readString(charsetToUse);
        });
    }

    @Override
    public Type getType() {
        return String.class;
    }
}
