/*
 * Base for coroutine context elements that keeps a key given at construction. Subclasses only
 * supply the key, and lookup, folding, removal and combining follow the standard single-element
 * behaviour.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * This element has a fixed key. Every context operation goes to the default implementations in
 * CoroutineContext.Element.DefaultImpls, with this element passed along.
 */
public abstract class AbstractElement implements CoroutineContext.Element {
    /**
     * Returned by getKey; the default get and minusKey compare it with the requested key to decide
     * whether this element matches.
     */
    private final CoroutineContext.Key key;

    public AbstractElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
