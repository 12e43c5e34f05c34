/*
 * Loads a properties file, lets callers read, set, add to or remove values, and writes the file
 * back to the path it came from. Open must run first, because every other method uses the _Prop
 * and _PropertiesFilePath fields that it sets.
 */
package com.welvitor.common.jrender.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class PropertiesUtil
{
    protected Properties _Prop = null;
    protected String _PropertiesFilePath;

    public void Open(String path) throws IOException
    {
        _PropertiesFilePath = path;
        _Prop = new Properties();
        FileInputStream in = new FileInputStream(_PropertiesFilePath);
        try
        {
            _Prop.load(in);
        }
        finally
        {
            in.close();
        }
    }

    /**
     * Overwrites the file given to Open, with no header comment.
     */
    public void Save() throws IOException
    {
        FileOutputStream out = new FileOutputStream(_PropertiesFilePath);
        try
        {
            _Prop.store(out,null);
        }
        finally
        {
            out.close();
        }
    }

    public String getProperty(String name)
    {
        return _Prop.getProperty(name);
    }

    /**
     * Treats the value as a space-separated list: a missing key gets newValue, and otherwise
     * newValue is appended after a space unless it already occurs anywhere in the current value.
     */
    public void AddProperty(String name, String newValue)
    {
        String curValue = _Prop.getProperty(name);
        if (curValue == null)
        {
            _Prop.setProperty(name,newValue);
            return;
        }
        else if (curValue.indexOf(newValue) == -1)
        {
            curValue = new StringBuffer(String.valueOf(curValue)).append(" ").append(newValue).toString();
            _Prop.setProperty(name,curValue);
        }
    }

    public void SetProperty(String name, String newValue)
    {
        _Prop.setProperty(name,newValue);
    }

    public void DeleteProperty(String name)
    {
        _Prop.remove(name);
    }

    /**
     * Cuts out only the first occurrence of value and leaves its spaces, so removing "b" from "a b
     * c" leaves "a  c".
     */
    public void DeleteProperty(String name, String value)
    {
        String curValue = _Prop.getProperty(name);
        if (curValue == null)
        {
            return;
        }
        else
        {
            int index = curValue.indexOf(value);
            if (index == -1)
            {
                return;
            }
            else
            {
                curValue = new StringBuffer(String.valueOf(curValue.substring(0, index))).append(curValue.substring(index + value.length())).toString();
                _Prop.setProperty(name,curValue);
                return;
            }
        }
    }
}
