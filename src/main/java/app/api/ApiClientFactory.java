package app.api;

public final class ApiClientFactory {
    public final TvApi api;

    public ApiClientFactory(TvApi tvApi) {
        this.api = tvApi;
    }

    public static MultiSourceFlow createClient(ApiClientFactory apiClientFactory) {
        // Each call builds a new flow and fetcher. Nothing is cached here.
        return new MultiSourceFlow(new AccountStatusFetcher(30000L, apiClientFactory, null));
    }
}
