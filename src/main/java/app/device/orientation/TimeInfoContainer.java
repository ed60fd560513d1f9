/*
 * Holds a pair of durations, a total and the part spent in the foreground, as an immutable value
 * with field-based equality, hashing and a readable text form; the outer class only groups it.
 */
package app.device.orientation;

public final class TimeInfoContainer {

    public static final class TimeInfo {

        /**
         * Both durations are final, so equality and hash stay fixed for the life of an instance.
         */
        public final long durationTotal;
        public final long durationInForeground;

        public TimeInfo(long durationTotal, long durationInForeground) {
            this.durationTotal = durationTotal;
            this.durationInForeground = durationInForeground;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is always equal; otherwise a null or other type gives false, and
            // both fields must match exactly.
            return this != obj ? obj instanceof TimeInfo && this.durationTotal == ((TimeInfo)obj).durationTotal && this.durationInForeground == ((TimeInfo)obj).durationInForeground : true;
        }

        @Override
        public int hashCode() {
            // For TimeInfo(10, 4), Long.hashCode returns 10 and 4, giving 10*31+4 = 314.
            return Long.hashCode(this.durationTotal) * 31 + Long.hashCode(this.durationInForeground);
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("TimeInfo(durationTotal=").append(this.durationTotal).append(", durationInForeground=");
            return builder.append(this.durationInForeground).append(")").toString();
        }
    }
}
