/*
 * Turns a numeric string into an amount written in uppercase Chinese money digits, with unit
 * characters taken from odxc.
 */
package com.welvitor.crm.business.common.utils;

public class CfUtil {

	/*大写金额*/
	public String GetBigMoneyEx(String pValue) throws Exception
	{
		double S = Double.parseDouble(pValue);
		// Adds half a cent so that the truncation below rounds. For example, 1.5 becomes 1.505,
		// which gives integer 1 and Point 50.
		S = S+0.005;
		String Result = "";
		String odxs = "零壹贰叁肆伍陆柒捌玖" ;
		String odxc = "分角圆拾佰仟万拾佰仟亿拾佰仟万拾佰仟亿拾佰仟";
		try{
			int integer = new Double(S).intValue();
			int Point = (int)(100 *(S - (double)(integer)));
			if(integer == 0)
			Result = "零圆";

			int i = 1;
			while(integer > 0)
			{
				int ormb = integer%10;
				String temp1 = odxs.substring(ormb,ormb + 1);
				// Integer digits start at index 2 of odxc, so the ones digit gets 圆, the tens
				// digit gets 拾, and so on.
				String temp2 = odxc.substring(i + 1,i + 2);
				Result = temp1 + temp2 + Result;
				integer = integer/10;
				i ++;
			}
			int ormb = Point/10;
			for(i = 1;i >-1; i--)
			{
				String temp1 = odxs.substring(ormb,ormb+1);
				String temp2 = odxc.substring(i,i + 1);
				Result = Result + temp1 + temp2;
				ormb = Point % 10;
			}
			return Result;
		}catch(Exception se)
		{
			throw se;
		}				
	}
}
