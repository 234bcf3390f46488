package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The error body the order-form calls answer with, {"error": {"code": "...", "message": "..."}};
 * the checkout steps show its message.
 */
public class ErrorResponse {
    ErrorResponse.Error error;

    public final ErrorResponse.Error getError() {
        return this.error;
    }

    public static class Error {
        String code;
        String message;

        public final String getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * The message of an error body, or a general one when the body is empty, isn't this JSON or
     * has no message.
     */
    public static String messageOf(String errorBody) {
        try {
            ErrorResponse parsed = new Gson().fromJson(errorBody, ErrorResponse.class);
            if (parsed != null && parsed.error != null && parsed.error.message != null && !parsed.error.message.isEmpty()) {
                return parsed.error.message;
            }
        } catch (JsonParseException e) {
            // Not this shape: the general message below.
        }
        return "Ha ocurrido un error, intenta de nuevo.";
    }
}
