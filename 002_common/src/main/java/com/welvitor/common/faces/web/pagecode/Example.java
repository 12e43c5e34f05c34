package com.welvitor.common.faces.web.pagecode;

import com.welvitor.common.faces.components.UIClientData;
import com.welvitor.common.faces.helper.converter.DateTimeConverterEx;
import com.welvitor.common.faces.helper.converter.MaskConverter;
import com.welvitor.common.faces.helper.converter.NumberConverterEx;
import com.welvitor.common.faces.helper.validator.ConstraintValidator;
import com.welvitor.common.faces.helper.validator.DateTimeRangeValidator;
import com.welvitor.common.faces.helper.validator.DoubleRangeValidatorEx;
import com.welvitor.common.faces.helper.validator.LongRangeValidatorEx;

import java.util.Date;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

/**
 * Example page code of Example.jsp (managed bean pc_Example): the client data model of the page,
 * the clientData action listener and the scriptCollector hooks, each recording that it ran; the
 * rows of the data grid, the values of the inputs with the converters and validators the page
 * attaches from here (created by their ids in faces-config.xml), and the button last clicked;
 * the file last uploaded (its content as Base64 text, its name and content type).
 * The converters are typed Converter, so the client model leaves them out.
 */
public class Example {
	private String name = "Zhang San";
	private double price = 1234.5;
	private String city = "SH";
	private SelectItem[] cities = { new SelectItem("BJ", "Beijing"), new SelectItem("SH", "Shanghai") };
	private String diff;
	private String hooks = "";
	private ExampleRow[] rows = { new ExampleRow("A100", 1200.5, "13800138000"), new ExampleRow("B200", 80, "13900139000"),
			new ExampleRow("C300", 15, "13700137000") };
	private String code = "A100";
	private String phone = "13800138000";
	private double amount = 99.5;
	private long quantity = 5;
	private Date start = new Date(1714555800000L); // 2024-05-01 09:30 GMT
	private String staff = "Zhang San";
	private String org = "Head office";
	private String clicked = "";
	private String upload;
	private String fileName;
	private String contentType;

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

	public ExampleRow[] getRows() {
		return rows;
	}

	public void setRows(ExampleRow[] rows) {
		this.rows = rows;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public long getQuantity() {
		return quantity;
	}

	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public String getStaff() {
		return staff;
	}

	public void setStaff(String staff) {
		this.staff = staff;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	/** The content of the uploaded file, as Base64 text. */
	public String getUpload() {
		return upload;
	}

	public void setUpload(String upload) {
		this.upload = upload;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/** The button whose click reached the bean in this request. */
	public String getClicked() {
		return clicked;
	}

	/** The values as the model holds them after the converters ran, e.g. the phone without its mask. */
	public String getModelValues() {
		return "code=" + code + " phone=" + phone + " amount=" + amount + " quantity=" + quantity + " start=" + start.getTime();
	}

	/** Phone numbers shown as 138-0013-8000; the mask is removed again on submit. */
	public Converter getPhoneConverter() {
		MaskConverter converter = (MaskConverter) converter("MaskConverter");
		converter.setMask("###-####-####");
		converter.setAsis(true);
		return converter;
	}

	public Converter getAmountConverter() {
		NumberConverterEx converter = (NumberConverterEx) converter("NumberConverterEx");
		converter.setPattern("#,##0.00");
		return converter;
	}

	public Converter getStartConverter() {
		DateTimeConverterEx converter = (DateTimeConverterEx) converter("DateTimeConverterEx");
		converter.setPattern("yyyy-MM-dd HH:mm");
		return converter;
	}

	public void validateCode(FacesContext context, UIComponent input, Object value) {
		ConstraintValidator validator = (ConstraintValidator) validator(context, "ConstraintValidator");
		validator.setRegex("AlnumOnly");
		validator.validate(context, input, value);
	}

	public void validateAmount(FacesContext context, UIComponent input, Object value) {
		DoubleRangeValidatorEx validator = (DoubleRangeValidatorEx) validator(context, "DoubleRangeValidatorEx");
		validator.setMinimum(0);
		validator.setMaximum(10000);
		validator.validate(context, input, value);
	}

	public void validateQuantity(FacesContext context, UIComponent input, Object value) {
		LongRangeValidatorEx validator = (LongRangeValidatorEx) validator(context, "LongRangeValidatorEx");
		validator.setMinimum(1);
		validator.setMaximum(99);
		validator.validate(context, input, value);
	}

	/** From 2000-01-01 to 2030-12-31 (GMT). */
	public void validateStart(FacesContext context, UIComponent input, Object value) {
		DateTimeRangeValidator validator = (DateTimeRangeValidator) validator(context, "DateTimeRangeValidator");
		validator.setMinimum(new Date(946684800000L));
		validator.setMaximum(new Date(1924991999000L));
		validator.validate(context, input, value);
	}

	private static Object converter(String name) {
		return FacesContext.getCurrentInstance().getApplication().createConverter("com.welvitor.common.faces." + name);
	}

	private static Object validator(FacesContext context, String name) {
		return context.getApplication().createValidator("com.welvitor.common.faces." + name);
	}

	/** The action of the submit button. */
	public String submit() {
		clicked = "submit";
		return null;
	}

	/** The action listener of the other buttons: records the id of the button clicked. */
	public void onClick(ActionEvent event) {
		clicked = event.getComponent().getId();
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
