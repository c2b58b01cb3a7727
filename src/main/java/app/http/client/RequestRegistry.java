/*
 * Keeps a lazily created list of request handlers, each pairing a function that receives an
 * HttpConfig with a no-argument rejection function. RequestListFactory builds the list only when
 * the Lazy is read, and handlers compare by value, so two handlers wrapping the same function
 * objects are equal.
 */
package app.http.client;

import app.splash.AppUtils;
import app.util.StringBuilderHelper;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestRegistry {
    public final Lazy lazyRequests = AppUtils.lazy(RequestListFactory.INSTANCE);

    /**
     * Produces a new empty list each time it is invoked.
     */
    public static final class RequestListFactory extends Lambda<ArrayList<RequestHandler>> implements Function0<ArrayList<RequestHandler>> {
        public static final RequestListFactory INSTANCE = new RequestListFactory();

        public RequestListFactory() {
            super(0);
        }

        @Override
        public ArrayList<RequestHandler> invoke() {
            return new ArrayList<>();
        }
    }

    public static final class RequestHandler {
        public final Function1<HttpConfig, Unit> fulfilled;
        public final Function0<Unit> rejected;

        /**
         * Null for either function throws; the cast narrows the wildcard type and is unchecked.
         */
        public RequestHandler(Function1<? super HttpConfig, Unit> fulfilled, Function0<Unit> rejected) {
            Intrinsics.checkNotNullParameter(fulfilled, "fulfilled");
            Intrinsics.checkNotNullParameter(rejected, "rejected");
            this.fulfilled = (Function1<HttpConfig, Unit>) fulfilled;
            this.rejected = rejected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestHandler)) {
                return false;
            }
            RequestHandler requestHandler = (RequestHandler) obj;
            // Equality depends on the function objects' own equals, so two separately created
            // lambdas with the same body may not match.
            return Intrinsics.areEqual(this.fulfilled, requestHandler.fulfilled) && Intrinsics.areEqual(this.rejected, requestHandler.rejected);
        }

        @Override
        public int hashCode() {
            // Combines both hashes with multiplier 31, consistent with equals; the constructor
            // guarantees both fields are non-null.
            return (this.fulfilled.hashCode() * 31) + this.rejected.hashCode();
        }

        @Override
        public String toString() {
            // Prints for example RequestHandler(fulfilled=f, rejected=r), using each function's
            // toString.
            StringBuilder builder = StringBuilderHelper.builder("RequestHandler(fulfilled=");
            builder.append(this.fulfilled);
            builder.append(", rejected=");
            builder.append(this.rejected);
            builder.append(')');
            return builder.toString();
        }
    }
}
