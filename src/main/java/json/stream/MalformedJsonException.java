package json.stream;

import java.io.IOException;

/**
 * Thrown when a reader encounters malformed JSON.
 */
public final class MalformedJsonException extends IOException {

  /**
   * Subclass of IOException, so callers that already catch I/O errors also catch this.
   */
  public MalformedJsonException(String msg) {
    super(msg);
  }

}
