/*
 * Checks through Introspector what a GUI builder would read from each swing11 bean. This covers
 * the joltFieldName editor and the listed properties. For the beans flagged as input or output it
 * also checks the JoltInput event set or the serviceReturned method description. It checks the
 * 16x16 colour icon as well. Each test method names which of these features its bean must offer.
 */
package bea.jolt.beans.swing11;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import bea.jolt.beans.ElementEditor;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.FeatureDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.junit.Test;

/**
 * Reads each bean through Introspector, as a GUI builder does.
 */
public class JoltBeanInfoTest {

  /**
   * Linear search by feature name; a missing name fails the test at once, so the trailing return
   * null is never reached.
   */
  static FeatureDescriptor find(FeatureDescriptor[] features, String name) {
    for (int i = 0; i < features.length; i++) {
      if (features[i].getName().equals(name)) {
        return features[i];
      }
    }
    fail("no " + name);
    return null;
  }

  /**
   * input requires a JoltInput event set and output requires a described serviceReturned method;
   * properties lists extra property names that must exist.
   */
  static void check(Class bean, String[] properties, boolean input,
                    boolean output) throws Exception {
    BeanInfo info = Introspector.getBeanInfo(bean);
    PropertyDescriptor[] descriptors = info.getPropertyDescriptors();

    PropertyDescriptor name =
      (PropertyDescriptor)find(descriptors, "joltFieldName");
    assertEquals(ElementEditor.class, name.getPropertyEditorClass());
    // The editor comes from the descriptor bound to a fresh bean. ElementEditor then quotes the
    // text it is given, so NAME becomes the literal "NAME" with its quotes.
    PropertyEditor editor = name.createPropertyEditor(bean.newInstance());
    editor.setAsText("NAME");
    assertEquals("\"NAME\"", editor.getJavaInitializationString());

    for (int i = 0; i < properties.length; i++) {
      find(descriptors, properties[i]);
    }
    if (input) {
      // The JoltInput listener interface must expose exactly one method, dataChanged.
      EventSetDescriptor events =
        (EventSetDescriptor)find(info.getEventSetDescriptors(), "JoltInput");
      assertEquals(1, events.getListenerMethods().length);
      assertEquals("dataChanged", events.getListenerMethods()[0].getName());
    }
    if (output) {
      MethodDescriptor serviceReturned =
        (MethodDescriptor)find(info.getMethodDescriptors(), "serviceReturned");
      // The short description must match the AwtBeanInfoServiceReturned entry of the shared
      // resource bundle, so the BeanInfo and the bundle have to stay in step.
      assertEquals(ResourceBundle.getBundle(
                     "bea.jolt.beans.utils.JoltBeansResources")
                   .getString("AwtBeanInfoServiceReturned"),
                   serviceReturned.getShortDescription());
    }
    // Loading the 16x16 colour icon into an ImageIcon must yield width 16, which also fails if
    // getIcon returns no image.
    assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16))
                 .getIconWidth());
  }

  @Test
  public void textField() throws Exception {
    check(JoltTextField.class, new String[]{ "occurrenceIndex" }, true, true);
  }

  @Test
  public void label() throws Exception {
    check(JoltLabel.class, new String[]{ "occurrenceIndex" }, false, true);
  }

  @Test
  public void checkbox() throws Exception {
    // The checkbox is checked as input-only, with trueValue and falseValue as extra properties.
    check(JoltCheckbox.class,
          new String[]{ "occurrenceIndex", "trueValue", "falseValue" },
          true, false);
  }

  @Test
  public void choice() throws Exception {
    check(JoltChoice.class, new String[]{ "occurrenceIndex" }, true, false);
  }

  @Test
  public void list() throws Exception {
    check(JoltList.class, new String[]{ "occurrenceIndex", "items" },
          true, true);
  }

}
