/*
 * Reads an emitter's data into a Future whose value has getType's type.
 */
package app.convert;

import java.lang.reflect.Type;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.future.Future;

public interface Decoder {
    String getLabel();
    Future read(DataEmitter emitter);

    Type getType();
}
