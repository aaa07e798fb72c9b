/*
 * Once registered with a Gson builder, it is asked by Gson for each type Gson meets. Matching
 * model types get the model's own adapter, and returning null tells Gson to try its other
 * factories.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands Gson the typeAdapter(gson) hooks of the JSON models; other types get Gson's own adapters.
 */
public final class ModelAdapterFactory implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also matches subclasses such as the generated AutoValue classes, so their
    // instances serialize through the same adapter.
    if (AddAllResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddAllResponse.typeAdapter(gson);
    }
    if (AddAllResponse.Stage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddAllResponse.Stage.typeAdapter(gson);
    }
    if (LoginResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoginResult.typeAdapter(gson);
    }
    return null;
  }
}
