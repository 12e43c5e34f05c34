package com.welvitor.common.faces.web.pagecode;

import com.welvitor.common.faces.components.UIClientData;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

/**
 * Example page code of Example.jsp (managed bean pc_Example): the client data model of the page,
 * the clientData action listener and the scriptCollector hooks. Each records that it ran.
 */
public class Example {
	private String name = "Zhang San";
	private double price = 1234.5;
	private String city = "SH";
	private SelectItem[] cities = { new SelectItem("BJ", "Beijing"), new SelectItem("SH", "Shanghai") };
	private String diff;
	private String hooks = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public SelectItem[] getCities() {
		return cities;
	}

	/** The diff that the last submit posted, as the clientData listener received it. */
	public String getDiff() {
		return diff;
	}

	/** The scriptCollector hooks that ran in this request, in order. */
	public String getHooks() {
		return hooks;
	}

	public void onDiff(ActionEvent event) {
		diff = ((UIClientData) event.getComponent()).getDiffStr();
	}

	public void decode(FacesContext context) {
		hooks += "decode ";
	}

	public void preRender(FacesContext context) {
		hooks += "preRender ";
	}

	public void postRender(FacesContext context) {
		hooks += "postRender ";
	}
}
