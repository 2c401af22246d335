package bea.jolt.beans;

import java.util.EventObject;
import java.util.Hashtable;

/**
 * The event that carries the field values of a service reply to the
 * output beans.
 */
public class JoltOutputEvent extends EventObject {

  private Hashtable values;

  /**
   * Basic Constructor.
   *
   * @param source the object that sends the event.
   * @param values the field values: each key is a Jolt field name and
   *        its value a String[] of that field's occurrences.
   */
  public JoltOutputEvent(Object source, Hashtable values) {
    super(source);
    // The table is kept by reference. Each value must be a String[], or getTextValues throws
    // ClassCastException.
    this.values = values;
  }

  /**
   * Get the text of one occurrence of a Jolt field.
   *
   * @param fieldName the Jolt field name.
   * @param occurrence the occurrence index.
   * @return the text, or null where the field or the occurrence is absent.
   */
  public String getTextValue(String fieldName, int occurrence) {
    String[] texts = getTextValues(fieldName);
    // An out-of-range index, negative included, gives null rather than an exception.
    if (occurrence < 0 || occurrence >= texts.length) {
      return null;
    }
    return texts[occurrence];
  }

  /**
   * Get the texts of all occurrences of a Jolt field.
   *
   * @param fieldName the Jolt field name.
   * @return the texts, an empty array where the field is absent.
   */
  public String[] getTextValues(String fieldName) {
    String[] texts = (String[])values.get(fieldName);
    // An absent field gives a new empty array, so callers need no null check.
    return (texts == null) ? new String[0] : texts;
  }

}
