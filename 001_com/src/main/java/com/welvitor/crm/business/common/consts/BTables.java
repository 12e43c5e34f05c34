/*
 * Defines string constants for column names, grouped into nested static classes so that callers
 * write BTables.PROD_INST.state_cd instead of a bare literal. Nothing runs here beyond static
 * initialization: each key is a string literal, and many groups also build a TABLE_FIELDS array
 * from their own keys. Most keys equal their string, but several are renamed (property_cust_id
 * holds "owner_cust_id", for example), and one Java name can hold different strings in different
 * groups, so callers must go by the value, not the name. Java copies final String constants into
 * every class that uses them, so changing a value means recompiling those classes too.
 */
package com.welvitor.crm.business.common.consts;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every member is a
 * static nested class reached as BTables.NAME.
 */
public class BTables {

	/**
	 * Private and empty, so no code outside BTables can create an instance; the nested classes are
	 * static and never need one.
	 */
	private BTables(){
	}
	/**
	 * Mixes two sets of keys: role and element settings (role limits, element type, include flag,
	 * time limits and amount ranges), then a block of ordering and operator keys whose names and
	 * strings mostly recur in PRODUCT_RELATION. Several Java names here differ from their strings,
	 * which matters wherever code compares column names as raw text.
	 */
	public static class OFFER_PROD_REL {
		/**
		 * The key is offer_detail_id but the string is "offer_prod_rela_id", the same string
		 * OFFER_PROD_SERVICE_REL.offer_prod_rela_id holds. OFFER_PROD_ATTR_REL.offer_detail_id
		 * holds "offer_detail_id" instead, so the two offer_detail_id keys are not
		 * interchangeable.
		 */
		public static final String offer_detail_id ="offer_prod_rela_id";
		public static final String seq ="seq";
		/**
		 * offer_id resolves to "prod_offer_id", matching the prod_offer_id keys of PROD_OFFER and
		 * the instance groups. It does not match the "offer_id" string held by
		 * PRODUCT_OFFER_RELATION_GROUP.offer_id and PRODUCT_OFFER_BUREAU.offer_id.
		 */
		public static final String offer_id="prod_offer_id";
		/**
		 * Holds "role_cd", the same string as OFFER_PROD_REL_ROLE.comp_role_id and
		 * PROD_OFFER_RELA.comp_role_id; PROD_OFFER_AUTO_REL.comp_role_id holds "comp_role_id"
		 * instead.
		 */
		public static final String comp_role_id="role_cd";
		/**
		 * role_min_num and role_max_num resolve to "min_count" and "max_count". The keys with the
		 * same names in PROD_OFFER_RELA resolve to "role_min_num" and "role_max_num", so code that
		 * copies values between the two groups must map the strings, not the Java names.
		 */
		public static final String role_min_num="min_count";
		public static final String role_max_num="max_count";
		public static final String element_type="element_type";
		public static final String include_flag="include_flag";
		/**
		 * element_id holds "product_id", so it names the same string as PRODUCT.product_id and the
		 * product_id keys of the instance groups.
		 */
		public static final String element_id="product_id";
		public static  final String element_desc = "element_desc";
		/**
		 * time_limit_type and end_time also appear in PROD_OFFER_RELA with the same strings.
		 */
		public  static final String time_limit_type ="time_limit_type";
		public static final String end_time="end_time";
		/**
		 * object_amount_start and object_amount_end form a start and end pair; no rule between
		 * their values is kept by these constants.
		 */
		public static final String object_amount_start ="object_amount_start";
		public static final String object_amount_end="object_amount_end";
		/**
		 * rela_type and join_max_count also appear with equal strings in
		 * PRODUCT_OFFER_RELATION_GROUP.
		 */
		public static final String rela_type="rela_type";
		public static final String join_max_count="join_max_count";
		public static final String pricing_object_id="pricing_object_id";
		public static final String send_bill="send_bill";
		public  static final String group_opt = "group_opt";
		public static final String state="state";
		
		/**
		 * From here on come the ordering and operator keys. order_id, party_id, party_role_id,
		 * oper_region_id, oper_date, ord_action_type, ord_no, cancel_ord_no, event_seq,
		 * cancel_event_seq and operation_flag hold the same strings in PRODUCT_RELATION.
		 */
		public static final String order_id ="order_id";
		public static final String party_id="party_id";
		public static final String party_role_id="party_role_id";
		public static final String oper_region_id="oper_region_id";
		public static final String oper_date ="oper_date";
		public static final String ord_action_type="ord_action_type";
		public static final String ord_no ="ord_no";
		public static final String cancel_ord_no="cancel_ord_no";
		public static final String event_seq="event_seq";
		public static final String default_flag ="default_flag";
		public static final String cancel_event_seq ="cancel_event_seq";
		public static final String rule_type ="rule_type";
		public static final String operation_flag ="operation_flag";
		/**
		 * prod_comp_id has the same string here as in OFFER_PROD_INST_REL,
		 * OFFER_FUNC_PROD_INST_REL and ROLE_PROD_INST_RELA.
		 */
		public static final String prod_comp_id = "prod_comp_id";
		
		/**
		 * inner_time and main_flag come after the ordering block; PROD_OFFER also declares
		 * main_flag with the same string.
		 */
		public static final String inner_time ="inner_time";
		public static final String main_flag ="main_flag";
	}
	/**
	 * Holds all fourteen keys of PROD_INST with the same strings, plus account-number, location,
	 * ordering and generic column keys. For those fourteen columns the two groups give identical
	 * strings, so either group's key can stand for the other's.
	 */
	public static class ACCESS_PROD_INST {                    
		public static final String prod_inst_id           = "prod_inst_id";
		/**
		 * prod_inst_rela_attr has no counterpart in PROD_INST or in the other instance groups.
		 */
		public static final String prod_inst_rela_attr    = "prod_inst_rela_attr";
		public static final String product_id             = "product_id";
		public static final String address_id             = "address_id";
        /**
         * address_detail sits beside address_id; PROD_INST declares only address_id.
         */
        public static final String address_detail		  = "address_detail";
		public static final String use_cust_id            = "use_cust_id";
		/**
		 * Named property_cust_id but holds "owner_cust_id". PROD_INST, PROD_OFFER_INST and
		 * ORDER_ITEM use the same renaming, so all four groups agree on the string.
		 */
		public static final String property_cust_id       = "owner_cust_id";
		public static final String prod_type_cd           = "prod_type_cd";
		public static final String payment_mode_cd        = "payment_mode_cd";
		public static final String create_date            = "create_date";
		public static final String begin_rent_time        = "begin_rent_time";
		public static final String stop_rent_time         = "stop_rent_time";
		public static final String finish_time            = "finish_time";
		public static final String product_password       = "product_password";
		public static final String important_level        = "important_level";
		public static final String state_cd               = "state_cd";
		/**
		 * acc_nbr and acc_nbr_type_cd also appear with equal strings in PROD_INST_ACC_NBR.
		 */
		public static final String acc_nbr               = "acc_nbr";
		public static final String acc_nbr_type_cd        = "acc_nbr_type_cd";
		public static final String lan_id                 = "lan_id";
		public static final String region_id              = "region_id";
		public static final String exch_id                = "exch_id";
		public static final String measure_id             = "measure_id";
		public static final String near_tel               = "near_tel";
		/**
		 * comp_inst_id, chg_id, cust_order_id and order_item_id, with action_type, state_date,
		 * end_time, beg_time, staff_id and channel_id below, form a block that recurs, string for
		 * string, in most instance groups here. PROD_INST_ACCT is the exception: its date key is
		 * status_date.
		 */
		public static final String comp_inst_id           = "comp_inst_id";
		public static final String chg_id                 = "chg_id";
		public static final String cust_order_id          = "cust_order_id";
		public static final String order_item_id          = "order_item_id";
		
		public static final String action_type            = "action_type";
		public static final String state_date             = "state_date";
		public static final String end_time               = "end_time";
		public static final String beg_time               = "beg_time";
		
		public static final String staff_id               = "staff_id";
		public static final String channel_id             = "channel_id";
		
		public static final String cstop_flag             = "cstop_flag";
		public static final String town_flag			  = "town_flag";
		
		public static final String comments ="comments";
		
		public static final String month_rent 			="month_rent";
		public static final String bill_type 	 ="bill_type";
		
		public static final String product_prop		 ="product_prop";
		public static final String spare_fld0 	 ="spare_fld0";
		
		/**
		 * prod_offer_inst_id and prod_offer_id hold the same strings as the keys of the same names
		 * in PROD_OFFER_INST.
		 */
		public static final String  seq = "seq";
		public static final String physical_nbr = "physical_nbr";
		public static final String prod_offer_inst_id = "prod_offer_inst_id";
		public static final String prod_offer_id = "prod_offer_id";
		/**
		 * Generic numbered keys, declared out of numeric order and with gaps (col5, col10, col1,
		 * then col7 and col15). No meaning is given for them here beyond their strings, so check
		 * the code that reads them before reusing one for new data.
		 */
		public static final String col5="col5";
		public static final String col10="col10";
		public static final String col1="col1";
		
		public static final String col7 ="col7";
		public static final String col15 ="col15";
	}
	/**
	 * Repeats a subset of the ACCESS_PROD_INST keys with the same strings and adds xm_inst_id,
	 * entity_name and flow_id, which ACCESS_PROD_INST does not declare.
	 */
	public static class ACCESS_PROD_INST_XM {                    
		public static final String xm_inst_id             = "xm_inst_id";
		public static final String entity_name            ="entity_name";
		public static final String prod_inst_id           = "prod_inst_id";
		public static final String product_id             = "product_id";
		public static final String state_cd               = "state_cd";
		public static final String lan_id                 = "lan_id";
		public static final String comp_inst_id           = "comp_inst_id";
		public static final String chg_id                 = "chg_id";
		public static final String cust_order_id          = "cust_order_id";
		public static final String order_item_id          = "order_item_id";	
		public static final String action_type            = "action_type";
		public static final String state_date             = "state_date";
		public static final String end_time               = "end_time";
		public static final String beg_time               = "beg_time";
		public static final String staff_id               = "staff_id";
		public static final String channel_id             = "channel_id";
		public static final String flow_id="flow_id";
	}
	/**
	 * prod_type_cd, create_date and the rent and finish time keys hold the same strings as in
	 * PROD_INST; the instance block follows, plus auto-buy, offer, region and external-id keys.
	 */
	public static class FUNC_PROD_INST {
		
		public static final String prod_inst_id           = "prod_inst_id";
		public static final String product_id           = "product_id";
		public static final String prod_type_cd           = "prod_type_cd";
		public static final String create_date            = "create_date";
		public static final String begin_rent_time        = "begin_rent_time";
		public static final String stop_rent_time         = "stop_rent_time";
		public static final String finish_time            = "finish_time";
		public static final String state_cd               = "state_cd";
		public static final String comp_inst_id           = "comp_inst_id";
		public static final String chg_id                 = "chg_id";
		public static final String cust_order_id          = "cust_order_id";
		public static final String order_item_id          = "order_item_id";
		
		public static final String action_type            = "action_type";
		public static final String state_date             = "state_date";
		public static final String end_time               = "end_time";
		public static final String beg_time               = "beg_time";
		
		public static final String staff_id               = "staff_id";
		public static final String channel_id             = "channel_id";
		
		/**
		 * auto_buy_offer_id and auto_buy are declared only in this group.
		 */
		public static final String auto_buy_offer_id 	  = "auto_buy_offer_id";
		public static final String auto_buy 		      = "auto_buy";

		public static final String prod_offer_inst_id     = "prod_offer_inst_id";
		public static final String prod_offer_id          = "prod_offer_id";
		
		public static final String region_id 		 = "region_id";  
		
		/**
		 * Like ext_prod_inst_acct_id in PROD_INST_ACCT and ext_prod_offer_inst_id in
		 * PROD_OFFER_INST, this ext_ key holds a string of its own that matches no other key.
		 */
		public static final String ext_prod_inst_id = "ext_prod_inst_id";
	}
	/**
	 * Attribute layout: attr_cd, attr_value_id, attr_value and field_name, followed by the
	 * instance block. SUB_PROD_INST_ATTR declares exactly the same sixteen keys with the same
	 * strings in the same order, and PROD_OFFER_INST_ATTR uses the same layout with
	 * prod_offer_inst_id added.
	 */
	public static class FUNC_PROD_INST_ATTR {
		
		public static final String prod_inst_attr_id           = "prod_inst_attr_id";
		public static final String prod_inst_id           = "prod_inst_id";
		public static final String attr_cd           = "attr_cd";
		public static final String attr_value_id 	      = "attr_value_id";
		public static final String attr_value        = "attr_value";
		public static final String field_name        = "field_name";
		public static final String comp_inst_id           = "comp_inst_id";
		public static final String chg_id                 = "chg_id";
		public static final String cust_order_id          = "cust_order_id";
		public static final String order_item_id          = "order_item_id";
		
		public static final String action_type            = "action_type";
		public static final String state_date             = "state_date";
		public static final String end_time               = "end_time";
		public static final String beg_time               = "beg_time";
		
		public static final String staff_id               = "staff_id";
		public static final String channel_id             = "channel_id";

	}
	/**
	 * Holds every key of OFFER_FUNC_PROD_INST_REL with the same strings, plus eff_date, exp_date
	 * and user_flag, which only this group declares.
	 */
	public static class OFFER_PROD_INST_REL {
		public static final String prod_comp_id           = "prod_comp_id";
		/**
		 * pro_prod_comp_id and prod_comp_id are different strings; swapping one for the other
		 * names a different column.
		 */
		public static final String pro_prod_comp_id       = "pro_prod_comp_id";
		public static final String prod_comp_role_cd      = "prod_comp_role_cd";
		public static final String prod_inst_id           = "prod_inst_id";
		public static final String state_cd               = "state_cd";
		public static final String create_date            = "create_date";
		public static final String lan_id                 = "lan_id";
		public static final String instance_type          = "instance_type";
		public static final String instance_id            = "instance_id";
		public static final String prod_type_cd           = "prod_type_cd";
		public static final String comp_inst_id           = "comp_inst_id";
		/**
		 * mcomp_inst_id and comp_inst_id are separate keys with separate strings, and both groups
		 * of offer-to-instance keys declare both.
		 */
		public static final String mcomp_inst_id          = "mcomp_inst_id";
		public static final String chg_id                 = "chg_id";
		public static final String cust_order_id          = "cust_order_id";
		public static final String order_item_id          = "order_item_id";
		
		public static final String action_type            = "action_type";
		public static final String state_date             = "state_date";
		public static final String end_time               = "end_time";
		public static final String beg_time               = "beg_time";
		
		public static final String staff_id               = "staff_id";
		public static final String channel_id             = "channel_id";
		
		/**
		 * detail_id holds "detail_id"; OFFER_PROD_REL.offer_detail_id, by contrast, holds
		 * "offer_prod_rela_id".
		 */
		public static final String detail_id              = "detail_id";
		public static final String eff_date               = "eff_date";
		public static final String exp_date				  = "exp_date";
		public static final String offer_prod_inst_rel_id = "offer_prod_inst_rel_id";
		public static final String prod_offer_inst_id     = "prod_offer_inst_id";
		/**
		 * role_cd holds the same string as OFFER_PROD_REL.comp_role_id and
		 * PROD_OFFER_RELA.comp_role_id; offer_prod_inst_rel_role_id sits beside it as a separate
		 * key.
		 */
		public static final String role_cd				  = "role_cd";
		public static final String offer_prod_inst_rel_role_id = "offer_prod_inst_rel_role_id";
	
		/**
		 * user_flag also appears, with the same string, in PROD_OFFER_PERIOD.
		 */
		public static final String user_flag        = "user_flag";
	}
	/**
	 * Its fourteen keys are the base that ACCESS_PROD_INST repeats; this group itself carries no
	 * ordering or time-stamp block.
	 */
	public static class PROD_INST {
		public static final String prod_inst_id            = "prod_inst_id";
		public static final String product_id              = "product_id";
		public static final String address_id              = "address_id";
		public static final String use_cust_id             = "use_cust_id";
		/**
		 * Holds "owner_cust_id" despite its name, matching PROD_OFFER_INST.property_cust_id and
		 * ORDER_ITEM.property_cust_id.
		 */
		public static final String property_cust_id        = "owner_cust_id";
		public static final String prod_type_cd            = "prod_type_cd";
		public static final String payment_mode_cd         = "payment_mode_cd";
		public static final String create_date             = "create_date";
		public static final String begin_rent_time         = "begin_rent_time";
		public static final String stop_rent_time          = "stop_rent_time";
		public static final String finish_time             = "finish_time";
		public static final String product_password        = "product_password";
		public static final String important_level         = "important_level";
		public static final String state_cd                = "state_cd";
	}
	/**
	 * Links an instance to an account, with keys for the item type group, self flag, payment limit
	 * and priority, the instance block and a set of group payment and effect keys.
	 */
	public static class PROD_INST_ACCT {
		/**
		 * prod_inst_account_rel_id and prod_inst_acct_id, declared further down, are two keys with
		 * two strings in the same group; neither is an alias of the other.
		 */
		public static final String prod_inst_account_rel_id= "prod_inst_account_rel_id";
		public static final String account_id              = "account_id";
		public static final String acct_item_type_group_id = "acct_item_type_group_id";
		public static final String prod_inst_id            = "prod_inst_id";
		public static final String self_flag               = "self_flag";
		public static final String payment_limit_type      = "payment_limit_type";
		public static final String payment_limit           = "payment_limit";
		public static final String priority                = "priority";
		public static final String comp_inst_id            = "comp_inst_id";
		public static final String chg_id                  = "chg_id";
		public static final String cust_order_id           = "cust_order_id";
		public static final String order_item_id           = "order_item_id";
		
		public static final String action_type             = "action_type";
		/**
		 * The instance block here uses status_date where every other instance group uses
		 * state_date, so code that builds a column list from another group's block would name a
		 * different column for this one.
		 */
		public static final String status_date             = "status_date";
		public static final String end_time                = "end_time";
		public static final String beg_time                = "beg_time";
		
		public static final String staff_id                = "staff_id";
		public static final String channel_id              = "channel_id";
		
		public static final String prod_inst_acct_id       = "prod_inst_acct_id";
		/**
		 * status_cd, where PROD_INST and most instance groups use state_cd.
		 */
		public static final String status_cd               = "status_cd";
		public static final String ext_prod_inst_acct_id   = "ext_prod_inst_acct_id";
		public static final String group_pay_method        = "group_pay_method";
		public static final String charge_addr             = "charge_addr";
		public static final String effect_type             = "effect_type";
		public static final String effect_date             = "effect_date";

	}
	/**
	 * acc_nbr_type_cd and acc_nbr match the ACCESS_PROD_INST strings, and the instance block
	 * follows with the usual strings.
	 */
	public static class PROD_INST_ACC_NBR {
		public static final String serv_acc_nbr_id         = "serv_acc_nbr_id";
		public static final String prod_inst_id            = "prod_inst_id";
		public static final String acc_nbr_type_cd         = "acc_nbr_type_cd";
		public static final String acc_nbr                = "acc_nbr";
		
		public static final String comp_inst_id            = "comp_inst_id";
		public static final String chg_id                  = "chg_id";
		public static final String cust_order_id           = "cust_order_id";
		public static final String order_item_id           = "order_item_id";
		
		public static final String action_type             = "action_type";
		public static final String state_date              = "state_date";
		public static final String end_time                = "end_time";
		public static final String beg_time                = "beg_time";
		
		public static final String staff_id                = "staff_id";
		public static final String channel_id              = "channel_id";
	}
	/**
	 * Unlike FUNC_PROD_INST_ATTR, it has no field_name and no instance block; it carries state_cd,
	 * state_date, eff_date, exp_date and create_date instead.
	 */
	public static class PROD_INST_ATTR {
		public static final String prod_inst_attr_id       = "prod_inst_attr_id";
		public static final String prod_inst_id            = "prod_inst_id";
		public static final String attr_cd                 = "attr_cd";
		public static final String attr_value_id           = "attr_value_id";
		public static final String attr_value              = "attr_value";
		public static final String state_cd                = "state_cd";
		public static final String state_date              = "state_date";
		public static final String eff_date                = "eff_date";
		public static final String exp_date                = "exp_date";
		public static final String create_date             = "create_date";
	}
	/**
	 * Mixes party details (name, type, id, certificate and contact keys) with the instance block
	 * and flow_id.
	 */
	public static class PROD_OFFER_INST_PARTY {
		public static final String prod_offer_inst_party_id= "prod_offer_inst_party_id";
		public static final String relation_type_cd        = "relation_type_cd";
		public static final String prod_inst_id            = "prod_inst_id";
		public static final String prod_type_cd            = "prod_type_cd";
		/**
		 * relation_type_cd and relation_type_id are separate strings here, whereas
		 * PRODUCT_RELATION.relation_type_id holds "relation_type_cd".
		 */
		public static final String relation_type_id        = "relation_type_id";
		public static final String amount                  = "amount";
		public static final String party_name              = "party_name";
		public static final String comments                = "comments";
		public static final String party_type              = "party_type";
		public static final String party_id                = "party_id";
		public static final String comp_inst_id            = "comp_inst_id";
		public static final String chg_id                  = "chg_id";
		
		public static final String cust_order_id           = "cust_order_id";
		public static final String order_item_id           = "order_item_id";
		public static final String flow_id                 = "flow_id";
		
		public static final String action_type             = "action_type";
		public static final String state_date              = "state_date";
		public static final String end_time                = "end_time";
		public static final String beg_time                = "beg_time";
		
		public static final String staff_id                = "staff_id";
		public static final String channel_id              = "channel_id";
		
		/**
		 * time_len holds the same string as in PROD_OFFER_PERIOD and OFFER_PROD_SERVICE_REL;
		 * begin_date and end_date are separate strings from beg_time and end_time above.
		 */
		public static final String time_len                = "time_len";
		public static final String amount_type             = "amount_type";
		public static final String certi_type              = "certi_type";
		public static final String certi_number            = "certi_number";
		public static final String begin_date              = "begin_date";
		public static final String end_date                = "end_date";
		public static final String contact_kind            = "contact_kind";
		public static final String contact_addr            = "contact_addr";
	}
	
	/**
	 * Relates instances: rela_prod_inst_id and related_prod_inst_id are two keys with two strings,
	 * as are related_comp_inst_id and comp_inst_id.
	 */
	public static class PROD_INST_REL{
		
		public static final String prod_inst_rel_id        = "prod_inst_rel_id";             
		public static final String rela_prod_inst_id       = "rela_prod_inst_id";             
		public static final String related_prod_inst_id    = "related_prod_inst_id";        
		public static final String related_comp_inst_id    = "related_comp_inst_id";         
		public static final String relation_id             = "relation_id";
		public static final String relation_type_cd        = "relation_type_cd";
		/**
		 * rel_table_name and rel_field_name are separate strings from the table_name and
		 * field_name keys of ORDER_ITEM_CHANGE and CUSTOMER_ORDER_RES.
		 */
		public static final String rel_table_name          = "rel_table_name";
		public static final String rel_field_name          = "rel_field_name";
		public static final String create_date             = "create_date"; 
		public static final String state_cd                = "state_cd"; 
		public static final String comp_inst_id            = "comp_inst_id";
		public static final String chg_id                  = "chg_id";

		public static final String cust_order_id           = "cust_order_id";
		public static final String order_item_id           = "order_item_id";
		public static final String flow_id                 = "flow_id";
		public static final String action_type             = "action_type";
		public static final String state_date              = "state_date";
		public static final String end_time                = "end_time";
		public static final String beg_time                = "beg_time";
		public static final String staff_id                = "staff_id";
		public static final String channel_id              = "channel_id";
		/**
		 * role_cd and prod_inst_rel_role_id pair up the way role_cd and
		 * offer_prod_inst_rel_role_id do in OFFER_PROD_INST_REL.
		 */
		public static final String role_cd       ="role_cd";
		public static final String prod_inst_rel_role_id = "prod_inst_rel_role_id";      
	}
	
	
	/**
	 * Links two offer instances through prod_offer_inst_a_id and prod_offer_inst_z_id, with role,
	 * relation type and lan_id keys and the instance block; unlike PROD_INST_REL, it declares no
	 * flow_id.
	 */
	public static class PROD_OFFER_INST_REL{
		public static final String prod_offer_inst_rel_id =    "prod_offer_inst_rel_id"  ;     
		public static final String prod_offer_inst_a_id   =    "prod_offer_inst_a_id"  ;      
		public static final String prod_offer_inst_z_id   =    "prod_offer_inst_z_id"  ;      
		public static final String role_cd                =    "role_cd"  ;                   
		public static final String prod_offer_inst_rel_role_id =  "prod_offer_inst_rel_role_id"  ;
		public static final String relation_type_cd       =    "relation_type_cd"  ;          
		public static final String comp_inst_id           =    "comp_inst_id"  ;              
		public static final String lan_id                 =    "lan_id"  ;                    
		public static final String chg_id                 =    "chg_id"  ;                    
		public static final String cust_order_id          =    "cust_order_id"  ;             
		public static final String order_item_id          =    "order_item_id"  ;             
		public static final String action_type            =    "action_type"  ;               
		public static final String state_date             =    "state_date"  ;                
		public static final String end_time               =    "end_time"  ;                  
		public static final String beg_time               =    "beg_time"  ;                  
		public static final String staff_id               =    "staff_id"  ;                  
		public static final String channel_id             =    "channel_id"  ;
	}
	

	/**
	 * Matches OFFER_PROD_INST_REL key for key and string for string except that it lacks eff_date,
	 * exp_date and user_flag; detail_id and mcomp_inst_id sit in other positions but hold the same
	 * strings.
	 */
	public static class OFFER_FUNC_PROD_INST_REL {
		public static final String prod_comp_id           = "prod_comp_id";
		public static final String pro_prod_comp_id       = "pro_prod_comp_id";
		public static final String prod_comp_role_cd      = "prod_comp_role_cd";
		public static final String prod_inst_id           = "prod_inst_id";
		public static final String state_cd               = "state_cd";
		public static final String create_date            = "create_date";
		public static final String lan_id                 = "lan_id";
		public static final String instance_type          = "instance_type";
		public static final String instance_id            = "instance_id";
		public static final String prod_type_cd           = "prod_type_cd";
		public static final String comp_inst_id           = "comp_inst_id";
		
		public static final String chg_id                 = "chg_id";
		public static final String cust_order_id          = "cust_order_id";
		public static final String order_item_id          = "order_item_id";
		
		public static final String action_type            = "action_type";
		public static final String state_date             = "state_date";
		public static final String end_time               = "end_time";
		public static final String beg_time               = "beg_time";
		
		public static final String staff_id               = "staff_id";
		public static final String channel_id             = "channel_id";
		
		public static final String detail_id              = "detail_id";
	
		public static final String mcomp_inst_id          = "mcomp_inst_id";
		
	
		
		public static final String offer_prod_inst_rel_id          = "offer_prod_inst_rel_id";
		
		public static final String prod_offer_inst_id          = "prod_offer_inst_id";

		public static final String role_cd          = "role_cd";

		public static final String offer_prod_inst_rel_role_id          = "offer_prod_inst_rel_role_id";

	}
	
	/**
	 * Keeps stop details (stop_type, day_len, time_type) with eff_date, exp_date and the instance
	 * block, including flow_id.
	 */
	public static class PROD_INST_STATE{
		/**
		 * Key and string match character for character, so any code that spells this column by
		 * hand must use exactly these letters.
		 */
		public  static  final   String prod_isnt_state_id ="prod_isnt_state_id";
		public  static  final   String prod_inst_id ="prod_inst_id";
		public  static  final   String stop_type ="stop_type";
		public  static  final   String day_len ="day_len";
		public  static  final   String time_type ="time_type";
		public  static  final   String eff_date ="eff_date";
		public  static  final   String exp_date ="exp_date";
		public  static  final   String comp_inst_id ="comp_inst_id";
		public  static  final   String chg_id ="chg_id";
		public  static  final   String cust_order_id ="cust_order_id";
		public  static  final   String order_item_id ="order_item_id";
		public  static  final   String flow_id ="flow_id";
		public  static  final   String action_type ="action_type";
		public  static  final   String state_date ="state_date";
		public  static  final   String end_time ="end_time";
		public  static  final   String beg_time ="beg_time";
		public  static  final   String staff_id ="staff_id";
		public  static  final   String channel_id ="channel_id";		
	}			

/**
 * Holds dates and their types, ownership keys, offer_kind, the instance block with lan_id, region
 * and flow keys, seq, refer_date, rel_comp_inst_id and two external keys.
 */
public static class PROD_OFFER_INST {
	public static final String prod_offer_inst_id  = "prod_offer_inst_id";
	public static final String prod_inst_id        = "prod_inst_id";
	public static final String prod_offer_id       = "prod_offer_id";
	public static final String create_date         = "create_date";
	public static final String state_cd            = "state_cd";
	public static final String eff_date            = "eff_date";
	public static final String exp_date            = "exp_date";
	/**
	 * eff_date_type and exp_date_type are separate strings from eff_date and exp_date.
	 */
	public static final String eff_date_type       = "eff_date_type";
	public static final String exp_date_type       = "exp_date_type";
	public static final String prod_type_cd        = "prod_type_cd";
	/**
	 * Another property_cust_id whose string is "owner_cust_id", equal to
	 * PROD_INST.property_cust_id.
	 */
	public static final String property_cust_id    = "owner_cust_id";
	public static final String use_cust_id         = "use_cust_id";
	public static final String offer_kind          = "offer_kind";
	
	public static final String comp_inst_id        = "comp_inst_id";
	public static final String chg_id              = "chg_id";
	public static final String cust_order_id       = "cust_order_id";
	public static final String order_item_id       = "order_item_id";
	public static final String action_type         = "action_type";
	public static final String state_date          = "state_date";
	public static final String end_time            = "end_time";
	public static final String beg_time            = "beg_time";
	public static final String staff_id            = "staff_id";
	public static final String channel_id          = "channel_id";
	public static final String lan_id              = "lan_id";
	
	public static final String region_id           = "region_id";
	public static final String flow_id             = "flow_id";
	public static final String spare_fld0 = "spare_fld0";
	
	/**
	 * rel_comp_inst_id holds "rel_comp_inst_id", a different string from
	 * PROD_INST_REL.related_comp_inst_id.
	 */
	public static final String seq = "seq";
	public static final String refer_date = "refer_date";
	public static final String rel_comp_inst_id = "rel_comp_inst_id";
	
	/**
	 * ext_prod_offer_inst_id and ext_prod_offer_code are distinct strings, and neither equals
	 * prod_offer_inst_id.
	 */
	public static final String ext_prod_offer_inst_id = "ext_prod_offer_inst_id";
	public static final String ext_prod_offer_code = "ext_prod_offer_code";
	
}
/**
 * Holds both prod_offer_inst_id and prod_inst_id, then the attribute keys and instance block in
 * the FUNC_PROD_INST_ATTR layout; it declares no flow_id.
 */
public static class PROD_OFFER_INST_ATTR {
	public static final String prod_offer_inst_attr_id = "prod_offer_inst_attr_id";
	public static final String prod_offer_inst_id      = "prod_offer_inst_id";
	public static final String prod_inst_id            = "prod_inst_id";
	public static final String attr_cd                 = "attr_cd";
	
	public static final String attr_value_id           = "attr_value_id";
	public static final String attr_value              = "attr_value";
	public static final String field_name              = "field_name";
	public static final String comp_inst_id            = "comp_inst_id";
	public static final String chg_id                  = "chg_id";
	public static final String cust_order_id           = "cust_order_id";
	public static final String order_item_id           = "order_item_id";
	
	public static final String action_type             = "action_type";
	public static final String state_date              = "state_date";
	public static final String end_time                = "end_time";
	public static final String beg_time                = "beg_time";
	public static final String staff_id                = "staff_id";
	public static final String channel_id              = "channel_id";
}

/**
 * Two keys, both with the same strings as their namesakes in OFFER_PROD_INST_REL.
 */
public static class ROLE_PROD_INST_RELA
{
	public static final String prod_comp_id  ="prod_comp_id";
	public static final String prod_inst_id      ="prod_inst_id";
}



/**
 * Uses status and status_date rather than state_cd and state_date, with customer, staff, channel,
 * region, source, flow and time keys.
 */
public static class CUSTOMER_ORDER {
	public static final String cust_order_id           = "cust_order_id";
	public static final String cust_name               = "cust_name";
	/**
	 * cust_so_number and cust_order_no, declared further down, are distinct strings in the same
	 * group.
	 */
	public static final String cust_so_number          = "cust_so_number";
	
	public static final String cust_order_type            = "cust_order_type";
	public static final String time_name_id            = "time_name_id";
	public static final String cust_id                 = "cust_id";
	public static final String staff_id                = "staff_id";
	public static final String channel_id              = "channel_id";
	public static final String status                  = "status";
	public static final String status_date             = "status_date";
	public static final String region_id               = "region_id";
	public static final String lan_id                  = "lan_id";
	
	/**
	 * ask_source and ask_source_srl also appear in ORDER_ITEM with the same strings.
	 */
	public static final String ask_source              = "ask_source";	
	public static final String ask_source_srl          = "ask_source_srl";
	
	public static final String flow_id                 = "flow_id";
	public static final String cust_order_no           = "cust_order_no";
	
	public static final String finish_time             = "finish_time";
	public static final String customer_interaction_event_id = "customer_interaction_event_id";
	
	public static final String priority  = "priority";
	
	public static final String reason ="reason";
	
	public static final String create_date ="create_date";
	
	public static final String terminal_ip = "terminal_ip";
}


/**
 * Attribute keys with a parent link: p_order_attr_id and p_field_name sit beside order_attr_id and
 * field_name. Every string here also appears in ORDER_ITEM_ATTR, which adds order_type.
 */
public static class CUSTOMER_ORDER_ATTR {
	public static final String order_attr_id           = "order_attr_id";
	/**
	 * Named cust_order_id but holds "order_id", not the "cust_order_id" of CUSTOMER_ORDER;
	 * ORDER_ITEM_ATTR.order_item_id holds the same "order_id" string.
	 */
	public static final String cust_order_id                = "order_id";
	public static final String p_order_attr_id         = "p_order_attr_id";
	public static final String attr_cd                 = "attr_cd";
	public static final String attr_value              = "attr_value";
	public static final String field_name              = "field_name";
	public static final String p_field_name            = "p_field_name";

}

/**
 * Uses a plain state key, not state_cd, alongside resource type and code, table and field names,
 * re_flag, scsq_flag and auto_release_counts.
 */
public static class CUSTOMER_ORDER_RES {
	public static final String customer_order_res_id   = "customer_order_res_id";
	public static final String cust_order_id                = "cust_order_id";
	public static final String comp_inst_id            = "comp_inst_id";
	public static final String res_type                = "res_type";
	public static final String res_code                = "res_code";
	public static final String table_name              = "table_name";
	public static final String field_name              = "field_name";
	public static final String staff_id                = "staff_id";
	public static final String create_date                = "create_date";
	public static final String state                = "state";
	/**
	 * no_res_code is a separate string from res_code.
	 */
	public static final String no_res_code             = "no_res_code";
	public static final String lan_id                  = "lan_id";
	public static final String re_flag                  = "re_flag";
	public static final String scsq_flag                  = "scsq_flag";
	public static final String product_id                  = "product_id";
	public static final String prod_type 		   = "prod_type";

	public static final String auto_release_counts = "auto_release_counts";
	
	public static final String comments = "comments";
	public static final String region_id = "region_id";
}
/**
 * Holds tache and flow ids and types, status and result pairs, deal keys, and inst_type with
 * inst_id; tache_type_id and flow_type_id match TACHE_TYPE.
 */
public static class FLOW {
	public static final String tache_id                = "tache_id";
	
	public static final String old_tache_id            = "old_tache_id";
	public static final String flow_id                 = "flow_id";
	public static final String flow_type_id            = "flow_type_id";
	public static final String tache_type_id           = "tache_type_id";
	public static final String status                  = "status";
	public static final String status_date             = "status_date";
	public static final String status_reason_code      = "status_reason_code";
	public static final String status_reason_message   = "status_reason_message";
	public static final String result                   = "result";
	public static final String result_message          = "result_message";
	public static final String staff_id                = "staff_id";
	public static final String create_date                = "create_date";
	public static final String deal_date                = "deal_date";
	
	/**
	 * The key is spelled deall_state but its string is "deal_state"; when tracing uses of that
	 * column, search for the string as well as the key.
	 */
	public static final String deall_state             = "deal_state";
	public static final String inst_type               = "inst_type";
	
	public static final String inst_id                 = "inst_id";
	public static final String order_item_prop            = "order_item_prop";
}
/**
 * Holds item ids and links, status, handling and booking times, contact and source keys, customer
 * and location keys, and accept details.
 */
public static class ORDER_ITEM {
	public static final String order_item_id           = "order_item_id";
	/**
	 * old_order_item_id also appears in ACCT_ITEM and HIS_ACCT_ITEM with the same string.
	 */
	public static final String old_order_item_id       = "old_order_item_id";
	public static final String ask_id                  = "ask_id";
	
	public static final String cust_order_id                   = "cust_order_id";
	public static final String order_item_cd                   = "order_item_cd";
	public static final String order_item_prop                 = "order_item_prop";
	public static final String order_item_obj_type_id         = "order_item_obj_type_id";
	public static final String order_item_obj_id              = "order_item_obj_id";
	public static final String service_offer_id        = "service_offer_id";
	public static final String status                  = "status";
	public static final String status_date             = "status_date";
	public static final String status_change_reason    = "status_change_reason";
	public static final String priority                = "priority";
	public static final String pre_handle_flag         = "pre_handle_flag";
	
	
	public static final String handle_time             = "handle_time";
	public static final String finish_time             = "finish_time";
	public static final String beg_time                = "beg_time";
	public static final String archive_date            = "archive_date";
	public static final String offer_kind              = "offer_kind";
	public static final String notes                   = "notes";
	public static final String agreement_id            = "agreement_id";
	public static final String undo_flag             = "undo_flag";
	
	public static final String handle_people_name      = "handle_people_name";
	public static final String contact_people          = "contact_people";
	public static final String contact_phone           = "contact_phone";
	public static final String book_seq                = "book_seq";
	/**
	 * book_date2 and book_date are separate strings.
	 */
	public static final String book_date2              = "book_date2";
	public static final String book_date               = "book_date";
	public static final String ask_cause               = "ask_cause";
	public static final String out_to                  = "out_to";
	public static final String ask_source_srl          = "ask_source_srl";
	public static final String ask_source              = "ask_source";
	public static final String staff_id                = "staff_id";
	public static final String channel_id              = "channel_id";
	public static final String pf_finish_time          = "pf_finish_time";
	public static final String flow_id                 = "flow_id";
	
	/**
	 * property_cust_id and owner_cust_id, declared further down, both hold "owner_cust_id" in this
	 * one group, so a map keyed by these strings keeps a single entry for the two.
	 */
	public static final String property_cust_id              = "owner_cust_id";
	public static final String lan_id                   = "lan_id";
	public static final String region_id                   = "region_id";
	
	public static final String  acc_nbr = "acc_nbr";
	public static final String  cust_worksheet_id= "cust_worksheet_id";
	
	public static final String undo_reason= "undo_reason";
	
	public static final String accept_mode="accept_mode";
	public static final String pre_open_time="pre_open_time";
	
	/**
	 * Because of the shared string, BTables.ORDER_ITEM.owner_cust_id equals
	 * BTables.ORDER_ITEM.property_cust_id.
	 */
	public static final String owner_cust_id="owner_cust_id";
	public static final String accept_staff_id="accept_staff_id";
	public static final String accept_reason = "accept_reason";
	public static final String accept_val = "accept_val";
	/**
	 * ext_order_item_id is a distinct string from order_item_id and old_order_item_id.
	 */
	public static final String ext_order_item_id = "ext_order_item_id";
}

/**
 * All three id keys are renamed: order_item_attr_id holds "order_attr_id", p_order_item_attr_id
 * holds "p_order_attr_id" and order_item_id holds "order_id". The group therefore names the same
 * strings as CUSTOMER_ORDER_ATTR, plus order_type.
 */
public static class ORDER_ITEM_ATTR {
	public static final String order_item_attr_id           = "order_attr_id";
	public static final String p_order_item_attr_id         = "p_order_attr_id";
	/**
	 * ORDER_ITEM.order_item_id holds "order_item_id", but this key holds "order_id", so the same
	 * Java name gives two strings depending on the group.
	 */
	public static final String order_item_id                = "order_id";
	public static final String attr_cd                 = "attr_cd";
	public static final String attr_value              = "attr_value";
	public static final String field_name              = "field_name";
	public static final String p_field_name            = "p_field_name";
	/**
	 * order_type also appears in ORDER_PARTY and L_ORDER_PARTY, where an order_id key holds
	 * "order_id" as this group's order_item_id does.
	 */
	public static final String order_type            = "order_type";
}

/**
 * Links two order items through a_order_item_id and z_order_item_id, typed by order_rel_type.
 */
public static class ORDER_ITEM_REL {
	public static final String product_order_rel_id    = "product_order_rel_id";
	public static final String a_order_item_id         = "a_order_item_id";
	public static final String z_order_item_id         = "z_order_item_id";
	public static final String order_rel_type          = "order_rel_type";
}


/**
 * Holds change keys (table_name, field_name, field_value, old_field_value) with the instance block
 * minus state_date, staff_id and channel_id, plus inst_id, handle_time and inst_state_chg.
 */
public static class ORDER_ITEM_CHANGE {
	public static final String table_name              = "table_name";
	public static final String field_name              = "field_name";
	public static final String field_value             = "field_value";
	public static final String old_field_value         = "old_field_value";
	public static final String comp_inst_id            = "comp_inst_id";
	public static final String chg_id                  = "chg_id";
	public static final String cust_order_id           = "cust_order_id";
	public static final String order_item_id           = "order_item_id";
	public static final String flow_id                 = "flow_id";
	public static final String end_time                = "end_time";
	public static final String beg_time                = "beg_time";
	public static final String inst_id                 = "inst_id";
	
	public static final String action_type             = "action_type";
	public static final String handle_time             = "handle_time";

	public static final String inst_state_chg          = "inst_state_chg";
}

/**
 * tache_type_id and flow_type_id match the FLOW strings, and tache_type_code matches
 * WQ_ACCEPT.tache_type_code.
 */
public static class TACHE_TYPE {
	public static final String tache_type_id           = "tache_type_id";
	public static final String flow_type_id            = "flow_type_id";
	public static final String tache_type_name         = "tache_type_name";
	public static final String tache_type_desc         = "tache_type_desc";
	public static final String handle_class            = "handle_class";
	public static final String tache_type_kind         = "tache_type_kind";
	public static final String tache_type_code         = "tache_type_code";
}


/**
 * Unlike most groups, these keys are static but not final, so they are not compile-time constants:
 * each use reads the field at run time, they cannot serve as switch case labels, and an assignment
 * to one changes the string every later reader sees.
 */
public static class WQ_CONSTRUCT {
	public static String construct_id		  			     = "construct_id";
	public static String order_item_id				         = "order_item_id";
	public static String prod_inst_id				         = "prod_inst_id";
	public static String product_id			 	   	   		 = "product_id";
	public static String acc_nbr				             = "acc_nbr";
	public static String region_id				             = "region_id";
	public static String service_offer_id				     = "service_offer_id";
	public static String wait_flag				             = "wait_flag";
	public static String accept_state				         = "accept_state";
	public static String deal_grade				    	     = "deal_grade";
	public static String prewarn_flag				         = "prewarn_flag";
	public static String itime				         		 = "itime";
	public static String order_state				      	 = "order_state";
	/**
	 * send_id, send_time, send_num and send_result form one set, and return_id, return_time and
	 * return_result another; each string matches its key.
	 */
	public static String send_id				    	     = "send_id";
	public static String send_time				    	     = "send_time";
	public static String send_num				    	     = "send_num";
	public static String send_result				    	 = "send_result";
	public static String return_id				             = "return_id";
	public static String return_time				         = "return_time";
	public static String return_result				    	 = "return_result";
	public static String comments				    	     = "comments";
	public static String batch_no = "batch_no";
}
/**
 * Also static but not final, so it reads at run time as WQ_CONSTRUCT does. Its order_item_id,
 * product_id, service_offer_id, region_id, wait_flag, prewarn_flag, itime and deal_grade hold the
 * same strings as there.
 */
public static class WQ_FINISH {
	public static String order_item_id				       = "order_item_id";
	public static String product_id			 	   	   		 = "product_id";
	public static String service_offer_id				     = "service_offer_id";
	public static String region_id				    	     = "region_id";
	public static String wait_flag				      	     = "wait_flag";
	public static String prewarn_flag				         = "prewarn_flag";
	public static String itime					             = "itime";
	public static String finish_flag				      	 = "finish_flag";
	public static String deal_grade				    	     = "deal_grade";
	/**
	 * failure_code, failure_num and failure_desc are declared only in this group.
	 */
	public static String failure_code               	 	   = "failure_code";
	public static String failure_num                    	   = "failure_num";
	public static String failure_desc                    	   = "failure_desc";
}

/**
 * Back to static final keys, so these are compile-time constants again; tache_id matches
 * FLOW.tache_id and tache_type_code matches TACHE_TYPE.
 */
public static class WQ_ACCEPT {
	public static final String work_order_id=	"work_order_id";
	public static final String tache_id=	"tache_id";
	public static final String tache_type_code="tache_type_code";
	public static final String work_order_type=	"work_order_type";
	
	public static final String comp_inst_id=	"comp_inst_id";
	public static final String order_item_id=	"order_item_id";
	public static final String create_date=	"create_date";
	
	public static final String in_reason=	"in_reason";
	/**
	 * in_commonts is spelled the same in key and string, and it is a different string from the
	 * comments key declared later in the group.
	 */
	public static final String in_commonts=	"in_commonts";
	public static final String itime=	"itime";
	public static final String deal_flag=	"deal_flag";
	
	public static final String deal_type=	"deal_type";
	/**
	 * deal_order_item_id is a separate string from order_item_id in the same group.
	 */
	public static final String deal_order_item_id=	"deal_order_item_id";
	public static final String staff_id=	"staff_id";
	public static final String deal_date=	"deal_date";
	public static final String comments=	"comments";
}	
	
/**
 * Holds prod_inst_id and use_prod_inst_id, terminal and resource keys, the instance block with
 * flow_id, and property_type, mkt_res_num and col1.
 */
public static class OFFER_RES_INST_REL {
	
	
	public static final String prod_inst_id  ="prod_inst_id";
	/**
	 * Holds "offer_res_inst_rel_id"; OFFER_RES_INST_RELA_ATTR.offer_res_inst_rela_id holds
	 * "offer_res_inst_rela_id", which differs by one letter, so the two strings do not match.
	 */
	public static final String offer_res_inst_rel_id  ="offer_res_inst_rel_id";
	public static final String prod_offer_inst_id  ="prod_offer_inst_id";
	public static final String mkt_res_inst_id  ="mkt_res_inst_id";
	public static final String terminal_type      ="terminal_type";
	public static final String res_type        =    "res_type";
	public static final String mkt_res_cd        =    "mkt_res_cd";
	public static final String mkt_res_inst_code     ="mkt_res_inst_code";
	public static final String prod_type_cd   ="prod_type_cd";
	public static final String product_id   ="product_id";
	/**
	 * use_prod_inst_id and prod_inst_id are separate strings.
	 */
	public static final String use_prod_inst_id        ="use_prod_inst_id";
	public static final String comp_inst_id        ="comp_inst_id";
	public static final String chg_id                  = "chg_id";
	public static final String cust_order_id           = "cust_order_id";
	public static final String order_item_id           = "order_item_id";
	public static final String flow_id                 = "flow_id";	
	
	public static final String action_type             = "action_type";
	public static final String state_date              = "state_date";
	public static final String end_time                = "end_time";
	public static final String beg_time                = "beg_time";
	public static final String staff_id                = "staff_id";
	public static final String channel_id              = "channel_id";
	
	public static final String property_type ="property_type";
	public static final String mkt_res_num ="mkt_res_num";
	
	public static final String col1 ="col1";
}
/**
 * Attribute keys in the FUNC_PROD_INST_ATTR layout, identified by offer_res_inst_rela_attr_id and
 * offer_res_inst_rela_id, with flow_id added to the instance block.
 */
public static class OFFER_RES_INST_RELA_ATTR {
	public static final String offer_res_inst_rela_attr_id = "offer_res_inst_rela_attr_id";
	public static final String offer_res_inst_rela_id      = "offer_res_inst_rela_id";
	public static final String attr_cd       = "attr_cd";
	
	public static final String attr_value_id = "attr_value_id";
	public static final String attr_value    = "attr_value";
	public static final String field_name    = "field_name";
	public static final String comp_inst_id    = "comp_inst_id";
	public static final String chg_id                 = "chg_id";
	public static final String cust_order_id          = "cust_order_id";
	public static final String order_item_id          = "order_item_id";
	public static final String flow_id                = "flow_id";
	
	public static final String action_type            = "action_type";
	public static final String state_date             = "state_date";
	public static final String end_time               = "end_time";
	public static final String beg_time               = "beg_time";
	public static final String staff_id               = "staff_id";
	public static final String channel_id             = "channel_id";
}

/**
 * res_type, mkt_res_inst_id and mkt_res_inst_code match the OFFER_RES_INST_REL strings; type_cd is
 * declared only here.
 */
public static class PROD_RES_INST_RELA {
	public static final String prod_res_inst_rela_id      = "prod_res_inst_rela_id";
	public static final String prod_inst_id               = "prod_inst_id";
	public static final String res_type                   = "res_type";
	public static final String mkt_res_inst_id            = "mkt_res_inst_id";
	public static final String mkt_res_inst_code          = "mkt_res_inst_code";
	public static final String type_cd                    = "type_cd";
	public static final String chg_id                     = "chg_id";
	public static final String cust_order_id              = "cust_order_id";
	public static final String order_item_id              = "order_item_id";
	public static final String comp_inst_id               = "comp_inst_id";
	public static final String flow_id                    = "flow_id";
	public static final String action_type                = "action_type";
	public static final String state_date                 = "state_date";
	public static final String end_time                   = "end_time";
	public static final String beg_time                   = "beg_time";
	public static final String staff_id                   = "staff_id";
	public static final String channel_id                 = "channel_id";	
}

/**
 * Holds identity, certificate, phone and contact keys for each order party, plus staff_id and
 * change_times.
 */
public static class ORDER_PARTY {
	public static final String order_party_id               = "order_party_id";
	public static final String order_id               = "order_id";
	public static final String order_type              = "order_type";
	public static final String relation_type_cd        = "relation_type_cd";
	public static final String relation_type_id        = "relation_type_id";
	public static final String create_date             = "create_date";
	public static final String party_type              = "party_type";
	
	public static final String party_id                = "party_id";
	public static final String party_name              = "party_name";
	public static final String comments                = "comments";
	public static final String certi_type              = "certi_type";
	public static final String certi_number            = "certi_number";
	public static final String mobile_phone            = "mobile_phone";
	public static final String office_phone            = "office_phone";
	/**
	 * home_phone_n and home_phone are separate strings; L_ORDER_PARTY declares only home_phone.
	 */
	public static final String home_phone_n            = "home_phone_n";
	public static final String home_phone              = "home_phone";
	
	public static final String contact_name            = "contact_name";
	public static final String contact_address         = "contact_address";

	
	public static final String staff_id                = "staff_id";
	public static final String change_times     		="change_times";
}


/**
 * Holds every key of ORDER_PARTY with the same strings except home_phone_n, contact_name and
 * change_times.
 */
public static class L_ORDER_PARTY {
	public static final String order_party_id               = "order_party_id";
	public static final String order_id               = "order_id";
	public static final String order_type              = "order_type";
	public static final String relation_type_cd        = "relation_type_cd";
	public static final String relation_type_id        = "relation_type_id";
	public static final String create_date             = "create_date";
	public static final String party_type              = "party_type";
	
	public static final String party_id                = "party_id";
	public static final String party_name              = "party_name";
	public static final String comments                = "comments";
	public static final String certi_type              = "certi_type";
	public static final String certi_number            = "certi_number";
	public static final String mobile_phone            = "mobile_phone";
	public static final String office_phone            = "office_phone";
	public static final String home_phone              = "home_phone";
	public static final String contact_address         = "contact_address";
	
	public static final String staff_id         = "staff_id";
}

/**
 * Carries both chg_id and old_chg_id, price and amount, and an acct_item_id whose string matches
 * ACCT_ITEM.acct_item_id.
 */
public static class L_ENT_PROD_INST {

	public static final String chg_id  ="chg_id";
	public static final String prod_inst_id        ="prod_inst_id";	
	public static final String mkt_res_cd ="mkt_res_cd";
	public static final String mkt_res_inst_code ="mkt_res_inst_code";
	public static final String price ="price";
	public static final String amount ="amount";
	public static final String comp_inst_id ="comp_inst_id";
	public static final String order_item_id ="order_item_id";
	public static final String cust_order_id ="cust_order_id";
	public static final String action_type ="action_type";
	public static final String old_chg_id ="old_chg_id";
	public static final String prod_type_cd ="prod_type_cd";
	public static final String acct_item_id ="acct_item_id";
}

/**
 * Forty keys; HIS_ACCT_ITEM repeats the same forty names with the same strings in the same order,
 * so either group's keys can stand for the other's.
 */
public static class ACCT_ITEM{
	public static final String prod_no ="prod_no";
	/**
	 * prod_off_inst_id holds "prod_off_inst_id", a different string from the prod_offer_inst_id
	 * used by the instance groups.
	 */
	public static final String prod_off_inst_id ="prod_off_inst_id";
	public static final String res_inst_id ="res_inst_id";
	public static final String fee_prop ="fee_prop";
	/**
	 * bill_lan_id, bill_staff_id, bill_team_id, bill_channel_id and bill_business_id each have an
	 * unprefixed key (lan_id, staff_id, team_id, channel_id, business_id) with its own string.
	 */
	public static final String bill_lan_id ="bill_lan_id";
	public static final String accept_date ="accept_date";
	public static final String offer_comp_id ="offer_comp_id";
	public static final String service_offer_id ="service_offer_id";
	public static final String cust_order_id ="cust_order_id";
	public static final String cust_id ="cust_id";
	public static final String undo_flag ="undo_flag";
	public static final String business_id ="business_id";
	public static final String lan_id ="lan_id";
	public static final String bill_id ="bill_id";
	public static final String bill_staff_id ="bill_staff_id";
	public static final String bill_team_id ="bill_team_id";
	public static final String bill_channel_id ="bill_channel_id";
	public static final String bill_business_id ="bill_business_id";
	public static final String acct_item_id ="acct_item_id";
	public static final String order_item_id ="order_item_id";
	public static final String old_order_item_id ="old_order_item_id";
	public static final String acct_item_type_id ="acct_item_type_id";
	public static final String pay_mode ="pay_mode";
	/**
	 * amount, adjust_amount, perfer_amount, need_amount, pay_amount and apve_amount are six
	 * separate strings; no arithmetic between them is defined here.
	 */
	public static final String amount ="amount";
	public static final String adjust_amount ="adjust_amount";
	public static final String perfer_amount ="perfer_amount";
	public static final String need_amount ="need_amount";
	public static final String pay_amount ="pay_amount";
	public static final String pricing_detail_id ="pricing_detail_id";
	public static final String pricing_plan_id ="pricing_plan_id";
	public static final String created_date ="created_date";
	public static final String payed_date ="payed_date";
	public static final String state ="state";
	public static final String state_date ="state_date";
	public static final String invoice_id ="invoice_id";
	public static final String invoice_item_id ="invoice_item_id";
	public static final String staff_id ="staff_id";
	public static final String team_id ="team_id";
	public static final String channel_id ="channel_id";
	public static final String apve_amount ="apve_amount";
}

/**
 * Same forty keys and strings as ACCT_ITEM in the same order; a change to one group's strings does
 * not carry over to the other, so both need the same edit.
 */
public static class HIS_ACCT_ITEM{
	public static final String prod_no ="prod_no";
	public static final String prod_off_inst_id ="prod_off_inst_id";
	public static final String res_inst_id ="res_inst_id";
	public static final String fee_prop ="fee_prop";
	public static final String bill_lan_id ="bill_lan_id";
	public static final String accept_date ="accept_date";
	public static final String offer_comp_id ="offer_comp_id";
	public static final String service_offer_id ="service_offer_id";
	public static final String cust_order_id ="cust_order_id";
	public static final String cust_id ="cust_id";
	public static final String undo_flag ="undo_flag";
	public static final String business_id ="business_id";
	public static final String lan_id ="lan_id";
	public static final String bill_id ="bill_id";
	public static final String bill_staff_id ="bill_staff_id";
	public static final String bill_team_id ="bill_team_id";
	public static final String bill_channel_id ="bill_channel_id";
	public static final String bill_business_id ="bill_business_id";
	public static final String acct_item_id ="acct_item_id";
	public static final String order_item_id ="order_item_id";
	public static final String old_order_item_id ="old_order_item_id";
	public static final String acct_item_type_id ="acct_item_type_id";
	public static final String pay_mode ="pay_mode";
	public static final String amount ="amount";
	public static final String adjust_amount ="adjust_amount";
	public static final String perfer_amount ="perfer_amount";
	public static final String need_amount ="need_amount";
	public static final String pay_amount ="pay_amount";
	public static final String pricing_detail_id ="pricing_detail_id";
	public static final String pricing_plan_id ="pricing_plan_id";
	public static final String created_date ="created_date";
	public static final String payed_date ="payed_date";
	public static final String state ="state";
	public static final String state_date ="state_date";
	public static final String invoice_id ="invoice_id";
	public static final String invoice_item_id ="invoice_item_id";
	public static final String staff_id ="staff_id";
	public static final String team_id ="team_id";
	public static final String channel_id ="channel_id";
	public static final String apve_amount ="apve_amount";

}

/**
 * Renames four keys: relation_id holds "product_rel_id", prod_a_id "product_a_id", prod_z_id
 * "product_z_id" and relation_type_id "relation_type_cd"; the rest match their names, including
 * max_count and min_count.
 */
public static class PRODUCT_RELATION{
	/**
	 * BTables.PRODUCT_RELATION.relation_id is "product_rel_id", while
	 * PRODUCT_RELATION_ATTR.relation_id and SERVICE_RELATION.relation_id are both "relation_id",
	 * so one key name gives different strings.
	 */
	public static final String relation_id ="product_rel_id";
	public static final String prod_a_id ="product_a_id";
	public static final String prod_z_id ="product_z_id";
	public static final String relation_type_id ="relation_type_cd";
	public static final String operation_flag ="operation_flag";
	public static final String eff_date ="eff_date";
	public static final String exp_date ="exp_date";
	public static final String prod_a_provider_id ="prod_a_provider_id";
	public static final String prod_z_provider_id ="prod_z_provider_id";
	public static final String max_count ="max_count";
	public static final String state ="state";
	public static final String seq ="seq";
	public static final String party_id ="party_id";
	public static final String party_role_id ="party_role_id";
	public static final String oper_region_id ="oper_region_id";
	public static final String oper_date ="oper_date";
	public static final String ord_action_type ="ord_action_type";
	public static final String ord_no ="ord_no";
	public static final String cancel_ord_no ="cancel_ord_no";
	public static final String event_seq ="event_seq";
	public static final String cancel_event_seq ="cancel_event_seq";
	public static final String order_id ="order_id";
	public static final String min_count ="min_count";
	/**
	 * relation_opt also appears, with the same string, in PRODUCT_RELATION_TYPE.
	 */
	public static final String relation_opt ="relation_opt";
}

/**
 * Holds A and Z attribute pairs: prod_a_attr_cd with prod_z_attr_cd, attr_a_value and
 * attr_a_maxvalue with attr_z_value and attr_z_maxvalue, and an A and Z provider key.
 */
public static class PRODUCT_RELATION_ATTR{
	public static final String prod_attr_id ="prod_attr_id";
	public static final String seq ="seq";
	public static final String relation_id ="relation_id";
	public static final String prod_a_attr_cd ="prod_a_attr_cd";
	public static final String prod_z_attr_cd ="prod_z_attr_cd";
	public static final String attr_rela_type ="attr_rela_type";
	public static final String operation_flag ="operation_flag";
	public static final String eff_date ="eff_date";
	public static final String exp_date ="exp_date";
	public static final String attr_a_value ="attr_a_value";
	public static final String attr_a_maxvalue ="attr_a_maxvalue";
	public static final String attr_z_value ="attr_z_value";
	public static final String attr_z_maxvalue ="attr_z_maxvalue";
	public static final String state ="state";
	public static final String order_id ="order_id";
	public static final String party_id ="party_id";
	public static final String party_role_id ="party_role_id";
	public static final String oper_region_id ="oper_region_id";
	public static final String oper_date ="oper_date";
	public static final String prod_a_provider_id ="prod_a_provider_id";
	public static final String prod_z_provider_id ="prod_z_provider_id";

	/**
	 * Lists all twenty-one keys above in declaration order, so TABLE_FIELDS[0] is "prod_attr_id"
	 * and TABLE_FIELDS[20] is "prod_z_provider_id". The array must stay below the keys, since an
	 * initializer that names a later field by simple name does not compile, and a key added to the
	 * group but not here is missing from any loop over the array.
	 */
	public static final String[] TABLE_FIELDS = {prod_attr_id, seq, relation_id, prod_a_attr_cd, 
		prod_z_attr_cd, attr_rela_type, operation_flag, eff_date, exp_date,
		attr_a_value, attr_a_maxvalue, attr_z_value, attr_z_maxvalue, state, 
		order_id, party_id, party_role_id, oper_region_id, oper_date,
		prod_a_provider_id, prod_z_provider_id};
}

/**
 * acct_item_id, cust_order_id and order_item_id hold the same strings as in ACCT_ITEM, followed by
 * the audit type, staff, date and state keys.
 */
public static class ACCT_ITEM_AUDIT{
	public static final String acct_item_id ="acct_item_id";
	public static final String cust_order_id ="cust_order_id";
	public static final String order_item_id ="order_item_id";
	public static final String audit_order_type ="audit_order_type";
	public static final String audit_staff ="audit_staff";
	public static final String audit_date ="audit_date";
	public static final String audit_state ="audit_state";
}

/**
 * relation_type_id holds "relation_type_cd", as in PRODUCT_RELATION, while serv_a_id and serv_z_id
 * keep their own names as strings.
 */
public static class SERVICE_RELATION{
	public static final String relation_id ="relation_id";
	public static final String serv_a_id ="serv_a_id";
	public static final String serv_z_id ="serv_z_id";
	public static final String relation_type_id ="relation_type_cd";
	public static final String operation_flag ="operation_flag";
	public static final String eff_date ="eff_date";
	public static final String exp_date ="exp_date";
	public static final String state ="state";
	public static final String seq ="seq";
	public static final String party_role_id ="party_role_id";
	public static final String party_id ="party_id";
	public static final String oper_region_id ="oper_region_id";
	public static final String oper_date ="oper_date";
}

/**
 * Holds prefix, suffix, seq_code, nbr_len, rule_code and select_nbr for each product_id and
 * lan_id.
 */
public static class PRODUCT_NUMBER_REQ{
	public static final String product_id ="product_id";
	public static final String prefix ="prefix";
	public static final String suffix ="suffix";
	public static final String seq_code ="seq_code";
	public static final String nbr_len ="nbr_len";
	public static final String rule_code ="rule_code";
	public static final String lan_id ="lan_id";
	public static final String comments ="comments";
	public static final String select_nbr ="select_nbr";
}

/**
 * z_prefix and z_suffix are separate strings from PRODUCT_NUMBER_REQ.prefix and suffix, while
 * nbr_len holds the same string in both groups.
 */
public static class PRODUCT_ATTR_NUMBER_REL{
	public static final String product_id ="product_id";
	public static final String a_field_name ="a_field_name";
	public static final String a_attr_value ="a_attr_value";
	public static final String z_field_name ="z_field_name";
	public static final String z_prefix ="z_prefix";
	public static final String z_suffix ="z_suffix";
	public static final String nbr_len ="nbr_len";
	public static final String rela_type ="rela_type";
	public static final String lan_id ="lan_id";
	public static final String comments ="comments";
}

/**
 * col1 to col8 are generic keys with no meaning given here; err_msg holds the same string as in
 * L_SHUTNET_BATCH_LOG and PROD_OFFER_TRANS_LOG.
 */
public static class BATCH_TEMP_DATA{
	public static final String batch_data_id = "batch_data_id";
	public static final String batch_seq = "batch_seq";
	public static final String product_id = "product_id";
	public static final String acc_nbr = "acc_nbr";
	public static final String lan_id = "lan_id";
	public static final String service_id  = "service_id";
	public static final String action_type  = "action_type";
	public static final String accept_type  = "accept_type";
	public static final String comments  = "comments";
	public static final String staff_id  = "staff_id";
	public static final String ip  = "ip";
	public static final String state  = "state";
	public static final String err_msg  = "err_msg";
	public static final String err_detail_msg  = "err_detail_msg";
	public static final String itime  = "itime";
	public static final String dtime  = "dtime";
	/**
	 * temp_order_id is a separate string from the order id keys in other groups.
	 */
	public static final String temp_order_id  = "temp_order_id";
	public static final String col1  = "col1";
	public static final String col2  = "col2";
	public static final String col3  = "col3";
	public static final String col4  = "col4";
	public static final String col5  = "col5";
	public static final String col6  = "col6";
	public static final String col7  = "col7";
	public static final String col8  = "col8";
}

/**
 * Limit keys (user_state, prod_offer_id, service_offer_id, limit_type) followed by the state, seq
 * and operator keys found in other definition groups.
 */
public static class SERVICE_LIMIT_STATE{
	public static final String service_limit_id ="service_limit_id";
	public static final String user_state ="user_state";
	public static final String prod_offer_id ="prod_offer_id";
	public static final String service_offer_id ="service_offer_id";
	public static final String limit_type ="limit_type";
	public static final String state ="state";
	public static final String seq ="seq";
	public static final String party_id ="party_id";
	public static final String party_role_id ="party_role_id";
	public static final String oper_region_id ="oper_region_id";
	public static final String oper_date ="oper_date";
}

/**
 * Uses status_cd and status_date rather than state keys; pricing_plan_id matches
 * ACCT_ITEM.pricing_plan_id, and the ordering and operator keys match those in PRODUCT_RELATION.
 */
public static class PROD_OFFER{
	public static final String prod_offer_id ="prod_offer_id";
	public static final String seq ="seq";
	public static final String pricing_plan_id ="pricing_plan_id";
	public static final String prod_offer_name ="prod_offer_name";
	public static final String offer_comments ="offer_comments";
	public static final String can_be_buy_alone ="can_be_buy_alone";
	public static final String offer_nbr ="offer_nbr";
	public static final String status_cd ="status_cd";
	public static final String eff_date ="eff_date";
	public static final String exp_date ="exp_date";
	public static final String priority_value ="priority_value";
	public static final String manage_grade ="manage_grade";
	public static final String brand_id ="brand_id";
	public static final String sub_brand_id ="sub_brand_id";
	public static final String serv_brand_id ="serv_brand_id";
	public static final String offer_type ="offer_type";
	public static final String product_id ="product_id";
	public static final String region_id ="region_id";
	public static final String offer_provider_id ="offer_provider_id";
	public static final String effective_type ="effective_type";
	public static final String effective_period_type ="effective_period_type";
	public static final String default_time_period ="default_time_period";
	public static final String effective_period_min ="effective_period_min";
	public static final String effective_period_max ="effective_period_max";
	public static final String relet_type ="relet_type";
	public static final String relet_period_type ="relet_period_type";
	public static final String relet_period ="relet_period";
	public static final String limit_check ="limit_check";
	public static final String send_bill ="send_bill";
	public static final String expire_type ="expire_type";
	public static final String templet_id ="templet_id";
	public static final String price_comments ="price_comments";
	public static final String ord_action_type ="ord_action_type";
	public static final String ord_no ="ord_no";
	public static final String cancel_ord_no ="cancel_ord_no";
	public static final String event_seq ="event_seq";
	public static final String cancel_event_seq ="cancel_event_seq";
	public static final String party_id ="party_id";
	public static final String party_role_id ="party_role_id";
	public static final String oper_region_id ="oper_region_id";
	public static final String status_date ="status_date";

	/**
	 * role_min_count and role_max_count hold their own names, so three groups give role limits
	 * three pairs of strings: min_count and max_count in OFFER_PROD_REL, role_min_num and
	 * role_max_num in PROD_OFFER_RELA, and these.
	 */
	public static final String role_min_count ="role_min_count";
	public static final String role_max_count ="role_max_count";
	
	public static final String alias_name ="alias_name";
	public static final String main_flag ="main_flag";
	
	public static final String platfm_type ="platfm_type";
	
	public static final String fee_set_flag ="fee_set_flag";
	
	public static final String rel_cat_item="rel_cat_item";
	
	public static final String offer_grade="offer_grade";
	public static final String is_new="is_new";
	
	public static final String is_ge="is_ge";
	
}

/**
 * relation_type_id holds "relation_type_cd" and comp_role_id holds "role_cd"; the remaining keys,
 * including role_min_num and role_max_num, hold their own names.
 */
public static class PROD_OFFER_RELA{
	public static final String prod_offer_rel_id ="prod_offer_rel_id";
	public static final String offer_a_id ="offer_a_id";
	public static final String offer_z_id ="offer_z_id";
	public static final String relation_type_id ="relation_type_cd";
	public static final String baseon_type ="baseon_type";
	public static final String offer_a_rela_type ="offer_a_rela_type";
	public static final String offer_z_rela_type ="offer_z_rela_type";
	public static final String instance_flag ="instance_flag";
	public static final String operation_flag ="operation_flag";
	public static final String eff_date ="eff_date";
	public static final String exp_date ="exp_date";
	public static final String comp_role_id ="role_cd";
	public static final String role_min_num ="role_min_num";
	public static final String role_max_num ="role_max_num";
	public static final String relation_desc ="relation_desc";
	public static final String time_limit_type ="time_limit_type";
	public static final String end_time ="end_time";
	public static final String state ="state";
	public static final String seq ="seq";
	public static final String party_id ="party_id";
	public static final String party_role_id ="party_role_id";
	public static final String oper_region_id ="oper_region_id";
	public static final String oper_date ="oper_date";
	public static final String ord_action_type ="ord_action_type";
	public static final String ord_no ="ord_no";
	public static final String cancel_ord_no ="cancel_ord_no";
	public static final String event_seq ="event_seq";
	public static final String cancel_event_seq ="cancel_event_seq";
	public static final String order_id ="order_id";
	/**
	 * sub_role_id, sub_min_num and sub_max_num form a second role id and limit set beside
	 * comp_role_id, role_min_num and role_max_num.
	 */
	public static final String sub_role_id ="sub_role_id";
	public static final String sub_min_num ="sub_min_num";
	public static final String sub_max_num ="sub_max_num";
	
	public static final String default_flag ="default_flag";
}

public static class PROD_OFFER_RES_REL{
	public static final String prod_offer_id ="prod_offer_id";
	public static final String mkt_res_id ="mkt_res_id";
	public static final String relation_type_cd ="relation_type_cd";
	public static final String seq ="seq";
	public static final String state ="state";
	public static final String state_date ="state_date";

	/**
	 * Lists the six keys in declaration order, so TABLE_FIELDS[2] is "relation_type_cd" and
	 * TABLE_FIELDS[5] is "state_date".
	 */
	public static final String[] TABLE_FIELDS = {prod_offer_id, mkt_res_id, 
		relation_type_cd, seq, state, state_date};
}

/**
 * Each of deposit_sum, eff_date, vflag, valid_tlen, vlan_unit and exp_date has a reserv_
 * counterpart with its own string, giving two parallel sets of six.
 */
public static class ORDER_DEPOSIT {
	public static final String order_deposit_id = "order_deposit_id";
	public static final String order_item_id = "order_item_id";
	public static final String comp_inst_id = "comp_inst_id";
	public static final String deposit_type = "deposit_type";
	public static final String deposit_sum = "deposit_sum";
	public static final String eff_date = "eff_date";
	public static final String vflag = "vflag";
	public static final String valid_tlen = "valid_tlen";
	public static final String vlan_unit = "vlan_unit";
	public static final String exp_date = "exp_date";
	public static final String reserv_sum = "reserv_sum";
	public static final String reserv_eff_date = "reserv_eff_date";
	public static final String reserv_vflag = "reserv_vflag";
	public static final String reserv_valid_tlen = "reserv_valid_tlen";
	public static final String reserv_vlan_unit = "reserv_vlan_unit";
	public static final String reserv_exp_date = "reserv_exp_date";
	public static final String deposit_level = "deposit_level";
	public static final String fee_flag = "fee_flag";
	public static final String feeitem_str = "feeitem_str";
	public static final String comments = "comments";
	public static final String handle_time = "handle_time";
	public static final String cust_order_id = "cust_order_id";
	public static final String action_type = "action_type";
}

/**
 * prepay_amt, use_type and oper_type are tied to order_item_id, comp_inst_id and prod_inst_id,
 * whose strings match the instance groups.
 */
public static class PROD_INST_PREPAY_AMT {
	public static final String prod_inst_prepay_id = "prod_inst_prepay_id";
	public static final String order_item_id  = "order_item_id";
	public static final String comp_inst_id = "comp_inst_id";
	public static final String prod_inst_id = "prod_inst_id";
	public static final String prepay_amt = "prepay_amt";
	public static final String use_type = "use_type";
	public static final String oper_type = "oper_type";
	public static final String oper_date = "oper_date";
	public static final String comments = "comments";
}

public static class RM_NO_INFO  {
	public static final String number_code = "number_code";
	public static final String number_level_id = "number_level_id";
	public static final String bala_mode = "bala_mode";
	public static final String iccid = "iccid";
	public static final String psnm = "psnm";
	public static final String cardtype = "cardtype";
	public static final String card_psswd = "card_psswd";
	public static final String uimid = "uimid";
	public static final String imis_g = "imis_g";
	public static final String ki= "ki";
	public static final String hrpd_upp = "hrpd_upp";
	public static final String hrpd_ss = "hrpd_ss";
	public static final String sc_sq = "sc_sq";
	
	/**
	 * Lists all thirteen keys above in declaration order, from number_code at index 0 to sc_sq at
	 * index 12.
	 */
	public static final String[] TABLE_FIELDS = {number_code, number_level_id, bala_mode, iccid,
		psnm, cardtype, card_psswd, uimid, imis_g, ki, hrpd_upp, hrpd_ss, sc_sq};
}

/**
 * The prepay_ and mincharge_ keys form two parallel sets of four: prod_offer_id, param_id,
 * param_value and timelen.
 */
public static class PROD_OFFER_NOLEVEL_RULE {
	public static final String rule_id = "rule_id";
	public static final String seq = "seq";
	public static final String no_level = "no_level";
	public static final String audit_method = "audit_method";
	public static final String prepay_prod_offer_id = "prepay_prod_offer_id";
	public static final String prepay_param_id = "prepay_param_id";
	public static final String prepay_param_value = "prepay_param_value";
	public static final String prepay_timelen = "prepay_timelen";
	public static final String mincharge_prod_offer_id = "mincharge_prod_offer_id";
	public static final String mincharge_param_id = "mincharge_param_id";
	public static final String mincharge_param_value = "mincharge_param_value";
	public static final String mincharge_timelen = "mincharge_timelen";
	public static final String pay_mode = "pay_mode";
	public static final String lan_id = "lan_id";
	public static final String state = "state";
	public static final String state_time = "state_time";
	public static final String comments = "comments";
	/**
	 * Lists all seventeen keys in declaration order, so rule_id is at index 0, pay_mode at 12 and
	 * comments at 16.
	 */
	public static final String[] TABLE_FIELDS = {rule_id, seq, no_level, audit_method,
		prepay_prod_offer_id, prepay_param_id, prepay_param_value,
		prepay_timelen, mincharge_prod_offer_id, mincharge_param_id,
		mincharge_param_value, mincharge_timelen, pay_mode, lan_id, 
		state, state_time, comments};
}

public static class SALES_RESOURCE  {
	public static final String sales_resource_id = "sales_resource_id";
	public static final String family_id = "family_id";
	public static final String resource_area_id = "resource_area_id";
	public static final String manage_mode = "manage_mode";
	public static final String sales_resource_code  = "sales_resource_code";
	public static final String sales_resource_name = "sales_resource_name";
	public static final String sales_resource_worth = "sales_resource_worth";
	public static final String state = "state";
	public static final String state_date = "state_date";
	public static final String create_date = "create_date";
	public static final String eff_date = "eff_date";
	public static final String exp_date = "exp_date";
	/**
	 * low_price and most_price form a pair; no order between their values is kept by these
	 * constants.
	 */
	public static final String low_price = "low_price";
	public static final String fee_item_id = "fee_item_id";
	public static final String is_coop = "is_coop";
	public static final String u_kind  = "u_kind";
	public static final String most_price = "most_price";
	/**
	 * Lists all seventeen keys in declaration order, so sales_resource_id is at index 0, low_price
	 * at 12 and most_price at 16.
	 */
	public static final String[] TABLE_FIELDS = {sales_resource_id, family_id, resource_area_id,
		manage_mode, sales_resource_code, sales_resource_name, sales_resource_worth,
		state, state_date, create_date, eff_date, exp_date, low_price, fee_item_id, 
		is_coop, u_kind, most_price};
}

/**
 * Two keys; product_id holds the same string as the product_id keys of the instance groups and
 * OFFER_PROD_REL.element_id.
 */
public static class PRODUCT{
	public static final String product_id = "product_id";
	public static final String product_name = "product_name";
}

/**
 * member_prod_inst_id and member_comp_inst_id are separate strings from prod_inst_id and
 * comp_inst_id, and all four are declared here.
 */
public static class GROUP_MEMBER_INFO{
	public static final String member_id = "member_id";
	public static final String product_id = "product_id";
	public static final String member_type = "member_type";
	public static final String prod_inst_id = "prod_inst_id";
	public static final String member_prod_inst_id = "member_prod_inst_id";
	public static final String member_comp_inst_id = "member_comp_inst_id";
	public static final String comp_inst_id = "comp_inst_id";
	public static final String action_type = "action_type";
	public static final String join_time = "join_time";
	public static final String completed_time = "completed_time";
	public static final String order_item_id = "order_item_id";
	public static final String staff_id = "staff_id";
	public static final String region_id = "region_id";
}

/**
 * old_attr_value sits beside attr_value as a separate string; the member and instance keys match
 * GROUP_MEMBER_INFO.
 */
public static class GROUP_MEMBER_PROP{
	public static final String prop_id = "prop_id";
	public static final String attr_cd = "attr_cd";
	public static final String member_id = "member_id";
	public static final String field_name = "field_name";
	public static final String attr_value = "attr_value";
	public static final String member_type = "member_type";
	public static final String prod_inst_id = "prod_inst_id";
	public static final String member_prod_inst_id = "member_prod_inst_id";
	public static final String member_comp_inst_id = "member_comp_inst_id";
	public static final String comp_inst_id = "comp_inst_id";
	public static final String order_item_id = "order_item_id";
	public static final String old_attr_value = "old_attr_value";
}

/**
 * Uses sub_group_id and sub_group_type where GROUP_MEMBER_INFO uses member_id and member_type; its
 * other keys hold the same strings.
 */
public static class GROUP_MEMBER_SUB_INFO{
	public static final String sub_group_id = "sub_group_id";
	public static final String product_id = "product_id";
	public static final String prod_inst_id = "prod_inst_id";
	public static final String sub_group_type = "sub_group_type";
	public static final String comp_inst_id = "comp_inst_id";
	public static final String action_type = "action_type";
	public static final String join_time = "join_time";
	public static final String completed_time = "completed_time";
	public static final String order_item_id = "order_item_id";
	public static final String staff_id = "staff_id";
	public static final String region_id = "region_id";
}  
public static class PRODUCT_OFFER_CAT{
	public static final String prod_offer_id = "prod_offer_id";
	public static final String offer_cat_type = "offer_cat_type";
	public static final String seq = "seq";
	public static final String party_id = "party_id";
	public static final String party_role_id = "party_role_id";
	public static final String oper_region_id = "oper_region_id";
	public static final String oper_date = "oper_date";
	/**
	 * Lists the seven keys in declaration order, from prod_offer_id at index 0 to oper_date at
	 * index 6.
	 */
	public static final String[] TABLE_FIELDS = {prod_offer_id, offer_cat_type, seq, party_id, 
		party_role_id, oper_region_id, oper_date};
}

public static class SALES_RESTRICATION  {
	public static final String restrication_id = "restrication_id";
	public static final String seq = "seq";
	public static final String object_type = "object_type";
	public static final String object_id = "object_id";
	public static final String domain_type = "domain_type";
	public static final String domain_id = "domain_id";
	public static final String min_value = "min_value";
	public static final String max_value = "max_value";
	public static final String restrication_flag = "restrication_flag";
	public static final String group_id = "group_id";
	public static final String order_id = "order_id";
	public static final String state = "state";
	public static final String state_date = "state_date";
	public static final String staff_id = "staff_id";
	/**
	 * Lists all fourteen keys in declaration order, so min_value is at index 6, max_value at 7 and
	 * staff_id at 13.
	 */
	public static final String[] TABLE_FIELDS = {restrication_id, seq, object_type, object_id, 
		domain_type, domain_id, min_value, max_value, restrication_flag,
		group_id, order_id, state, state_date,  staff_id};
}

public static class L_SHUTNET_BATCH_LOG {
	public static final String prod_inst_id="prod_inst_id";
	public static final String comp_inst_id="comp_inst_id";
	public static final String acc_nbr="acc_nbr";
	public static final String oper_id="oper_id";
	public static final String depart_id="depart_id";
	public static final String oper_time="oper_time";
	public static final String service_offer_id="service_offer_id";
	public static final String err_code="err_code";
	public static final String err_msg="err_msg";
	public static final String lan_id="lan_id";
	
	/**
	 * Lists all ten keys in declaration order, so err_code is at index 7 and lan_id at 9.
	 */
	public static final String[] TABLE_FIELDS={prod_inst_id,comp_inst_id,acc_nbr,oper_id,depart_id,
			oper_time,service_offer_id,err_code,err_msg,lan_id};
}

public static class PRODUCT_CONF_GROUP  {
	public static final String conf_group_id = "conf_group_id";
	public static final String group_type = "group_type";
	public static final String conf_group_code = "conf_group_code";
	public static final String conf_group_name = "conf_group_name";
	public static final String conf_group_desc = "conf_group_desc";
	public static final String state = "state";
	public static final String state_date = "state_date";
	public static final String create_date = "create_date";
	public static final String relation_type_cd = "relation_type_cd" ;

	/**
	 * Lists the nine keys in declaration order, ending with relation_type_cd at index 8.
	 */
	public static final String[] TABLE_FIELDS = {conf_group_id, group_type, conf_group_code,
		conf_group_name, conf_group_desc, state, state_date, create_date, relation_type_cd};
}  
public static class PRODUCT_OFFER_RELATION_GROUP  {
	public static final String group_id = "group_id";
	/**
	 * offer_id holds "offer_id" here, not the "prod_offer_id" of OFFER_PROD_REL.offer_id.
	 */
	public static final String offer_id = "offer_id";
	public static final String baseon_type = "baseon_type";
	public static final String rela_type = "rela_type";
	public static final String join_max_count = "join_max_count";
	public static final String operation_flag = "operation_flag";
	public static final String eff_date = "eff_date";
	public static final String exp_date = "exp_date";
	public static final String state = "state";
	public static final String seq = "seq";
	public static final String party_id = "party_id";
	public static final String party_role_id = "party_role_id";
	public static final String oper_region_id = "oper_region_id";
	public static final String oper_date = "oper_date";
	public static final String ord_no = "ord_no";
	public static final String cancel_ord_no = "cancel_ord_no";

	/**
	 * Lists all sixteen keys in declaration order, so ord_no is at index 14 and cancel_ord_no at
	 * 15.
	 */
	public static final String[] TABLE_FIELDS = {group_id, offer_id, baseon_type, 
		rela_type, join_max_count, operation_flag, eff_date, 
		exp_date, state, seq, party_id, party_role_id, 
		oper_region_id, oper_date, ord_no, cancel_ord_no};
}



public static class PRODUCT_OFFER_GROUP_RELATION {
	public static final String group_a_id="group_a_id";
	public static final String group_z_id="group_z_id";
	/**
	 * relation_type_id holds "relation_type_id" here, while the keys of the same name in
	 * PRODUCT_RELATION, SERVICE_RELATION and PROD_OFFER_RELA hold "relation_type_cd".
	 */
	public static final String relation_type_id="relation_type_id";
	public static final String operation_flag="operation_flag";
	public static final String eff_date="eff_date";
	public static final String exp_date="exp_date";
	public static final String state="state";
	public static final String seq="seq";
	public static final String party_id="party_id";
	public static final String party_role_id="party_role_id";
	public static final String oper_region_id="oper_region_id";
	public static final String oper_date="oper_date";
	public static final String baseon_type="baseon_type";
	public static final String offer_a_rela_type="offer_a_rela_type";
	public static final String offer_z_rela_type="offer_z_rela_type";
	public static final String ord_no="ord_no";
	public static final String cancel_ord_no="cancel_ord_no";
	
	/**
	 * Lists all seventeen keys in declaration order; because baseon_type is declared after
	 * oper_date, it sits at index 12, and cancel_ord_no at 16.
	 */
	public static final String[] TABLE_FIELDS={group_a_id,group_z_id,relation_type_id,operation_flag,eff_date,exp_date,state,seq,
		party_id,party_role_id,oper_region_id,oper_date,baseon_type,offer_a_rela_type,offer_z_rela_type,ord_no,cancel_ord_no};
}

/**
 * Pairs source and target keys (src_offer_id with tar_offer_id, src_offer_inst_id with
 * tar_offer_inst_id) with action_code, error keys, lan_id and oper_date.
 */
public static class PROD_OFFER_TRANS_LOG {
	public static final String seq_no="seq_no";
	public static final String src_offer_id="src_offer_id";
	public static final String src_offer_inst_id="src_offer_inst_id";
	public static final String tar_offer_id="tar_offer_id";
	public static final String tar_offer_inst_id="tar_offer_inst_id";
	public static final String action_code="action_code";
	public static final String err_code="err_code";
	public static final String err_msg="err_msg";
	public static final String lan_id="lan_id";
	public static final String oper_date="oper_date";
	/**
	 * Lists all ten keys in declaration order, so src_offer_id is at index 1 and tar_offer_inst_id
	 * at 4.
	 */
	public static final String[] TABLE_FIELDS={seq_no,src_offer_id,src_offer_inst_id,tar_offer_id,tar_offer_inst_id,action_code,err_code,err_msg,lan_id,oper_date};
}
public static class OFFER_PROD_REL_ROLE  {
	public static final String comp_role_id="role_cd";
	public static final String seq="seq";
	public static final String role_type="role_type";
	public static final String role_name="role_name";
	public static final String up_role_id="parent_role_cd";
	public static final String role_down_num="role_num_min";
	public static final String role_up_num="role_num_max";
	public static final String state="status_cd";
	public static final String create_date="create_date";
	public static final String state_date="state_date";
	public static final String party_id="party_id";
	public static final String party_role_id="party_role_id";
	public static final String oper_region_id="oper_region_id";
	public static final String oper_date="oper_date";
	/**
	 * include_flag holds the same string as OFFER_PROD_REL.include_flag.
	 */
	public static final String include_flag="include_flag";
	public static final String role_option="role_option";
	/**
	 * The entries here refer to the fields above, so each holds the column value, not the Java
	 * field name. For five keys the two differ: comp_role_id (column role_cd), up_role_id
	 * (parent_role_cd), role_down_num (role_num_min), role_up_num (role_num_max) and state
	 * (status_cd). All sixteen columns are listed in declaration order.
	 */
	public static final String[] TABLE_FIELDS={comp_role_id,seq,role_type,role_name,up_role_id,
		role_down_num,role_up_num,state,create_date,state_date,
		party_id,party_role_id,oper_region_id,oper_date,include_flag,role_option};
}
	/**
	 * offer_id holds "offer_id", matching PRODUCT_OFFER_RELATION_GROUP.offer_id rather than
	 * OFFER_PROD_REL.offer_id.
	 */
	public static class PRODUCT_OFFER_BUREAU {
		public static final String offer_id="offer_id";
		public static final String region_id="region_id";
		public static final String seq="seq";
		public static final String eff_date="eff_date";
		public static final String exp_date="exp_date";
		public static final String default_flag="default_flag";
		public static final String state="state";
		public static final String party_id="party_id";
		public static final String party_role_id="party_role_id";
		public static final String oper_region_id="oper_region_id";
		public static final String oper_date="oper_date";
		public static final String ord_no="ord_no";
		public static final String cancel_ord_no="cancel_ord_no";
		/**
		 * Lists all thirteen keys in declaration order, so default_flag is at index 5 and
		 * cancel_ord_no at 12.
		 */
		public static final String[] TABLE_FIELDS={offer_id,region_id,seq,eff_date,exp_date,
			default_flag,state,party_id,party_role_id,oper_region_id,oper_date,
			ord_no,cancel_ord_no};
	}
	public static class  PRODUCT_OFFER_ACT{
		public static final String prod_offer_id="prod_offer_id";
		public static final String act_prod_offer_id="act_prod_offer_id";
		public static final String action_type="action_type";
		public static final String pre_action_name="pre_action_name";
		public static final String aft_action_name="aft_action_name";
		/**
		 * Lists the five keys in declaration order: prod_offer_id, act_prod_offer_id, action_type,
		 * pre_action_name, aft_action_name.
		 */
		public static final String[] TABLE_FIELDS={prod_offer_id,act_prod_offer_id,action_type,pre_action_name,aft_action_name};
	}

public static class PROD_OFFER_PERIOD {
	public static  final String offer_period_id="offer_period_id";
	public static  final String seq="seq";
	public static  final String prod_offer_id="prod_offer_id";
	/**
	 * time_point_type, time_len, time_unit and e_time, declared below, also appear in
	 * OFFER_PROD_SERVICE_REL with the same strings.
	 */
	public static  final String time_kind="time_kind";
	public static  final String time_point_type="time_point_type";
	public static  final String time_len="time_len";
	public static  final String time_unit="time_unit";
	public static  final String e_time="e_time";
	public static  final String set_time_type="set_time_type";
	public static  final String action_type="action_type";
	public static  final String state="state";
	public static  final String oper_date="oper_date";
	public static  final String ord_no="ord_no";
	public static  final String cancel_ord_no="cancel_ord_no";
	public static  final String party_id="party_id";
	public static  final String party_role_id="party_role_id";
	public static  final String oper_region_id="oper_region_id";
	public static  final String user_flag="user_flag";
	public static  final String base_offer_id="base_offer_id";
	/**
	 * Lists all nineteen keys in declaration order, so action_type is at index 9 and base_offer_id
	 * at 18.
	 */
	public static  final String[] TABLE_FIELDS={offer_period_id,seq,prod_offer_id,time_kind,time_point_type,
		time_len,time_unit,e_time,set_time_type,action_type,state,oper_date,ord_no,cancel_ord_no,
		party_id,party_role_id,oper_region_id,user_flag,base_offer_id};
	
}

public static class OFFER_PROD_ATTR_REL  {
	public static final String offer_prod_attr_id="offer_prod_attr_id";
	public static final String seq="seq";
	public static final String prod_offer_id="prod_offer_id";
	public static final String offer_attr_cd="offer_attr_cd";
	/**
	 * offer_detail_id holds "offer_detail_id" here, whereas OFFER_PROD_REL.offer_detail_id holds
	 * "offer_prod_rela_id".
	 */
	public static final String offer_detail_id="offer_detail_id";
	
	public static final String product_id="product_id";
	public static final String sub_prod_id="sub_prod_id";
	public static final String prod_attr_cd="prod_attr_cd";
	public static final String rela_level="rela_level";
	public static final String attr_rela_type="attr_rela_type";
     
	public static final String operation_flag="operation_flag";
	public static final String eff_date="eff_date";
	public static final String exp_date="exp_date";
	/**
	 * offer_attr_value and offer_attr_maxvalue pair with prod_attr_value and prod_attr_maxvalue
	 * below; no rule between a value and its max is kept here.
	 */
	public static final String offer_attr_value="offer_attr_value";
	public static final String offer_attr_maxvalue="offer_attr_maxvalue";
	
	public static final String prod_attr_value="prod_attr_value";
	public static final String prod_attr_maxvalue="prod_attr_maxvalue";
	public static final String status_cd="status_cd";
	public static final String order_id="order_id";
	public static final String party_id="party_id";
	
	public static final String party_role_id="party_role_id";
	public static final String oper_region_id="oper_region_id";
	public static final String status_date="status_date";
  
	/**
	 * Lists all twenty-three keys in declaration order, so offer_detail_id is at index 4 and
	 * status_date at 22.
	 */
	public static final String[] TABLE_FIELDS={offer_prod_attr_id,seq,prod_offer_id,offer_attr_cd,offer_detail_id,
		product_id,sub_prod_id,prod_attr_cd,rela_level,attr_rela_type,
		operation_flag,eff_date,exp_date,offer_attr_value,offer_attr_maxvalue,
		prod_attr_value,prod_attr_maxvalue,status_cd,order_id,party_id,
		party_role_id,oper_region_id,status_date};
}

public static class PROD_OFFER_AUTO_REL {
	public static final String prod_offer_auto_rel_id="prod_offer_auto_rel_id";
	public static final String offer_a_id="offer_a_id";
	public static final String offer_z_id="offer_z_id";
	/**
	 * comp_role_id holds "comp_role_id" here, unlike the "role_cd" of OFFER_PROD_REL,
	 * PROD_OFFER_RELA and OFFER_PROD_REL_ROLE.
	 */
	public static final String comp_role_id="comp_role_id";
	public static final String party_id="party_id";
	
	public static final String party_role_id="party_role_id";
	public static final String oper_region_id="oper_region_id";
	public static final String state_date="state_date";
	
	/**
	 * Lists the eight keys in declaration order, so comp_role_id is at index 3 and state_date at
	 * 7.
	 */
	public static final String[] TABLE_FIELDS={prod_offer_auto_rel_id,offer_a_id,offer_z_id,
		comp_role_id,party_id,party_role_id,oper_region_id,state_date};
}
public static class PRODUCT_RELATION_TYPE {
	public static final String relation_type_cd="relation_type_cd";
	public static final String relation_type_name="relation_type_name";
	public static final String relation_type_desc="relation_type_desc";
	public static final String relation_type_domain="relation_type_domain";
	public static final String relation_opt="relation_opt";
	/**
	 * Lists the five keys in declaration order, so relation_opt is at index 4.
	 */
	public static final String[] TABLE_FIELDS={relation_type_cd,relation_type_name,relation_type_desc,relation_type_domain,
		relation_opt};
}

public static class INF_DEP_ALLNET_BILL {
	public static final String order_item_id="order_item_id";
	public static final String ask_id="ask_id";
	public static final String cust_order_id="cust_order_id";
	public static final String service_offer_id="service_offer_id";
	public static final String col1="col1";
	public static final String col2="col2";
	public static final String write_time="write_time";
	/**
	 * Lists the seven keys in declaration order; col1 and col2 are generic and sit at indexes 4
	 * and 5.
	 */
	public static final String[] TABLE_FIELDS={order_item_id,ask_id,cust_order_id,service_offer_id,col1,col2,write_time};
}


/**
 * Holds prod_inst_id, product_id and sub_acc_nbr, thirty generic columns, then lan_id, dates,
 * state_cd and the instance block with flow_id.
 */
public static class SUB_PROD_INST {
	public static final String prod_inst_id            = "prod_inst_id";
	public static final String product_id              = "product_id";
	public static final String sub_acc_nbr                 = "sub_acc_nbr";

	/**
	 * col1 to col30 each hold their own name; no meaning is given for them here, so a new use
	 * should be checked against the code that already reads them.
	 */
	public static final String col1                    = "col1";
	public static final String col2                    = "col2";
	public static final String col3                    = "col3";
	public static final String col4                    = "col4";
	public static final String col5                    = "col5";
	public static final String col6                    = "col6";
	public static final String col7                    = "col7";
	public static final String col8                    = "col8";
	public static final String col9                    = "col9";
	public static final String col10                   = "col10";
	public static final String col11                   = "col11";
	public static final String col12                   = "col12";
	public static final String col13                   = "col13";
	public static final String col14                   = "col14";
	public static final String col15                   = "col15";
	public static final String col16                   = "col16";
	public static final String col17                   = "col17";
	public static final String col18                   = "col18";
	public static final String col19                   = "col19";
	public static final String col20                   = "col20";
	public static final String col21                   = "col21";
	public static final String col22                   = "col22";
	public static final String col23                   = "col23";
	public static final String col24                   = "col24";
	public static final String col25                   = "col25";
	public static final String col26                   = "col26";
	public static final String col27                   = "col27";
	public static final String col28                   = "col28";
	public static final String col29                   = "col29";
	public static final String col30                   = "col30";

	public static final String lan_id                 = "lan_id";
	public static final String create_date            = "create_date";
	public static final String finish_time            = "finish_time";
	public static final String state_cd               = "state_cd";
	public static final String comp_inst_id           = "comp_inst_id";
	public static final String chg_id                 = "chg_id";
	public static final String cust_order_id          = "cust_order_id";
	public static final String order_item_id          = "order_item_id";
	public static final String flow_id            = "flow_id";
	public static final String action_type            = "action_type";
	public static final String state_date             = "state_date";
	public static final String end_time               = "end_time";
	public static final String beg_time               = "beg_time";
	public static final String staff_id               = "staff_id";
	public static final String channel_id             = "channel_id";
}

	/**
	 * Declares the same sixteen keys as FUNC_PROD_INST_ATTR with the same strings in the same
	 * order.
	 */
	public static class SUB_PROD_INST_ATTR {

		public static final String prod_inst_attr_id           ="prod_inst_attr_id";
		public static final String prod_inst_id                ="prod_inst_id";
		public static final String attr_cd                     ="attr_cd";
		public static final String attr_value_id   	       ="attr_value_id";

		public static final String attr_value                  ="attr_value";
		public static final String field_name                  ="field_name";
		public static final String comp_inst_id                ="comp_inst_id";
		public static final String chg_id                      ="chg_id";
		public static final String cust_order_id               ="cust_order_id";

		public static final String order_item_id               ="order_item_id";
		public static final String action_type                 ="action_type";
		public static final String state_date                  ="state_date";
		public static final String end_time                    ="end_time";
		public static final String beg_time                    ="beg_time";
		public static final String staff_id                    ="staff_id";
		public static final String channel_id                  ="channel_id";

	}


	/**
	 * deal_type also appears in WQ_ACCEPT, and object_type and object_id in SALES_RESTRICATION,
	 * each with the same string.
	 */
	public static class DC_AGENT_PRIV {
		public static final String priv_id="priv_id";
		public static final String priv_type="priv_type";
		public static final String deal_type="deal_type";
		public static final String deal_id="deal_id";
		public static final String object_type="object_type";
		public static final String object_id="object_id";
		public static final String priv="priv";
		/**
		 * Lists the seven keys in declaration order, so priv is at index 6.
		 */
		public static final String[] TABLE_FIELDS={priv_id,priv_type,deal_type,deal_id,object_type,
			object_id,priv};
	}


	public static class OFFER_PROD_SERVICE_REL  {
		public static final String offer_prod_service_rel_id="offer_prod_service_rel_id";
		public static final String prod_offer_id="prod_offer_id";
		/**
		 * offer_prod_rela_id holds the same string as OFFER_PROD_REL.offer_detail_id, so those two
		 * keys are interchangeable.
		 */
		public static final String offer_prod_rela_id="offer_prod_rela_id";
		public static final String rule_type="rule_type";
		public static final String service_offer_id="service_offer_id";
		public static final String prod_service_offer_id="prod_service_offer_id";
		public static final String time_point_type="time_point_type";
		public static final String time_len="time_len";
		public static final String e_time="e_time";
		public static final String time_unit="time_unit";
		public static final String hint_message="hint_message";
		/**
		 * Lists all eleven keys in declaration order, so service_offer_id is at index 4 and
		 * hint_message at 10.
		 */
		public static final String[] TABLE_FIELDS={offer_prod_service_rel_id,prod_offer_id,offer_prod_rela_id,rule_type,service_offer_id,
			prod_service_offer_id,time_point_type,time_len,e_time,time_unit,hint_message};
		
	}

	
}
