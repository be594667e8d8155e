package app.coroutines;

import app.coroutines.g_2;

import ld.l_2;

import md.r_2;

public abstract class AbstractKey implements g_2.c_2 {
    private final l_2 safeCast;
    private final g_2.c_2 topKey;

    public AbstractKey(g_2.c_2 baseKey, l_2 safeCast) {
        r_2.e(baseKey, "baseKey");
        r_2.e(safeCast, "safeCast");
        this.safeCast = safeCast;
        // A key built from another AbstractKey takes that key's topKey, so a whole chain shares
        // one root. For example, C built from B, built from A, gives topKey A.
        this.topKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topKey : baseKey;
    }

    public final boolean isSubKeyOf(g_2.c_2 key) {
        r_2.e(key, "key");
        // This is true only for this key itself or for its root. In the chain above, C is not a
        // sub key of B.
        return key == this || this.topKey == key;
    }

    public final g_2.b_2 tryCast(g_2.b_2 element) {
        r_2.e(element, "element");
        return (g_2.b_2) this.safeCast.invoke(element);
    }
}
