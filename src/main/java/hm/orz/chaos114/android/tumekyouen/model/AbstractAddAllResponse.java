/*
 * Holds the message and stage list of an add-all response as an immutable value and rejects null
 * for either field at construction. Equality holds when both fields are equal, and it accepts any
 * AddAllResponse implementation, not just this class.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.util.List;

abstract class AbstractAddAllResponse extends AddAllResponse {
  private final String message;
  private final List<AddAllResponse.Stage> data;

  AbstractAddAllResponse(
      String message,
      List<AddAllResponse.Stage> data) {
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public List<AddAllResponse.Stage> getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddAllResponse) {
      AddAllResponse that = (AddAllResponse) o;
      return (this.message.equals(that.getMessage()))
           && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, and for each field in turn it multiplies by 1000003 and XORs in that
    // field's hash, so the order of the fields matters. Int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AddAllResponse{"
        + "message=" + message + ", "
        + "data=" + data
        + "}";
  }

}
