/*
 * Builds a window holding five Jolt beans and feeds them a reply made from the command-line
 * arguments. The text field, label and list get the reply's values through serviceReturned. The
 * text field, checkbox, choice and list share one listener that prints each input event. The reply
 * is handed over before the frame is shown.
 */
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.swing11.JoltCheckbox;
import bea.jolt.beans.swing11.JoltChoice;
import bea.jolt.beans.swing11.JoltLabel;
import bea.jolt.beans.swing11.JoltList;
import bea.jolt.beans.swing11.JoltTextField;

import java.awt.GridLayout;
import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.JFrame;

/**
 * Wires the five Jolt beans together in one window. Each argument
 * FIELD=v1,v2,... becomes that field's occurrences in the JoltOutputEvent
 * handed to the output beans at start; each JoltInputEvent the input
 * beans send is printed as one line.
 */
public class JoltBeansExample {

  public static void main(String[] args) {
    // Each argument must contain '=': the key is the text before the first '=' and the rest is
    // split on commas, so NAME=Ann,Bob maps NAME to {"Ann", "Bob"} and a=b=c maps a to {"b=c"}.
    Hashtable values = new Hashtable();
    for (int i = 0; i < args.length; i++) {
      int at = args[i].indexOf('=');
      values.put(args[i].substring(0, at), args[i].substring(at + 1).split(","));
    }

    JoltTextField field = new JoltTextField();
    field.setJoltFieldName("NAME");
    JoltLabel label = new JoltLabel();
    label.setJoltFieldName("NAME");
    JoltCheckbox box = new JoltCheckbox();
    box.setJoltFieldName("FLAG");
    box.setTrueValue("Y");
    box.setFalseValue("N");
    JoltChoice choice = new JoltChoice();
    choice.setJoltFieldName("COLOR");
    choice.setItems(new String[]{ "red", "green", "blue" });
    JoltList list = new JoltList();
    list.setJoltFieldName("ITEMS");

    // Prints one line per event, e.g. a field NAME at occurrence 0 with text Ann gives "NAME 0
    // [Ann]".
    JoltInputListener printer = new JoltInputListener() {
      public void dataChanged(JoltInputEvent ev) {
        System.out.println(ev.getJoltFieldName() + " " + ev.getOccurrenceIndex()
                           + " " + Arrays.asList(ev.getTextValues()));
      }
    };
    field.addJoltInputListener(printer);
    box.addJoltInputListener(printer);
    choice.addJoltInputListener(printer);
    list.addJoltInputListener(printer);

    // One event serves all three output beans, since each looks up only its own field; a field
    // with no argument reads as an empty array. The checkbox and choice are input-only here and
    // get no reply.
    JoltOutputEvent reply = new JoltOutputEvent("service", values);
    field.serviceReturned(reply);
    label.serviceReturned(reply);
    list.serviceReturned(reply);

    JFrame frame = new JFrame("Jolt beans");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().setLayout(new GridLayout(5, 1));
    frame.getContentPane().add(field);
    frame.getContentPane().add(label);
    frame.getContentPane().add(box);
    frame.getContentPane().add(choice);
    frame.getContentPane().add(list);
    frame.pack();
    frame.setVisible(true);
  }

}
