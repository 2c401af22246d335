/*
 * A Swing combo box that reports its selected item as the text of a Jolt field occurrence. It
 * listens to its own item events, wraps the selected item in a JoltInputEvent and keeps that event
 * for getJoltInputEvent. It then passes the event, with the registered JoltInputListeners, to
 * JoltBeanUtil.notifyListeners. The items property fills the box from a string array.
 */
package bea.jolt.beans.swing11;

import bea.jolt.JoltException;
import bea.jolt.beans.JoltInputEvent;
import bea.jolt.beans.JoltInputListener;
import bea.jolt.beans.utils.JoltBeanUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class JoltChoice	
	extends	javax.swing.JComboBox
						implements ItemListener
{
	/*
		Combo box that reports the selected text value for a Jolt field
		to registered JoltInputListeners whenever the selection changes.
	*/
	private boolean			_debug = false;	
	private String			_me	 = "JoltChoice";	

	private	String		joltFieldName	= "";				// Jolt field name
	private int 		position = 0;	// tuxedo occurrence
	private String[]	selectedItems = null; 	
	private	JoltInputEvent		joltInputEvent = null;
		

	public	JoltChoice()	{	
		super(); 
		// Self-registration routes every selection change, including those caused by setItems,
		// through itemStateChanged.
		this.addItemListener( this );
	}	

	public	JoltInputEvent		getJoltInputEvent() {
		return	joltInputEvent;
	}
	
	public 	void itemStateChanged( ItemEvent e )
	{
		// A negative occurrence aborts with an unchecked JoltException before the stored event is
		// replaced.
		if (position < 0)
			throw new JoltException("Illegal Occurrence!");

		
		// The state change in e is not checked, so a deselect and a select both notify, each
		// carrying the item selected now. The cast needs String items, which setItems supplies.
		String		text	= (String)this.getSelectedItem();
		
		joltInputEvent = new JoltInputEvent(
				this, joltFieldName, text, position);
		JoltBeanUtil.notifyListeners( this, eventListeners, joltInputEvent );			
	}

	/*
	*  event registration and maintenance
	*/
	private Vector eventListeners = new Vector();		

	public synchronized void addJoltInputListener(JoltInputListener l) {
		// A listener that is already present is ignored, so each is notified once; add and remove
		// are synchronized with each other.
		if (eventListeners.contains(l)) return;
		eventListeners.addElement(l);
	}

	public synchronized void removeJoltInputListener(JoltInputListener l) {
		if (eventListeners.contains(l))
			eventListeners.removeElement(l);
	}
	
	/*
	 * property get/set functions 
	 */
	public	void	setOccurrenceIndex( final int value ) {
		position	= value;
	}
	
	public	int getOccurrenceIndex() {
		return position;
	}	
	
	public	String	getJoltFieldName() {
		return new	String(joltFieldName);
	}
	
	public	void setJoltFieldName(  String joltFieldName ) {
		this.joltFieldName = joltFieldName;
	}

	public	String[] getItems()  throws CloneNotSupportedException {
		if (selectedItems == null) return null;	
		// Returns a clone, so callers cannot alter the stored array's slots; null before any
		// setItems.
		return  (String[])selectedItems.clone();
	}

	/**
	 * Keeps the caller's array by reference, then rebuilds the box from it in array order; for
	 * example, {"A","B"} yields two entries. The items array must be non-null.
	 */
	public	void setItems(  String[]	items ) {
		this.selectedItems = items;
		this.removeAllItems();
		for ( int i = 0; i < items.length; i++ )
			this.addItem( items[i] );
	}
}
