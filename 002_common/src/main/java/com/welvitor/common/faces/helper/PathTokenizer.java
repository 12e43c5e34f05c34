package com.welvitor.common.faces.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.faces.el.ReferenceSyntaxException;

/**
 * Splits a dotted path such as "a.b.c" into its parts.
 */
public class PathTokenizer {
	 protected String path = null;
	    protected String[] tokens = null;

	    /**
	    Intialize and Tokenize the path if provided
	    */
	    public PathTokenizer(String path) {

	        this.path = path;

	        // process the tokens at this time
	        if(this.path != null) {

	            tokenize();
	        }
	    }

	    /**
	    Tokenize, now
	    */
	    protected void tokenize() {

	        // process the tokens at this time
	        StringTokenizer st = new StringTokenizer(this.path, ".");

	        // StringTokenizer skips empty parts, so "a..b" gives a and b, and leading or trailing
	        // dots add nothing.
	        List l = new ArrayList();

	        while(st.hasMoreTokens()) {

	            String token = st.nextToken();
	            l.add(token);
	        }

	        // insert the tokens
	        this.tokens = new String[l.size()];

	        // insert
	        for(int j=0; j<l.size(); j++) {

	            this.tokens[j] = (String)l.get(j);
	        }

	    }


	    public String getPathToLastObject() {

	        // "a.b.c" gives "a.b". A path without a dot is returned whole.
	        int i = this.path.lastIndexOf('.');

	        if (i != -1)
	            return this.path.substring(0, i);
	        else
	            return this.path;
	    }

	    /**
	    The root is the first token of the path.
	    */
	    public String getRoot() {

	        if(this.tokens == null)
	            this.tokenize();

	        // A path that is empty or only dots yields no tokens, so this throws
	        // ArrayIndexOutOfBoundsException.
	        return this.tokens[0];
	    }

	    /**
	    Return all the current tokens
	    */
	    public String[] getTokens() {

	        // tokenize lazily if not done yet
	        if(this.tokens == null)
	            this.tokenize();


	        return this.tokens;
	    }

	    /**
	    Get at the unparsed raw string;
	    */
	    public String getPath() {
	        return this.path;
	    }

	    public void setPath(String path) {
	        this.path = path;
	        this.tokens = null;
	    }

	   public String getLastToken() {
	    // without a dot the whole path is the last token
	   if (path.indexOf('.') == -1) {
  	       return path;
  	    } else{ 
  	       // "a.b.c" gives "c". A trailing dot gives an empty string.
  	       return path.substring(path.lastIndexOf('.') + 1, path.length());
  	    }
	    }

	  /**
	   * "#{a.b}" gives "a.b", and values not starting with '#' come back unchanged. An empty
	   * string or a lone "#" throws StringIndexOutOfBoundsException instead.
	   */
	  public static String getStrippedValueString (String value) throws ReferenceSyntaxException
	  {
		if (value == null)
		{
		    return null;
		}
	
		boolean bracketBroken = false;
	
		if ('#' == value.charAt(0))
		{
		    // "#x" and "#{a" both end in ReferenceSyntaxException.
		    if ('{' != value.charAt(1))
		    {
		        // exception
		        bracketBroken = true;
		    }
		    else
		    if ('}' != value.charAt(value.length()-1))
		    {
		        // exception
		        bracketBroken = true;
		    }
		    else
		    {
		        value = value.substring(2,value.length()-1);
		    }
		}
	    
		if (bracketBroken) throw new ReferenceSyntaxException();
		return value;
	   }
}
