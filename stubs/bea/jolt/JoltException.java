/*
 * Stand-in for the Jolt client library's JoltException, which cannot be
 * had here. It holds only what the beans use: an unchecked exception
 * built from a message.
 */
package bea.jolt;

public class JoltException extends RuntimeException {

  /**
   * Basic Constructor.
   *
   * @param message the reason for the exception.
   */
  public JoltException(String message) {
    super(message);
  }

}
