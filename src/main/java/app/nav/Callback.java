/*
 * Declares the listener that Router.addListener accepts: events and failures arrive as a type plus
 * a provider function, and navigation as a base type, a subtype and a serializer.
 */
package app.nav;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public interface Callback {
    public void onEvent(
            @NonNull KClass type,
            @NonNull Function1 provider
    );

    public void onFailure(
            @NonNull KClass type,
            @NonNull Function1 provider
    );

    public void onNavigated(
            @NonNull KClass baseType,
            @NonNull KClass subType,
            @NonNull KSerializer serializer
    );
}
