/*
 * Declares constants only: string and int codes for service offers, products, offers, categories
 * and statuses, plus field and map keys, slash- or comma-joined id lists and two-element
 * class/method name arrays. Other code compares its inputs against these values or uses them as
 * keys; the class has no methods and no instance state. Static members that IKeyValues makes
 * visible can also be named through KeyValuesLocal. Most fields are static final with literal
 * initialisers, so they are compile-time constants: javac copies their values into every class
 * that uses them, and a changed value takes effect only after those classes are recompiled.
 * Several distinct names hold the same string.
 */
package com.welvitor.crm.business.common.consts;

import comx.order.inf.IKeyValues;

/**
 * Every member is static, so callers refer to it as KeyValuesLocal.NAME, and nothing here depends
 * on creating an instance.
 */
public class KeyValuesLocal extends IKeyValues{

	public final static String SALES_RESTRICATION_19P = "19P";
	
	public final static String ACCEPT_MODE_ZTJ = "ZTJ";
	
	/**
	 * Key for the order data source inside a Map. MAP_INST below must stay a different string, or
	 * putting both entries into one map would let the second put overwrite the first.
	 */
	public final static String MAP_ORDER  = "order";                 //map中订单数据源
	
	public final static String MAP_INST   = "inst";                     //map中服务数据源
		
	/**
	 * Held as text, not a number, so comparisons are by exact characters: "19" does not equal
	 * "019" or " 19".
	 */
	public final static String PROVINCE_CODE_HUNAN  = "19";        //湖南省省代码 

	/**
	 * Report types are digit strings, so code holding an int must convert it before comparing;
	 * "3".equals(3) is false because a String never equals an Integer.
	 */
	public final static String REPORT_TYPE_0            ="0";
	public final static String REPORT_TYPE_3            ="3";
	public final static String REPORT_TYPE_4            ="4";


	/**
	 * The string and int forms of 0 and 1 are kept apart because they never compare equal across
	 * types: "0".equals(0) is false, so pick the form that matches the value being tested.
	 */
	public final static String COMMON_FINAL_CONST_STR_0     = "0";
	public final static String COMMON_FINAL_CONST_STR_1     = "1";
	
	/**
	 * These int forms are compile-time constants, so they can serve as case labels in a switch on
	 * an int, just as the string forms can in a switch on a String.
	 */
	public final static int COMMON_FINAL_CONST_INT_0       = 0;
	public final static int COMMON_FINAL_CONST_INT_1       = 1;

	//是否在套餐中
	public final static String   IS_IN_TAOCAN         = "IS_IN_TAOCAN";	

	//订单项对应的serviceOffer
	public final static String SERVICE_OFFER_YZFCZ = "12865";           //一折风重组
	/**
	 * Service offer codes are decimal strings and must be compared with equals(); a code read at
	 * run time, for example from a database row, is a separate object, so == against the constant
	 * is false even when the text matches.
	 */
	public final static String SERVICE_OFFER_DISMANTLE = "2831";      //拆机
	public final static String SERVICE_OFFER_ISMP_INST = "3068";        //ISMP统一安装
	public final static String SERVICE_OFFER_ISMP_REMV = "3069";       //ISMP统一拆机
	/**
	 * "1" is also the value of XINGOU_SERVICE and ACTION_ID_1 further down, so any of the three
	 * names matches the same input.
	 */
	public final static String SERVICE_OFFER_INSTALL = "1";                    //新购
	/**
	 * Holds "2567", the same string as XSP_TUIDING_ID further down.
	 */
	public final static String SERVICE_OFFER_DISJOIN = "2567";          //退网
	/**
	 * Holds "2551", the same string as ACTION_ID_2551 further down.
	 */
	public final static String SERVICE_OFFER_UPDATE_FUN = "2551";   //过户
	/**
	 * The four arrears codes (QFDJ, QFSDJ, QFDDJ, QFCJ) are four unrelated values, so a check that
	 * covers all of them has to list each one explicitly.
	 */
	public final static String SERVICE_OFFER_QFDJ = "2949";                  //欠费冻结
	public final static String SERVICE_OFFER_QFSDJ = "3072";                  //欠费双冻结
	public final static String SERVICE_OFFER_QFDDJ = "3070";                  //欠费单冻结
	public final static String SERVICE_OFFER_QFCJ = "2951";                  //欠费拆机
	public final static String SERVICE_OFFER_CHANPIN_HUGAI = "2813";                  //无线宽带产品互改
	public final static String SERVICE_OFFER_ZYGJ = "3067";                  // 转移拐机
	public final static String SERVICE_OFFER_ZYBG = "3066";                  // 转移报变
	public final static String SERVICE_OFFER_CHANGE_PAYMENT_MODE = "2968";//缴费方式变更  
	/**
	 * A one-character code like "6" occurs inside longer codes such as "3066" or "2868", so only
	 * an exact equals() test tells it apart; contains() or indexOf() would give false matches.
	 */
	public final static String SERVICE_OFFER_COMP_CHANGE = "6";  //完工
	
	public final static String SERVICE_OFFER_PREPAY_AMT = "3154";                  // 账户加款
	public final static String SERVICE_OFFER_JXIUGAI = "3194";                  // 缴费方式变更
	public final static String SERVICE_OFFER_RUQUN = "3126";                  // 入群
	public final static String SERVICE_OFFER_TUIQUN = "3127";                  // 退群
	/*** 补卡服务 */
	public final static String SERVICE_OFFER_BUKA = "2953";
	/** 工号维修信服务 */
	public final static String SERVICE_OFFER_GZWXX = "2571";
	/** 变更接入号码服务 */
	public final static String SERVICE_OFFER_CHANGE_ACC_NBR = "2814";
	/** ADSL调带服务 */
	public final static String SERVICE_OFFER_CHANGE_ADSL_COl1 = "2955";
	/** 一级分销商信息服务 */
	public final static String SERVICE_OFFER_YIJI = "2815";
	/** 退级分销商信息服务 */
	public final static String SERVICE_OFFER_TUIJI = "5091";
	/** 换级分销商信息服务 */
	public final static String SERVICE_OFFER_HUANJI = "2820";
	/** 移动补卡服务 */
	public final static String SERVICE_OFFER_YDBK = "3074";
	
	/**
	 * Holds "5557", the same string as SERVICE_OFFER_5557 below. Java rejects two case labels with
	 * equal values in one switch, so at most one of this pair can appear as a case there.
	 */
	public final static String SERVICE_OFFER_FXCZ = "5557";

	public final static String SERVICE_OFFER_CT = "3060";
    // 2553 -修改分销商信息
	public final static String SERVICE_OFFER_2553 = "2553";
	// 2554 -删除分销商信息
	public final static String SERVICE_OFFER_2554 = "2554";
	// 2555 -新增分销商信息
	public final static String SERVICE_OFFER_2555 = "2555";
	
	/**
	 * Each of these three names spells out its own value; SERVICE_OFFER_5557 also equals
	 * SERVICE_OFFER_FXCZ above.
	 */
	public final static String SERVICE_OFFER_5555 = "5555";
	public final static String SERVICE_OFFER_5556 = "5556";
	public final static String SERVICE_OFFER_5557 = "5557";
	
	/** 高承费信息服务 */
	public final static String SERVICE_OFFER_GCPXX = "2573";
	
	//12870 即日异地手机销户
	public final static String SERVICE_OFFER_JRYDSF = "12870";
	        //退捆绑
	public final static String SERVICE_OFFER_TJBH = "2830";
	/** 款操作**/
	public final static String SERVICE_OFFER_YCKCZ = "2865";
	/** 公共联盟关系**/
	public final static String SERVICE_OFFER_GGLGX = "2958";

	/**
	 *crm1_kunh_order.t_offer_service_offer_rel
	 *假设库表中因子OFFER_INST_BEG_TIME为当前时间.
	*/
	
	public final static String CRM1_OFFER_INST_BEG_TIME = "10000000000000";
	
	
	//订单列表,地址相同
	public final static String  SAME_ACCT_0 = "N";
	/**
	 * SAME_ACCT_0 holds "N" and SAME_ACCT_1 holds "Y"; the digit in the name never appears in the
	 * value, so compare against the constants rather than against "0" or "1".
	 */
	public final static String  SAME_ACCT_1 = "Y";
	
	//用户欠费大类
	public final static String ACCT_ITEM_TYPE_10 = "10";
	/**
	 * Account item types are decimal strings of different lengths, so sorting them as text gives
	 * "10", "10285", "12", "19", "20", ..., "9": "10285" lands before "12" and "9" comes last.
	 * Numeric order needs the values parsed first.
	 */
	public final static String ACCT_ITEM_TYPE_20 = "20";
	public final static String ACCT_ITEM_TYPE_30 = "30";
	public final static String ACCT_ITEM_TYPE_40 = "40";
	public final static String ACCT_ITEM_TYPE_50 = "50";
	public final static String ACCT_ITEM_TYPE_60 = "60";
	public final static String ACCT_ITEM_TYPE_9 = "9";
	public final static String ACCT_ITEM_TYPE_12 = "12";
	public final static String ACCT_ITEM_TYPE_19 = "19";
	public final static String ACCT_ITEM_TYPE_10285 = "10285";
	
	//手机三户 预约三户
	public final static String ACTION_ID_3006 = "3006";
	
	//经办人 
	public final static String HANDLE_ATTR_CD      	= "911055719";
	/**
	 * The five HANDLE_*_ATTR_CD codes pair by their middle word with the five HANDLE_*_FIELD_NAME
	 * keys below; for example HANDLE_PHONE_ATTR_CD goes with HANDLE_PHONE_FIELD_NAME,
	 * "handle_phone".
	 */
	public final static String HANDLE_PEOPLE_ATTR_CD  	= "911055720";
	public final static String HANDLE_CERTI_TYPE_ATTR_CD = "911055722";
	public final static String HANDLE_PHONE_ATTR_CD  	= "911055721";
	public final static String HANDLE_CERTI_NUM_ATTR_CD   = "911055723";
	
	/**
	 * HANDLE_FIELD_NAME is "handler", so it is not a prefix of the other four keys
	 * ("handle_people" has '_' where it has 'r'); a startsWith("handler") test matches only
	 * itself.
	 */
	public final static String HANDLE_FIELD_NAME      	="handler";
	public final static String HANDLE_PEOPLE_FIELD_NAME  ="handle_people";
	public final static String HANDLE_CERTI_TYPE_FIELD_NAME = "handle_certi_type";
	public final static String HANDLE_PHONE_FIELD_NAME  ="handle_phone";
	public final static String HANDLE_CERTI_NUM_FIELD_NAME ="handle_certi_num";
		
	/**
	 * Both keys are lower-case; a lookup in a HashMap with "NBR_INFO" or "Base_Offers" finds
	 * nothing, because String keys are matched case-sensitively.
	 */
	public final static String NBR_INFO ="nbr_info";
	public final static String BASE_OFFERS ="base_offers";
	
	//配置平台产品资料
	public final static String  PROD_OFFER_ROOT_CATALOG_ITEM_ID = "100000000";         //产品主销售品的根节点标识
	
	/**
	 *和accept/costant/app_name中工单付费方式Cell文件相关的常量
	 */
	//XDSL付费方式字段
	public final static String XDSL_PRODUCT_ID = "80000030";
	/**
	 * "col1" is a prefix of "col10" (XDSL_JRFS, next line), so startsWith("col1") matches both;
	 * field keys need equals().
	 */
	public final static String XDSL_ACCT_NO_FIELD = "col1";
	/**
	 * XDSL_JRFS, ITV_JRFS, SET_NUMBER_MODE_FIELD and OFFER_PARAM_BTZE all hold the same key
	 * "col10".
	 */
	public final static String XDSL_JRFS = "col10";
	/**
	 * Equals ATTRIB_PF followed by "08". Building the key as ATTRIB_PF + 8 gives "attrib_8", so
	 * the leading zero has to come from a string, not an int.
	 */
	public final static String GQJR_JRFS = "attrib_08";
	
	public final static String GKD_VAULE = "3001";
	
	//ITV付费方式字段
	public final static String ITV_JRFS = "col10";
	
	//PSTN付费方式字段
	public final static String PSTN_JRFS = "col5";
	
	//ITV产品ID
	public final static String ITV_PRODUCT_ID = "80000140";
	
	//365产品的主销售品ID
	public final static String SX365_PROD_OFFER_ID = "6000664";
	
	//预付费最低消费产品的主销售品ID
	public final static String PREPAY_MINCHARGE_PROD_OFFER_ID = "110347";
	
	//缴费总局中心校园卡的主销售品ID
	public final static String FREE_PROD_OFFER_ID = "1124775";
	
	/*****************************************************************
	 * 主套餐产品代码：
	 * PSTN_PRODUCT_ID  PSTN综合接入产品
	 * LAN_PRODUCT_ID  LAN综合接入产品
	 * SPEED_PRODUCT_ID  固话宽带速通之星
	 * ADSL_PRODUCT_ID  ADSL综合接入产品
	 * LINK_PRODUCT_ID   联通宽带
	 * //政企客户产品--开始
	 * SZXQ_PRODUCT_ID 数字校区
	 * WQGL_PRODUCT_ID 外勤管理
	 * WQCY_PRODUCT_ID 校讯通业务
	 * //政企客户产品--结束
	 *******************************************************************
	 */
	public final static String PSTN_PRODUCT_ID = "80000000";
	public final static String LAN_PRODUCT_ID = "80000076";
	public final static String SPEED_PRODUCT_ID = "80000134";
	/**
	 * Holds "80000030", the same string as XDSL_PRODUCT_ID above; it is also the last entry of
	 * PRODUCT_STR_Z.
	 */
	public final static String ADSL_PRODUCT_ID = "80000030";
	public final static String LINK_PRODUCT_ID = "80000109";
	public final static String SZXQ_PRODUCT_ID  = "80000528";
	public final static String WQGL_PRODUCT_ID  = "80000806";
	public final static String WQCY_PRODUCT_ID  = "80000620";
	
	//无线终端40元套餐 (需要安装TD线路的套餐产品ID)
	public final static String CDMA_TERNIMAL_PRODUCT_ID = "800000208";
	
	//城市24小时客服专区服务ID
	public final static String COT_PRODUCT_ID = "80002000";
	
	//铭牌赠机visitor产品
	public final static String MNZJ_PRODUCT_ID = "80000002";
	
	//铭牌赠机群成员产品
	public final static String MNZJ_GROUP_PRODUCT_ID = "80000184";

	//固定电话产品ID
	public final static String GDDH_PRODUCT_ID = "80000000";
	
	//电子政务专线产品ID
	public final static String DZZD_PRODUCT_ID = "80000007";

	//综合信息网产品ID
	public final static String ZHXNW_PRODUCT_ID = "80000008";
	
	//EPSTN产品ID
	public final static String EPSTN_PRODUCT_ID = "80000017";

	//商务联合专网产品ID 
	public final static String SWLHZS_PRODUCT_ID = "80000016";
	
	//wlan产品ID
	public final static String WLAN_PRODUCT_ID = "80000019";

	//校园wlan产品ID
	public final static String SCHOOL_WLAN_PRODUCT_ID = "80014467";
	
	//cdma产品ID
	public final static String CDMA_PRODUCT_ID = "80000045";
	
	//cdma数字卡产品ID
	public final static String CDMASJK_PRODUCT_ID = "80000048";
	
	//统一武藤产品
	public final static String TYWL_PRODUCT_ID = "80000046";
	
	//轮岛生活机
	public final static String LDSH_PRODUCT_ID = "80000018";
	
    //无线宽带产品id	
	public final static String WXNH_PRODUCT_ID = "80000075";
	
	//随录通
	public final static String SLT_PRODUCT_ID = "80000052";
	
	//统一2G产品
	public final static String TYDJ_PRODUCT_ID = "80000022";
	
	//P800产品
	public final static String P800_PRODUCT_ID = "80000014";
	
	//IVPN产品
	public final static String IVPN_PRODUCT_ID = "80000148/80000129";
	
	//校讯宝产品
	public final static String XHBCJ_PRODUCT_ID = "80001244";
	
	//校讯通产品
	public final static String XHCJ_PRODUCT_ID = "80001243";
	/**
	 * Nine digits long, like CDMA_TERNIMAL_PRODUCT_ID above, while most product ids here have
	 * eight, so product ids in this class are not all one length.
	 */
	public final static String LJH_PRODUCT_ID = "800000210";
	
	//特网宝产品
	public final static String TWB_PRODUCT_ID = "80001325";
	
	//固定电话营业受理
	public final static String YKSH_PRODUCT_ID = "80002360";
	
	//高管家庭校园卡
	public final static String GGJMYZ_PRODUCT_ID = "80008967";
	
	//高管家庭校园卡
	public final static String GGJMY_PRODUCT_ID = "80001157";
	/**
	 * Repeats "80008967" from GGJMYZ_PRODUCT_ID just above, so both names test for the same
	 * product id.
	 */
	public final static String GGJMYZH_PRODUCT_ID = "80008967"; //高管家庭校园卡组合(新):加卡295元
    public final static String CGJMY_PRODUCT_ID = "80001138"; //高管家庭校园卡组合(新):不加卡
    /**
     * "80001324" is also the value of GJCT_PRODUCT_ID further down.
     */
    public final static String SGJMY_PRODUCT_ID = "80001324";
    
    //HHBT产品
    public final static String HHBT_PRODUCT_ID = "800000201";
    
    //ZD行业专网产品ID
    public final static String ZDBT_PRODUCT_ID = "800000209";
    
    //校园ivpn主产品ID
    public final static String LOCAL_IVPN_PRODUCT_ID= "80001115";
    
    //ocs群成员资料常量信息
    public final static String OCS_GROUP_MEMBER_NUMBER= "0731888800000003";
    
    //翼支付中间账户
	public final static String YI_PAY_ACCT = "80001009";
	
	//翼支付手机钱包
	public final static String YI_PAY_PHONE_BAG = "80001205";
	
	//翼支付账户钱包
	public final static String YI_PAY_zhanghu_Bag = "80011567";
	
	//翼支付手机钱包权益包（188优惠）
	public final static String YI_PAY_PHONE_BAG_EIGHT  = "1122636";
	
	//翼支付手机钱包权益包（零费用减免权益包）
	public final static String YI_PAY_PHONE_BAG_ZERO  = "1122637";
	
	// UIM过度密码产品ID
	public final static String UIM_PASS  = "1133991";
    
    //BAG校园卡的主销售品下的校园卡产品
    public final static String BAG_CARD_PRODUCT_ID = "80001013";
    
    //BAG行业ivpn主服务
    public final static String G_IVPN_PRODUCT_ID = "80001158";
    
    //账户群的统付产品ID
    public final static String IVPN_ACCT_ITEM_TYPE_GROUP_ID = "8003";
    
	//一号多机功能产品ID
    public final static String C_ONENUMBER_PRODUCT_ID = "80001282";
    
    //小灵通产品ID
    public final static String PSTH_ACC_NBR_PRODUCT_IDS = "80000120,80000001,80000002,80000000";
    
    //校讯通产品ID
    public final static String XTTX_C_PRODUCT_ID = "80000130";

    //小灵通产品ID
    public final static String WLCZ_C_PRODUCT_ID = "80000123";
    
    /**
     * Holds "80000200", the same string as XTTX_XU_PRODUCT further down.
     */
    public final static String XTTXXH_C_PRODUCT_ID = "80000200";

    //校园通成员版
    public final static String XTTX_SUB_GRP_C_PRODUCT_ID = "80000145";
   
    //一号多机主产品ID 
    public final static String CHANGE_NUMBER_FUNC_PRODUCT = "80001300";
    
    public final static String WLTY_PRODUCT_ID = "900000347";
    //游信产品ID
    public final static String YHSJ_PRODUCT_ID = "900000354";
    //ZW游信产品ID
    public final static String ZWYHSJ_PRODUCT_ID = "900000546";
    //ZWCDMA产品ID
    public final static String ZWCDMA_PRODUCT_ID = "101063";
    
    //企业专机产品ID
    public final static String QYZJ_PRODUCT_ID = "900000693";
    
    //出境高利盈账户预开户-CNET
    public static final String CJGLYZH_PRODUCT_ID = "900000044";
    
    //校讯通FOR CNET
    public static final String XTTX_PRODUCT_ID = "80000021";
    
    //校讯通成员属性
    public static final String XTTX_MEM_PRODUCT_ID = "900000757";
    
    //校讯通成员属性
    public static final String XTTX_FUNC_PRODUCT_ID = "80001083";
    public static final String XTTX_XU_PRODUCT = "80000200";
    /**
     * Unlike the product ids around it, this is a field key of the colN form, "col9".
     */
    public static final String XTTX_FUNC_PRODUCT_GZDH_COL = "col9";
    
    public static final String JF_MAIN_PRODUCT_ID = "80000190";
    
    public static final String BUSINESS_MAIN_PRODUCT_ID = "80000125";
    
    public static final String CWGJMY_PRODUCT_ID = "900000455";
    
    public static final String CWQGMY_PRODUCT_ID = "900000366";
    
    // 参我宝定义产品ID
    public static final String CWBDMY_PRODUCT_ID  = "900000003";
   
    /**
     * CWQSMY_PRODUCT_ID and CWBDMY_PRODUCT_ID just above both hold "900000003".
     */
    public static final String CWQSMY_PRODUCT_ID = "900000003";
    
	public static final String CNETGJMY_PRODUCT_ID = "900000111";
	
	// CRM2.0挂失信产品
	public static final String GUA_MESSAGE_PRODUCT_ID = "80001058";
	
	//长期积分产品集团订单专用
	public static final String jifen_prod_offer_id = "1133023";

	//校工家校通产品
	public static final String XSGJ_PRODUCT_ID = "80001173";
	//校工家群组产品
	public static final String XSGJGROUP_PRODUCT_ID = "80000088";

	//老客户携号转网
	public static final String TH_PRODUCT_ID = "80001362";
	
	//政企改vpdn第一步开通时赠送的产品
	public final static String VPDN_PRODUCT_ID = "900000818";
	//彩云网网号码产品
	public final static String CYWWHM_PROD = "900000778";
	//彩云发送号码产品 
	public final static String CYFSHM_PROD = "900000779";
	
	    /**
	     * ******************[高清服务]************************
	     */
	    //Centrex集团成员产品
	    public final static String CENTREX_GROUP_MEMBER = "80001132";
	    //茂林之家集团成员产品
	    public final static String MLZJ_GROUP_MEMBER = "80001313";

	
    /**
     * 关联三卡产品
     * */
    public static final String RELA_SOUND_CARD_PRODUCT_ID = "80001363";
    //adsl选装产品
    public static final String ADSL_CHOOSE_PRODUCT_ID = "80003000";
    //城市24小时客服专区
    public static final String CST_PRODUCT_ID = "80002000";
    //定义订购APN主产品
    public static final String SHOPASSNET_PRODUCT_ID = "80014867";
    //校讯通成员属性标识
    public static final String PRE_XTTX_MEMBER_ACCNBR = "X";
    //校讯通缴费标识 ==> 合户欢功能
    public static final String PRE_PHONE_FLAG_STYPE = "99999999";
    /**
     * "1" is also the value of SERVICE_OFFER_INSTALL, CARD_TYPE_YZF, ORG_TYPE_1 and many other
     * constants here, so only the field being compared shows which meaning a "1" has.
     */
    public static final String PRE_PHONE_PNAME_1 = "1";
    
    //账户成员属性类型
    public static final String ACCT_ITEM_TYPE_GROUP_STYPE = "3000";
    //默认ACCT_ITEM_TYPE_GROUP_ID值
    public static final String DEF_ACCT_ITEM_TYPE_GROUP_ID = "-1";
    //BSS群共付账户分组ID，定义该分组下的属于群关系，不属于账户关系
    public static final String GROUP_PAY_ACCT_GROUP = "8003";
    //BSS群共付功能分组ID，定义该分组下的属于群关系，不属于账户关系
    public static final String GROUP_PAY_FUN_ACCT_GROUP = "8001";
    
    //固话宽带四户通卡类型
    public static final String CARD_TYPE_GJ = "4";
    //后付费广电定义
    public static final String CARD_TYPE_GJ1 = "00010";
    //预付费广电定义
    public static final String CARD_TYPE_GJ2 = "00013";
    //宽带好异地的翼支付卡产品 上 的卡类型
    public static final String CARD_TYPE_YZF = "1";
    //备品备件系统中 产品属性中区分预付费和（3）后付费产品属性
    public static final String SPARE_PRODUCT_PROP = "L7/L0/H5/HS/H8/HJ/";
    /**
     * Six two-character codes, each followed by '/', the last one included, the same layout as
     * SPARE_PRODUCT_PROP above. Searching for a two-character code plus '/' therefore matches
     * whole entries only: "C7/" is found, while "C/" is not.
     */
    public static final String SPARE_CDMA_PRODUCT_PROP = "C6/AN/C7/CA/CB/C9/";
    
    // 无线录号业务增加专用字段
    public static final String PRODUCT_PROP_WXLH_A8              = "A8"; // 宽带好异地的产品属性约定
    /**
     * Holds "1012", the same string as ACCESS_WAY_WXLH further down.
     */
    public static final String JRFS_WXLH_1012                    = "1012"; // 宽带好异地的约定的接入方式
    
    // 企业专机突破功能官品产品号
    public static final String QYZJQZ_ID = "80000163";
    
    // 完品专属乡镇的官品产品号
    public static final String WPZSQZ_ID = "80000164";   
    
    // 太月.合帐户选中特权标识
    public static final String ZHBG_FUNC_SELECT_YES               = "1";
    /**
     * The two selection flags are "1" and "0"; null, an empty string or any other text equals
     * neither, so such input is neither selected nor unselected under an equals() test.
     */
    public static final String ZHBG_FUNC_SELECT_NO                = "0";
    
    //岛佳家销售资源代码编码
    public static final String DJJ_SALES_RESOURCE_CODE = "DJJ";
    public static final String DBHB_SALES_RESOURCE_CODE = "DBHB";
	//固网创建产品使用
	//构造产品信息时指定初始资料，用于比对与是否真正有效的修改
    public final static String SPROD_ORI_FIELD          = "SPROD_ORI_FIELD";
    public final static String SPROD_MAK_FIELD          = "SPROD_MAK_FIELD";
    
    /**
     * The two service types are lower-case words; "NORMAL" matches neither under equals().
     */
    public final static String SERVICE_TYPE_NORMAL        = "normal";
    public final static String SERVICE_TYPE_BATCH        = "batch";
	
	//固网组织号码类别
	public final static String ORG_LEVLEL_DEPART = "4";
	/**
	 * Org levels are single digits, so comparing them as text with compareTo gives the same order
	 * as comparing the numbers: "1" < "2" < "3" < "4".
	 */
	public final static String ORG_LEVLEL_REGION = "3";
	public final static String ORG_LEVLEL_LAN    = "2";
	public final static String ORG_LEVLEL_PROV   = "1";
	
    
	//组织类型
	public static final String ORG_TYPE_1 = "1"; //结算单位、渠道
	/**
	 * Each ORG_TYPE_n holds the digit n, so the suffix of the name is its value.
	 */
	public static final String ORG_TYPE_2 = "2"; //结算单位、渠道、科室
	public static final String ORG_TYPE_3 = "3"; //省级CRM全量自然部门
	public static final String ORG_TYPE_4 = "4"; //渠道的自然部门
	public static final String ORG_TYPE_5 = "5"; //CBSS商流组织
	public static final String ORG_TYPE_7 = "7"; //预留给CNET组织
	public static final String ORG_TYPE_8 = "8"; //预留给CChannel组织

	//配置平台--商品定购审批模式
	public static final String APVER_MODE_0 = "0"; //不需走特权流程
	/**
	 * As with APVER_MODE_0 above, each APVER_MODE_n holds the digit n, for n from 0 to 3.
	 */
	public static final String APVER_MODE_1 = "1"; //手工选择审批人
	public static final String APVER_MODE_2 = "2"; //参照type_idako 的事物处理特权配置1（默认1）
	public static final String APVER_MODE_3 = "3"; //系统自动确定审批人

	//商品定购类别
	public static final String OFFER_CAT_CARD            = "108"; //卡类
	public static final String OFFER_CAT_LH              = "112"; //新号入网
	public static final String OFFER_CAT_ZQ              = "110"; //政企用户新装
	public static final String OFFER_CAT_OPER            = "111"; //业务变更
	/**
	 * OFFER_CAT_101 holds "101", the same string as OFFER_CAT_101_TYPE further down.
	 */
	public static final String OFFER_CAT_102             = "102"; //个人铭牌业务
	public static final String OFFER_CAT_101             = "101"; //政企铭牌业务
	public static final String OFFER_CAT_82              = "82"; //租机业务
	public static final String OFFER_CAT_83              = "83"; //销户返利
	public static final String OFFER_CAT_84              = "84"; //铭牌合约类业务
	public static final String OFFER_CAT_85              = "85"; //积分兑换业务
	public static final String OFFER_CAT_1113            = "1113";//基本优惠+套餐+可选包组合
	public static final String OFFER_CAT_1112            = "1112";//本地宽带网业务
	public static final String OFFER_CAT_90              =  "90";  //统一归属
	public static final String OFFER_CAT_91              =  "91";  //手机体验
	public static final String OFFER_CAT_120             =  "120";  //电信密码控制100元以上60个起步无需审批
	/**
	 * "0" is shared with many status and flag constants in this class, so the value alone does not
	 * show that a one-off fee category is meant.
	 */
	public static final String OFFER_CAT_ONCEFEE         = "0";  //一次性费用

	public final static String  OFFER_CAT_AUTO_CANCEL    = "21"; //自动取消
	public final static String  OFFER_CAT_AUTO_EXT       = "22"; //自动续订
	public final static String  OFFER_CAT_COMPU_TIME     = "16"; //计算时间间隔
	public final static String  OFFER_CAT_UP_V           = "23"; //上限提醒
	/**
	 * OFFER_CAT_YEAR, OFFER_CAT_YEAR_NOR and PROD_OFFER_CAT_BN_FLAG all hold "15". Java rejects
	 * equal case labels in one switch, so at most one of them can be a case there.
	 */
	public final static String  OFFER_CAT_YEAR           = "15"; //年初,年末,年度累计
	public final static String  OFFER_CAT_VOUCHER        = "24"; //优惠券
	public final static String  OFFER_CAT_MORE_ADD       = "25"; //多重叠加
	public final static String  OFFER_CAT_NO_PRI         = "26"; //无定价时是否能查看,操作
	public final static String  OFFER_CAT_STOP_TYPE	     = "27"; 
	
	/**
	 * Shared prefix of attribute field keys: FIELD_ATTRIB_16 is this prefix plus "16", and
	 * GQJR_JRFS shows the suffix may carry a leading zero.
	 */
	public final static String ATTRIB_PF = "attrib_";

	public final static String  OFFER_CAT_YEAR_NOR       = "15"; //年末
	
	public final static String  OFFER_CAT_SAME_STOP	 = "50";
	public final static String  OFFER_CAT_SAME_STOP_HINTS  = "53"; //同停

	public final static String  OFFER_CAT_POINT_SUB      = "4"; //扣减积分
	public final static String  OFFER_CAT_POINT_ADD      = "19"; //增加积分

	public final static String  OFFER_CAT_103_TYPE       ="104";  //状态控制段
	public final static String  OFFER_CAT_104_TYPE       ="103";  //设置收费段
	public final static String  OFFER_CAT_44_TYPE        ="44";   //收费优惠段
	public final static String  OFFER_CAT_43_TYPE        ="43";
	public final static String  OFFER_CAT_109_TYPE       ="109";
	public final static String  OFFER_CAT_32_TYPE        ="32";
	public final static String  OFFER_CAT_33_TYPE        ="33";
	public final static String  OFFER_CAT_34_TYPE        ="34";
	public final static String  OFFER_CAT_35_TYPE        ="35";
	public final static String  OFFER_CAT_36_TYPE        ="36";
	public final static String  OFFER_CAT_105_TYPE	  ="105";
	public final static String  OFFER_CAT_48_TYPE        ="48";
	public final static String  OFFER_CAT_37_TYPE        ="37";

	public final static String  OFFER_CAT_30_TYPE         = "30";
	/**
	 * Shares "101" with OFFER_CAT_101 above.
	 */
	public final static String  OFFER_CAT_101_TYPE        = "101";
	public final static String  OFFER_CAT_51_TYPE         = "51";
	public final static String  OFFER_CAT_52_TYPE         = "52";
	public final static String  OFFER_CAT_107_TYPE        = "107";
	public final static String  OFFER_CAT_1111_TYPE       = "1111";
	public final static String  OFFER_CAT_LOTTERY         = "171";
	public final static String  OFFER_CAT_CREADIT_TYPE    = "160";

    /**
     * "909" is also ACCT_ITEM_ZDBT and "1000" is also MOBILE_TERMINAL, so these strings alone do
     * not say which of the names was meant.
     */
    public final static String  OFFER_CAT_DRAGON_BACKONE    = "909";
    public final static String  OFFER_CAT_DRAGON_BACKTWO    = "1000";
    
	// 龙卡提速区间
	public final static String  OFFER_CAT_FREE_SPEED    = "58";

	//基本优惠自动退订
	public final static String OFFER_CAT_UNEFFECTIVE_CANCEL = "118";

	//Cloudy卡信用额度管控
	public final static String OFFER_CAT_CLOUDY_CARD  = "502";

	public final static String OFFER_CAT_54_TYPE        ="54";
	public final static String OFFER_CAT_55_TYPE		="55";
	public final static String OFFER_CAT_56_TYPE		="56";

	/**
	 * Declared static final while its neighbours are final static; Java treats the two modifier
	 * orders the same.
	 */
	public static final String MANY_MEMBER_JF_CAT_TYPE  = "70";
	public final static String OFFER_CAT_65_TYPE        ="65";
	public final static String OFFER_CAT_38_TYPE        = "38";

	/**
	 * From here to OFFER_CAT_106_TYPE, each name's number is its value, e.g. OFFER_CAT_41_TYPE is
	 * "41".
	 */
	public final static String OFFER_CAT_60_TYPE        = "60";
	public final static String OFFER_CAT_61_TYPE        = "61";
	public final static String OFFER_CAT_62_TYPE        = "62";
	public final static String OFFER_CAT_63_TYPE        = "63";
	public final static String OFFER_CAT_64_TYPE        = "64";
	public final static String OFFER_CAT_41_TYPE        = "41";
	public final static String OFFER_CAT_42_TYPE        = "42";
	public final static String OFFER_CAT_45_TYPE        = "45";
	public final static String OFFER_CAT_46_TYPE        = "46";
	public final static String OFFER_CAT_66_TYPE        = "66";
	public final static String OFFER_CAT_68_TYPE        = "68";
	public final static String OFFER_CAT_106_TYPE       = "106";

	public final static String OFFER_CAT_21_TYPE       = "71";    //产品能力
	public final static String OFFER_CAT_22_TYPE       = "72";
	public final static String OFFER_CAT_23_TYPE       = "73";
	public final static String OFFER_CAT_24_TYPE       = "74";
	public final static String OFFER_CAT_25_TYPE       = "75";
	public final static String OFFER_CAT_26_TYPE       = "76";
	
	public final static String OFFER_CAT_89_TYPE       = "89"; //基业务屏蔽段
	public final static String OFFER_CAT_270_TYPE      = "270"; //固话非服务项属性段(主要用来存交费关系全名称)
	
	//商业宽带
	public final static String OFFER_CAT_78_TYPE	 = "78";
	
	//CRM2.0翼支付
	public final static String OFFER_CAT_150_TYPE    = "150";
	
	public final static String OFFER_CAT_OLD_FAV_REL = "1101";
	public final static String OFFER_CAT_CHANGE_FAV_REL = "1102";
	
	//VPDN订购APN AP专端的选号（分配IP）--标准业务选号
	public final static String OFFER_CAT1106_TYPE = "1106";
	
	//虚拟运营商AP专端选号
    public final static String  OFFER_CAT_114_TYPE   ="114";
    //CRM侧添加740卡激活
    public final static String  OFFER_CAT_92_TYPE   ="92";
    //CRM侧添加预激活
    public final static String  OFFER_CAT_86_TYPE   ="86";
    //CRM侧添加补差
    public final static String  OFFER_CAT_87_TYPE   ="87";
	
	/**
	 * A field key in lower case, not a category code like the constants above it.
	 */
	public final static String  FIELD_OFFER_CAT_TYPE     = "offer_cat_type";
	/**
	 * A mixed-case key; lookups must match its case exactly, so "prodofferrelname76d" is a
	 * different key.
	 */
	public final static String  PROD_OFFER_REL_NAME_KEY  = "prodOfferRelName76d";
	
	// 一点、多点增加平台类型，用于优惠联动
	public static final String PLATFM_TYPE_ISMP = "001";	// ISMP
	
	public static final String VPN_LEVEL_1 = "1"; 		//省VPN
	public static final String VPN_LEVEL_2 = "2";		//集团VPN
	
    /**
     * Holds "3", like PURCHASE_TYPE_3 further down; the two names differ only in spelling, so
     * either matches the same input.
     */
    public static final String PRUCHASE_TYPE_3 = "3"; 	//租机
    
    //终端类型
    public static final String TERMINAL_TYPE_A = "A"; 	//租机
    /**
     * Each terminal type holds its own upper-case letter, and equals() is case-sensitive, so "a"
     * matches none of them.
     */
    public static final String TERMINAL_TYPE_H = "H"; 	//租机
    public static final String TERMINAL_TYPE_J = "J"; 	//租机
    
    public static final String TERMINAL_TYPE_12 = "12"; 	//iphone4
	
	//携号入网信息表PAY_MODE
	public static final String PORT_PAYMODE_0 = "0";  //先付费携入
	/**
	 * Each PORT_PAYMODE_n holds the digit n, for n from 0 to 4.
	 */
	public static final String PORT_PAYMODE_1 = "1";  //后付费携出
	public static final String PORT_PAYMODE_2 = "2";  //后付费携入
	public static final String PORT_PAYMODE_3 = "3";  //预付费携出
	public static final String PORT_PAYMODE_4 = "4";  //预付费携入
	
    //协议客户黑名单表black_type
    public static final String BLACK_TYPE_PROD = "002";  //产品黑名单
    /**
     * Blacklist types keep their leading zeros; Integer.parseInt("002") gives 2, so the parsed and
     * string forms are not interchangeable.
     */
    public static final String BLACK_TYPE_OFFER = "001";  //商品黑名单
    
    //部门BSS类型
    public static final String DEPART_TYPE_10000 = "3001"; //CRM接入

    //特权参数值
    
    //不受连续最大条数控制
    public static final String STYPE_OFFER_MAX_LIMIT = "201106280941";
    //支持参数录入
    public static final String STYPE_SYS_STAFF = "201106051626";
    
    //接入方式
	public static final String ACCESS_WAY_ADSL              = "62";	
	public static final String ACCESS_WAY_LAN               = "66";	
	/**
	 * Holds "1012", the same string as JRFS_WXLH_1012.
	 */
	public static final String ACCESS_WAY_WXLH              = "1012";	
	/**
	 * Has a lower camel-case name, but like its neighbours it is a static final compile-time
	 * constant.
	 */
	public static final String phsPayProdId = "900000669";
	
	//商品定购类别商业ligh宽带
	public static final String AINetOfferCat ="20";
	
	//电商受理查询
	public static final String publicProdEle ="211";
	public static final String publicOffEle ="212";
	//预受理单状态（quest_order）
	public static final String PRE_ACCEPT_TYPE_A ="A"; //活动已关闭
	public static final String PRE_ACCEPT_TYPE_B ="B"; //活动已关闭
	/**
	 * Quest order statuses are the two-digit strings "10" through "13", one per status.
	 */
	public static final String STATUS_CD_100 ="10"; //待受理
	public static final String STATUS_CD_200 ="11"; //处理中
	public static final String STATUS_CD_300 ="12"; //已归档
	public static final String STATUS_CD_500 ="13"; //无效

	public static final String PROD_SCOPE_PROVIENCE = "1"; //省级
	public static final String PROD_SCOPE_COUNTRY = "2"; //全国

	/**
	 * Comma-separated two-digit codes with no trailing comma. A search for code + "," misses the
	 * last entry "43", and a bare contains("3") matches inside every code that starts with 3;
	 * split(",") returns 15 tokens.
	 */
	public static final String HN_CITY ="31,30,32,33,34,35,36,37,38,39,32,44,45,46,43"; //冗余的市州(补货:长沙)
	
	/**
	 * The select-number types are "99" and "98", while SELECT_NUMBER_1 further down is "1".
	 */
	public static final String SELECT_NUMBER_F              = "99"; //选择号码类型: 翻盖ivpn机卡
	public static final String SELECT_NUMBER_P              = "98"; //选择号码类型: 平板ivpn机卡
	
	// BSS系统接口调用参数 taf接口调用绝对路径和相对路径    {需要调用的BSS系统接口类全路径, 需要调用的BSS系统方法}
    public static String[] CODE_HUANZHUANG_CHECK_IOM_ORDER_STATE =     // 检测集团系统的订单状态
                                            new String[] {"com.welvitor.crm.business.accept.entry.bo.CheckIomOrderState", "checkIomOrderState"};
    /**
     * Same two-element layout as CODE_HUANZHUANG_CHECK_IOM_ORDER_STATE above: index 0 holds a
     * fully qualified class name, index 1 a method name. The field is not final, so it is read
     * from this class at run time, and every reader shares one array object.
     */
    public static String[] CODE_CHEDAN_CHECK_PF_YEAR = // 检测赔付的订单属于核心帐户还是优惠帐户
    											new String[] {"com.welvitor.crm.business.accept.entry.bo.OrderWithdrawIntercImpl", "checkPfYear"};
    
    //成员IVPN工单送恢复时间
    public static final String KS_IVPN_PRODUCT_ID = "80000073";// KS_IVPN
    /**
     * Same two-element class/method layout; KS_IVPN_PRODUCT_ID just above is the product id
     * declared with it.
     */
    public static String[] CODE_KS_IVPN_DEAL_FINISH_TIME =
    		new String[] {"com.welvitor.crm.business.accept.group.bo.GroupMemberAttrBO", "specDealKSIVPNFinishTime"};
    
    /**
     * 商品组件商品返推TUXEDO的标识<br>
     */
	public static final String FLOW_PASS_TO_IOM = "100001";
	/**
	 * The two markers differ only in the last digit, "100001" versus "100000", so an exact
	 * equals() test is needed.
	 */
	public static final String NO_FLOW_PASS_TO_IOM = "100000";
    
    
    /**
     * CRM请求BSS侧服务定义<br>
     * 公共类型参数配置<br>
     */
   public static final String DC_PUBLIC_STYPE_FEE_BN = "206";
   /*** 检查是否最低消费 */
   public static final String DC_PUBLIC_STYPE_CHECK_FEE_LAN_ID = "701";
   /** 中润过户地区必须双方属员工类型 */
   public static final String DC_PUBLIC_STYPE_CHECK_FEE_STAFF_PRIV_DEL = "702";
   /*** 中润过户地区必须员工类型 */
   public static final String DC_PUBLIC_STYPE_CHECK_FEE_STAFF_PRIV_ADD = "703"; 
   /*** 截留免费使用提醒时间段 */
   public static final String DC_PUBLIC_STYPE_CHECK_FEE_TIME_SEG = "704";
   
   /**
    * 新增政企产品资费是否默认包收，  fee_type=0，  这个字段 我们自定义的  后台默认标识
    * */
   public static final String PROD_OFFER_CAT_BN_FLAG = "15";   // 政企产品资费是否默认包收
   
   // 热部署类路径配置
   public static final String HOT_DEPOLY_CLASS_PATH = "hot_depoly_class_path";
   
   public static final String TEST_RECEIPT = "304508";
   
    /**
     * Not final, so it is not copied into callers at compile time: every read fetches the current
     * value from this class, and any code can assign a new one that later readers then see.
     */
    public static int NO_FILLIN_ORDER_NUM = 999;
    //增加配置选项
    public static final String CHECK_EFF_TIME_PRIV = "effTimePriv";
	
   /** CRM施工规范化改造专用CONST */
    // 默认值为0，即无用字段，没有值
    public final static int CHECK_MAX_INST_NUM          = 0;
    //促销产品查找标识
    public static final String PROMOTION_SEARCH_TYPE_STAFF = "STAFF"; //产品查找,以当前受理员工资料为基础
    /**
     * Both search types are upper-case words; "staff" or "order_item" in lower case matches
     * neither under equals().
     */
    public static final String PROMOTION_SEARCH_TYPE_ORDERITEM = "ORDER_ITEM"; //产品查找,以产品受理的资料全集为基础
    
    /**
     * Each SERVICE_OFFER_ADSC_n holds the number n, declared here in the order 10, 12, 11.
     */
    public static final String SERVICE_OFFER_ADSC_10 = "10";  //ADSL 自动取消服务
    public static final String SERVICE_OFFER_ADSC_12 = "12";  //ADSL 自动取消服务
    public static final String SERVICE_OFFER_ADSC_11 = "11"; //ADSL 自动取消服务
    
    //新业务审批单
	public final static String APPROVE_APP_STATUS_APPLY   	= "100";  //已申请
	public final static String APPROVE_APP_STATUS_PASS   	= "101";  //已通过
	public final static String APPROVE_APP_STATUS_DELAY  	= "102";  //已推迟
	public final static String APPROVE_APP_STATUS_USED   	= "103";  //已使用
    
	//流转状态
	public final static String APPROVE_WORK_STATUS_APPLY   	= "001";  //申请流转到审核
	/**
	 * Work statuses are zero-padded ("001" to "003") while application statuses are "100" to
	 * "103", so "001" and "100" are unrelated strings.
	 */
	public final static String APPROVE_WORK_STATUS_PASS   	= "002";  //审核流转到批准
	public final static String APPROVE_WORK_STATUS_DELAY  	= "003";  //审核流转到批准
    
	/**
	 * OFFER_PARAM_ZDLX and OFFER_PARAM_ZDJG both hold "col12", while OFFER_PARAM_BTZE holds
	 * "col10" like XDSL_JRFS.
	 */
	public static final String OFFER_PARAM_ZDLX = "col12";
	public static final String OFFER_PARAM_BTZE = "col10";
	public static final String OFFER_PARAM_ZDJG = "col12";
	
	/**
	 * Each BILL_TYPE_n holds the digit n, for 0, 1, 2, 4, 5, 6 and 7.
	 */
	public static final String BILL_TYPE_0 = "0"; //发票类型：增值税发票
	public static final String BILL_TYPE_1 = "1"; //发票类型：流水帐单
	public static final String BILL_TYPE_2 = "2"; //发票类型：流水帐单
	public static final String BILL_TYPE_4 = "4";
	public static final String BILL_TYPE_5 = "5";
	public static final String BILL_TYPE_6 = "6";
	public static final String BILL_TYPE_7 = "7";
	
	//宽带好异地选了CDMA数字卡时连接方式col2字段
	public static final String CDMA_DATA_CARD_CONNET  = "col2";
	
	//截止时间 当前时间
	public static final String exp_type_curr = "0";
	//截止时间 下月底
	public static final String exp_type_next = "1";
	//截止时间属性标识
	public static final String exp_type_field = "exp_date_type";
	
	public static final String DEAL_FLAG_PRE_NEW_CUST = "00";
	public static final String DEAL_FLAG_NEW_CUST = "01";
	
	/**
	 * Holds "01", the same string as DEAL_FLAG_NEW_CUST above, so a value of "01" matches both
	 * names.
	 */
	public static final String DEAL_FLAG_COPY_CUST = "01";
	
	/**
	 * PURCHASE_TYPE_3 repeats "3" from PRUCHASE_TYPE_3.
	 */
	public static final String PURCHASE_TYPE_DS = "1";//代售
	public static final String PURCHASE_TYPE_PROVINCE = "4";//省发
	public static final String PURCHASE_TYPE_3 = "3";//租机
	
	//批量业务手机号码开量，批量开户抵押标
	public static final String BATCH_OPEN_ORDER_DEPOSIT_ID_FLAG="BATCH_OPEN_ORDER_DEPOSIT_ID_FLAG";
	
	//受理原因选项
	public static final String ACCEPT_REASON_NORMAL_CANCEL = "000"; //正常离网
	/**
	 * Accept reasons are zero-padded three-digit strings from "000" to "004".
	 */
	public static final String ACCEPT_REASON_NORMAL_TURN = "001"; //正常携出
	public static final String ACCEPT_REASON_BEF_AFT_TURN = "002"; //携后付费
	public static final String ACCEPT_REASON_DOWN_CANCEL = "003"; //拖欠销户
	public static final String ACCEPT_REASON_RENEW = "004"; //恢复
    
    //地区
    public static final String AgentOrgLevel="AgentOrgLevel";  //地区
    
    public static final String PRODOFFERCOUNT="prodOfferCount"; //预占用产品资费

    
    /** 产品资费属性 */
    public static final String PRODUCT_PROP_PTDH = "A0";//普通得海费率
    public static final String PRODUCT_PROP_CENTREX = "AA";//Centrex产品
    
    /**
	 * 个性接入号码入网方式
	 */
	public static final String PSTN_INNET_METHOD = "pstn_inNetMethod";              // PSTN接入号码入网方式模式
	public static final String DSL_INNET_METHOD = "dsl_inNetMethod";                // 非PSTN接入号码入网方式模式
	public static final String ITV_INNET_METHOD = "itv_inNetMethod";                // IMSTV入网方式模式
	/**
	 * Kept as text; the leading '-' keeps it from equalling any of the non-negative digit codes in
	 * this class.
	 */
	public static final String UNAVAILABLEINMETHOD = "-9999";                       // 默认模式值 
	
    //温馨提示
    public static final String display_type_000 = "000"; //提示
    /**
     * Display types are zero-padded three-digit strings, "000" to "002".
     */
    public static final String display_type_001 = "001"; //警告
    public static final String display_type_002 = "002"; //错误
    
    public static final String REGION_ID_CSS = "73101"; //长沙
    
  //客户类型
	public static final String CUST_TYPE_ZQ = "1"; //政企
	/**
	 * Customer types hold "1", "2" and "3".
	 */
	public static final String CUST_TYPE_JT = "2"; //集团
	public static final String CUST_TYPE_GR = "3"; //个人
	
  //证件分类
	public static final String CERTI_CLASS_GR = "1"; //个人
	public static final String CERTI_CLASS_DW = "2"; //代维
	
	//建档标识
	public static final String TOWN_FLAG_PSTN_BG = "-1"; //报根
	/**
	 * PSTN town flags use "-1" and "1" to "3", and the XDSL flags below start again at "1", so
	 * TOWN_FLAG_PSTN_SHZZ and TOWN_FLAG_XDSL_CSSR both hold "1".
	 */
	public static final String TOWN_FLAG_PSTN_SHZZ = "1"; //树怀镇
	public static final String TOWN_FLAG_PSTN_ZXZZ = "2"; //中冲镇
	public static final String TOWN_FLAG_PSTN_NCZZ = "3"; //南村镇
	 
	//	建档标识
	public static final String TOWN_FLAG_XDSL_CSSR = "1"; //长沙赛瑞
	public static final String TOWN_FLAG_XDSL_CSBG = "2"; //长沙报根
	public static final String TOWN_FLAG_XDSL_MMYH = "3"; //马王芋花
	public static final String TOWN_FLAG_XDSL_NCSR = "4"; //南村赛瑞
	public static final String TOWN_FLAG_XDSL_NCBG = "5"; //南村报根
	public static final String TOWN_FLAG_XDSL_SHSR = "6"; //树怀赛瑞
	public static final String TOWN_FLAG_XDSL_ZXSR = "7"; //中洲赛瑞
	
	//员工特权
	public static final String PRIV_TYPE_0A = "0A"; //后付费含预付费销户
    /**
     * PRIV_TYPE_0a and PRIV_TYPE_0A above differ only in letter case; equals() keeps them apart,
     * while equalsIgnoreCase would treat them as the same code. The same holds for 0B/0b and
     * 0C/0c.
     */
    public static final String PRIV_TYPE_0a = "0a"; //预付费销户
    public static final String PRIV_TYPE_0B = "0B"; //勾选付费用户
    public static final String PRIV_TYPE_0b = "0b"; //未使用金额退款
    public static final String PRIV_TYPE_0C = "0C"; //购物卡恢复
    public static final String PRIV_TYPE_0c = "0c"; //赠送权益包
    public static final String hfq_family_id = "1883"; //精彩宽带赠送好分享流量包
    
	//号码销售定价产品的特权编码
	public static final String PRIV_TYPE_99P = "99P";
	//包年包6的特权 编码(预约激活)
	public static final String PRIV_TYPE_99B = "99B";
	//包年包12的特权 编码(立即激活)
	public static final String PRIV_TYPE_99Y = "99Y";
	
	/** 上网流量类型 */
    public static final String PRIV_DATA_ADD = "data_add";
    
    /**
     * 终点销售资料采编费用减免权限编码
     */
    public static final String PRIV_TYPE_SALES_PRICE_ALL = "6366688340"; //权限编码,采编所有费用减免
    /**
     * The three sales-price privilege codes are ten-digit strings that differ only in the last
     * digit: 0, 1 and 2.
     */
    public static final String PRIV_TYPE_SALES_PRICE_LANID = "6366688341"; //权限编码,采编市州费用减免
    public static final String PRIV_TYPE_SALES_PRICE_REGION = "6366688342"; //权限编码,采编区县费用减免
    
    //政企 专用 通过优惠属性 COL8 获取特权
    public static final String PRIV_ZQ_OFFER_BUY                 = "ZQ_OFFER_BUY";     //政企优惠购买员工特权
    
    //粉单调整 购买 有效期失效时间偏移特权 
    public static final String PRIV_OFFER_EFF_EXP_TIME = "EFF_EXP_MOD";
    
    /*计费侧不订阅策略*/
    public static final String ORG_CLASS_001 = "001";//omcbil侧订阅策略
    /**
     * Each ORG_CLASS_00n holds "00n", for n from 1 to 7.
     */
    public static final String ORG_CLASS_002 = "002";//uram侧订阅策略
	public static final String ORG_CLASS_003 = "003";//isdp侧订阅策略
	public static final String ORG_CLASS_004 = "004";//catch侧订阅策略
	public static final String ORG_CLASS_005 = "005";//occ侧订阅策略
	public static final String ORG_CLASS_006 = "006";//som侧订阅策略
	public static final String ORG_CLASS_007 = "007";//cmnet侧订阅策略 发送经纬度
    
  //状态集代码  电子运单审核确定标识
    public static final String NBR_AUDIT = "nbr_audit";

    //	预付费
	public static final String AUDIT_PREFEE = "0";
	public static final String AUDIT_MINFEE = "1";
	
	//审核类型
    public static final String AUDIT_TYPE_NORMAL  = "A";
    /**
     * Audit types are the single upper-case letters "A" to "D".
     */
    public static final String AUDIT_TYPE_AUDIT  = "B";
    public static final String AUDIT_TYPE_SPECIAL  = "C";
    public static final String AUDIT_TYPE_OFFER  = "D";
    
    //缴费类型
    public static final String PAY_TYPE_90  = "90"; //金额交费
    /**
     * Each PAY_TYPE_n holds the number n; the codes from "210" to "260" rise in steps of ten.
     */
    public static final String PAY_TYPE_80  = "80"; //后付费账本帐务冻结/解冻
    public static final String PAY_TYPE_210  = "210"; //网上营业厅电子发票--即时补发
    public static final String PAY_TYPE_220  = "220"; //网上营业厅电子发票--补发
    public static final String PAY_TYPE_230  = "230";  //网上营业厅电子发票--重开
    public static final String PAY_TYPE_240  = "240"; //网上营业厅电子发票--作废
    public static final String PAY_TYPE_250  = "250"; //网上营业厅开户预存冲抵草稿金额
    public static final String PAY_TYPE_260  = "260"; //网上营业厅开户预存冲抵草稿金额--充值最近的账户
    
  //计费属性特权 省级不订阅再加这个计费特权就不订阅了
	public static final String ACCT_ITEM_TYPE_GROUP_ID_DEF = "-1";
	public static final String DC_ACCT_ITEM_TYPE_GROUP = "3000";
	
	// 后付费账本
    public static final String PAYMENT_MODE_CD_A = "10"; //一点出
    /**
     * Holds "11" and has no trailing comment; PRE_PAY_MODE lists it, POST_PAY_MODE does not.
     */
    public static final String PAYMENT_MODE_CD_B = "11";
    public static final String PAYMENT_MODE_CD_C = "12"; //账户复合点出
    public static final String PAYMENT_MODE_CD_OCS = "13"; //OCS预付费
    /**
     * These product-type codes are zero-padded three-digit strings, separate from the two-digit
     * payment mode codes above.
     */
    public static final String PAYMENT_MODE_CD_A_PRODUCT_TYPE = "002"; //一点出产品返推到log的类型
    public static final String PAYMENT_MODE_CD_B_PRODUCT_TYPE = "001"; //多点出产品返推到log的类型
    /**
     * Joins PAYMENT_MODE_CD_A "10" and PAYMENT_MODE_CD_C "12" with '/' and no slash at either end.
     * A substring test such as POST_PAY_MODE.indexOf(mode) >= 0 finds "10" and "12" but also "1",
     * so "1" would count as post-pay; splitting on "/" and comparing the tokens avoids that.
     */
    public static final String POST_PAY_MODE = "10/12"; //后付费标识
    /**
     * Joins PAYMENT_MODE_CD_B "11" and PAYMENT_MODE_CD_OCS "13"; none of the four payment mode
     * codes appears both here and in POST_PAY_MODE.
     */
    public static final String PRE_PAY_MODE = "11/13"; //预付费标识 
    public static final String XSP_JIHUO_ID = "2824";
    public static final String XSP_GUOHU_ID = "2549";
    /**
     * Holds "2567", the same string as SERVICE_OFFER_DISJOIN.
     */
    public static final String XSP_TUIDING_ID = "2567";
    // 修改服务ID
    public static final String XIUGAI_SERVICE = "2826";
    // 修改事件服务ID
    public static final String XIUGAISHIJIAN_OFFER_SERVICE = "6022";
    
    // 新购服务ID(全业务办理与受理原因及参数处理需求)
    public static final String XINGOU_SERVICE = "1";
    // 过户服务动作标识
    public static final String ACTION_ID_1    = "1";
 // 销售品生失效时间动作标识(修改宽带MSUDT)
    public static final String ACTION_ID_2551 = "2551";
 // 赠送账户服务动作标识
    public static final String ACTION_ID_2953 = "2953";
    
    // 欠费调整详单1615295
    public static final String DETAIL_ID = "1615295";
    
    // 客户信用等级管理类型
    public static final String PAY_MODE_0 = "0";  //保留
    /**
     * Each PAY_MODE_n holds the digit n, for n from 0 to 2.
     */
    public static final String PAY_MODE_1 = "1";  //客户信用机制审核类订单
    public static final String PAY_MODE_2 = "2";  //客户信用等级规则管理
    
    /***费用问题反馈 受理单状态****/
    public static final String FEE_PROP_0 = "0";  //记录
    /**
     * Each FEE_PROP_n holds the digit n, for n from 0 to 4.
     */
    public static final String FEE_PROP_1 = "1";  //跟正
    public static final String FEE_PROP_2 = "2";  //调整
    public static final String FEE_PROP_3 = "3";  //回复
    public static final String FEE_PROP_4 = "4";  //办关
    
    /*****挂账解挂的账单状态****/
    public static final String ACCT_STATE_NOPAY = "5JA";  //未交清
    /**
     * All three account states share the prefix "5J" and differ only in the last letter, so a
     * startsWith("5J") test matches every one of them.
     */
    public static final String ACCT_STATE_PAYED = "5JB";  //已交清
    public static final String ACCT_STATE_5JX = "5JX";    //挂账
    
    //个人客户信息
	public static final String PARTY_TYPE_000 = "000"; //未知
    /**
     * Party types are zero-padded three-digit strings from "000" to "008".
     */
    public static final String PARTY_TYPE_001 = "001"; //联谊可
	public static final String PARTY_TYPE_002 = "002"; //政务通
	public static final String PARTY_TYPE_003 = "003"; //网格通
	public static final String PARTY_TYPE_004 = "004"; //户户通
	public static final String PARTY_TYPE_005 = "005"; //大连分销商 组织的特殊编码
	public static final String PARTY_TYPE_006 = "006"; //地州分销商
	public static final String PARTY_TYPE_007 = "007"; //赛瑞分销商
	public static final String PARTY_TYPE_008 = "008"; //岛佳家分销商
	
	//担保关系
    public static final String RELATION_TYPE_CD_001 = "001";  //成员间代扣关系 
    public static final String RELATION_TYPE_CD_002 = "002";  //银行代扣关系
    public static final String RELATION_TYPE_CD_003 = "003";  //成员间无担保关系
    
    /**
     * The assure relation codes reuse "001" to "003", the same strings as RELATION_TYPE_CD_001 to
     * _003 above, so the value alone does not show which group it comes from.
     */
    public static final String ASSURE_RELATION_TYPE_CD_001 = "001";  //代扣   成员间代扣关系
    public static final String ASSURE_RELATION_TYPE_CD_002 = "002";  //账单寄送方式
    public static final String ASSURE_RELATION_TYPE_CD_003 = "003";  //发票邮寄方式
    
    //这段信息是用来增加产品属性
    public static final String PRODUCT_STR_A = "800000075/800000015/800000074/900000131/";
    /**
     * PRODUCT_STR_A above and this list each hold four entries, each followed by '/'. The trailing
     * slash makes a search for an entry plus '/' skip longer ids that start with it: "80000007/"
     * is not found in PRODUCT_STR_A, though "800000075/" begins with "80000007".
     */
    public static final String PRODUCT_REL_STR_A ="15/16/17/18/";
    /**
     * Lists the values of CDMA_PRODUCT_ID, PSTN_PRODUCT_ID and ADSL_PRODUCT_ID in that order, each
     * followed by '/'; PRODUCT_REL_STR_Z below also holds three entries.
     */
    public static final String PRODUCT_STR_Z = "80000045/80000000/80000030/";
	public static final String PRODUCT_REL_STR_Z ="36/17/15/";
	
	public static final String ORDER_ITEM_PROP_2                 = "2";    // 服务属性（1：主服务，2：从属服务）
	/**
	 * Privilege codes here mix a numeric string ("202701") with upper-case word codes; all are
	 * compared as exact text.
	 */
	public static final String PRIVILEGE_CODE_IMSI_STRING        = "202701"; //对外接口管理权限,控制IMSIbackstring对外
	public static final String PRIVILEGE_CODE_DAIKOU = "DHDK";        //代扣(一点练多重产品特权)
	public static final String PRIVILEGE_CODE_RESCODE_OUTPORT = "RESCODE_OUTPORT";        //CDMA新入网用户同时绑定手机alpha ,resCode
	
	/**
	 * 	cdma用户二次开户，完工阶段校验中用到判断是否cdma用户
	 */
	public final static String CDMA_PROD_OFFER          = "60000045";
	
	/**分销商员工BSS管理员处机制 分销商 管理员投诉特权 */
	public final static String RESTRICT_ATTR_SORT_CODE_4         = "A0000";
	
	/**选号存在两种需求 
	 * 一种是前台进来选充值号码
	 * 一种是后台进来做资料修改
	 * 前台进来选号值: set_number_mode
	 * 后台进来值: 从号码表根据topIccid查询col10. col10=0则是前台进来使用imsi充值,col10=1则是后台进来用acc_num充值
	 */
	public final static String SET_NUMBER_MODE_BACK         = "1";
	public final static String SET_NUMBER_MODE_FRONT         = "0";
	/**
	 * "col10" is also the key held by XDSL_JRFS, ITV_JRFS and OFFER_PARAM_BTZE.
	 */
	public final static String SET_NUMBER_MODE_FIELD         = "col10";
	//最大导出条数
	public final static int MAX_EXPORT_RECORDS =10000;
	
	/**加载产品配置库信息**/
	public static final String CYCLE_DATE = "1";//按日期方式
	/**
	 * Cycle types hold "1", "2" and "3", one per cycle method.
	 */
	public static final String CYCLE_WEEK = "2";//按周方式
	public static final String CYCLE_USER = "3";//按用户号段尾数方式
	
    /** 抽奖方式 **/
    public static final String  LOTTERY_SELECT_TYPE_one_two  = "1";
    
    public static final String  LOTTERY_SELECT_TYPE_three = "2";
    
    public static final String LOTTERY_SELECT_TYP_fourth = "3";
    
    public static final String LOTTERY_SELECT_TYPE_SPEC = "4";
    
    //自动创建全业务账户标识字段
    public static String AUTO_CREATE_ACCT_FLAG="AUTO_CREATE_ACCT_FLAG";
    
    //卡类型
	public static final String YKT_WJH = "1";
	/**
	 * A field key, "col15", unlike YKT_WJH and YKT_JH, which are values.
	 */
	public static final String PRODUCT_CARD_TYPE = "col15";
	public static final String SELECT_NUMBER_1              = "1"; //选择号码类型: 卡机
	
	public static final String YKT_JH = "2"; //一卡通加号信息

	/*** 通用分隔符 */
    public final static String COMMON_SPLIT_FLAG_MAOHAO                      = ":"; // 冒号
    /**
     * ':' and ';' have no special meaning in Java regular expressions, so both separators can be
     * passed to String.split unchanged.
     */
    public final static String COMMON_SPLIT_FLAG_FENHAO                    = ";"; // 分号
    
    
  //邮储特权编码
  /** 测试特权 */
    public static final String PRIVILEGE_CODE_RESCODE_IMPORT                = "RESCODE_IMPORT";
    
  //账目类型
    public final static String ACCT_ITEM_ZDBT         = "909";
    public final static String ACCT_ITEM_GJMYCZZZ         = "10862";
    public final static String ACCT_ITEM_GJMYCZYCK         = "10880";
    
    /*** 号码是否属于推机的判断条件 */ 
    public final static String IS_TUIJI                                          = "is_tuiji";
    
    /**
     * One of several RC_STATE codes in this class; RC_STATE_A and the others are declared near the
     * end.
     */
    public final static String RC_STATE_TUISHOU                                = "H";
    
    public final static String ACCT_ITEM_TYPE_BUY_TEMINAL = "67"; // 充话费送炫彩手机业务
    
    public final static String ST_VALUE_1 = "1"; //业务营销中心分销商
    
    /**
     * ST_VALUE_3 holds "2", while ST_VALUE_1 holds "1".
     */
    public final static String ST_VALUE_3 = "2"; //家客决策性分销商新增
    
    public final static String ST_VALUE_LENOVO = "90000017"; //联想分销商
    
    public final static String XSGJ_ZF_60 = "1122645";//校工家60元A方案 预付费主体购买的主套餐产品服务为 校工家60元A方案（vpmn套餐）。
    
    /**
     * The two XSGJ_ZFZT values are "1" and "2".
     */
    public final static String XSGJ_ZFZT_QZ = "1"; //全职
    
    public final static String XSGJ_ZFZT_CY = "2"; //初中级
    
    public final static String SUPPLIER_DEFINE = "994000448"; //分销商套包(充值宝)
    
    public final static String CDMA_WIFI_ID = "80001308";
    
    /**
     * new_3G and new_WIFI on the following line are consecutive ids, "80014967" and "80014968".
     */
    public final static String new_3G = "80014967"; //3G数字卡产品
    
    public final static String new_WIFI = "80014968"; //wifi产品
    
    /**
     * The Yizhifu account states are "1" and "2".
     */
    public static final String YZF_ACCT_1 = "1"; //翼支付账户状态 可用
    public static final String YZF_ACCT_2 = "2";  
    
    //CRM2.0翼支付账户信息map
	public final static String XSP_YZFZHCZMM          = "yzfzhczmm";         // 支付宝充值密码
    /**
     * These three map keys are lower-case and share the prefix "yzfzh", so a startsWith("yzfzh")
     * test matches all of them, including XSP_YZFZHCZMM above.
     */
    public final static String XSP_YZFZHGS          = "yzfzhgs";         // 支付宝公式
    public final static String XSP_YZFZHJG          = "yzfzhjg";         // 支付宝结果
    
    /**健康商店产品ID**/
    public final static String YILIAO_PRODUCT_ID="80008368";
    
    public final static String YDJFQ_PROD_OFFER_ID                       = "1140415";     //易得券配置属性
    
    /**
     * Declaration order is not value order: QUERY is "1", DEPOSIT "3" and TELLER "2".
     */
    public static final String PARAM_HB_QUERY = "1";
    public static final String PARAM_HB_DEPOSIT = "3";
    public static final String PARAM_HB_TELLER = "2";
    /**
     * "terminBalance" starts with a lower-case letter while the other three class names start
     * upper-case; each is compared as exact text, so case matters.
     */
    public static final String HBSERVICE_CLASSNAME_TERMINBALANCE = "terminBalance";
    public static final String HBSERVICE_CLASSNAME_COMMONBALANCE = "CommonBalance";
    public static final String HBSERVICE_CLASSNAME_REMOVEBALANCE = "RemoveBalance";
    public static final String HBSERVICE_CLASSNAME_KOFFERBALANCE = "KOfferBalance";
    
    /**
     * Three two-digit card types joined by '/' with no trailing slash. split("/") gives "01", "02"
     * and "04"; CARD_TYPE_GJ ("4") is not an exact token of that list, though contains("4") would
     * find it inside "04".
     */
    public static final String CARD_TYPE_GJS = "01/02/04"; //集团取D订单亏损广益表降为0的卡类型；有01,02,04客户类型为集团订单。
    
    /** 退机处理失败账单**/
    public final static String ACCT_ITEM_TYPE_ID_10904 = "10904";
    
		/** 高管家宠APN主产品ID**/
	  public final static String GJCT_PRODUCT_ID = "80001324";

    /** 高管家庭校园卡的产品id **/
    public final static String GCGJMY_PRODUCT_ID = "80001157";
    public final static String SJGJMY_PRODUCT_ID = "80001110";
    
    public final static String GJMY_YW_WITH_DATA = "1";//带上网套餐的老客户
    public final static String GJMY_YW_WITHOUT_DATA = "2";//不带上网套餐的老客户
    /**
     * String.split treats "|" as a regex alternation of two empty patterns, which splits between
     * characters: "a|b".split("|") gives a, |, b, while "a|b".split("\\|") or a split on
     * Pattern.quote(ATTRSPLIT_STR) gives a and b.
     */
    public final static String ATTRSPLIT_STR = "|";

	// 创建广东标准14V10订单接口调用过程的属性拼装参数
	public final static String PROD_OFFER_ITV                    = "60000140";
	/**
	 * PROD_OFFER_ITV and PROD_OFFER_ADSL differ from ITV_PRODUCT_ID and ADSL_PRODUCT_ID only in
	 * the leading digit, 6 instead of 8.
	 */
	public final static String PROD_OFFER_ADSL                   = "60000030";
	
	public static final String ACCT_ITEM_TYPE_ID_2  = "2"; // 托收批量充值
	
	/**
	 * Holds "30080001", the same string as SCATTER_PAY_CHARGE further down.
	 */
	public static final String FEN_SAN_SHOU_FEI = "30080001"; // 分散收费
	
	//大写字母
	public static final String U_CHARDIGIT_PATTREN          = "(^((?=.*?\\d)(?=.*?[A-Z]))[\\dA-Z]+$)";  
	 //小写字母
	public static final String L_CHARDIGIT_PATTREN          = "(^((?=.*?\\d)(?=.*?[a-z]))[\\da-z]+$)";
	 
	//宽带组织关联类型
	public static final String ORG_REL_TYPE_RESTRICT = "65536";
	
	//全业务电子卡查询中参数配置
   public static final String JOB_TIME_LIMIT = "job_time_limit"; //查询时间间隔 以小时为单位   5 
   /**
    * These are parameter keys; the hour and count figures in the trailing comments are not stored
    * in this class.
    */
   public static final String CJ_TIME_COUNT = "cj_time_count";  //查询 次数限制 
   public static final String CJ_TIME_LIMIT = "cj_time_limit"; //查询次数的时间依据以小时为单位  24
   
  /**
   * JOB_CJ_STYPE and JOB_YK_STYPE are consecutive seven-digit privilege codes, "1206281" and
   * "1206282".
   */
  public static final String JOB_CJ_STYPE = "1206281"; // 查激活地址特权

	public static final String JOB_YK_STYPE = "1206282"; // 原卡特权
	
	public static final String YK_TIME_COUNT = "yk_time_count";  //原卡次数 
   public static final String YK_TIME_LIMIT = "yk_time_limit"; //原卡的时间依据以小时为单位  24
   
   /*** begin start_flag  */
	
	public static final String CSTOP_FLAG_0 = "0"; //全业务挂起
	/**
	 * Each CSTOP_FLAG_n holds the digit n, for n from 0 to 3.
	 */
	public static final String CSTOP_FLAG_1 = "1"; //单产品挂起
	
	// 已激活 端口选择用
	public static final String CSTOP_FLAG_2 = "2";

	// 未激活 端口选择用	
	public static final String CSTOP_FLAG_3 = "3";
	
	//尚未激活销户判断
	public static final String FIELD_ATTRIB_16 = "attrib_16";
	/**
	 * FIELD_ATTRIB_16 and FIELD_ATTRIB_17 equal ATTRIB_PF + "16" and ATTRIB_PF + "17" but are
	 * written out as literals, so changing ATTRIB_PF does not change them.
	 */
	public static final String FIELD_ATTRIB_17 = "attrib_17";
	public static final String Dragon_Province_Share = "2600000";
	
	/**
	 * A parameter key whose value equals its own name; MAX_EXPORT_RECORDS above is a fixed int
	 * instead.
	 */
	public static final String EXPORT_EXCEL_ROW = "EXPORT_EXCEL_ROW"; //每次浏览支持最大显示条数，走参数配置
	
	/**
	 * The three charge modes are the consecutive codes "30080001" to "30080003"; the first is also
	 * the value of FEN_SAN_SHOU_FEI.
	 */
	public static final String SCATTER_PAY_CHARGE = "30080001";  //分散收取一次性费用

	public static final String COMPLETE_ONE_PAY_CHARGE = "30080002"; //一次性收取同城营销活动限时价格
	
	public static final String PART_ONE_PAY_CHARGE = "30080003"; //一次性性收取同城营销活动限时价格

	public static final String ZHENQI_ONE_PAY_PRIV = "2395"; //针对一次性费用的特权
	
	/**
	 * "1000" is also the value of OFFER_CAT_DRAGON_BACKTWO.
	 */
	public static final String MOBILE_TERMINAL = "1000";

	public static final String TELE_CARD = "102820";
	
	//号码状态
	public final static String USEFUL          = "A";         // 可用
	
	//宽带产品转让服务(端口资源状态改变时)转移的时间
	public final static String CHANGE_TYPE_0 = "0"; //网隔线--网隔线
	/**
	 * Each CHANGE_TYPE_n holds the digit n, for n from 0 to 7.
	 */
	public final static String CHANGE_TYPE_1 = "1"; //资源占用--资源占用
	public final static String CHANGE_TYPE_2 = "2"; //网隔线--资源占用
	public final static String CHANGE_TYPE_3 = "3"; //资源占用--网隔线
	public final static String CHANGE_TYPE_4 = "4"; //资源占用--别的方
	public final static String CHANGE_TYPE_5 = "5"; //别的方--资源占用
	public final static String CHANGE_TYPE_6 = "6"; //完工--退租
	public final static String CHANGE_TYPE_7 = "7"; //完工--过户
	
	public static final String SHOP_ASS_NET_PRODID = "2838772";// 商城优购
	//号码属性
	
	public static final String T_EXP_DEFAULT_DATE = "20990101010101"; //临时号码默认有效期
	/**
	 * Both default expiry strings are 14 digits with no separators. For digit strings of the same
	 * length, compareTo orders them the same way as their numeric values.
	 */
	public static final String S_EXP_DEFAULT_DATE = "20291231235959"; //实体卡号码默认有效期
	
	//积分存储过程定义的可销售日期间隔参数
	public static final String N_OCS_SALES_VALID_TERM = "N_OCS_SALES_VALID_TERM";
	/**
	 * Both OCS sales-term constants are parameter names whose values equal the names.
	 */
	public static final String Y_OCS_SALES_VALID_TERM = "Y_OCS_SALES_VALID_TERM";

	/** 固定电话销号业务服务ID**/
	public final static String SERVICE_OFFER_GDB = "2868";
	
	/**
	 * Repeats "114" from OFFER_CAT_114_TYPE; the two names differ only in word order.
	 */
	public static final String OFFER_CAT_TYPE_114 = "114";
	public static final String OFFER_CAT_TYPE_115 = "115";

	//模板打印
	public static final String NO_FILL_PRINT_TYPE_11 = "11"; //延长基础运力
	/**
	 * Each NO_FILL_PRINT_TYPE_n holds the number n, for 11 to 18 and 20.
	 */
	public static final String NO_FILL_PRINT_TYPE_12 = "12"; //结键字段104
	public static final String NO_FILL_PRINT_TYPE_13 = "13"; //结键字段105
	public static final String NO_FILL_PRINT_TYPE_14 = "14"; //成员删除选号套七-结键字段603
	public static final String NO_FILL_PRINT_TYPE_15 = "15"; //转换套餐服务-插入约定时间-结键字段201
	public static final String NO_FILL_PRINT_TYPE_16 = "16"; //手机离网 白名单暂停商品服务-插入暂停时间-结键字段201
	public static final String NO_FILL_PRINT_TYPE_17 = "17"; //手机套餐暂停-插入暂停时间-结键字段201
	public static final String NO_FILL_PRINT_TYPE_18 = "18"; //移动基础套餐变更-插入约定时间-结键字段201
	public static final String NO_FILL_PRINT_TYPE_20 = "20"; //基础运力变更
	
	/** 宽带好异地是否是CDMA开通的宽带标识**/
	public static final String XYLLKD_IS_PRE_CDMA = "col5";
	
	public static final String IS_PRE_OPEN_ATTR_ID = "992036601";
	/**
	 * Compare RC_STATE codes with equals(): "NSY" ends with "SY", so an endsWith("SY") test
	 * matches both RC_STATE_SY and RC_STATE_NSY.
	 */
	public static final String RC_STATE_A = "A";
	public static final String RC_STATE_NSY = "NSY";
	public static final String RC_STATE_SN = "SN";
	public static final String RC_STATE_SY = "SY";
	
	// 单卡与批量激活类型
	public final static String SINGLE_TELE_CARD_ACTIVATE           = "103";  // 单卡激活
	public final static String BATCH_TELE_CARD_ACTIVATE            = "105";  //批量激活
	
	/**
	 * The access and function ids differ in a single digit, "80015467" against "80015567".
	 */
	public static final String HOME_VPN_ACCESS_ID = "80015467";  //  主产品(成员属性)
	public static final String HOME_VPN_FUNC_ID  = "80015567";  // 功能产品(功能属性)
	
	
	/**
	 * Home VPN offer categories are the consecutive codes "919" to "921".
	 */
	public static final String OFFER_CAT_LOCAL_HOME_VPN  = "919";//家庭V网市州销售品
	public static final String OFFER_CAT_PROVINCE_HOME_VPN = "920"; //家庭V网省内销售品
	public static final String OFFER_CAT_HOME_VPN_MUTEX = "921";//家庭V网市州销售品

	/**
	 * Differs from HOME_VPN_ACCESS_ID only in the leading digit, 6 instead of 8; GDDH_OFFER_ID and
	 * GDDH_PRODUCT_ID differ the same way.
	 */
	public static final String HOME_VPN_OFFER_ID = "60015467";//家庭V网销售品
	public static final String GDDH_OFFER_ID = "60000000";//固定电话销售品
}
