package app.coroutines;

import java.io.Serializable;

import app.coroutines.g_2;

import ld.p_2;

import md.r_2;

/**
 * This context has no elements. Folding returns the initial value, a lookup returns null, removing
 * a key returns this, and combining returns the other context unchanged.
 */
public final class EmptyCoroutineContext implements g_2, Serializable {

    public static final EmptyCoroutineContext instance;

    private EmptyCoroutineContext() {
    }

    // Deserialization hands back the one instance, so identity checks keep holding.
    private Object readResolve() {
        return instance;
    }

    static {
        EmptyCoroutineContext instance2 = new EmptyCoroutineContext();
        instance = instance2;
    }

    @Override
    public Object R(Object initial, p_2 operation) {
        r_2.e(operation, "operation");
        return initial;
    }

    @Override
    public g_2.b_2 a(g_2.c_2 key) {
        r_2.e(key, "key");
        return null;
    }

    /**
     * There is no equals override, so equality is identity. That holds for the one instance the
     * static block creates.
     */
    public int hashCode() {
        return 0;
    }

    @Override
    public g_2 i(g_2.c_2 key) {
        r_2.e(key, "key");
        return this;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public g_2 w(g_2 context) {
        r_2.e(context, "context");
        return context;
    }
}
