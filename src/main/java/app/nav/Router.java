/*
 * Defines the abstract routing contract: register a Callback, look up deserializers by name, fetch
 * contextual serializers with optional type arguments, and resolve a serializer for a value, which
 * may yield null. getContextual$default fills in omitted arguments before delegating to the
 * abstract getContextual.
 */
package app.nav;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;

import java.util.List;

public abstract class Router {
    /**
     * This is the only constructor that subclasses can reach, because the no-argument one is
     * private; the marker argument is ignored.
     */
    public Router(DefaultConstructorMarker marker) {
        this();
    }

    private Router() {
    }

    public abstract void addListener(
            @NonNull Callback callback
    );

    @NonNull
    public abstract DeserializationStrategy findLink(
            @NonNull KClass type,
            @NonNull String name
    );

    @NonNull
    public abstract KSerializer getContextual(
            @NonNull KClass type,
            @NonNull List typeArguments
    );

    @Nullable
    public abstract SerializationStrategy resolve(
            @NonNull KClass type,
            @Nullable Object value
    );

    // Bit 2 of the mask marks typeArguments as omitted, in which case an empty list is used.
    public static KSerializer getContextual$default(
            Router router,
            KClass type,
            List typeArguments,
            int mask,
            Object marker
    ) {
        // A non-null marker means a super call with default arguments, which this path rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContextual");
        }
        if ((mask & 2) != 0) {
            typeArguments = CollectionsKt.emptyList();
        }
        // For example, mask 2 passes an empty list, while mask 0 forwards the caller's list
        // unchanged.
        return router.getContextual(type, typeArguments);
    }
}
