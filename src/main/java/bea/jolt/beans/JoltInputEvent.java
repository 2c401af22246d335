package bea.jolt.beans;

import java.util.EventObject;

/**
 * The event an input bean sends to its JoltInputListeners: the text
 * values of one Jolt field, starting at an occurrence index.
 */
public class JoltInputEvent extends EventObject {

  private String joltFieldName;
  private int occurrenceIndex;
  private String[] textValues;

  /**
   * Constructor for one occurrence of a Jolt field.
   *
   * @param source the bean that sends the event.
   * @param fieldName the Jolt field name.
   * @param value the text value of that occurrence.
   * @param occurrence the occurrence index of the value.
   */
  public JoltInputEvent(Object source, String fieldName, String value,
                        int occurrence) {
    // A single value becomes a one-element array, so the event always holds an array.
    this(source, fieldName, new String[]{ value }, occurrence);
  }

  /**
   * Constructor for all occurrences of a Jolt field, starting at 0.
   *
   * @param source the bean that sends the event.
   * @param fieldName the Jolt field name.
   * @param values the text values of the occurrences.
   */
  public JoltInputEvent(Object source, String fieldName, String[] values) {
    // Value i is occurrence i, since the first value is occurrence 0.
    this(source, fieldName, values, 0);
  }

  /**
   * This constructor is private, so an occurrence index other than 0 can only come with a single
   * value.
   */
  private JoltInputEvent(Object source, String fieldName, String[] values,
                         int occurrence) {
    super(source);
    joltFieldName = fieldName;
    // The array is kept as passed, not copied, so later changes to it show in getTextValues.
    textValues = values;
    occurrenceIndex = occurrence;
  }

  /**
   * Get the Jolt field name.
   *
   * @return the Jolt field name the values belong to.
   */
  public String getJoltFieldName() {
    return joltFieldName;
  }

  /**
   * Get the occurence index.
   *
   * @return the occurence index of the first value.
   */
  public int getOccurrenceIndex() {
    return occurrenceIndex;
  }

  /**
   * Get the text values.
   *
   * @return the text values, one per occurrence.
   */
  public String[] getTextValues() {
    return textValues;
  }

}
