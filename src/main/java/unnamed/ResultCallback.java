package unnamed;

interface ResultCallback {
    void onResult(ResultStatus status, ResultFix fix);
}
