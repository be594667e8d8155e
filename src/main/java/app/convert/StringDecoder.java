package app.convert;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

import ua.q_2;
import ua.s_2;

public class StringDecoder implements Decoder {
    Charset charset;

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public wa.d_2 read(s_2 emitter) {
        // The emitter's charset name is read here, before the emitter is passed to StreamDecoder.
        String found = emitter.p();
        return new StreamDecoder().read(emitter)
        .a(bb -> {
            // the set charset wins; the emitter's charset is only used when none is set
            Charset c = charset;
            if (c == null && found != null)
                c = Charset.forName(found);

            // If neither charset is set, c is still null when it is passed to w.
            return ((q_2) bb).w(c);
        });
    }

    @Override
    public Type getType() {
        return String.class;
    }
}
