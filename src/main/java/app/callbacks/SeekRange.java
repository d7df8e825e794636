/*
 * Immutable pair of non-negative microsecond values, offset and limit, compared by value; ZERO is
 * the default that Config uses.
 */
package app.callbacks;

import androidx.media3.common.util.Assertions;

public final class SeekRange {
    public static final SeekRange ZERO;
    public final long limitUs;
    public final long offsetUs;

    static {
        SeekRange seekRange = new SeekRange(0L, 0L);
        new SeekRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekRange(Long.MAX_VALUE, 0L);
        new SeekRange(0L, Long.MAX_VALUE);
        ZERO = seekRange;
    }

    public SeekRange(long offsetUs, long limitUs) {
        // A negative value fails Assertions.checkArgument with IllegalArgumentException.
        Assertions.checkArgument(offsetUs >= 0L);
        Assertions.checkArgument(limitUs >= 0L);
        this.offsetUs = offsetUs;
        this.limitUs = limitUs;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekRange.class != obj.getClass()) {
            return false;
        }
        SeekRange seekRange = (SeekRange) obj;
        if (this.offsetUs != seekRange.offsetUs || this.limitUs != seekRange.limitUs) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before combining: offset 1 and limit 2 give 1 * 31 +
        // 2 = 33.
        return ((int) this.offsetUs) * 31 + ((int) this.limitUs);
    }
}
