/*
 * Describes the JoltTextField bean to a builder tool: a display name, a 16x16 icon, the inherited
 * JTextField bean info, one JoltInput event set, three properties and six methods. The bean class
 * is held in an instance field, filled from a shared static cache as each instance is created;
 * getBeanClass exposes it to subclasses and the package. Other classes are resolved by name
 * through loadClass and cached in package-level static fields on first use. Most descriptor
 * methods return null on failure, which makes the Introspector fall back to reflection.
 */
package bea.jolt.beans.swing11;

import bea.jolt.beans.utils.JoltBeanUtil;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class JoltTextFieldBeanInfo extends SimpleBeanInfo {

  /**
   * Parent javax.swing class is from the core JDK
   */
  private static final Class parent = (JoltTextFieldBeanInfo.jTextFieldClass == null ?
                                       JoltTextFieldBeanInfo.jTextFieldClass =
                                       loadClass("javax.swing.JTextField")
                                       : JoltTextFieldBeanInfo.jTextFieldClass);

  /**
   * Bean class is from JoltBeans
   */
  private Class beanClass = (joltTextFieldClass == null ?
                             joltTextFieldClass =
                             loadClass("bea.jolt.beans.swing11.JoltTextField")
                             : joltTextFieldClass);

  /**
   * Each slot starts null and is filled by the first initializer or method that needs that class.
   * Because beanClass reads joltTextFieldClass, every instance after the first reuses the cached
   * class.
   */
  static Class jTextFieldClass;
  static Class joltTextFieldClass;
  static Class joltInputListenerClass;
  static Class elementEditorClass;
  static Class joltOutputEventClass;
  static Class stringClass;

  /**
   * Returns the same class that every descriptor below is built against.
   */
  protected Class getBeanClass() {
    return beanClass;
  }

  /**
   * Only the 16x16 color kind gets Textfield.gif, loaded relative to this class; every other kind
   * gets null.
   */
  public Image getIcon(int iconKind) {
    if (iconKind == BeanInfo.ICON_COLOR_16x16) {
      return loadImage("Textfield.gif");
    }
    return null;
  }

  /**
   * Basic method description in java.beans.BeanInfo.
   */
  public BeanDescriptor getBeanDescriptor() {
    // The single-argument BeanDescriptor has no customizer class, so the builder relies on the
    // property sheet; only the display name is changed.
    BeanDescriptor beanDescriptor = new BeanDescriptor(beanClass);

    beanDescriptor.setDisplayName("Jolt Text Field");

    return beanDescriptor;
  }

  /**
   * Basic method description in java.beans.BeanInfo.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    try {
      BeanInfo[] parentBeanInfo = new BeanInfo[1];

      // JoltTextField extends JTextField, so this merges JTextField's own bean info into the
      // builder's view.
      parentBeanInfo[0] = Introspector.getBeanInfo(beanClass.getSuperclass());

      return parentBeanInfo;
    }
    catch (IntrospectionException ie) {
      // The introspection failure is wrapped in an unchecked Error that carries only its message
      // text.
      throw new Error(ie.toString());
    }
  }

  /**
   * Basic method description in java.beans.BeanInfo.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // The constructor requires addJoltInputListener and removeJoltInputListener on JoltTextField
      // and dataChanged on JoltInputListener; if any is missing, it throws IntrospectionException.
      EventSetDescriptor v[] = { new EventSetDescriptor(beanClass,
                                                        "JoltInput",
                                                        (joltInputListenerClass == null ?
                                                         joltInputListenerClass =
                                                         loadClass("bea.jolt.beans.JoltInputListener")
                                                         : joltInputListenerClass),
                                                        "dataChanged") };

      v[0].setDisplayName("Input data changed");

      return v;
    }
    catch (IntrospectionException ie) {
      // Null lets the Introspector discover event sets by reflection.
      return null;
    }
  }

  /**
   * Basic method description in java.beans.BeanInfo.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Each name-only PropertyDescriptor derives get and set accessors from the capitalized name,
    // so the bean must keep both accessors or the constructor throws.
    try {
      //
      // JoltFieldName - name of Jolt Field
      //
      PropertyDescriptor fieldname = 
        new PropertyDescriptor("joltFieldName", beanClass);

      fieldname.setDisplayName("JoltFieldName");
      fieldname.setShortDescription("Jolt Field Name");
      // A missing ElementEditor class raises NoClassDefFoundError, which escapes the Exception
      // catch below.
      fieldname.setPropertyEditorClass((elementEditorClass == null ?
                                        elementEditorClass =
                                        loadClass("bea.jolt.beans.ElementEditor")
                                        : elementEditorClass));

      //
      // OccurrenceIndex - 2nd Property
      //
      PropertyDescriptor occurrence =
        new PropertyDescriptor("occurrenceIndex", beanClass);

      occurrence.setDisplayName("OccurrenceIndex");
      occurrence.setShortDescription("field occurrence index");

      //
      // Current JoltInputEvent - 3rd Property
      //
      PropertyDescriptor event =
        new PropertyDescriptor("joltInputEvent", beanClass,
                               "getJoltInputEvent", null);

      // The null write method name makes this property read-only; the field refreshes the value
      // each time textValueChanged runs.
      event.setDisplayName("Current JoltInputEvent");
      event.setShortDescription("Current JoltInputEvent");

      // Java allows the trailing comma and adds no element for it, so the array holds three
      // descriptors. JoltTextField has no items property, unlike the list.
      PropertyDescriptor prop[] =
        { fieldname, occurrence, event, };

      return prop;
    }
    catch (Exception e) {
      // Any failure discards all three descriptors together.
      return null;
    }
  }

  /**
   * Basic method description in java.beans.BeanInfo.
   */
  public MethodDescriptor[] getMethodDescriptors () {
    String[] bundles = { 
        "bea.jolt.beans.utils.JoltBeansResources",
    };
  
    ResourceBundle resourceBundle = null;

    Vector methods = new Vector();
    String[] methodHelpStrings = new String[1];
    boolean hasParameters = true;
    boolean hasNoParameters = false;
    try {
        try {
               // Lookup is fixed to Locale.US. A missing bundle or key raises
               // MissingResourceException, which leaves the English default help text.
               resourceBundle = ResourceBundle.getBundle(bundles[0], Locale.US);
               // set the resource keys
               methodHelpStrings[0] = resourceBundle.getString("AwtBeanInfoServiceReturned");
        } catch (MissingResourceException e) {
               methodHelpStrings[0] = "Handle a service returned event"; // default
        }
      
      //serviceReturned
      Class serviceReturnedTypes[] = new Class[1];
      // The parameter types and the names array match by position: one JoltOutputEvent parameter,
      // one display name.
      serviceReturnedTypes[0] = (joltOutputEventClass == null ?
                                 joltOutputEventClass =
                                 loadClass("bea.jolt.beans.JoltOutputEvent")
                                 : joltOutputEventClass);

      String[] names = { "JoltOutputEvent" };
      // The six descriptors are appended in a fixed order, and the final array preserves it.
      methods.addElement(JoltBeanUtil.generateMethodDescriptor("serviceReturned",
                                                beanClass,
                                                serviceReturnedTypes,
                                                names,
                                                methodHelpStrings[0],
                                                "bea.jolt.beans.JoltOutputEvent",
                                                hasParameters));

      //getJoltInputEvent
      methods.addElement(JoltBeanUtil.generateMethodDescriptor("getJoltInputEvent",
                                                beanClass,
                                                null,
                                                null,
                                                "Get the current JoltInputEvent",
                                                "bea.jolt.beans.JoltInputEvent",
                                                hasNoParameters));

      //getOccurrenceIndex
      methods.addElement(JoltBeanUtil.generateMethodDescriptor("getOccurrenceIndex",
                                                beanClass,
                                                null,
                                                null,
                                                "Get the occurence index",
                                                "int",
                                                hasNoParameters));

      //setOccurrenceIndex
      Class setOccurrenceIndexTypes[] = new Class[1];

      // The primitive int class is needed to match setOccurrenceIndex(int); the boxed Integer
      // class would not.
      setOccurrenceIndexTypes[0] = Integer.TYPE;
      names = new String[]{ "field index" };

      methods.addElement(JoltBeanUtil.generateMethodDescriptor("setOccurrenceIndex",
                                                beanClass,
                                                setOccurrenceIndexTypes,
                                                names,
                                                "Set the occurence index",
                                                "int",
                                                hasParameters));

      //setJoltFieldName
      Class setJoltFieldNameTypes[] = new Class[1];

      setJoltFieldNameTypes[0] = (stringClass == null ?
                                  stringClass = loadClass("java.lang.String")
                                  : stringClass);
      names = new String[]{ "field name" };

      methods.addElement(JoltBeanUtil.generateMethodDescriptor("setJoltFieldName",
                                                beanClass,
                                                setJoltFieldNameTypes,
                                                names,
                                                "Set the Jolt field name",
                                                "String",
                                                hasParameters));

      //getJoltFieldName
      methods.addElement(JoltBeanUtil.generateMethodDescriptor("getJoltFieldName",
                                                beanClass,
                                                null,
                                                null,
                                                "Get the Jolt field name",
                                                "String",
                                                hasNoParameters));
    } catch(Exception e) {
        // Returns null without logging anything, whereas the list's bean info prints the exception
        // first. Errors from loadClass still propagate.
        return null;
    }
    // The array is sized exactly to the number of descriptors collected.
    MethodDescriptor[] rslt = new MethodDescriptor[methods.size()];
    methods.copyInto(rslt);
    return rslt;
  }

  /**
   * Class.forName resolves the name with this class's own loader. A ClassNotFoundException is
   * turned into the unchecked NoClassDefFoundError, so loadClass can run inside initializers and
   * expressions with no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
