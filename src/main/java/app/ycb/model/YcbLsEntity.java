/*
 * Value object for one list row, holding a title and an isStart flag. Equality and hashing both
 * use the two fields, so entities with the same title but different flags are not equal.
 */
package app.ycb.model;

import app.util.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class YcbLsEntity {
    public boolean isStart;
    public String title;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof YcbLsEntity)) {
            return false;
        }
        YcbLsEntity that = (YcbLsEntity) other;
        return Intrinsics.areEqual((Object) this.title, (Object) that.title) && this.isStart == that.isStart;
    }

    @Override
    public int hashCode() {
        // Example: for title hash h, isStart true gives h*31+1 and false gives h*31.
        int hashCode = this.title.hashCode() * 31;
        return hashCode + (this.isStart ? 1 : 0);
    }

    @Override
    public String toString() {
        return StringBuilderHelper.builder("YcbLsEntity(title=").append(this.title).append(", isStart=").append(this.isStart).append(')').toString();
    }

    /**
     * Only bit 2 of defaultMask is tested. For example, mask 2 with isStart true stores false,
     * while mask 0 keeps true.
     */
    public YcbLsEntity(String title, boolean isStart, int defaultMask) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Bit 2 of the mask means isStart was left out and defaults to false.
        boolean start = (defaultMask & 2) != 0 ? false : isStart;
        this.title = title;
        this.isStart = start;
    }
}
