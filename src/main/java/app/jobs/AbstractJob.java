package app.jobs;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Base for queued work; priority and retry limit are fixed at construction and never change.
 */
public abstract class AbstractJob {
    public final int priority;
    public final int retryLimit;

    public AbstractJob(int priority, int retryLimit) {
        this.priority = priority;
        this.retryLimit = retryLimit;
    }

    /**
     * Performs the work of this job using the given task.
     */
    public abstract void execute(SupportSQLiteDatabase client);
}
