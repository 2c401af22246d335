package bea.jolt.beans.utils;

import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;

import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Helpers shared by the Jolt beans and their BeanInfos.
 */
public class JoltBeanUtil {

  /**
   * Hand a JoltInputEvent to each registered JoltInputListener. The
   * listeners are copied while holding the source's lock, so a
   * listener may remove itself.
   *
   * @param source the bean whose add/remove methods guard the listeners.
   * @param listeners the Vector of JoltInputListeners.
   * @param event the JoltInputEvent to send.
   */
  public static void notifyListeners(Object source, Vector listeners,
                                     JoltInputEvent event) {
    Vector targets;
    // This must be the lock that the bean's add and remove methods hold, so the clone never sees a
    // half-changed Vector.
    synchronized (source) {
      targets = (Vector)listeners.clone();
    }
    // Iterating the copy lets a listener remove itself or another listener without skipping
    // entries. Listeners run outside the lock, and an exception from one stops the rest.
    for (int i = 0; i < targets.size(); i++) {
      ((JoltInputListener)targets.elementAt(i)).dataChanged(event);
    }
  }

  /**
   * Build the MethodDescriptor of a bean's public method.
   *
   * @param methodName the name of the method.
   * @param beanClass the bean class that has the method.
   * @param parameterTypes the parameter types of the method (may be null).
   * @param parameterNames the names of the parameters.
   * @param description the short description of the method.
   * @param typeName the short description of the parameters.
   * @param hasParameters whether to describe the parameters.
   * @return the MethodDescriptor of the method.
   * @exception NoSuchMethodException where the bean lacks the method.
   */
  public static MethodDescriptor generateMethodDescriptor(String methodName,
      Class beanClass, Class[] parameterTypes, String[] parameterNames,
      String description, String typeName, boolean hasParameters)
      throws NoSuchMethodException {
    // Only public methods are found, inherited ones included. A null parameterTypes means no
    // parameters, and a missing method throws NoSuchMethodException.
    Method method = beanClass.getMethod(methodName, parameterTypes);
    MethodDescriptor descriptor;

    if (hasParameters) {
      ParameterDescriptor[] parameters =
        new ParameterDescriptor[parameterNames.length];
      for (int i = 0; i < parameterNames.length; i++) {
        parameters[i] = new ParameterDescriptor();
        parameters[i].setName(parameterNames[i]);
        parameters[i].setDisplayName(parameterNames[i]);
        // Every parameter gets the same description, and its name doubles as its display name.
        parameters[i].setShortDescription(typeName);
      }
      descriptor = new MethodDescriptor(method, parameters);
    }
    else {
      descriptor = new MethodDescriptor(method);
    }
    descriptor.setShortDescription(description);
    return descriptor;
  }

}
