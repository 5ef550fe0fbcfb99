/*
 * Exposes account status as a flow: statusFlow returns pollingFlow(this), a MultiSourceFlow in
 * mode 4 over an AccountStatusFetcher given 30000L and this repository.
 */
package app.api;

import com.lanvetec.tv.data.models.AccountStatus;

import kotlinx.coroutines.flow.Flow;
public final class AccountStatusRepository {
    public final TvApi api;

    public AccountStatusRepository(TvApi tvApi) {
        this.api = tvApi;
    }

    /**
     * Each call builds a new flow, and nothing is cached on the repository.
     */
    public static MultiSourceFlow pollingFlow(AccountStatusRepository repository) {
        return new MultiSourceFlow(4, new AccountStatusFetcher(30000L, repository));
    }

    /** The account status, polled every 30 s while collected. */
    @SuppressWarnings("unchecked")
    public Flow<AccountStatus> statusFlow() {
        return (Flow) pollingFlow(this);
    }
}
