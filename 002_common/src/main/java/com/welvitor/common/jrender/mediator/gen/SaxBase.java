/*
 * Base SAX handler that parses an XML document from a file path or a stream and keeps running
 * counts of errors and warnings for subclasses. Each Parse call builds a factory with external
 * general and parameter entities turned off, resets the counters, and passes itself to the parser
 * as the callback handler. It then prints the totals. Subclass callbacks read attributes through
 * the CheckAttribute helpers. When an attribute is missing or malformed, these fall back to a
 * default and add to the error count instead of throwing, so one bad attribute does not stop the
 * parse.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.jrender.mediator.ecore.EnumBoolean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

public class SaxBase extends HandlerBase
{
  protected int _Line;
  /**
   * Counts for the current parse; each Parse call resets them to zero, and the CheckAttribute
   * helpers raise the error count.
   */
  protected int _Warning;
  protected int _Error;
  protected String _XmlFileSource;

  public int getWarning()
  {
    return this._Warning;
  }

  public int getError()
  {
    return this._Error;
  }

  public String getXmlFileSource()
  {
    return this._XmlFileSource;
  }

  public void setXmlFileSource(String value)
  {
    this._XmlFileSource = value;
  }

  /**
   * Stores the path so getXmlFileSource reports the parsed file; configuration, parser and I/O
   * failures are rethrown unchanged to the caller.
   */
  protected final void Parse(String xmlFileSource)
    throws Exception
  {
    try
    {
      this._XmlFileSource = xmlFileSource;

      SAXParser saxParser = null;

      SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
      // do not resolve external entities
      saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      saxParser = saxParserFactory.newSAXParser();

      // Resetting the counters first keeps totals from an earlier parse on the same handler from
      // carrying over into this one.
      this._Error = 0;
      this._Warning = 0;
      this._Line = 1;

      saxParser.parse(new File(this._XmlFileSource), this);

      System.out.println("There were " + this._Error + " Errors.");

      if (this._Warning != 0)
        System.out.println("There were " + this._Warning + " Warnings.");
    }
    catch (ParserConfigurationException e)
    {
      throw e;
    }
    catch (SAXException e)
    {
      throw e;
    }
    catch (IOException e)
    {
      throw e;
    }
  }

  /**
   * Works like the path form but leaves _XmlFileSource untouched, so it still holds whatever was
   * set before.
   */
  protected final void Parse(InputStream xmlIs)
    throws Exception
  {
    try
    {
      SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
      // do not resolve external entities
      saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      SAXParser saxParser = saxParserFactory.newSAXParser();

      this._Error = 0;
      this._Warning = 0;
      this._Line = 1;

      saxParser.parse(xmlIs, this);

      System.out.println("There were " + this._Error + " Errors.");

      if (this._Warning != 0)
        System.out.println("There were " + this._Warning + " Warnings.");
    }
    catch (ParserConfigurationException e)
    {
      throw e;
    }
    catch (SAXException e)
    {
      throw e;
    }
  }

  /**
   * A missing attribute counts one error when mandatory, then yields defValue either way; a
   * present value, even an empty one, is returned as is.
   */
  public String CheckAttribute(AttributeList attrs, String attName, String defValue, boolean mandatory)
  {
    String value = attrs.getValue(attName);
    if ((value == null) && (mandatory))
    {
      this._Error += 1;
    }

    if (value == null)
      value = defValue;

    return value;
  }

  public int CheckAttributeInt(AttributeList attrs, String attName, int defValue, boolean mandatory)
  {
    // Passing null as the default lets absence show up here; a missing mandatory attribute is
    // counted once inside CheckAttribute, while text such as "12a" counts an error here and
    // returns defValue.
    String str = CheckAttribute(attrs, attName, null, mandatory);

    int number = defValue;

    if (str != null)
    {
      try
      {
        number = Integer.parseInt(str);
      }
      catch (NumberFormatException e)
      {
        this._Error += 1;
      }
    }

    return number;
  }

  public boolean CheckAttributeBool(AttributeList attrs, String attName, boolean defValue, boolean mandatory)
  {
    String str = CheckAttribute(attrs, attName, null, mandatory);

    boolean result = defValue;

    if (str != null)
    {
      // A null from EnumBoolean.getType means the text is not a recognised boolean, which counts
      // as an error and keeps defValue.
      Boolean bt = EnumBoolean.getType(str);
      if (bt != null)
        result = bt.booleanValue();
      else
        this._Error += 1;
    }

    return result;
  }
}
