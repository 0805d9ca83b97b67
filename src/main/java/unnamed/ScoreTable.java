/*
 * Per-key score store with synchronized access; unknown keys read as 0.0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ScoreTable {
    public final Map values;

    public ScoreTable() {
        this.values = new HashMap();
    }

    public final synchronized double getScore(String key) {
        Double score = (Double) this.values.get(key);
        return score != null ? score : 0.0D;
    }

    public final synchronized double recordUpdate(String key, q14 reading) {
        // The reading must be an xz3, or the cast throws. For example, h of 3 and i of 8 give a
        // score of 0.5. Double division turns an i of 0 into an infinite or NaN score, not an
        // exception.
        double score = (((xz3) reading).h + 1.0D) / ((xz3) reading).i;
        this.values.put(key, score);
        return score;
    }

    public final synchronized void resetScore(String key) {
        // Stores an explicit 0.0, which reads the same as a key never set.
        this.values.put(key, 0.0D);
    }
}
