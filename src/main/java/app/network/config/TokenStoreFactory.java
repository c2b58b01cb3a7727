/*
 * Creates a new AppContext on each invoke. AppContext.lazyInstance calls it once and keeps the
 * result, so one instance is shared.
 */
package app.network.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenStoreFactory extends Lambda<AppContext> implements Function0<AppContext> {

    public static final TokenStoreFactory INSTANCE = new TokenStoreFactory();

    public TokenStoreFactory() {
        super(0);
    }

    @Override
    public final AppContext invoke() {
        return new AppContext();
    }
}
