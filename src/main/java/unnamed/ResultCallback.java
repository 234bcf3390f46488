package unnamed;

interface ResultCallback {
    void onResult(ResultStatus status, ResultFix fix);

    /**
     * The lock a LoadJob takes before its own monitor when it calls this callback back
     * (ActionRunnable kind 4).
     */
    Object getLock();

    /** The result of a LoadJob, with a code for where it came from (kind 4 passes 5). */
    void onResult(Object result, int source);
}
