/*
 * Describes JoltCheckbox to JavaBeans builder tools: its icon, the inherited JCheckBox
 * information, the JoltInput event set, five properties and five methods. Classes are loaded by
 * name through loadClass and cached in the static fields at the bottom, each filled on first use
 * by a null-check-then-assign expression. Each descriptor method builds its result anew per call.
 * The event, property and method methods return null when building fails, while
 * getAdditionalBeanInfo turns failure into an Error.
 */
package bea.jolt.beans.swing11;

import bea.jolt.beans.utils.JoltBeanUtil;

import java.beans.PropertyDescriptor;

public class JoltCheckboxBeanInfo
    extends java.beans.SimpleBeanInfo
{	  
    // parent bean -- needed to access bean properties
    private final static Class parent = (JoltCheckboxBeanInfo.jCheckBoxClass == null)?
        (JoltCheckboxBeanInfo.jCheckBoxClass=loadClass("javax.swing.JCheckBox")):JoltCheckboxBeanInfo.jCheckBoxClass;

    // this bean -- needed to access the property get/set methods
    final Class beanClass = (joltCheckboxClass == null)?
	(joltCheckboxClass=loadClass("bea.jolt.beans.swing11.JoltCheckbox")):
	    joltCheckboxClass;
    
    public java.awt.Image getIcon(int iconKind) {
	// Only the 16x16 colour icon is supplied; any other kind returns null, meaning no icon.
	if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) {
	    return loadImage("Checkbox.gif");
	} else {
	    return null;
	}
    }
    
    public	java.beans.BeanInfo[] getAdditionalBeanInfo() {
	try {
	    java.beans.BeanInfo[]	bi = new java.beans.BeanInfo[1];
	    // Introspecting the superclass, JCheckBox, lets tools merge the standard Swing properties
	    // and events with the Jolt ones described here.
	    bi[0] = java.beans.Introspector.getBeanInfo(
		beanClass.getSuperclass());
	    return bi;
	} catch (java.beans.IntrospectionException e) {
	    // IntrospectionException is checked and this override cannot declare it, so it is rethrown
	    // wrapped in an Error.
	    throw new Error(e.toString());
	}			
    }
        
    public java.beans.EventSetDescriptor[] getEventSetDescriptors() {

	try {
	    java.beans.EventSetDescriptor	result;
    
	    // This constructor looks for addJoltInputListener and removeJoltInputListener on the bean
	    // and for dataChanged on JoltInputListener. If that lookup fails, the null returned below
	    // leaves event discovery to the introspector's own analysis.
	    result = new java.beans.EventSetDescriptor(
		beanClass, "JoltInput",
		(joltInputListenerClass == null)?
		(joltInputListenerClass = loadClass(
		    "bea.jolt.beans.JoltInputListener")):
		    joltInputListenerClass,
		"dataChanged");
	    result.setDisplayName( "Input data changed" );
	    return new java.beans.EventSetDescriptor [] {result};
	} catch(java.beans.IntrospectionException	e) {
	    return null;
	}
    }
    
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
	try {	    			
       	    // Each name maps to an accessor pair by bean naming; for example, occurrenceIndex maps
       	    // to getOccurrenceIndex and setOccurrenceIndex. A missing accessor throws, and the
       	    // catch below then returns null for the whole array.
       	    java.beans.PropertyDescriptor pd1 = 
		new java.beans.PropertyDescriptor("joltFieldName" , beanClass );
	    pd1.setDisplayName("JoltFieldName");
 	    pd1.setShortDescription("Jolt Field Name");
 	    			
	    // The joltFieldName property gets ElementEditor as its editor, loaded and cached like the
	    // other classes.
	    pd1.setPropertyEditorClass(
		(elementEditorClass == null)?
		(elementEditorClass = loadClass(
		    "bea.jolt.beans.ElementEditor")):
		    elementEditorClass);
	    java.beans.PropertyDescriptor pd2 = 
		new java.beans.PropertyDescriptor(
		    "occurrenceIndex" , beanClass );
	    pd2.setDisplayName("OccurenceIndex");
	    pd2.setShortDescription("field occurrence index" );			
    		
	    java.beans.PropertyDescriptor pd3 = 
		new java.beans.PropertyDescriptor(
		    "falseValue" , beanClass );
	    pd3.setDisplayName("FalseValue");
 	    pd3.setShortDescription("False Value");	    	   

	    java.beans.PropertyDescriptor pd4 = 
		new java.beans.PropertyDescriptor(
		    "trueValue" , beanClass );
	    pd4.setDisplayName("TrueValue");
 	    pd4.setShortDescription("True Value");

    		
	    // A null write method makes joltInputEvent read-only; it shows the last event that
	    // itemStateChanged built.
	    java.beans.PropertyDescriptor pd5 = 
		new java.beans.PropertyDescriptor(
		    "joltInputEvent" , 
		    beanClass , "getJoltInputEvent" , null );
 	    pd5.setDisplayName("Current JoltInputEvent");
    
 	    PropertyDescriptor rv[] = {pd1, pd2, pd3, pd4, pd5};
 	    return rv;
 	} catch (Exception	e) {
            return null;
 	}
    }
        
    public java.beans.MethodDescriptor[] getMethodDescriptors() {
	java.beans.MethodDescriptor methods[]	= null;
		
	java.util.Vector	_methods	= new java.util.Vector();
	// The last argument to generateMethodDescriptor is true for the setters and false for the
	// getters.
	boolean		generateEncoding = true;
	boolean		dontGenerateEncoding = false;		

	try {
		// Descriptors are appended in this order and copied into the returned array in the same
		// order.
		_methods.addElement(
			JoltBeanUtil.generateMethodDescriptor(
				"getJoltInputEvent", 
				beanClass, 
				null, 
				null, 
				"Get the current JoltInputEvent", 
				"bea.jolt.beans.JoltInputEvent",
				dontGenerateEncoding
			)
		);	
		
		_methods.addElement(
			JoltBeanUtil.generateMethodDescriptor(
				"getOccurrenceIndex", 
				beanClass, 
				null, 
				null, 
				"Get the occurence index", 
				"int",
				dontGenerateEncoding
			)
		);	
		
		Class	 	paramIndex[] = new Class[1];
		paramIndex[0] = Integer.TYPE;
		String		paramIndexName[] = new String[1];
		paramIndexName[0] = "field index";
		_methods.addElement(
			JoltBeanUtil.generateMethodDescriptor(
				"setOccurrenceIndex", 
				beanClass, 
				paramIndex, 
				paramIndexName, 
				"Set the occurence index", 
				"int",
				generateEncoding
			)
		);	
	
		Class	 	paramName[] = new Class[1];
		paramName[0] = (stringClass == null)?
			(stringClass=loadClass("java.lang.String")):stringClass;
		String		paramNameNames[] = new String[1];
		paramNameNames[0] = "field name";
		_methods.addElement(
			JoltBeanUtil.generateMethodDescriptor(
				"setJoltFieldName", 
				beanClass, 
				paramName, 
				paramNameNames, 
				"Set the Jolt field name", 
				"String",
				generateEncoding
			)
		);	
		    	    
		_methods.addElement(
			JoltBeanUtil.generateMethodDescriptor(
				"getJoltFieldName", 
				beanClass, 
				null, 
				null, 
				"Get the Jolt field name", 
				"String",
				dontGenerateEncoding
			)
		);	    	    
			
	} catch (Exception  e) { 
		// On any failure, descriptors already collected are dropped and null is returned.
		System.out.println("_me - Exception " + e.toString());
		return  null; }

    	// copy the collected descriptors into an array
	methods = new java.beans.MethodDescriptor[_methods.size()];
	_methods.copyInto(methods);		
	return methods;
    }
		
    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
     
    static Class loadClass(String name) {
      try {
	return Class.forName(name);
      } catch (ClassNotFoundException e) {
	// Turning ClassNotFoundException into an unchecked error lets loadClass sit inside field
	// initializers and expressions with no try block.
	throw new NoClassDefFoundError(e.getMessage());
      }
    }    	    
		
    /**
     * Class caches start as null and are each set by the first expression that needs them.
     */
    static Class	jCheckBoxClass;
    static Class	joltCheckboxClass;
    static Class	joltInputListenerClass;
    static Class	elementEditorClass;
    static Class	stringClass;

}
