package unnamed;

import java.util.List;

/**
 * Reply of VtexStoreService.getPostalAddress: what a postal code resolves to. Callers read only the
 * first result's address; its neighborhoods come as one string separated by "::".
 */
public class ZipCodeResponse {

    /**
     * Null when the reply has no results key.
     */
    List<ZipCodeResponse.Result> results;

    public final List<ZipCodeResponse.Result> getResults() {
        return results;
    }

    public static class Result {

        ZipCodeResponse.ResultData data;

        public final ZipCodeResponse.ResultData getData() {
            return data;
        }
    }

    public static class ResultData {

        ZipCodeResponse.PostalAddress address;

        public final ZipCodeResponse.PostalAddress getAddress() {
            return address;
        }
    }

    public static class PostalAddress {

        String neighborhoods;
        String city;
        String state;
        ZipCodeResponse.Country country;

        public final String getNeighborhoods() {
            return neighborhoods;
        }

        public final String getCity() {
            return city;
        }

        public final String getState() {
            return state;
        }

        public final ZipCodeResponse.Country getCountry() {
            return country;
        }
    }

    public static class Country {

        String name;

        public final String getName() {
            return name;
        }
    }
}
