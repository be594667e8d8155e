package app.coroutines;

import app.coroutines.g_2;

import ld.p_2;

import md.r_2;

/**
 * This element has a fixed key. Every context operation goes to the default implementations in
 * g_2.b_2.a_2, with this element passed along.
 */
public abstract class AbstractElement implements g_2.b_2 {
    private final g_2.c_2 key;

    public AbstractElement(g_2.c_2 key) {
        r_2.e(key, "key");
        this.key = key;
    }

    @Override
    public Object R(Object initial, p_2 operation) {
        return g_2.b_2.a_2.a(this, initial, operation);
    }

    @Override
    public g_2.b_2 a(g_2.c_2 key) {
        return g_2.b_2.a_2.b(this, key);
    }

    @Override
    public g_2.c_2 getKey() {
        return this.key;
    }

    @Override
    public g_2 i(g_2.c_2 key) {
        return g_2.b_2.a_2.c(this, key);
    }

    @Override
    public g_2 w(g_2 context) {
        return g_2.b_2.a_2.d(this, context);
    }
}
