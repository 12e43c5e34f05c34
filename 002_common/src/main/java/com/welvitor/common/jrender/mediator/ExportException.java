package com.welvitor.common.jrender.mediator;

/**
 * Thrown when an export is refused.
 */
public class ExportException extends Exception
{
    /**
     * Checked exception, so callers must catch or declare it.
     */
    public ExportException()
    {
        super();
    }

    public ExportException(String message)
    {
        super(message);
    }
}
