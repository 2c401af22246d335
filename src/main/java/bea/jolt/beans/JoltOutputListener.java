package bea.jolt.beans;

import java.util.EventListener;

/**
 * The listener interface for receiving the JoltOutputEvents that carry
 * the field values of a service reply.
 */
public interface JoltOutputListener extends EventListener {

  /**
   * Callback method for notification of a serviceReturned event.
   *
   * @param joev the JoltOutputEvent event generated from the JoltService.
   */
  public void serviceReturned(JoltOutputEvent joev);

}
