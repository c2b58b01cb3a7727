package kotlin;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    /**
     * Two pairs are equal when both components are equal, nulls included. The same instance is
     * equal without comparing components.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Pair) {
                Pair pair = (Pair) obj;
                if (Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        // The hash is 31*h(first)+h(second), with null counting as 0. For example, (1, 2) gives
        // 33.
        int hash = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        return hash + (b != null ? b.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints "(first, second)", e.g. "(1, 2)".
        return "(" + this.first + ", " + this.second + ")";
    }
}
