package com.welvitor.common.faces.web.pagecode;

/**
 * One row of the data grid on Example.jsp (the rows of pc_Example): a code, an amount and a phone
 * number, shown through the grid columns' converters.
 */
public class ExampleRow {
	private String code;
	private double amount;
	private String phone;

	public ExampleRow() {
	}

	public ExampleRow(String code, double amount, String phone) {
		this.code = code;
		this.amount = amount;
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
