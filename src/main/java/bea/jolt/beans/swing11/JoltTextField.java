package bea.jolt.beans.swing11;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.JoltOutputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * The class implements a simple Swing JTextField that also handles
 * JoltBeans interface semantics.
 */
public class JoltTextField extends JTextField
implements JoltOutputListener, ActionListener {

  private boolean _debug = false;

  private String _me = "JoltTextField";

  private String joltFieldName = "";
  /**
   * Sent with every input event and used to pick the value on service return. A negative value is
   * accepted here and rejected when an event is fired.
   */
  private int occurenceIndex = 0;
  /**
   * Stays null until the first Enter key or the first direct textValueChanged call.
   */
  private JoltInputEvent joltInputEvent = null;

  /**
   * Basic Constructor.  Automatically sets up listener to itself.
   */
  public JoltTextField() {
    // JTextField fires ActionEvent only on Enter, so typing alone sends no Jolt input event.
    addActionListener(this);
  }

  /**
   * Get the JoltInputEvent object that would be propagated on the
   * current selection.
   *
   * @return the JoltInputEvent object that would be propagated on the
   *         current selection.
   */
  public JoltInputEvent getJoltInputEvent() {
    return joltInputEvent;
  }

  /**
   * In order to enable the text field to respond to carriage returns
   * we translate the ActionEvent to a TextEvent and call our
   * textValueChanged method.
   */
  public void actionPerformed(ActionEvent ae) {
    // The TextEvent keeps the source and the ActionEvent id; textValueChanged reads neither.
    textValueChanged(new TextEvent(ae.getSource(), ae.getID()));
  }

  /**
   * Callback method to handle TextEvent.  It constructs the
   * appropriate message and fires it to the listeners
   * @param te For TextEvent events, this is the event object
   */
  public void textValueChanged(TextEvent te) {
    if (occurenceIndex < 0) { // Error condition
      // This is thrown before the event is built, so joltInputEvent keeps its previous value.
      throw new JoltException ("Illegal Occurrence!");
    }
    
    // Fire the event to the listeners
    joltInputEvent = new JoltInputEvent(this, joltFieldName, getText(),
                                        occurenceIndex);

    // The whole current text is sent, even when empty. Listeners get the same object that
    // getJoltInputEvent later returns.
    JoltBeanUtil.notifyListeners(this, eventListeners, joltInputEvent);
  }

  /**
   * Set the occurence index.
   *
   * @param index the occurence index of the Jolt Field to associate
   * with this UI element
   */
  public void setOccurrenceIndex(int index) {
    occurenceIndex = index;
  }

  /**
   * Get the occurence index.
   *
   * @return the occurence index of the Jolt Field associated with this
   * UI element
   */
  public int getOccurrenceIndex() {
    return occurenceIndex;
  }

  /**
   * A List of JoltInputEventListeners
   */
  private Vector eventListeners = new Vector();

  /**
   * Register a JoltInputListener
   *
   * @param jetl the JoltInputListener listener.
   */
  public synchronized void addJoltInputListener (JoltInputListener jetl) {
    // Duplicates are ignored, so each listener is notified once per event.
    if (!eventListeners.contains(jetl)) {
      eventListeners.addElement(jetl);
    }
  }

  /**
   * Remove a JoltInputListener
   *
   * @param jetl the JoltInputListener listener to remove.
   */
  public synchronized void removeJoltInputListener (JoltInputListener jetl) {
    if (eventListeners.contains(jetl)) {
      eventListeners.removeElement(jetl);
    }
  }

  /**
   * Callback method for notification of a serviceReturned event.
   *
   * @param joev the JoltOutputEvent event generated from the JoltService.
   */
  public void serviceReturned(JoltOutputEvent joev) {
    // Only the value at the occurrence index is shown, unlike JoltList, which takes every value of
    // the field.
    setText(joev.getTextValue(joltFieldName, occurenceIndex));
  }

  /**
   * Get the Jolt Field name.
   *
   * @return the Jolt Field name associated with this UI element
   */
  public String getJoltFieldName() {
    // Returns the stored reference, which is null if null was set.
    return joltFieldName;
  }

  /**
   * Set the Jolt Field name.
   *
   * @param name the Jolt Field name to give to the Jolt Field
   * associated with this UI element
   */
  public void setJoltFieldName(String name) {
    joltFieldName = name;
  }

}
