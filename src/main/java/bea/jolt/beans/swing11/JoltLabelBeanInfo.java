/*
 * Supplies builder tools with the JavaBeans description of JoltLabel: display name, 16x16 icon,
 * the inherited JLabel information, two properties and five methods. One of those methods is
 * serviceReturned, which takes a JoltOutputEvent. Class objects are resolved by name through
 * loadClass and kept in the static caches at the end. The parent and beanClass constants fill
 * those caches during class initialization. A localized description for serviceReturned is read
 * from a resource bundle, with a built-in fallback text.
 */
package bea.jolt.beans.swing11;

import bea.jolt.beans.utils.JoltBeanUtil;

import java.beans.PropertyDescriptor;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class JoltLabelBeanInfo extends java.beans.SimpleBeanInfo {
    
    // parent bean -- needed to access bean properties
    private final static Class parent = (JoltLabelBeanInfo.jLabelClass == null)?
        (JoltLabelBeanInfo.jLabelClass=loadClass("javax.swing.JLabel")):JoltLabelBeanInfo.jLabelClass;

    // this bean -- needed to access the property get/set methods
    private final static Class beanClass =
        (JoltLabelBeanInfo.joltLabelClass == null)?
        (JoltLabelBeanInfo.joltLabelClass=loadClass("bea.jolt.beans.swing11.JoltLabel")):
            JoltLabelBeanInfo.joltLabelClass;

    private static final String _me	= "JoltLabelBeanInfo";

    /**
     * The display name is the label builders show for the bean.
     */
    public java.beans.BeanDescriptor getBeanDescriptor() {
	java.beans.BeanDescriptor	result;

	result = new java.beans.BeanDescriptor( beanClass );
	result.setDisplayName( "Jolt Label" );
	return result;
    }

    public java.awt.Image getIcon(int iconKind) {
	if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) {
	    // Only the 16x16 colour icon exists; other kinds get null.
	    return loadImage("Label.gif");
	} else {
	    return null;
	}
    }
    
    public	java.beans.BeanInfo[] getAdditionalBeanInfo() {
    	try {
	    java.beans.BeanInfo[]	bi = new java.beans.BeanInfo[1];
	    // This resolves the same JoltLabel class as beanClass through the cache. Its superclass,
	    // JLabel, supplies the inherited properties that builders merge with the two listed here.
	    bi[0] = java.beans.Introspector.getBeanInfo(
		((joltLabelClass == null)?
	(joltLabelClass=loadClass("bea.jolt.beans.swing11.JoltLabel")):joltLabelClass).
													getSuperclass());
	    return bi;
        } catch (java.beans.IntrospectionException e) {
            // IntrospectionException is checked and cannot be declared here, so it becomes an
            // Error.
            throw new Error(e.toString());
        }			
    }
    
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {	
    	try {	    
            java.beans.PropertyDescriptor pd1 = 
		new java.beans.PropertyDescriptor("joltFieldName" , 
						  beanClass );
	    // The field name is edited through ElementEditor, cached after its first load.
	    pd1.setPropertyEditorClass(
		(elementEditorClass == null)?
		(elementEditorClass = loadClass(
		    "bea.jolt.beans.ElementEditor")):
		    elementEditorClass);
	    pd1.setDisplayName("JoltFieldName");
	    pd1.setShortDescription("Jolt Field Name");	    

            // Maps to getOccurrenceIndex and setOccurrenceIndex on JoltLabel. If either descriptor
            // fails, the catch returns null for all properties.
            java.beans.PropertyDescriptor pd2 = 
		new java.beans.PropertyDescriptor("occurrenceIndex" , 
						  beanClass );
	    pd2.setDisplayName("OccurrenceIndex");
	    pd2.setShortDescription("field occurrence index");	    
            PropertyDescriptor rv[] = {pd1, pd2};
            return rv;
    	} catch (Exception	e) {
            return null;
    	}
    }
    
    public java.beans.MethodDescriptor[] getMethodDescriptors() {
	java.beans.MethodDescriptor methods[]	= null;
		
	java.util.Vector	_methods	= new java.util.Vector();
	
	boolean		generateEncoding = true;
	boolean		dontGenerateEncoding = false;
		
		try {
		
			// A one-element array holds the description, so the value can come from the bundle or
			// from the fallback below.
			String	serviceDescription[]	= new String[1];

			try {
				// The US locale is fixed here, so the default locale never changes which text is
				// chosen.
				serviceDescription[0]	= ResourceBundle.getBundle( "bea.jolt.beans.utils.JoltBeansResources", Locale.US )
												.getString( "AwtBeanInfoServiceReturned" );
			} catch ( MissingResourceException e ) {
				// MissingResourceException covers both a missing bundle and a missing key; either
				// way this default text is used.
				serviceDescription[0]	= "Jolt - Handle a service returned event";
			}

			// The parameter type matches the serviceReturned(JoltOutputEvent) signature, which
			// generateMethodDescriptor needs to find the method.
			Class	 	paramEvent[]	= new Class[1];
			paramEvent[0]	= (joltOutputEventClass == null)?
				(joltOutputEventClass = loadClass("bea.jolt.beans.JoltOutputEvent")):
				    joltOutputEventClass;
				    		
			String		paramEventName[]		= new String[1];
			paramEventName[0]	= "JoltOutputEvent";
			
			// Describing serviceReturned exposes the handler for JoltOutputEvents as a method
			// builders can list.
			_methods.addElement(
				JoltBeanUtil.generateMethodDescriptor(
					"serviceReturned", 
					beanClass, 
					paramEvent, 
					paramEventName, 
					serviceDescription[0],
					"JoltOutputEvent", 
					generateEncoding 
				)
			);			
		
			_methods.addElement(
				JoltBeanUtil.generateMethodDescriptor(
					"getOccurrenceIndex", 
					beanClass, 
					null,
					null,
					"Jolt-int getOccurenceIndex()",
					"int", 
					dontGenerateEncoding 
				)
			);			
		
			Class	 	paramIndex[] = new Class[1];
			paramIndex[0] = Integer.TYPE;
			String		paramIndexName[] = new String[1];
			paramIndexName[0] = "field index";
			
			// Setters, including serviceReturned, pass true as the final argument; getters pass
			// false.
			_methods.addElement(
				JoltBeanUtil.generateMethodDescriptor(
					"setOccurrenceIndex", 
					beanClass, 
					paramIndex,
					paramIndexName,
					"Jolt-void setOccurenceIndex(int)",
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
					"Jolt-setJoltFieldName()",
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
					"Jolt - String getJoltFieldName()",
					"String", 
					dontGenerateEncoding
				)
			);	
		
		} catch (Exception  e) { 
			// A failure drops the descriptors already built, and null is returned.
			System.out.println(_me + "- Exception " + e.toString());
			return  null; }
		
	// copy the collected descriptors into an array
	methods = new java.beans.MethodDescriptor[_methods.size()];
	// The returned array keeps the order in which descriptors were appended.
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
	    // ClassNotFoundException becomes an unchecked error, so loadClass can run inside the
	    // static initializers above.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }    	    
		
    /**
     * These caches have no initializers, so classes stored by the parent and beanClass
     * initializers survive class initialization.
     */
    static Class	jLabelClass;
    static Class	joltLabelClass;
    static Class	elementEditorClass;
    static Class	joltOutputEventClass;
    static Class	stringClass;

}
