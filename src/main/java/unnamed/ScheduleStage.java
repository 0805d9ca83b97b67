/*
 * Four stages; declaration order fixes their ordinal values.
 */
package unnamed;

public enum ScheduleStage {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;
}
