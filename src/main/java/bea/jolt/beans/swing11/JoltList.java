package bea.jolt.beans.swing11;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.JoltOutputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Swing list bound to one Jolt field. It fills its entries from service output and publishes the
 * current selection as a JoltInputEvent to the registered JoltInputListeners.
 */
public class JoltList extends JList implements JoltOutputListener, ListSelectionListener {
  private boolean _debug = false;
  private String _me = "JoltList";
  private String joltFieldName = "";

  /**
   * Occurrence index of the field. setOccurrenceIndex accepts any int; a negative value is
   * rejected only when a selection event is built.
   */
  private int position = 0;
  /**
   * Holds the last array passed to setItems, kept without copying. serviceReturned does not update
   * it.
   */
  private String[] selectedItems = null;
  private JoltInputEvent joltInputEvent = null;

  /**
   * Basic Constructor. Automatically sets up listener to itself.
   */
  public JoltList() {
    // Every selection change rebuilds the Jolt input event and fires it.
    addListSelectionListener(this);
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
   * Callback method for notification of a serviceReturned event.
   *
   * @param joev the JoltOutputEvent event generated from the JoltService.
   */
  public void serviceReturned(JoltOutputEvent joev) {
    setListData(joev.getTextValues(joltFieldName));
  }

  /**
   * Callback method to handle ListSelection events.
   *
   * @param le the ListSelectionEvent event.
   */
  public void valueChanged(ListSelectionEvent le) {
    // Passing null is harmless because itemStateChanged never reads its argument.
    itemStateChanged(null);
  }

  /**
   * Builds a JoltInputEvent from the current selection and hands it
   * off to the registered JoltInputListeners.
   *
   * @param e the ItemEvent event object (may be null).
   */
  public void itemStateChanged(ItemEvent e) {
    // This runs on every selection change, so a negative index throws here rather than in
    // setOccurrenceIndex.
    if (position < 0) { // Error condition
      throw new JoltException("Illegal Occurrence!");
    }

    // getSelectedValues() returns an Object[], so copy into a String[]
    Object[] values = getSelectedValues();
    // Every selected value must be a String. Otherwise arraycopy throws ArrayStoreException.
    String[] selected = new String[values.length];
    System.arraycopy(values, 0, selected, 0, values.length);

    joltInputEvent = null;

    // An empty selection still fires, carrying an empty string at the occurrence index.
    if (selected.length <= 0) {
      joltInputEvent = new JoltInputEvent(this, joltFieldName, "", position);
    }
    else if (selected.length == 1) {
      joltInputEvent = new JoltInputEvent(this, joltFieldName,
                                          selected[0], position);
    }
    else {
      // Two or more selections send the whole array, and the occurrence index is not passed.
      joltInputEvent = new JoltInputEvent(this, joltFieldName, selected);
    }

    JoltBeanUtil.notifyListeners(this, eventListeners, joltInputEvent);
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
    // A listener that is already registered is not added twice, so it is notified once per event.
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
   * Set the occurence index.
   *
   * @param index the occurence index of the Jolt Field to associate
   * with this UI element
   */
  public void setOccurrenceIndex(int index) {
    position = index;
  }

  /**
   * Get the occurence index.
   *
   * @return the occurence index of the Jolt Field associated with this
   * UI element
   */
  public int getOccurrenceIndex() {
    return position;
  }

  /**
   * Get the Jolt field name.
   *
   * @return the Jolt field name associated with this
   * UI element
   */
  public String getJoltFieldName() {
    // Returns a new String. Throws NullPointerException if the name was set to null.
    return new String(joltFieldName);
  }

  /**
   * Set the Jolt field name.
   *
   * @param fieldName the Jolt field name to associate with this
   * UI element.
   */
  public void setJoltFieldName(String fieldName) {
    joltFieldName = fieldName;
  }

  /**
   * Get the Items for the List. Returning a shallow clone.
   *
   * @return the Items of the List
   */
  public String[] getItems() throws CloneNotSupportedException {
    if (selectedItems == null) {
      return null;
    }
    // The caller can change entries of this copy without touching the stored array. Returns null
    // before the first setItems.
    return (String[])selectedItems.clone();
  }

  /**
   * Set the Items for the list.
   *
   * @param items The items to display in the list
   */
  public void setItems(String[] items) {
    selectedItems = items;
    // removeAll clears child components; the displayed entries are replaced by setListData.
    removeAll();
    setListData(items);
  }

}
