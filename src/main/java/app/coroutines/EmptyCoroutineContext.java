/*
 * Empty coroutine context with one shared instance and no elements. get finds nothing, fold
 * returns the initial value untouched and minusKey returns itself. plus returns the other context,
 * so adding to it yields that context.
 */
package app.coroutines;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext instance;

    private EmptyCoroutineContext() {
    }

    // Deserialization hands back the one instance, so identity checks keep holding.
    private Object readResolve() {
        return instance;
    }

    static {
        instance = new EmptyCoroutineContext();
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return null;
    }

    /**
     * Equal contexts are the one shared instance, so a constant hash agrees with identity
     * equality.
     */
    public int hashCode() {
        return 0;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }
}
