/*
 * Wraps a single non-null login message as an immutable value. Equality, hash and text form depend
 * on the message alone, and equality accepts any LoginResult implementation.
 */
package hm.orz.chaos114.android.tumekyouen.model;

abstract class AbstractLoginResult extends LoginResult {
  private final String message;

  AbstractLoginResult(
      String message) {
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResult) {
      LoginResult that = (LoginResult) o;
      return (this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is (1 × 1000003) ^ message.hashCode(), so results with equal
    // messages hash alike.
    int h = 1;
    h *= 1000003;
    h ^= message.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LoginResult{"
        + "message=" + message
        + "}";
  }

}
