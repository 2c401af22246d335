package bea.jolt.beans.swing11;

import bea.jolt.beans.JoltOutputEvent;
import bea.jolt.beans.JoltOutputListener;

import java.awt.Color;

public class JoltLabel
	extends	javax.swing.JLabel
    implements JoltOutputListener
{
    /*
      Label that shows the text value of a Jolt field taken from
      the JoltOutputEvents it receives.
      */
    private boolean			_debug = false;
    private String			_me	 = "JoltLabel";

    private	String		joltFieldName	= "";				//Tuxedo field name
    private int 		occurrence = 0;					// tuxedo occurrence
	
    public	JoltLabel()	{
	super();
	// The literal text "null" is stored, not a null reference, so an unconfigured label asks for a
	// field of that name.
	this.setJoltFieldName( "null" );
	this.setBackground(Color.lightGray);
	this.setSize(0,0);
    }
	
    /**
     * Handle a JoltOutputEvent. 
     */
    
    public	void serviceReturned(JoltOutputEvent ev) {
	// Occurrence is passed as is; unlike the input beans, no negative check is made here.
	String	text = ev.getTextValue(joltFieldName, occurrence);
	this.setText(text);
    }
	
    /*
     * property get/set functions 
     */
    public	void	setOccurrenceIndex( final int value ) {
	occurrence	= value;
    }
	
    public	int getOccurrenceIndex() {
	return occurrence;
    }	
	
    public	String	getJoltFieldName() {
	return joltFieldName;
    }
	
    public	void setJoltFieldName(  String joltFieldName ) {
	this.joltFieldName = joltFieldName;
    }

}
