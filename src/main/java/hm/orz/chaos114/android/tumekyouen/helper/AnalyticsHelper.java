/*
 * Runs one sync round. syncClearData reads the locally cleared stages and sends them to the server
 * as a JSON array. On a successful reply it writes back the stages the server returns as cleared.
 * The outcome reaches the caller only through one of SyncListener's three methods, called from
 * Retrofit's callback.
 */
package hm.orz.chaos114.android.tumekyouen.helper;

import hm.orz.chaos114.android.tumekyouen.data.TumeKyouenRepository;
import hm.orz.chaos114.android.tumekyouen.model.AddAllResponse;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;
import hm.orz.chaos114.android.tumekyouen.network.TumeKyouenService;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the player's cleared stages to the server and marks cleared here what the server returns.
 */
public class AnalyticsHelper {
    private final TumeKyouenService service;
    private final TumeKyouenRepository repository;

    public AnalyticsHelper(TumeKyouenService service, TumeKyouenRepository repository) {
        this.service = service;
        this.repository = repository;
    }

    public void syncClearData(SyncListener listener) {
        // Only the stage number and clear date of each cleared stage are sent.
        List<AddAllResponse.Stage> stages = new ArrayList<>();
        for (TumeKyouenModel model : repository.selectAllClearStage()) {
            stages.add(AddAllResponse.Stage.create(model.getStageNo(), model.getClearDate()));
        }
        // The list is serialized by hand with the shared GSON and passed to the service as a
        // string.
        service.addAllStageUser(TumeKyouenService.GSON.toJson(stages))
                .enqueue(new retrofit2.Callback<AddAllResponse>() {
                    @Override
                    public void onResponse(Call<AddAllResponse> call, Response<AddAllResponse> response) {
                        if (response.isSuccessful()) {
                            // Local writes happen before onSuccess, so a listener that reads the
                            // database on success already sees the server's clear state.
                            repository.updateSyncClearData(response.body().getData());
                            listener.onSuccess(response.body().getMessage());
                        } else if (response.code() == 401) {
                            listener.onUnauthorized();
                        } else {
                            listener.onFailure(new retrofit2.HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAllResponse> call, Throwable t) {
                        listener.onFailure(t);
                    }
                });
    }

    public interface SyncListener {
        void onSuccess(String message);

        /**
         * The server holds no session for this player.
         */
        void onUnauthorized();

        void onFailure(Throwable t);
    }
}
