package app.convert;

import java.lang.reflect.Type;

import ua.s_2;

/**
 * Each implementation's getType names the type of value its read produces.
 */
public interface Decoder {
    String getLabel();
    wa.d_2 read(s_2 emitter);

    Type getType();
}
