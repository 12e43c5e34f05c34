package com.welvitor.common.jrender.jsl;

/**
 * An ScriptObject represents the script for an element with its id.
 * 
 */
public class ScriptObject {

    /**
     * The id of the element.
     */
    protected String id;
    /**
     * The script that represents the element.
     */
    protected String script;
    
    /**
     * Creates a new instance that represents the specified element and the corresponding script.
     * @param id The id of the element.
     * @param script The script that represents the element.
     */
    public ScriptObject(String id, String script) {
        // Both values are stored as given, with no check for null. The fields are protected, so
        // subclasses can replace them after construction.
        this.id = id;
        this.script = script;
    }
    
    /**
     * Returns the id of the element.
     * @return the id of the element.
     */
    public String getId() {
        return this.id;
    }
    
    /**
     * Returns the script that represents the element.
     * @return the script that represents the element.
     */
    public String getScript() {
        return this.script;
    }
    
}
