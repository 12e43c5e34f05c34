/*
 * Plain String constants used to look up configuration parameters; nothing here runs logic. Most
 * values are numeric-looking codes, and the others are key names such as agentFee or
 * speedbroadcols. Several settings are split into a *_STYPE code and a *_PKEY name declared next
 * to each other. Fields without final, such as most in the first half and the OFFEXPAUTO pair, can
 * be reassigned at runtime. The final ones are compile-time constants that are inlined into the
 * classes that use them.
 */
package com.welvitor.crm.business.common.utils;

/**
 * 配置参数Utils
 *
 */

public class DcPublicConstants {
	
	public static String xdslAccoAutoCreate = "9090";//宽带账号生成规则
	
	public static String noDefaultAddProd = "9091";//非缺省的附属产品
	
	public static String unDealSerivceOffer = "9097";//未作处理的附属销售品
	
	public static String xdslAccoProdCreate = "101";//一户一地时的地区码
	
	public static String xdslAccoProdCreateLanCodeMap = "109";//根据地区码确定行管，县分码
	
	public static String xdslGDDHProdKey = "2";
	
	public static String xdslLength = "531";//宽带长度
	
	public static String AgentOrgLevel = "909010";//自身代理商串码的org层级
	
	public static String relaDefaultNetMethod = "9092";//关联缺省网间结算方式
	
	public static String schoolUserIdCard = "9096";
	
	public static String PRODOFFERCOUNT = "911981";
	
	public static String JOB_OFFER_STOP = "1110001";//手工解约产品处理表称
	
	public static String PAY_MODE_TX_LIST = "1110002";//托销员工资支付方式
	
	/**
	 * Has the same description as PAY_MODE_TX_LIST but holds a key name, not a numeric code.
	 */
	public static String PAY_MODE_TXK_PMS = "pay_mode_list";//托销员工资支付方式
	
	public static String DC_PUB_1110003 = "1110003";//CDMA订购电子券的基本资费、增值业务、优惠信息
	
	public static String DC_PUT_1110004 = "1110004";//电子券订购资费基价查询
	
	public static String DC_PUB_1112001 = "1112001";//*用于D类商品折扣，原价=D类商品的静态原价*(1-静态折扣*动态折扣)
	
	public static String DC_PUB_1201060 = "1201060";//CDMA欠费复机
		
	public static String AGENT_FEE_CONST = "9909091";//代理商所得费用常量标识
	
	/**
	 * This key name and AGENT_FEE_CONST above are both described as the agent-fee constant: one is
	 * its identifier and this one is its key.
	 */
	public static String AGENT_FEE_PKEY = "agentFee";//代理商所得费用常量key
	
	public static String MUTEX_SERIVCE_OFFERS = "9909081";//互斥销售品提示
	
        /**
         * 用于判断批量受理模板是否是按照公共模板
         */
	public static String BTACH_PIKAI_DC_PUBLIC = "808081";
	
        /**
         * 
         * 用于判断批量受理模板是否是按照部促的模板模式，批量订购部促宽频而用
         */
	public static String BTACH_PIKAI_NO_LEVEL = "808082";
	
	public static String DC_CAN_FINISH_ALONE = "808092";
	
	public static final String DC_SPEICAL_ATTR_PRODUCT_CODE = "12010013";//用于省电信部促产品存在副卡等情况的处理
	
	public static final String DC_SPEICAL_ATTR_PRODUCT_PKEY = "SPEICAL_PRODUCT_CFG";//该派出包含有存在副卡等属性的产品id
	
	public static final String DC_FINISH_PRODUCT_CFG_CODE = "12010014";//融创智享宝产品id
	
	/**
	 * Described like DC_FINISH_PRODUCT_CFG_CODE, but holds the parameter key name instead of the
	 * numeric code.
	 */
	public static final String DC_FINISH_PRODUCT_CFG_PKEY = "FINISH_PRODUCT_CFG";//融创智享宝产品id的参数标识
	
	/**缺省的不需要进行人工订正的帐目项*/
	public static String DC_NO_ARTIFI_ACCT_ITME = "808093";
	
	/**可以追迹异常的日期范围*/
	public static String DC_CAN_TUIJI_DATE = "2012020201";
	/**不需备机，可以直接发管中终端的发展渠道*/
	public static String DC_ZDBT_OFFER_CAT = "2012020202";
	/**不允许备机出账的产品*/
	public static String DC_OFFER_CAN_NOT_BAK_TERMINAL = "2012020203";
	/**允许备机出账的产品*/
	public static String DC_OFFER_CAN_BAK_TERMINAL = "2012020204";
	
        /**
         * 记录电子发票的值
         */
	public static String DC_IS_ELEC = "2012022301";
        /**
         * 记录IP端停端报表查询中某些用户需要的隐藏列表
         */
	public static String DC_IPRESTRICT_CFGSTR_KEY ="20120227";
	/**
	 * The names are swapped here: the _KEY field above holds the numeric code, and this _CODE
	 * field holds the key name ipRestictCfg.
	 */
	public static String DC_IPRESTRICT_CFGSTR_CODE ="ipRestictCfg";
	
	public static String DC_REPORT_HIDE_KEY ="600001";
	/**
	 * From here to SYSTEMID, each value is the constant's own name in lowercase.
	 */
	public static String STYPE="stype";
	public static String PKEY="pkey";
	public static String CODEA="codea";
	public static String CODEB="codeb";
	public static String CODEC="codec";
	public static String CODED="coded";
	public static String PNAME="pname";
	public static String COMMENTS="comments";
	public static String SYSTEMID="systemid";
	
	/**
	 * 物流时间记录
	 */
	public static String DC_CHARGE="20120321";
	
	/**
	 * 证券人工开户业务密码进行特殊处理
	 */
	public static String DC_HB_PWD="20120322";
	public static final String DC_UNDOORDERFEE_SPEICAL_DISCOUNT_STYPE = "20120406003";//订单结果撤销，特殊解约优惠返还的配置信息
	public static final String DC_UNDOORDERFEE_SPEICAL_ACCTITEM_STYPE = "20120406002";//订单结果撤销，特殊解约优惠返还的配置信息
	/**
	 * All four fields share one description. By name they form a DISCOUNT pair and an ACCTITEM
	 * pair, each made of a numeric stype and a key name.
	 */
	public static final String DC_UNDOORDERFEE_SPEICAL_DISCOUNT_KEY = "speicalDisCountId2Undo";//订单结果撤销，特殊解约优惠返还的配置信息
	public static final String DC_UNDOORDERFEE_SPEICAL_ACCTITEM_KEY = "speicalAcctItemId2Undo";//订单结果撤销，特殊解约优惠返还的配置信息
	
	/**物流定时任务中，判断缺省存在多少天之前的派出的*/
	public static final String DC_BACKDRAGON_VALIDDATE_STYPE = "12041601";
	/**
	 * Key name that goes with DC_BACKDRAGON_VALIDDATE_STYPE. The time-interval key two lines below
	 * has no STYPE of its own in this class.
	 */
	public static final String DC_BACKDRAGON_VALIDDATE_KEY = "validDays";
	/**物流定时任务中，判断时间间隔的*/
	public static final String DC_BACKDRAGON_TIME_INTERVAL = "timeInv";
	/**依据使用的情况，程序自动存储过程名和job名*/
	public static String OFFEXPAUTO_PROCEDURE = "809001";
	public static String OFFEXPAUTO_JOB = "809002";
	
	/**批量提速宽带，部分业务逻辑需要进行差异化处理，这里作为标识放在这儿*/
	public static final String DC_SPEED_BROADBAND_STYPE = "20120420";
	/**关于宽带提速批量模板中，列的配置*/
	public static final String DC_SPEED_BATCHCOLS_CFG_STYPE = "20120421";
	/**
	 * The speed-broadband batch settings use the consecutive stypes 20120421 to 20120423, each
	 * followed by its own key name.
	 */
	public static final String DC_SPEED_BATCHCOLS_CFG_PKEY = "speedbroadcols";
	/**关于宽带提速批量模板最大的记录行数*/
	public static final String DC_SPEED_BATCHROWS_MAX_STYPE = "20120422";
	public static final String DC_SPEED_BATCHROWS_MAX_PKEY = "speedbroadrows";
	/**关于宽带提速批量校验，流量不能借的流水号*/
	public static final String DC_SPEED_BATCHRESTRICT_STYPE = "20120423";
	public static final String DC_SPEED_BATCHRESTRICT_PKEY = "speedbroadrestrict";
	
	/**关于集团用户资料修改批量的房款列的配置*/
	public static final String DC_MODCUSTINFO_BATCHCOLS_CFG_STYPE = "20120424";
	/**
	 * The customer-info batch settings continue that run with stypes 20120424 to 20120426, again
	 * each with a key name.
	 */
	public static final String DC_MODCUSTINFO_BATCHCOLS_CFG_PKEY = "modCustInfoCols";
	/**关于集团用户资料修改批量的最大行数*/
	public static final String DC_MODCUSTINFO_BATCHROWS_MAX_STYPE = "20120425";
	public static final String DC_MODCUSTINFO_BATCHROWS_MAX_PKEY = "modCustInfoMaxRows";
	/**关于集团用户资料修改批量列数的判断*/
	public static final String DC_MODCUSTINFO_BATCHCOLS_NUM_STYPE = "20120426";
	public static final String DC_MODCUSTINFO_BATCHCOLS_NUM_PKEY = "modCustInfoNumCols";
	 

	/**关于部促订单自动归档配置*/
	/**1.集团专线的*/
	public static final String DC_AUTOGEN_CFG_STYPE = "20120724";
	public static final String DC_AUTOGEN_CFG_PKEY = "autoGenerate";
	
	/**关于长沙本地网退订单年限的参数代码关联*/
	public static final String DC_UNEFFECTIVE_CANCEL_STYPE = "12051101";
	public static final String DC_UNEFFECTIVE_CANCEL_PKEY = "DelOffLimit";
	
	
	/**关于长沙本地网退订单帐目项的参数代码关联*/
	public static final String DC_UNCANCEL_ACCTITEMTYPE_STYPE = "12051101";
	/**
	 * The stype just above repeats 12051101 from DC_UNEFFECTIVE_CANCEL_STYPE, and
	 * DC_BTCLASS_PRODOFFER_STYPE repeats it again. The stype alone therefore does not tell these
	 * three settings apart; only their PKEY values differ.
	 */
	public static final String DC_UNCANCEL_ACCTITEMTYPE_PKEY = "DelAcctItemTypeLimit";
	
	/**针对部促模式的产品id下，部数小于多少的模式进行限制*/
	public static final String DC_BTCLASS_PRODOFFER_STYPE = "12051101";
	public static final String DC_BTCLASS_PRODOFFER_PKEY = "BT_CLASS";
	
	/**缺省的营业模式*/
	public static final String DC_YZMSX="120530";
	
	/**产品id为&&&!!及结尾的需要为分矿用户*/
	public static final String DC_WARNING_NOALLOW_STYPE = "6052023";
	public static final String DC_WARNING_NOALLOW_PKEY = "notAllowProductId";
	
	/**新装、新开户，返销，变更过户时，产品下必要的属性信息校验*/
	public static final String DC_MUSTATTR_CHECK_STYPE = "6081110";
	public static final String DC_MUSTATTR_CHECK_PKEY = "mustAttrCheck";
	
	
	/* 指定员工代码，主要是在积分兑换产品时，只要登陆后权限是这个员工，就可以不弹出数字校验框 */
	public static final String DC_DLSMH_STAFF = "20120718";
	
	/*指定员工可以看的特有的菜单*/
	public static final String DC_DLSMH_MENU = "20120719";
	
	/**
	 * 关于IOM侧有未订购处理的，需要更换成新终端，但是要校验银帐户不能变动有参数业务
	 */
	public static final String DC_GLYYK_UNCHANGE = "8808";
	
	/**
	 * 关于CBSS侧业务拆分后，写入到ins_relation_prod表中关系类型的参数编号
	 */
	public static final String DC_SPLIT_RELATION_TYPE = "8809";
	/**
	 * 铁通欠费时受理业务判断用参数配置id
	 */
	public static final String DC_OWE_SERVICE_OFFER = "201289";
	
	/**
	 * 关于批量购买、电话卡时长限制的
	 */
	public static final String DC_BATCH_TELE_CARD_LIMIT = "12091901";
	
	/**
	 * 关于龙卡(LCR)积分(LK)的参数配置
	 */
	public static final String LCR_LK_STYPE = "120950";//存放到sys_cfg_command表中的type_stype
	public static final String LCR_LK_VALID_MONTH = "lk_valid_month";//积分有效期
	public static final String LCR_LK_TIME_LIMIT = "lk_time_limit";//时间禁令个数
	public static final String LCR_LK_DAY_LIMIT = "lk_day_limit";//积分兑换间隔时间禁令
	public static final String LCR_LK_MAX_COUNT = "lk_max_count";//积分兑换间隔个数禁令
	public static final String LCR_LK_PROD_OFFER_ID = "lk_prod_offer_id";//积分兑换信控产品
	
	/**
	 * 关于CBSS侧家庭V网处理需要的配置
	 */
	public static final String DC_HOME_VPN_PROUDCT_PROP = "12090301";//家庭V网下产品 产品属性
	public static final String DC_HOME_VPN_TOWN_FLAG = "12090702";//变更成员时 是否处理乡镇成员（Y） 
	public static final String DC_HOME_VPN_CERITY_TYPE = "12090701";//变更成员时 文化程度 （1 为小学 ，2为初中，3为高中，4为专科，5为本科，6为本科以上）

}
