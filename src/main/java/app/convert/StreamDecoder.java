package app.convert;

import java.lang.reflect.Type;

import ua.q_2;
import ua.s_2;

import va.c_2;

import wa.r_2;

public class StreamDecoder implements Decoder {
    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public wa.d_2 read(s_2 source) {
        final q_2 result = new q_2();
        // Overriding d closes the source, so the source is closed whenever this object's d hook
        // runs.
        final r_2 future = new r_2() {
            @Override
            protected void d() {
                source.close();
            }
        };

        // Every callback hands its bb to the single result object through f.
        source.i(new c_2() {
            @Override
            public void n(s_2 emitter, q_2 bb) {
                bb.f(result);
            }

        });

        source.l(new va.a_2() {
            @Override
            public void a(Exception ex) {
                // A non-null exception goes to E and skips H. An exception thrown by H itself also
                // goes to E.
                if (ex != null) {
                    future.E(ex);
                    return;
                }

                try {
                    future.H(result);
                } catch (Exception e) {
                    future.E(e);
                }
            }
        });

        return future;
    }

    @Override
    public Type getType() {
        return q_2.class;
    }
}
