package com.welvitor.common.faces.taglib;

import com.welvitor.common.faces.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * JSP tag for the time picker, placed inside an inputText with a date-time converter: the spinner's
 * increments in hours, minutes and seconds.
 */
public class TimePickerTag extends UIComponentTag
{
    private String hourIncrement, minuteIncrement, secondIncrement;

    public void setHourIncrement(String hourIncrement) {this.hourIncrement = hourIncrement;}
    public void setMinuteIncrement(String minuteIncrement) {this.minuteIncrement = minuteIncrement;}
    public void setSecondIncrement(String secondIncrement) {this.secondIncrement = secondIncrement;}

    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("TimePicker");}
    public String getComponentType() {return("com.welvitor.common.faces.component.html_extend.HtmlTimePicker");}

    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        // A value reference such as "#{bean.x}" becomes a value binding, a literal the value itself.
        TagUtil.overrideProperty(component, "hourIncrement", hourIncrement, Integer.class);
        TagUtil.overrideProperty(component, "minuteIncrement", minuteIncrement, Integer.class);
        TagUtil.overrideProperty(component, "secondIncrement", secondIncrement, Integer.class);
    }
}
