package bea.jolt.beans;

import java.beans.PropertyEditorSupport;

/**
 * The property editor of a Jolt field name: the name is edited as text
 * and written by a builder as a quoted Java string.
 */
public class ElementEditor extends PropertyEditorSupport {

  /**
   * Set the Jolt field name from its text.
   *
   * @param text the Jolt field name.
   */
  public void setAsText(String text) {
    setValue(text);
  }

  /**
   * Get the Java code that gives the Jolt field name.
   *
   * @return the Jolt field name as a quoted Java string literal.
   */
  public String getJavaInitializationString() {
    String text = getAsText();
    // Backslashes are doubled before quotes are escaped. Otherwise the backslash added for a quote
    // would be doubled too: a"b gives "a\"b".
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

}
