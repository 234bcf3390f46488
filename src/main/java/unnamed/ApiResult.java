package unnamed;

/**
 * The outcome of a store call as a waiting session sees it: the data, when there is any, and a
 * status code (5: finished without data).
 */
public class ApiResult {

    public Object data;
    public int code;

    public ApiResult() {
    }

    public ApiResult(Object data, int code) {
        this.data = data;
        this.code = code;
    }
}
