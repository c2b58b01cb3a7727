/*
 * Keeps a lazily created list of response handlers, each pairing a function that receives an
 * HttpResponse with a no-argument rejection function. ResponseListFactory supplies the list only
 * when the Lazy is read, and handlers compare by value, so two handlers holding the same function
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

public final class ResponseRegistry {
    public final Lazy lazyResponses = AppUtils.lazy(ResponseListFactory.INSTANCE);

    /**
     * Gives back a fresh empty list on every invocation.
     */
    public static final class ResponseListFactory extends Lambda<ArrayList<ResponseHandler>> implements Function0<ArrayList<ResponseHandler>> {
        public static final ResponseListFactory INSTANCE = new ResponseListFactory();

        public ResponseListFactory() {
            super(0);
        }

        @Override
        public ArrayList<ResponseHandler> invoke() {
            return new ArrayList<>();
        }
    }

    public static final class ResponseHandler {
        public final Function1<HttpResponse, Unit> fulfilled;
        public final Function0<Unit> rejected;

        /**
         * Rejects null for either function; the cast narrows the wildcard parameter and is
         * unchecked.
         */
        public ResponseHandler(Function1<? super HttpResponse, Unit> fulfilled, Function0<Unit> rejected) {
            Intrinsics.checkNotNullParameter(fulfilled, "fulfilled");
            Intrinsics.checkNotNullParameter(rejected, "rejected");
            this.fulfilled = (Function1<HttpResponse, Unit>) fulfilled;
            this.rejected = rejected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResponseHandler)) {
                return false;
            }
            ResponseHandler responseHandler = (ResponseHandler) obj;
            // Matching relies on each function object's equals, so separately built lambdas with
            // identical code can still differ.
            return Intrinsics.areEqual(this.fulfilled, responseHandler.fulfilled) && Intrinsics.areEqual(this.rejected, responseHandler.rejected);
        }

        @Override
        public int hashCode() {
            // Mixes the two hashes with multiplier 31, agreeing with equals; neither field can be
            // null after construction.
            return (this.fulfilled.hashCode() * 31) + this.rejected.hashCode();
        }

        @Override
        public String toString() {
            // Yields text such as ResponseHandler(fulfilled=f, rejected=r) from each function's
            // toString.
            StringBuilder builder = StringBuilderHelper.builder("ResponseHandler(fulfilled=");
            builder.append(this.fulfilled);
            builder.append(", rejected=");
            builder.append(this.rejected);
            builder.append(')');
            return builder.toString();
        }
    }
}
