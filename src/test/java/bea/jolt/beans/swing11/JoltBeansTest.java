/*
 * Drives the swing11 beans directly and checks the events they send and the text they show. Input
 * beans report to a Recorder listener, whose last event is compared field by field. Output beans
 * receive a JoltOutputEvent built from a one-field table. The tests cover occurrence handling,
 * listener registration and refusal of negative occurrences.
 */
package bea.jolt.beans.swing11;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class JoltBeansTest {

  /**
   * Keeps every JoltInputEvent it hears.
   */
  static class Recorder implements JoltInputListener {
    /**
     * Events are kept in arrival order, so last() is the most recent and size() counts
     * notifications.
     */
    Vector events = new Vector();

    public void dataChanged(JoltInputEvent jiev) {
      events.addElement(jiev);
    }

    JoltInputEvent last() {
      return (JoltInputEvent)events.lastElement();
    }
  }

  static void assertEvent(JoltInputEvent ev, String field, int occurrence,
                          String[] values) {
    assertEquals(field, ev.getJoltFieldName());
    assertEquals(occurrence, ev.getOccurrenceIndex());
    assertArrayEquals(values, ev.getTextValues());
  }

  /**
   * The table holds just one field, so any other field name reads as absent from the reply.
   */
  static JoltOutputEvent reply(String field, String[] values) {
    Hashtable table = new Hashtable();
    table.put(field, values);
    return new JoltOutputEvent("service", table);
  }

  /**
   * Posting the action event should send the current text at the configured occurrence 2.
   * getJoltInputEvent must return that same event object.
   */
  @Test
  public void textFieldSendsItsTextOnEnter() {
    JoltTextField field = new JoltTextField();
    field.setJoltFieldName("NAME");
    field.setOccurrenceIndex(2);
    Recorder recorder = new Recorder();
    field.addJoltInputListener(recorder);

    field.setText("Ann");
    field.postActionEvent();

    assertEquals(1, recorder.events.size());
    assertEvent(recorder.last(), "NAME", 2, new String[]{ "Ann" });
    assertSame(recorder.last(), field.getJoltInputEvent());
  }

  /**
   * With NAME = {Ann, Bob}, occurrence 1 selects Bob for both beans.
   */
  @Test
  public void outputBeansShowTheirOccurrenceOfTheirField() {
    JoltOutputEvent ev = reply("NAME", new String[]{ "Ann", "Bob" });
    JoltTextField field = new JoltTextField();
    field.setJoltFieldName("NAME");
    field.setOccurrenceIndex(1);
    JoltLabel label = new JoltLabel();
    label.setJoltFieldName("NAME");
    label.setOccurrenceIndex(1);

    field.serviceReturned(ev);
    label.serviceReturned(ev);
    assertEquals("Bob", field.getText());
    assertEquals("Bob", label.getText());

    // Occurrence 2 lies past the two values and CITY is absent. getTextValue gives null in both
    // cases, and the test expects the text field to read "" but the label to read null.
    field.setOccurrenceIndex(2);
    label.setJoltFieldName("CITY");
    field.serviceReturned(ev);
    label.serviceReturned(ev);
    assertEquals("", field.getText());
    assertNull(label.getText());
  }

  /**
   * Each selection change sends one event carrying trueValue or falseValue. Occurrence 0 is
   * expected without being set.
   */
  @Test
  public void checkboxSendsItsTrueAndFalseValues() {
    JoltCheckbox box = new JoltCheckbox();
    box.setJoltFieldName("FLAG");
    box.setTrueValue("Y");
    box.setFalseValue("N");
    Recorder recorder = new Recorder();
    box.addJoltInputListener(recorder);

    box.setSelected(true);
    assertEvent(recorder.last(), "FLAG", 0, new String[]{ "Y" });
    box.setSelected(false);
    assertEvent(recorder.last(), "FLAG", 0, new String[]{ "N" });
    assertEquals(2, recorder.events.size());
  }

  /**
   * Selecting green must send it at occurrence 1, and setItems must leave the items readable
   * unchanged.
   */
  @Test
  public void choiceSendsItsSelectionAndKeepsItsItems() throws Exception {
    JoltChoice choice = new JoltChoice();
    choice.setJoltFieldName("COLOR");
    choice.setOccurrenceIndex(1);
    choice.setItems(new String[]{ "red", "green", "blue" });
    Recorder recorder = new Recorder();
    choice.addJoltInputListener(recorder);

    choice.setSelectedItem("green");

    assertEvent(recorder.last(), "COLOR", 1, new String[]{ "green" });
    assertArrayEquals(new String[]{ "red", "green", "blue" }, choice.getItems());
  }

  /**
   * The reply fills the list model from ITEMS. A single selection should send one value at
   * occurrence 3. Selecting indices 0 to 2 should send all three values starting at occurrence 0.
   * Clearing the selection should send one empty string at occurrence 3.
   */
  @Test
  public void listFillsFromReplyAndSendsItsSelection() {
    JoltList list = new JoltList();
    list.setJoltFieldName("ITEMS");
    list.setOccurrenceIndex(3);
    list.serviceReturned(reply("ITEMS", new String[]{ "a", "b", "c" }));
    assertEquals(3, list.getModel().getSize());
    assertEquals("c", list.getModel().getElementAt(2));
    Recorder recorder = new Recorder();
    list.addJoltInputListener(recorder);

    list.setSelectedIndex(1);
    assertEvent(recorder.last(), "ITEMS", 3, new String[]{ "b" });
    list.setSelectionInterval(0, 2);
    assertEvent(recorder.last(), "ITEMS", 0, new String[]{ "a", "b", "c" });
    list.clearSelection();
    assertEvent(recorder.last(), "ITEMS", 3, new String[]{ "" });
  }

  /**
   * Adding the same listener twice must still give one notification per change.
   */
  @Test
  public void listenerIsHeardOnceAndNotAfterRemoval() {
    JoltTextField field = new JoltTextField();
    Recorder recorder = new Recorder();
    field.addJoltInputListener(recorder);
    field.addJoltInputListener(recorder);

    field.postActionEvent();
    assertEquals(1, recorder.events.size());

    field.removeJoltInputListener(recorder);
    field.postActionEvent();
    assertEquals(1, recorder.events.size());

    // This listener removes itself during notification, yet the recorder added after it must still
    // hear the event. That works because notifyListeners iterates over a copy; the count reaches 2
    // with the earlier event.
    JoltInputListener leaver = new JoltInputListener() {
      public void dataChanged(JoltInputEvent jiev) {
        field.removeJoltInputListener(this);
      }
    };
    field.addJoltInputListener(leaver);
    field.addJoltInputListener(recorder);
    field.postActionEvent();
    assertEquals(2, recorder.events.size());
  }

  /**
   * Every input bean must reject occurrence -1 with a JoltException when it would send an event.
   * The list gets one item first, so there is an index 0 to select.
   */
  @Test
  public void negativeOccurrenceIsRefusedByEachInputBean() {
    JoltTextField field = new JoltTextField();
    JoltCheckbox box = new JoltCheckbox();
    JoltList list = new JoltList();
    list.setListData(new String[]{ "a" });
    field.setOccurrenceIndex(-1);
    box.setOccurrenceIndex(-1);
    list.setOccurrenceIndex(-1);

    Runnable[] changes = {
      new Runnable() { public void run() { field.postActionEvent(); } },
      new Runnable() { public void run() { box.setSelected(true); } },
      new Runnable() { public void run() { list.setSelectedIndex(0); } },
    };
    for (int i = 0; i < changes.length; i++) {
      // fail throws an AssertionError rather than a JoltException, so a change that does not throw
      // is reported instead of caught.
      try {
        changes[i].run();
        fail("no JoltException for change " + i);
      }
      catch (JoltException je) {
        assertEquals("Illegal Occurrence!", je.getMessage());
      }
    }
  }

}
