package hm.orz.chaos114.android.tumekyouen.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hm.orz.chaos114.android.tumekyouen.model.AddAllResponse;
import hm.orz.chaos114.android.tumekyouen.model.LoginResult;
import hm.orz.chaos114.android.tumekyouen.model.ModelAdapterFactory;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The game server's calls. Text answers are stage lines or messages; JSON goes through GSON.
 */
public interface TumeKyouenService {
    Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new ModelAdapterFactory())
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    /**
     * Stage lines with a number above after, at most count of them (-1: all).
     */
    @GET("stages")
    Call<String> getStage(@Query("after") int after, @Query("count") int count);

    /**
     * Posts "size,stage,creator"; the server numbers the stage and answers a message.
     */
    @FormUrlEncoded
    @POST("stages")
    Call<String> postStage(@Field("data") String data);

    @FormUrlEncoded
    @POST("login")
    Call<LoginResult> login(@Field("token") String token, @Field("token_secret") String tokenSecret);

    /**
     * Sends a JSON list of cleared stages; answers every stage this user cleared on the server.
     */
    @FormUrlEncoded
    @POST("clears")
    Call<AddAllResponse> addAllStageUser(@Field("data") String data);
}
