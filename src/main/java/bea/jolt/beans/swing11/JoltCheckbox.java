/*
 * A Swing check box that turns each change of its selected state into a JoltInputEvent for one
 * Jolt field and occurrence. It listens to its own item events. On each one it picks trueValue or
 * falseValue by the current selection and keeps the new event for getJoltInputEvent. It then hands
 * the event, with the registered JoltInputListeners, to JoltBeanUtil.notifyListeners.
 */
package bea.jolt.beans.swing11;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class JoltCheckbox
	extends	javax.swing.JCheckBox
	implements ItemListener
{
	/*
		Checkbox that reports its true or false text value for a Jolt field
		to registered JoltInputListeners whenever its state changes.
	*/
	private boolean		_debug		= false;	
	private String		_me			= "JoltCheckbox";	
	private	String		joltFieldName= "";				// Jolt field name
	private int 		position	= 0;	// tuxedo occurrence
	private String 		falseValue 	= "";
	private String 		trueValue 	= "";

	private	JoltInputEvent		joltInputEvent = null;

	public	JoltCheckbox(){	
		super();
		// Registering itself means every toggle reaches itemStateChanged, whether made by the user
		// or by a call to setSelected.
		this.addItemListener( this );
	}
		
	public	JoltInputEvent		getJoltInputEvent() {
		return	joltInputEvent;
	}
	
	public 	void itemStateChanged( ItemEvent e )
	{
		// JoltException must be unchecked, since itemStateChanged cannot declare checked
		// exceptions. A negative index stops here before any event is built, so getJoltInputEvent
		// still returns the previous event.
		if (position < 0)
			throw new JoltException("Illegal Occurrence!");

		
		// With trueValue "Y" and falseValue "N", checking the box sends "Y" and unchecking it
		// sends "N". Both values default to the empty string.
		String		text	= (isSelected())? trueValue : falseValue;
		
		joltInputEvent = new JoltInputEvent(
				this, joltFieldName, text, position);
		JoltBeanUtil.notifyListeners( this, eventListeners, joltInputEvent );			
	}

	/*
	*  event registration and maintenance
	*/
	private Vector eventListeners = new Vector();		

	public synchronized void addJoltInputListener(JoltInputListener l) {
		// A listener that is already registered is skipped, so adding it twice still means one
		// notification. The synchronized methods keep adds and removes on the vector from
		// interleaving.
		if (eventListeners.contains(l)) return;
		eventListeners.addElement(l);
	}

	public synchronized void removeJoltInputListener(JoltInputListener l) {
		if (eventListeners.contains(l))
			eventListeners.removeElement(l);
	}
	
	public	void	setOccurrenceIndex( final int	value ) {
		position	= value;
	}
	
	public	int getOccurrenceIndex() {
		return position;
	}	
	
	public	String	getJoltFieldName() {
		// Returns a new copy of the stored value, or an empty string when the property was set to
		// null.
		return (( joltFieldName == null )?new	String(""):new String(joltFieldName));
	}
	
	public	void setJoltFieldName(  String joltFieldName ) {
		this.joltFieldName = joltFieldName;
	}

	public	String	getTrueValue() {
		return (( trueValue == null )?new	String(""):new String(trueValue));
	}
	
	public	void setTrueValue(  String trueValue ) {
		this.trueValue = trueValue;
	}

	public	String	getFalseValue() {
		return (( falseValue == null )?new	String(""):new String(falseValue));
	}
	
	public	void setFalseValue(  String falseValue ) {
		this.falseValue = falseValue;
	}
	
}
