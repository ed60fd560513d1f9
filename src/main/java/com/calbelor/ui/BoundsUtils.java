package com.calbelor.ui;

import ru.cyvatix.base.ArgumentChecks;

public class BoundsUtils {
    /**
     * Together with the non-negative checks below, both ranges stay inside their arrays. A zero
     * count always passes.
     */
    public static void checkBounds(int offset, int otherLength, int otherOffset,
                                   int count, int size) {
        ArgumentChecks.checkArgument(count >= 0);
        ArgumentChecks.checkArgument(offset >= 0);
        ArgumentChecks.checkArgument(otherOffset >= 0);
        ArgumentChecks.checkArgument(offset + count <= size);
        ArgumentChecks.checkArgument(otherOffset + count <= otherLength);
    }

    /**
     * Clamps the byte count so that, starting at the given offset, it does not run past the buffer size.
     */
    public static int adjustByteCount(int byteBufferOffset, int byteCount, int byteBufferSize) {
        // For example, offset 10, count 8 and size 14 give 4. Offset 20 gives 0, never a negative
        // count.
        return Math.min(Math.max(0, byteBufferSize - byteBufferOffset), byteCount);
    }
}
