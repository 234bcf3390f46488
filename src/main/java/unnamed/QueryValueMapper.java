package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.function.Function;

/**
 * Maps a "key=value" piece of a link's query to its value, URL-decoded ("_q=abrigo%20rojo" gives
 * "abrigo rojo"); a piece without "=" gives "".
 */
public final class QueryValueMapper implements Function<String, String> {

    @Override
    public String apply(String parameter) {
        int equals = parameter.indexOf('=');
        if (equals < 0) {
            return "";
        }
        String value = parameter.substring(equals + 1);
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
