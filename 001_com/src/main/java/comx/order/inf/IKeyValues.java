/*
 * Holds the shared string and number codes that order-handling code compares against, plus two
 * process-wide lookup maps. Most members are public static final Strings or ints with literal
 * initializers, so the compiler copies each value into every class that reads it, and a changed
 * value reaches those classes only after they are recompiled. Many names share one value; for
 * example ACTION_TYPE_A, OPER_TYPE_A, OPER_FLAG_A and NO_CHANGE_FLAG are all "A", so a comparison
 * cannot tell which constant produced a string. Several members are slash-separated lists that
 * repeat other constants' values, and the static block at the end fills ASK_RELS_MAP once, when
 * the class is initialized.
 */
package comx.order.inf;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IKeyValues {
    public static final String MINUS_SIGN = "999999999999";

    /**
     * One of many "0" codes (IFTRUE_0, STATUS_0, ACCT_UNDO_FLAG_0, ORDER_ITEM_PROP_0 and others);
     * equals treats them all alike, so the field a value came from decides its meaning.
     */
    public static final String ZERO = "0";

    public static final String CUST_PRIORITY = "000";

    public static final String SYS_PRIVID = "345";

    public static final String NEGATIVE_ONE = "-1";

    /**
     * Separator inside the slash-list constants below, such as SPECIAL_KEYS, STOP_SERV and
     * LOAD_ATTR_VALUE_CTRL. String.split reads its argument as a regular expression, and "/" and
     * "," are not metacharacters, so both split literally. Lists that end with a slash give no
     * empty last token, because split drops trailing empty strings.
     */
    public static final String COMMON_SPLIT_FLAG = "/";

    public static final String COMMON_SPLIT_FLAG_COMMA = ",";

    public static final String SERV_OFFER_SPLIT_FLAG_T = "T";

    /**
     * The single-letter ACTION_TYPE_ codes (G is declared further down) overlap other groups: A,
     * D, K and M are also the OPER_FLAG_ values, and A and D are the actionType values the static
     * block writes into ASK_RELS_MAP.
     */
    public static final String ACTION_TYPE_A = "A";

    public static final String ACTION_TYPE_D = "D";

    public static final String ACTION_TYPE_K = "K";

    public static final String ACTION_TYPE_M = "M";

    public static final String ACTION_TYPE_E = "E";

    public static final String ACTION_TYPE_H = "H";

    public static final String ACTION_TYPE_I = "I";

    public static final String ACTION_TYPE_F = "F";

    /**
     * Levels run from "1" (PROV) up to "4" (DEPART) and are declared in descending order. As
     * strings they compare in numeric order only while each stays one digit; a "10" would sort
     * before "2".
     */
    public static final String ORG_LEVLEL_DEPART = "4";

    public static final String ORG_LEVLEL_REGION = "3";

    public static final String ORG_LEVLEL_LAN = "2";

    public static final String ORG_LEVLEL_PROV = "1";

    public static final String ASSURE_RELATION_TYPE_CD_001 = "001";

    public static final String ASSURE_RELATION_TYPE_CD_002 = "002";

    public static final String ASSURE_RELATION_TYPE_CD_003 = "003";

    public static final String PROD_OFFER_ROOT_CATALOG_ITEM_ID = "100000000";

    /**
     * Same "-1" as NEGATIVE_ONE, SERVICE_OFFER_COMMON and INF_FAILED_CODE, so a "-1" read from
     * data matches all four.
     */
    public static final String ACCT_ITEM_TYPE_GROUP_ID_DEF = "-1";

    public static final String ACTION_TYPE_G = "G";

    public static final String ALL_FIELDS = "*";

    public static final String SIMPLE_FLAG = "simple_flag";

    public static final String OPER_TYPE_A = "A";

    public static final String OPER_TYPE_M = "M";

    /**
     * ACCEPT_MODE_YKTPL further down holds the same "Q", so this mode has two names; the other
     * ACCEPT_MODE_ letters there are all distinct.
     */
    public static final String ACCEPT_MODE_Q = "Q";

    public static final String OPER_FLAG_A = "A";

    public static final String OPER_FLAG_D = "D";

    public static final String OPER_FLAG_K = "K";

    public static final String OPER_FLAG_M = "M";

    /**
     * The eleven IFTRUE_ codes are the digits 1 and 0 and the letters T, F, N, Y, B, C, I, J and
     * D. String equality is case-sensitive, so a lower-case "t" matches none of them.
     */
    public static final String IFTRUE_1 = "1";

    public static final String IFTRUE_0 = "0";

    public static final String IFTRUE_T = "T";

    public static final String IFTRUE_F = "F";

    public static final String IFTRUE_N = "N";

    public static final String IFTRUE_Y = "Y";

    public static final String IFTRUE_B = "B";

    public static final String IFTRUE_C = "C";

    public static final String IFTRUE_I = "I";

    public static final String IFTRUE_J = "J";

    public static final String IFTRUE_D = "D";

    public static final String SKIP_OPEN_U = "U";

    public static final String SKIP_OPEN_F = "F";

    /**
     * Lower-case text. "TRUE".equals(STRING_TRUE) is false because equals is case-sensitive, while
     * Boolean.parseBoolean("TRUE") returns true because it ignores case; pick one test and use it
     * consistently.
     */
    public static final String STRING_TRUE = "true";

    public static final String STRING_FALSE = "false";

    public static final String ACCEPT_CATALOG = "ACCEPT_CATALOG";

    /**
     * STATE_USING, STATE_CANCEL and STATE_ONWAY hold the same strings as STATE_CD_USEING,
     * STATE_CD_CANCEL and STATE_CD_ASK further down, so either set matches the same stored values.
     */
    public static final String STATE_USING = "001";

    public static final String STATE_CANCEL = "002";

    public static final String STATE_ARCHIVE = "003";

    public static final String STATE_ONWAY = "000";

    /**
     * The value begins with two zero digits. ATTR_SPEC.STATE_OOA and ATTR_VALUE.STATE_OOA below
     * use the letter O in their names and hold "10", so they cannot stand in for this constant.
     */
    public static final String STATE_00A = "00A";

    public static final String STATE_00X = "00X";

    public static final String STATUS_CD_10 = "10";

    public static final String STATUS_CD_11 = "11";

    public static final String STATUS_0 = "0";

    public static final String STATUS_1 = "1";

    public static final String STATUS_2 = "2";

    public static final String DEFAULT_FLAG_T = "T";

    public static final String DEFAULT_FLAG_F = "F";

    /**
     * These three reasons hold the same strings as STATUS_REASON_CODE_000 to _002 further down.
     */
    public static final String STATUS_CHANGE_REASON_000 = "000";

    public static final String STATUS_CHANGE_REASON_001 = "001";

    public static final String STATUS_CHANGE_REASON_002 = "002";

    public static final String UNDO_FLAG_T = "T";

    public static final String UNDO_FLAG_F = "F";

    /**
     * Digits, unlike the T/F letters of UNDO_FLAG_ just above, so an account undo flag never
     * equals an UNDO_FLAG_ value.
     */
    public static final String ACCT_UNDO_FLAG_1 = "1";

    public static final String ACCT_UNDO_FLAG_0 = "0";

    /**
     * Three-digit codes from "100" to "999". Because all have the same length, string order
     * matches numeric order; for example "710" < "720" < "800" holds as strings and as numbers.
     */
    public static final String STATUS_100 = "100";

    public static final String STATUS_200 = "200";

    public static final String STATUS_300 = "300";

    public static final String STATUS_400 = "400";

    public static final String STATUS_500 = "500";

    public static final String STATUS_600 = "600";

    public static final String STATUS_710 = "710";

    public static final String STATUS_720 = "720";

    public static final String STATUS_800 = "800";

    public static final String STATUS_999 = "999";

    /**
     * Month and day here are not zero-padded. A java.time formatter built from yyyy-MM-dd HH:mm:ss
     * rejects this text, since MM and dd there need two digits, while a lenient SimpleDateFormat
     * with the same pattern parses it.
     */
    public static final String DEFUALT_FINISH_TIME = "2030-1-1 00:00:00";

    /**
     * All nines with no separators, a different layout from DEFUALT_FINISH_TIME just above.
     * NULL_STR further down is these same digits with a leading minus sign.
     */
    public static final String DEFAULT_END_TIME = "99999999999999";

    /**
     * Fourteen codes from "0" to "13". Sorted as strings, "10" through "13" fall between "1" and
     * "2", so parse them to numbers before ordering.
     */
    public static final String ORDER_ITEM_PROP_0 = "0";

    public static final String ORDER_ITEM_PROP_1 = "1";

    public static final String ORDER_ITEM_PROP_2 = "2";

    public static final String ORDER_ITEM_PROP_3 = "3";

    public static final String ORDER_ITEM_PROP_4 = "4";

    public static final String ORDER_ITEM_PROP_5 = "5";

    public static final String ORDER_ITEM_PROP_6 = "6";

    public static final String ORDER_ITEM_PROP_7 = "7";

    public static final String ORDER_ITEM_PROP_8 = "8";

    public static final String ORDER_ITEM_PROP_9 = "9";

    public static final String ORDER_ITEM_PROP_10 = "10";

    public static final String ORDER_ITEM_PROP_11 = "11";

    public static final String ORDER_ITEM_PROP_12 = "12";

    public static final String ORDER_ITEM_PROP_13 = "13";

    public static final String SERVICE_OFFER_COMMON = "-1";

    public static final String SERVICE_OFFER_WITHDRAW = "-2";

    /**
     * Zero-padded to three digits, while CUSTOMER_ORDER.ASK_SOURCE_SRL_DEFAULT and _PAW below are
     * unpadded ("1", "2"), so "001" and "1" never compare equal.
     */
    public static final String ASK_SOURCE_000 = "000";

    public static final String ASK_SOURCE_001 = "001";

    public static final String ASK_SOURCE_002 = "002";

    public static final String ASK_SOURCE_003 = "003";

    public static final String ASK_SOURCE_004 = "004";

    public static final String ASK_SOURCE_005 = "005";

    /**
     * The static nested holders below put a few constants under a second name, read as
     * IKeyValues.CUSTOMER_ORDER.ASK_SOURCE_SRL_DEFAULT and so on. They hold no state and this
     * class never creates an instance of any of them.
     */
    public static final class CUSTOMER_ORDER {
        public static final String ASK_SOURCE_SRL_DEFAULT = "1";

        public static final String ASK_SOURCE_SRL_PAW = "2";
    }

    public static final class POINT {
        public static final String CHANGE_ACTION_DUHUAN = "10";

        public static final String CHANGE_ACTION_FANXIAO = "12";
    }

    public static final class ATTR_SPEC {
        /**
         * Holds "10", the same string as ATTR_VALUE.STATE_OOA, STATUS_CD_10 and OFFER_KIND_0.
         */
        public static final String STATE_OOA = "10";
    }

    public static final class ATTR_VALUE {
        public static final String STATE_OOA = "10";
    }

    /**
     * CHANGES, KEY_ACTION_TYPE, KEY_STATE_CD and FIELD_KEY are key names, not codes. The values of
     * KEY_ACTION_TYPE and KEY_STATE_CD also appear as entries in NLSPECIAL_KEYS.
     */
    public static final String CHANGES = "changes";

    public static final String KEY_ACTION_TYPE = "action_type";

    public static final String KEY_STATE_CD = "state_cd";

    public static final String FIELD_KEY = "fieldKey";

    /**
     * Ten snake-case field names separated by slashes, with no slash after the last one, unlike
     * the other lists here. A plain contains test also finds substrings:
     * SPECIAL_KEYS.contains("order_id") is true because of "cust_order_id", though "order_id" is
     * not an entry. Splitting on COMMON_SPLIT_FLAG and comparing whole tokens avoids this.
     */
    public static final String SPECIAL_KEYS = "comp_inst_id/cust_order_id/action_type/order_item_id/flow_id/beg_time/end_time/chg_id/staff_id/channel_id";

    /**
     * Seventeen entries, each followed by a slash. Seven of them (comp_inst_id, cust_order_id,
     * action_type, order_item_id, flow_id, beg_time, end_time) are also in SPECIAL_KEYS, oper_code
     * equals OPER_CODE, and detaWht is the only camel-case entry.
     */
    public static final String NLSPECIAL_KEYS = "cust_order_id/comp_inst_id/action_type/operation/order_item_id/flow_id/beg_time/end_time/lan_id/create_date/prod_comp_id/state_date/prod_inst_id/state_cd/prod_type_cd/oper_code/detaWht/";

    /**
     * Upper-case table names, each followed by a slash. Equality and contains are case-sensitive,
     * so a lower-case name such as "prod_offer_inst/" does not match.
     */
    public static final String RENT_TIME_TABLE = "PROD_OFFER_INST/OFFER_PROD_INST_REL/ACCESS_PROD_INST/FUNC_PROD_INST/";

    /**
     * The LIMIT_CHECK_ letters c to f equal the GROUP_OPT_ values below, letter for letter.
     */
    public static final String LIMIT_CHECK_SAM_CUST = "a";

    public static final String LIMIT_CHECK_SAM_ACCT = "b";

    public static final String LIMIT_CHECK_DETAIL_LIMIT = "c";

    public static final String LIMIT_CHECK_USRD_ACC_NBR = "d";

    public static final String LIMIT_CHECK_INUSE_ACC_NBR = "e";

    public static final String LIMIT_CHECK_NEW_ACC_NBR = "f";

    public static final String LIMIT_CHECK_ZEHNZHI = "z";

    public static final String GROUP_OPT_DETAIL_LIMIT = "c";

    public static final String GROUP_OPT_USRD_ACC_NBR = "d";

    public static final String GROUP_OPT_INUSE_ACC_NBR = "e";

    public static final String GROUP_OPT_NEW_ACC_NBR = "f";

    /**
     * The name suffixes are not the values: OFFER_KIND_0, _1 and _2 hold "10", "11" and "12",
     * while _3, _4, _20, _30 and _999 do hold their suffixes.
     */
    public static final String OFFER_KIND_0 = "10";

    public static final String OFFER_KIND_1 = "11";

    public static final String OFFER_KIND_2 = "12";

    public static final String OFFER_KIND_3 = "3";

    public static final String OFFER_KIND_4 = "4";

    public static final String OFFER_KIND_20 = "20";

    public static final String OFFER_KIND_30 = "30";

    public static final String OFFER_KIND_999 = "999";

    public static final String OFFER_TYPE_K = "K";

    public static final String OFFER_TYPE_B = "B";

    public static final String OFFER_TYPE_J = "J";

    public static final String STATUS_REASON_CODE_000 = "000";

    public static final String STATUS_REASON_CODE_001 = "001";

    public static final String STATUS_REASON_CODE_002 = "002";

    public static final String STATUS_REASON_CODE_003 = "003";

    public static final String STATUS_REASON_CODE_004 = "004";

    public static final String STATUS_REASON_CODE_005 = "005";

    public static final String STATUS_REASON_CODE_006 = "006";

    /**
     * Three-digit results: "000", three 01x, three 02x, seven 03x, then "999". With equal lengths,
     * string order matches numeric order.
     */
    public static final String RESULT_000 = "000";

    public static final String RESULT_011 = "011";

    public static final String RESULT_012 = "012";

    public static final String RESULT_013 = "013";

    public static final String RESULT_021 = "021";

    public static final String RESULT_022 = "022";

    public static final String RESULT_023 = "023";

    public static final String RESULT_031 = "031";

    public static final String RESULT_032 = "032";

    public static final String RESULT_033 = "033";

    public static final String RESULT_034 = "034";

    public static final String RESULT_035 = "035";

    public static final String RESULT_036 = "036";

    public static final String RESULT_037 = "037";

    public static final String RESULT_999 = "999";

    public static final String STATE_CD_ASK = "000";

    public static final String STATE_CD_USEING = "001";

    public static final String STATE_CD_CANCEL = "002";

    /**
     * "11" is also the value of SERVICE_RELATION_TYPE_INCLUDE, PROD_OFFER_RELATION_TYPE_MUTEX and
     * several others, so only the field being compared gives it a meaning.
     */
    public static final String RELATION_TYPE_ID_11 = "11";

    public static final String RELATION_TYPE_ID_SUB = "23";

    public static final String PRODUCT_CLASSIFICATION_SUB = "10Y";

    /**
     * The SERVICE_RELATION_TYPE_ group continues with BIND to MNZJ ("15" to "18") further down.
     * MUTEX "2" and LINE "7" are one digit while the rest have two.
     */
    public static final String SERVICE_RELATION_TYPE_INCLUDE = "11";

    public static final String SERVICE_RELATION_TYPE_MUTEX = "2";

    public static final String SERVICE_RELATION_TYPE_RELA = "12";

    public static final String SERVICE_RELATION_TYPE_LINE = "7";

    public static final String PRODUCT_CAT_TYPE_OFTEN = "-2";

    /**
     * "10A" is also ELEMENT_TYPE_PROD and OFFER_GROUP_RELA_MUTEX.
     */
    public static final String INSTANCE_TYPE_10A = "10A";

    public static final String INSTANCE_TYPE_10C = "10C";

    public static final String ELEMENT_TYPE_PROD = "10A";

    public static final String ELEMENT_TYPE_FUNC_PROD = "10D";

    public static final String ELEMENT_TYPE_RES_PROD = "10Z";

    public static final String ELEMENT_TYPE_CUST = "10I";

    public static final String ELEMENT_TYPE_ACCT = "10J";

    public static final String ELEMENT_TYPE_OUT = "10V";

    public static final String FIELD_NAME_0 = "0";

    public static final String TACHE_TYPE_KIND_000 = "000";

    public static final String TACHE_TYPE_KIND_002 = "002";

    public static final String TACHE_TYPE_KIND_001 = "001";

    /**
     * Int bounds. Read as a closed range, 1 to 50 covers 50 positions; if END_INDEX is taken as
     * exclusive, it covers 49.
     */
    public static final int START_INDEX = 1;

    public static final int END_INDEX = 50;

    public static final String SERVICE_RELATION_TYPE_BIND = "15";

    public static final String SERVICE_RELATION_TYPE_XDSL = "16";

    public static final String SERVICE_RELATION_TYPE_WLAN = "17";

    public static final String SERVICE_RELATION_TYPE_MNZJ = "18";

    /**
     * The control-type codes are "98" plus a letter, except VIRTUAL "FP" and F_PASSWORD "FE".
     * PASSWORD "98E" and F_PASSWORD "FE" are different strings.
     */
    public static final String POP = "98M";

    public static final String DROPDOWN = "98A";

    public static final String INPUT = "98C";

    public static final String DATE = "98D";

    public static final String DATE_TIME = "98O";

    public static final String PASSWORD = "98E";

    public static final String BUTTON = "98X";

    public static final String NUM = "98I";

    public static final String GEN_LOGIC = "98H";

    public static final String GEN_SEQ = "98K";

    public static final String IP = "98G";

    public static final String DOUBLE = "98J";

    public static final String VIRTUAL = "FP";

    public static final String CHECKBOX = "98F";

    public static final String F_PASSWORD = "FE";

    /**
     * Holds the values of DROPDOWN, CHECKBOX, F_PASSWORD and VIRTUAL, each followed by a slash.
     * Among the control constants in this class, contains(code + "/") is true for exactly these
     * four; for example INPUT "98C" and PASSWORD "98E" test false.
     */
    public static final String LOAD_ATTR_VALUE_CTRL = "98A/98F/FE/FP/";

    public static final String PROD_OFFER_RELATION_TYPE_MUTEX = "11";

    public static final String PROD_OFFER_RELATION_TYPE_DEPENDENCY = "10";

    public static final String PROD_TYPE_CD_01 = "01";

    public static final String PROD_TYPE_CD_02 = "02";

    public static final String PROD_TYPE_CD_03 = "03";

    public static final String PROD_TYPE_CD_04 = "04";

    public static final String PROD_TYPE_CD_aa = "aa";

    public static final String PROD_TYPE_CD_bb = "bb";

    /**
     * XSP_ values are lower-case action keys. STOP_SERV, RESUME_SERV and OUT_LINT_SERV, and the
     * keys of ASK_RELS_MAP, repeat many of them as literals, so editing a value here leaves those
     * lists and map keys unchanged.
     */
    public static final String XSP_XINGOU = "xingou";

    public static final String XSP_ZHUXIAO = "zhuxiao";

    public static final String XSP_CHAIJI = "chaiji";

    public static final String XSP_QIANFEICHAIJI = "qianfeichaiji";

    public static final String XSP_TINGJI = "tingji";

    public static final String XSP_FUJI = "fuji";

    public static final String XSP_GUOHU = "guohu";

    public static final String XSP_CHANGE_FUNPROD = "changefuncprod";

    public static final String XSP_GAIBAOZHENGJIN = "gaibaozhengjin";

    public static final String XSP_GAI_ZHANGWU_DINGZHI = "gaizhangwu";

    public static final String XSP_OFFERXIUGAI = "offerxiugai";

    public static final String XSP_XIUGAI = "xiugai";

    public static final String XSP_JXIUGAI = "jxiugai";

    public static final String XSP_FEIYINSHIGAIYINSHI = "feiyinshigaiyinshi";

    public static final String XSP_JIHUO = "jihuo";

    public static final String XSP_YUCHAIJI = "yuchaiji";

    public static final String XSP_YUCHAIJIFUTONG = "yuchaifutong";

    public static final String XSP_BUJI = "buji";

    public static final String XSP_HUANJI = "huanji";

    public static final String XSP_GUASHI = "guashi";

    public static final String XSP_JIEGUA = "jiegua";

    public static final String XSP_HUANZHUANG = "huanzhuang";

    public static final String XSP_KAIZHUANG = "kaizhuang";

    public static final String XSP_XIUZHEN = "xiuzhen";

    public static final String XSP_CHEDAN = "chedan";

    public static final String XSP_YIJI = "yiji";

    public static final String XSP_GAIHAO = "gaihao";

    /**
     * Same string as XSP_CHANPINHUGAI further down.
     */
    public static final String XSP_HUGAI = "hugai";

    public static final String XSP_ADD_CUST_ORDER_ITEM = "gencustorder";

    public static final String XSP_UPDATE_CUST_ORDER_ITEM = "modcustorder";

    public static final String XSP_DEL_CUST_ORDER_ITEM = "delcustorder";

    public static final String XSP_ADD_ACCT_ORDER_ITEM = "genacctorder";

    public static final String XSP_UPDATE_ACCT_ORDER_ITEM = "modacctorder";

    public static final String XSP_ZILIAOFANDANG = "ziliaofandang";

    public static final String XSP_CHONGZHI = "chongzhi";

    public static final String XSP_CHONGZHAN = "chongzhan";

    public static final String XSP_GAIZHONGDUAN = "gaizhongduan";

    public static final String XSP_CHANPINHUGAI = "hugai";

    public static final String XSP_HOUZHUANYU = "houzhuanyu";

    public static final String XSP_QIANFEITINGJI = "qianfeitingji";

    public static final String XSP_QIANFEIFUJI = "qianfeifuji";

    public static final String XSP_ZIQUNWEIHU = "ziqunweihu";

    public static final String XSP_CHENGYUANWEIHU = "chengyuanweihu";

    public static final String XSP_KE_HU_GUI_BIN = "kehuguibing";

    public static final String XSP_KUANDAIKAXUYUE = "kdkxuyue";

    public static final String XSP_BAOMIXINXI_CACHU = "bmxinxi";

    public static final String XSP_ZIYUANGENGGAI = "ziyuangenggai";

    public static final String XSP_ZIYUANGEJIE = "ziyuangejie";

    public static final String XSP_QFDANTING = "qfdanting";

    public static final String XSP_QFDANTINGFUJI = "qfdantingfuji";

    public static final String XSP_QFSHUANGTING = "qfshuangting";

    public static final String XSP_QFSHUANGTINGFUJI = "qfshuangtingfuji";

    public static final String XSP_ZILIAOXIUGAI = "zlxiugai";

    public static final String XSP_SPCHONGZHI = "spchongzhi";

    public static final String XSP_BUKA = "buka";

    public static final String XSP_DUANWANGTINGJI = "duanwangtingji";

    public static final String XSP_DUANWANGFUJI = "duanwangfuji";

    public static final String XSP_YIDIBUKA = "yidibuka";

    public static final String XSP_YUCHAIJI2 = "yuchaiji2";

    public static final String XSP_YUCHAIJIFUTONG2 = "yuchaifutong2";

    public static final String XSP_RUQUN = "ruqun";

    public static final String XSP_TUIQUN = "tuiqun";

    public static final String XSP_GAIZHANGHAO = "gaizhanghaomima";

    public static final String XSP_QKCK = "qingkachongkai";

    public static final String XSP_YUANCHENGXINXI_CACHU = "jiamicachu";

    public static final String XSP_MIMACHONGZHI = "jiamichongzhi";

    /**
     * Nine entries, each followed by a slash, equal to the values of XSP_JIEGUA,
     * XSP_YUCHAIJIFUTONG, XSP_FUJI, XSP_QIANFEIFUJI, XSP_JIHUO, XSP_QFDANTINGFUJI,
     * XSP_QFSHUANGTINGFUJI, XSP_DUANWANGFUJI and XSP_YUCHAIJIFUTONG2.
     */
    public static final String RESUME_SERV = "jiegua/yuchaifutong/fuji/qianfeifuji/jihuo/qfdantingfuji/qfshuangtingfuji/duanwangfuji/yuchaifutong2/";

    /**
     * Eight entries, each followed by a slash: the values of the XSP_ constants TINGJI, YUCHAIJI,
     * GUASHI, QIANFEITINGJI, QFDANTING, QFSHUANGTING, DUANWANGTINGJI and YUCHAIJI2. A contains
     * test sees suffixes: STOP_SERV.contains(XSP_CHAIJI + "/") is true because "yuchaiji/" ends in
     * "chaiji/", though "chaiji" is not an entry.
     */
    public static final String STOP_SERV = "tingji/yuchaiji/guashi/qianfeitingji/qfdanting/qfshuangting/duanwangtingji/yuchaiji2/";

    /**
     * Three entries (XSP_XINGOU, XSP_CHAIJI, XSP_YIJI). None of them is a whole entry of STOP_SERV
     * or RESUME_SERV.
     */
    public static final String OUT_LINT_SERV = "xingou/chaiji/yiji/";

    public static final String USE_STATE_NORMAL = "000000000000000000000000000000";

    /**
     * "4" is also STOP_STATE_ARREARS; USE_STATE_NORMAL above is compared as one whole string of
     * zeros.
     */
    public static final String USE_STATE_OWE = "4";

    /**
     * These STOP_ codes are a separate set from the STOP_STATE_ codes further down: STOP_NORMAL is
     * "2" while STOP_STATE_NORMAL is "0".
     */
    public static final String STOP_FAST = "1";

    public static final String STOP_SUPSPEND = "0";

    public static final String STOP_NORMAL = "2";

    /**
     * Ints, unlike most codes here, with no constant for 5. String.valueOf(RESTRICT_TYPE_LIANDONG)
     * gives "7", which never equals the zero-padded RULE_TYPE_LIANDONG "07", so convert explicitly
     * when the two groups meet.
     */
    public static final int RESTRICT_TYPE_MAY = 1;

    public static final int RESTRICT_TYPE_DEF = 2;

    public static final int RESTRICT_TYPE_MUST = 3;

    public static final int RESTRICT_TYPE_NOT = 4;

    public static final int RESTRICT_TYPE_DEL = 6;

    public static final int RESTRICT_TYPE_LIANDONG = 7;

    /**
     * Display texts paired with the RESTRICT_TYPE_ ints only by name suffix; nothing in this class
     * links a number to its text, and RESTRICT_TYPE_LIANDONG has no text.
     */
    public static final String RESTRICT_TYPE_MAY_DESC = "可选";

    public static final String RESTRICT_TYPE_DEF_DESC = "默认选中";

    public static final String RESTRICT_TYPE_MUST_DESC = "必须选择";

    public static final String RESTRICT_TYPE_NOT_DESC = "不能选";

    public static final String RESTRICT_TYPE_DEL_DESC = "拆除时默认把对象拆除";

    public static final String AUTO_BUT_T = "T";

    public static final String AUTO_BUT_F = "F";

    /**
     * DATA_FLAG_ and DATA_FALG_ together cover "0" to "6", then "99", "999" and "998"; check both
     * spellings before adding a code so values stay distinct.
     */
    public static final String DATA_FLAG_RADIO = "0";

    public static final String DATA_FLAG_MULTICHOICE = "1";

    public static final String DATA_FLAG_REQUIRED = "2";

    public static final String DATA_FLAG_NOTSELECT = "3";

    public static final String DATA_FLAG_DEFAULT = "4";

    public static final String DATA_FLAG_MAXMIN = "5";

    public static final String DATA_FALG_CANCEL = "6";

    public static final String DATA_FALG_SINGLE = "99";

    public static final String DATA_FALG_OFF_REL = "999";

    public static final String DATA_FLAG_OFF_REL_PROD = "998";

    /**
     * ATTR_RELA_ values "30", "31", "40" and "41" are the same strings as OFF_ATTR_REL_RESTRICT,
     * _lIST31, _MAXMIN and _LIST41 further down.
     */
    public static final String ATTR_RELA_TYPE_MAXMIN = "30";

    public static final String ATTR_RELA_LISTVALUE = "31";

    public static final String ATTR_RELA_THEVALE = "32";

    public static final String ATTR_RELA_DEFAULTVALUE = "33";

    public static final String ATTR_RELA_40 = "40";

    public static final String ATTR_RELA_41 = "41";

    /**
     * Two-digit, zero-padded codes "01" to "07". RULE_TYPE_JAVA, _SQL and _PROC further down share
     * the prefix but hold three-character values, so the two groups never collide.
     */
    public static final String RULE_TYPE_DEFAULT = "01";

    public static final String RULE_TYPE_MUSTSELECT = "02";

    public static final String RULE_TYPE_SELECT = "03";

    public static final String RULE_TYPE_NOSELECT = "04";

    public static final String RULE_TYPE_CANCELFUNC_AFTER_DELOFFER = "05";

    public static final String RULE_TYPE_SELECT_SOMEONE = "06";

    public static final String RULE_TYPE_LIANDONG = "07";

    public static final String MUST_ADD = "must_add";

    public static final String DEF_ADD = "def_add";

    public static final String MUST_DEL = "must_del";

    public static final String MOD_ATTR = "mod_attr";

    public static final String APPLIED = "T";

    public static final String UN_APPLIED = "F";

    public static final String LIMIT_RELA = "0";

    public static final String LIMIT_MUTEX = "1";

    public static final String ATTR_RELA_TYPE_SAM = "10";

    /**
     * The RELATION_OPT_ codes are declared out of numeric order; together they cover "1" to "14"
     * and "18" to "20", with nothing for 15 to 17, so read the whole group before picking a new
     * code.
     */
    public static final String RELATION_OPT_SAM_CUST = "1";

    public static final String RELATION_OPT_SAM_ACCT = "2";

    public static final String RELATION_OPT_SAM_NBR = "3";

    public static final String RELATION_OPT_SAM_ADDR = "4";

    public static final String RELATION_OPT_SAM_DEL = "5";

    public static final String RELATION_OPT_AUTO_DEL = "6";

    public static final String RELATION_OPT_AUTO_FUNC_DEL = "7";

    public static final String RELATION_OPT_AUTO_PROD_DEL = "8";

    public static final String RELATION_OPT_AUTO_REPORT_LOSS = "13";

    public static final String RELATION_OPT_AUTO_SOLUTIONLINK = "14";

    public static final String RELATION_OPT_AUTO_PROD_DEL_T = "18";

    public static final String RELATION_OPT_NEW_AUTO_ADD = "20";

    public static final String RELATION_OPT_ZHU_NEI = "9";

    public static final String RELATION_OPT_AUTO_PROD_DEL_ALL = "19";

    public static final String RELATION_OPT_SAME_STOP = "12";

    public static final String RELATION_OPT_SAME_OPEN = "10";

    public static final String RELATION_OPT_YHSJ_SYNC_FUNC = "11";

    public static final String OFFER_CONSTRAINT = "offer_constraint";

    public static final String OFFER_ATTR_CONSTRAINT = "offer_attr_constraint";

    public static final String OFFER_SERVICE_CONSTRAINT = "offer_service_constraint";

    public static final String PRODUCT_ATTR_CONSTRAINT = "product_attr_constraint";

    public static final String PRODUCT_SERVICE_CONSTRAINT = "product_service_constraint";

    public static final String SUBPRODUCT_CONSTRAINT = "subproduct_constraint";

    public static final String SUBPRODUCT_ATTR_CONSTRAINT = "subproduct_attr_constraint";

    /**
     * PROD_ATTR_REL_ and OFF_ATTR_REL_ share "10", "20" and "30", so the field being tested, not
     * the value, tells them apart.
     */
    public static final String PROD_ATTR_REL_SAME = "10";

    public static final String PROD_ATTR_REL_DICT = "20";

    public static final String PROD_ATTR_REL_RESTRICT = "30";

    public static final String PROD_ATTR_REL_ATTR_VALUE_RESTRICT = "90";

    public static final String OFF_ATTR_REL_SAME = "10";

    public static final String OFF_ATTR_REL_DICT = "20";

    public static final String OFF_ATTR_REL_RESTRICT = "30";

    public static final String OFF_ATTR_REL_lIST31 = "31";

    public static final String OFF_ATTR_REL_MAXMIN = "40";

    public static final String OFF_ATTR_REL_LIST41 = "41";

    public static final String CALL_TYPE_ORDERITEM = "L_ORDER_ITEM";

    public static final String CALL_TYPE_CUSTORDERITEM = "L_CUSTOMER_ORDER_ITEM";

    public static final String ORDER_TYPE_ORDERITEM = "001";

    public static final String ORDER_TYPE_CUSTORDER = "000";

    /**
     * Not final, unlike the constants around them: any code can reassign these five strings, and
     * the change is seen by every reader in the JVM. Because they are not compile-time constants,
     * readers fetch the current value at run time instead of a copy made at compile time.
     */
    public static String REGION_COUNTRY_TYPE_0 = "0";

    public static String REGION_COUNTRY_TYPE_1 = "1";

    public static String REGION_COUNTRY_TYPE_2 = "2";

    public static String STAFF_TOWN_FLAG_A = "A";

    public static String STAFF_TOWN_FLAG_B = "B";

    public static final String SECT_OPER_TYPE_ADD = "add";

    public static final String SECT_OPER_TYPE_DEL = "del";

    public static final String SECT_OPER_TYPE_MOD = "mod";

    public static final String SECT_OPER_TYPE_UESR = "user";

    public static final String PRINT_TYPE_BEFORECOMP = "A";

    public static final String PRINT_TYPE_AFTERCOMP = "B";

    public static final String VPN_RULE = "vpn_rule";

    public static final String SELECT_NBR_T = "T";

    public static final String SELECT_NBR_F = "F";

    public static final String RES_STATE_000 = "000";

    public static final String RES_STATE_001 = "001";

    public static final String RES_STATE_002 = "002";

    public static final String RES_TYPE_000 = "000";

    public static final String RES_TYPE_001 = "001";

    public static final String RES_TYPE_002 = "002";

    public static final String RES_TYPE_003 = "003";

    public static final String RES_TYPE_004 = "004";

    public static final String RES_TYPE_005 = "005";

    public static final String RES_TYPE_006 = "006";

    public static final String RES_TYPE_010 = "010";

    public static final String FILTER = "filter";

    public static final String SELECT = "select";

    /**
     * COLON, AND_SIGN and AT_SIGN are single characters that are not regular-expression
     * metacharacters, so String.split matches them literally.
     */
    public static final String COLON = ":";

    public static final String AND_SIGN = "&";

    public static final String AT_SIGN = "@";

    /**
     * A non-null marker string, so a null check does not detect it; compare it with equals.
     */
    public static final String NULL_STR = "-99999999999999";

    public static final String ATTR_MUST = "attr_must";

    public static final String ATTR_RESET = "attr_reset";

    public static final String ATTR_REJECT = "attr_reject";

    public static final String ATTR_SCOPE = "attr_scope";

    public static final String DEF_FLAG_FALSE = "F";

    public static final String DEF_FLAG_TRUE = "T";

    /**
     * Ten snake-case entity names. Seven of them are repeated as literals in SPECIAL_ATTRS;
     * PROD_RES_INST_RELA_ATTR, PROD_ATTR_RELA_ATTR and FUNC_PROD_INST_RELA_ATTR are not.
     */
    public static final String FUNC_PROD_INST_ATTR = "func_prod_inst_attr";

    public static final String PROD_INST_ACCT_ATTR = "prod_inst_acct_attr";

    public static final String PROD_RES_INST_RELA_ATTR = "prod_res_inst_rela_attr";

    public static final String PROD_OFFER_INST_ATTR = "prod_offer_inst_attr";

    public static final String PROD_ATTR_RELA_ATTR = "prod_attr_rela_attr";

    public static final String OFFER_RES_INST_RELA_ATTR = "offer_res_inst_rela_attr";

    public static final String FUNC_PROD_INST_RELA_ATTR = "func_prod_inst_rela_attr";

    public static final String PROD_INST_RELA_ATTR = "prod_inst_rela_attr";

    public static final String PROD_OFFER_INST_PARTY_ATTR = "prod_offer_inst_party_attr";

    public static final String SUB_PROD_INST_ATTR = "sub_prod_inst_attr";

    public static final String PROD_INST_ACCT_ATTR_EDIT_FLAG = "PROD_INST_ACCT_ATTR_EDIT_FLAG";

    /**
     * The list holds literal copies of seven of the *_ATTR values above, so editing one of those
     * constants does not update it. Arrays.asList returns a fixed-size list, so add and remove
     * throw UnsupportedOperationException.
     */
    public static final List SPECIAL_ATTRS = Arrays.asList(new String[] { "func_prod_inst_attr", "prod_inst_acct_attr",
            "prod_offer_inst_attr", "offer_res_inst_rela_attr", "prod_inst_rela_attr",
            "prod_offer_inst_party_attr", "sub_prod_inst_attr" });

    public static final String CATALOG = "catalog";

    public static final String SUB_PROD = "subProd";

    public static final String SUB_PROD_INST = "subProdInst";

    public static final String LIST = "list";

    public static final String INST_LIST = "inst_list";

    public static final String hint_type_warn = "1BA";

    public static final String hint_type_pass = "1BB";

    public static final String hint_type_aler = "1BC";

    public static final String REQ_MARK_NONE = "none";

    public static final String REQ_MARK_BUSHUJU = "bushuju";

    public static final String REQ_MARK_TESHUFANHUI = "teshufanhui";

    public static final String REQ_MARK_COMPINST_CHECK = "compinstcheck";

    public static final String REQ_XUAN_GOUTAI = "xuangoutaibaocun";

    public static final String REQ_MARK_COMPINST_TEMP_SAVE = "compinsttempsave";

    public static final String PROD_BUNDLE_TYPE_01 = "01";

    public static final String PROD_BUNDLE_TYPE_02 = "02";

    public static final String PROD_BUNDLE_TYPE_03 = "03";

    public static final String PROD_BUNDLE_TYPE_04 = "04";

    public static final String XUANHAO_FLAG_1 = "1";

    public static final String XUANHAO_FLAG_2 = "2";

    public static final String XUANHAO_FLAG_3 = "3";

    public static final String XUANHAO_FLAG_4 = "4";

    public static final String SELECT_NUM = "num";

    public static final String SELECT_ICCID = "iccid";

    public static final String obj_type_0 = "0";

    public static final String obj_type_1 = "1";

    public static final String obj_type_2 = "2";

    public static final String owe_flag_1 = "1";

    public static final String COMMON_DATA_NO_CACHE = "no_cache";

    /**
     * Nine codes "0" to "8", declared out of order (LOST "3" follows PREREMOVE "5"); each digit is
     * used once.
     */
    public static final String STOP_STATE_NORMAL = "0";

    public static final String STOP_STATE_STOP = "1";

    public static final String STOP_STATE_WZTJ = "2";

    public static final String STOP_STATE_PREREMOVE = "5";

    public static final String STOP_STATE_LOST = "3";

    public static final String STOP_STATE_ARREARS = "4";

    public static final String STOP_STATE_PREOPEN = "6";

    public static final String STOP_STATE_DOUBLE = "8";

    public static final String STOP_STATE_SIMPLE = "7";

    /**
     * No LIMIT_TYPE_ code holds "2".
     */
    public static final String LIMIT_TYPE_ALLOW = "0";

    public static final String LIMIT_TYPE_LIMIT = "1";

    public static final String LIMIT_TYPE_PROCESS = "3";

    public static final String IS_PRIINT_NEED = "1";

    public static final String IS_PRIINT_NONEED = "0";

    public static final String OPERATOR_1 = "1";

    public static final String OPERATOR_2 = "2";

    public static final String OPERATOR_3 = "3";

    public static final String OPERATOR_4 = "4";

    public static final String OPERATOR_5 = "5";

    public static final String OPERATOR_6 = "6";

    public static final String OPERATOR_L = "L";

    public static final String TIME_KIND_0 = "0";

    public static final String TIME_KIND_1 = "1";

    public static final String TIME_POINT_TYPE_0 = "0";

    public static final String TIME_POINT_TYPE_1 = "1";

    public static final String TIME_POINT_TYPE_2 = "2";

    public static final String TIME_POINT_TYPE_3 = "3";

    public static final String TIME_POINT_TYPE_4 = "4";

    public static final String TIME_POINT_TYPE_5 = "5";

    public static final String TIME_POINT_TYPE_6 = "6";

    public static final String TIME_POINT_TYPE_7 = "7";

    /**
     * Two upper-case letters; equality is case-sensitive, so "mm" matches none of them.
     */
    public static final String TIME_UNIT_SS = "SS";

    public static final String TIME_UNIT_DD = "DD";

    public static final String TIME_UNIT_MM = "MM";

    public static final String TIME_UNIT_PD = "PD";

    public static final String TIME_UNIT_YY = "YY";

    public static final String USER_FLAG_0 = "0";

    public static final String USER_FLAG_1 = "1";

    public static final String USER_FLAG_2 = "2";

    public static final String SET_TIME_TYPE_0 = "0";

    public static final String SET_TIME_TYPE_1 = "1";

    public static final String SET_TIME_TYPE_2 = "2";

    /**
     * LAN_CODE and OLD_VALUE are upper-case keys, while DS_FLAG and DS_PATH below are lower-case;
     * keys must match exactly.
     */
    public static final String LAN_CODE = "LAN_CODE";

    public static final String OLD_VALUE = "OLD_VALUE";

    public static final String DS_FLAG = "ds_flag";

    public static final String DS_PATH = "ds_path";

    /**
     * DS_FLAG_ and DS_OPT_ use the same "0"/"1" values, declared in opposite order.
     */
    public static final String DS_FLAG_CLOSE = "0";

    public static final String DS_FLAG_OPEN = "1";

    public static final String DS_OPT_OPEN = "1";

    public static final String DS_OPT_CLOSE = "0";

    /**
     * Thirteen codes, "19" plus a letter, declared out of alphabetical order; no constant holds
     * "19B" or "19N".
     */
    public static final String SALES_RESTRICATION_19A = "19A";

    public static final String SALES_RESTRICATION_19D = "19D";

    public static final String SALES_RESTRICATION_19J = "19J";

    public static final String SALES_RESTRICATION_19H = "19H";

    public static final String SALES_RESTRICATION_19G = "19G";

    public static final String SALES_RESTRICATION_19F = "19F";

    public static final String SALES_RESTRICATION_19E = "19E";

    public static final String SALES_RESTRICATION_19I = "19I";

    public static final String SALES_RESTRICATION_19K = "19K";

    public static final String SALES_RESTRICATION_19C = "19C";

    public static final String SALES_RESTRICATION_19L = "19L";

    public static final String SALES_RESTRICATION_19M = "19M";

    public static final String SALES_RESTRICATION_19O = "19O";

    public static final String RESTRICATION_FLAG_0 = "0";

    public static final String RESTRICATION_FLAG_1 = "1";

    public static final String ORDER_ITEM_REL_001 = "001";

    public static final String DEF_ENTITY_NAME = "access_prod_inst_attr";

    public static final String COMPINST_DB_FLAG_T = "T";

    public static final String COMPINST_DB_FLAG_F = "F";

    /**
     * The suffix is not the value: ACCEPT_MODE_10000 holds "E". ACCEPT_MODE_YKTPL repeats the "Q"
     * of ACCEPT_MODE_Q above.
     */
    public static final String ACCEPT_MODE_10000 = "E";

    public static final String ACCEPT_MODE_YYT = "A";

    public static final String ACCEPT_MODE_YYPL = "G";

    public static final String ACCEPT_MODE_YKTPL = "Q";

    public static final String ACCEPT_MODE_YXTJ = "I";

    public static final String ACCEPT_MODE_AUTO_CANCEL = "J";

    public static final String ACCEPT_MODE_AUTO_EXT = "K";

    public static final String ACCEPT_MODE_EXT = "L";

    public static final String ACCEPT_MODE_BUY = "M";

    public static final String ACCEPT_MODE_AGP = "N";

    public static final String ACCEPT_MODE_VOL = "V";

    public static final String ACCEPT_MODE_JK = "O";

    public static final String ACCEPT_MODE_P = "P";

    public static final String ACCEPT_MODE_PI_CHAI = "Z";

    public static final String ACCEPT_MODE_DATA_ADD = "B";

    public static final String MAIN_FLAG_1 = "1";

    public static final String MAIN_FLAG_0 = "0";

    public static final String PRE_HANDLE_FLAG_T = "T";

    public static final String PRE_HANDLE_FLAG_A = "A";

    public static final String PRE_HANDLE_FLAG_Y = "Y";

    public static final String PRE_HANDLE_FLAG_F = "F";

    /**
     * INCLUDE_FLAG_FORBIT is "0" although declared last, and INCLUDE_FLAG_1 further down holds the
     * same "1" as INCLUDE_FLAG_MUST.
     */
    public static final String INCLUDE_FLAG_MUST = "1";

    public static final String INCLUDE_FLAG_SEL = "2";

    public static final String INCLUDE_FLAG_FORBIT = "0";

    /**
     * "10A" is also ELEMENT_TYPE_PROD and INSTANCE_TYPE_10A.
     */
    public static final String OFFER_GROUP_RELA_MUTEX = "10A";

    public static final String OFFER_GROUP_RELA_DEPEND_ALL = "10K";

    public static final String OFFER_GROUP_RELA_DEPENT_PART = "10L";

    /**
     * Levels rise from HINTS "1" to ERROR "3". While each stays one character, string comparison
     * orders them the same as their numbers.
     */
    public static final String ERROR = "3";

    public static final String WARNS = "2";

    public static final String HINTS = "1";

    public static final String PRINT_FLAG_FENDA = "1";

    public static final String PRINT_FLAG_HEDA = "2";

    public static final String NO_CHANGE_FLAG = "A";

    public static final String ACTION_CODE_C = "C";

    public static final String ACTION_CODE_D = "D";

    public static final String ACTION_CODE_E = "E";

    /**
     * OPER_CODE is a key, and the following three constants are the values stored under it; "D",
     * "M" and "A" also match several other single-letter groups.
     */
    public static final String OPER_CODE = "oper_code";

    public static final String OPER_CODE_D = "D";

    public static final String OPER_CODE_M = "M";

    public static final String OPER_CODE_A = "A";

    public static final String ALL_LAN = "10000000";

    public static final String OFFER_ACT_G = "G";

    public static final String OFFER_ACT_X = "X";

    public static final String OFFER_ACT_T = "T";

    public static final String OFFER_ACT_Y = "Y";

    public static final String OFFER_ACT_V = "V";

    public static final String OFFER_ACT_C = "C";

    public static final String ADDITION_ROLE_TYPE = "a";

    public static final String OUTLANCODE_ROLE_TYPE = "b";

    public static final String AGENT_SALE_RESTRICT_Y = "Y";

    public static final String AGENT_SALE_RESTRICT_N = "N";

    public static final String AGENT_CONTROL_CONTENT_T012 = "T012";

    /**
     * OFFER_ATTR_RELA_ values "10", "11" and "12" equal the OFFER_DETAIL_ELEMENT_TYPE_ values
     * further down.
     */
    public static final String OFFER_ATTR_RELA_PROD = "10";

    public static final String OFFER_ATTR_RELA_SUB_PROD = "11";

    public static final String OFFER_ATTR_RELA_RES_PROD = "12";

    public static final String OFFER_COLLECT_C = "C";

    public static final String OFFER_COLLECT_D = "D";

    public static final String OFFER_PROD_RELA_TYPE_SUBSCRIBER = "1";

    public static final String OFFER_PROD_RELA_TYPE_PARTICIPANT = "2";

    public static final String OFFER_PROD_RELA_TYPE_RESTRICT = "3";

    /**
     * Two-digit flags, "99" down to "90", then "10" to "14". With equal lengths, string order
     * matches numeric order.
     */
    public static final String FEE_SET_FLAG_99 = "99";

    public static final String FEE_SET_FLAG_98 = "98";

    public static final String FEE_SET_FLAG_97 = "97";

    public static final String FEE_SET_FLAG_96 = "96";

    public static final String FEE_SET_FLAG_95 = "95";

    public static final String FEE_SET_FLAG_94 = "94";

    public static final String FEE_SET_FLAG_93 = "93";

    public static final String FEE_SET_FLAG_92 = "92";

    public static final String FEE_SET_FLAG_91 = "91";

    public static final String FEE_SET_FLAG_90 = "90";

    public static final String FEE_SET_FLAG_10 = "10";

    public static final String FEE_SET_FLAG_11 = "11";

    public static final String FEE_SET_FLAG_12 = "12";

    public static final String FEE_SET_FLAG_13 = "13";

    public static final String FEE_SET_FLAG_14 = "14";

    /**
     * Starts empty, and nothing in this class writes to it. The synchronized wrapper makes each
     * single call atomic, but iterating over it needs a synchronized block on the map itself. The
     * field is not final, so the map can be replaced.
     */
    public static Map<String, String> lanMap = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Keys are XSP_-style action strings, and each value is a plain HashMap with "actionType" and
     * "relationType" entries. Only the outer map is synchronized, so code that changes an inner
     * map must guard it itself. The static block below fills the map. It runs after this
     * initializer, because static initializers run in textual order.
     */
    public static Map<String, HashMap> ASK_RELS_MAP = Collections.synchronizedMap(new HashMap<String, HashMap>());

    public static final String PRODUCT_RELATION_TYPE_DOMAIN_A = "a";

    public static final String PRODUCT_RELATION_TYPE_DOMAIN_Z = "z";

    public static final String RULE_VERSION = "rule_version";

    public static final String RULE_VERSION_CLASS_LIST = "rule_version_class_list";

    public static final String INVOICE_STATE_INVAILD = "2";

    public static final String RULE_DISPLAY_VAL = "1";

    public static final String RULE_DISPLAY_PROC = "2";

    public static final String RULE_DISPLAY_SQL = "3";

    public static final String RULE_DISPLAY_JAVA = "4";

    /**
     * Shares the RULE_TYPE_ prefix with the "01"-"07" codes above, but these three values ("a01",
     * "101", "102") are distinct from those.
     */
    public static final String RULE_TYPE_JAVA = "a01";

    public static final String RULE_TYPE_SQL = "101";

    public static final String RULE_TYPE_PROC = "102";

    public static final String PROD_OFFER_INST_RELATION_TYPE_DEPENDENCY = "01";

    public static final String PROD_OFFER_INST_RELATION_TYPE_BAND = "02";

    /**
     * INF_FAILED_CODE and INF_SUCCESS_CODE are values, while INF_RETURN_FLAG, INF_REUTRN_MESSAGE
     * and INF_REUTRN_ERR_CODE are key names; the success flag is "0" and the failure flag is "-1".
     */
    public static final String INF_FAILED_CODE = "-1";

    public static final String INF_SUCCESS_CODE = "0";

    public static final String INF_RETURN_FLAG = "success_flag";

    public static final String INF_REUTRN_MESSAGE = "message";

    public static final String INF_REUTRN_ERR_CODE = "error_code";

    public static final String OFFER_DETAIL_ELEMENT_TYPE_PRODUCT = "10";

    public static final String OFFER_DETAIL_ELEMENT_TYPE_FUNC = "11";

    public static final String OFFER_DETAIL_ELEMENT_TYPE_RES = "12";

    /**
     * Eight codes "1" to "8", each used once; EXPRESS "3" is declared after PROC_OTHER "4".
     */
    public static final String RULE_COMPUTE_TYPE_SQL = "1";

    public static final String RULE_COMPUTE_TYPE_PROC_SELF = "2";

    public static final String RULE_COMPUTE_TYPE_PROC_OTHER = "4";

    public static final String RULE_COMPUTE_TYPE_EXPRESS = "3";

    public static final String RULE_COMPUTE_TYPE_MUTEX = "5";

    public static final String RULE_COMPUTE_TYPE_SAME = "6";

    public static final String RULE_COMPUTE_SQL_TRUE_CHECK = "7";

    public static final String RULE_COMPUTE_SQL_FALSE_CHECK = "8";

    public static final String PRODUCT_TYPE_10 = "10";

    public static final String PRODUCT_TYPE_11 = "11";

    public static final String PRODUCT_TYPE_12 = "12";

    public static final String PRODUCT_TYPE_13 = "13";

    public static final String BATCH_TYPE_A = "A";

    public static final String BATCH_TYPE_B = "B";

    public static final String BATCH_TYPE_C = "C";

    public static final String BATCH_TYPE_D = "D";

    /**
     * Camel-case keys, which must match exactly: COMPINST_PROD_OFFER_INSTS holds "prodOffInsts"
     * and COMPINST_PROD_INSTS_TATES holds "prodInstStates", so use the value, not the field name,
     * when matching data.
     */
    public static final String COMPINST_OFFER_PROD_INST_RELAS = "offerProdInstRelas";

    public static final String COMPINST_PROD_OFFER_INST_PARTYS = "prodOfferInstPartys";

    public static final String COMPINST_PROD_INST_ACCTS = "prodInstAccts";

    public static final String COMPINST_PROD_INSTS_TATES = "prodInstStates";

    public static final String COMPINST_ACCESS_PROD_INSTS = "accessProdInsts";

    public static final String COMPINST_OFFER_RES_INST_RELAS = "offerResInstRelas";

    public static final String COMPINST_PROD_RES_INST_RELAS = "prodResInstRelas";

    public static final String COMPINST_FUNC_PROD_INSTS = "funcProdInsts";

    public static final String COMPINST_PROD_OFFER_INSTS = "prodOffInsts";

    public static final String COMPINST_PROD_INST_RELAS = "prodInstRelas";

    public static final String COMPINST_PROD_INST_ACCNBRS = "prodInstAccNbrs";

    public static final String COMPINST_ORDER_ITEM_INFO = "orderItemInfo";

    public static final String COMPINST_PROD_OFFER_INST_RELS = "prodOfferInstRels";

    public static final String COMPINST_OFFER_FUNC_PROD_INST_RELS = "offerFuncProdInstRels";

    public static final String COMPINST_SUB_PROD_INSTS = "subProdInsts";

    public static final String UNIQUE_LX_A = "A";

    public static final String UNIQUE_LX_B = "B";

    public static final String UNIQUE_LX_C = "C";

    /**
     * The two flow codes differ only in their last digit, so compare the whole string.
     */
    public static final String FLOW_PASS_TO_IOM = "100001";

    public static final String NO_FLOW_PASS_TO_IOM = "100000";

    public static final String SUPER_OPERA_PARTY_ID = "1000000020";

    public static final String PARTY_ROLE_ROLE_TYPE_CUP = "1500";

    public static final String INCLUDE_FLAG_1 = "1";

    public static final String GS3HID_PREFIXLANID = "GS3HID_PREFIXLANID";

    public static final String GRP_800_PRODUCT_ID = "800000212";

    public static final String ROUTE_PRODUCT_ID = "800000213";

    public static final String ALL = "ALL";

    public static final String OTHERS = "OTHERS";

    public static final String CUST_CITY_TYPE = "A";

    public static final String CUST_COUNTRY_TYPE = "B";

    public static final String CUST_TYPE_FLAG_DW = "0";

    public static final String CUST_TYPE_FLAG_GR = "1";

    public static final String DEF_INDUSTRY_CD = "Z010100";

    public static final String CUST_CUST_AREA_GRADE_PRIN = "1100";

    public static final String CUST_TYPE_PERS_DEF = "1198";

    public static final String CUST_TYPE_GOVE_DEF = "1000";

    public static final String SUB_CUST_TYPE_ATTR_DEF = "999999999";

    /**
     * PAYMENT_METHOD_ID_PREPAY "70" has two digits while the others have three, so in string order
     * "70" comes after "260"; parse before any numeric comparison.
     */
    public static final String PAYMENT_METHOD_ID_CASH = "210";

    public static final String PAYMENT_METHOD_ID_POSTCARD = "213";

    public static final String PAYMENT_METHOD_ID_BANKTS = "220";

    public static final String PAYMENT_METHOD_ID_BANKDK = "221";

    public static final String PAYMENT_METHOD_ID_BANKDS = "230";

    public static final String PAYMENT_METHOD_ID_E_PAKGE = "260";

    public static final String PAYMENT_METHOD_ID_PREPAY = "70";

    /**
     * A compile-time constant: callers that test it have the value folded in when they are
     * compiled, so they must be recompiled to see a change.
     */
    public static final boolean OLD_USER_HINT_QUERY = true;

    // Maps each stop/resume service action to the action type and relation type it implies
    static {
        // Each key gets a new HashMap. If one map were reused across puts, all keys would share it
        // and each later put would overwrite the earlier keys' values. The key names "actionType"
        // and "relationType" are literals, and readers must use the same spellings.
        HashMap actionMap = new HashMap<>();
        actionMap.put("actionType", "A");
        actionMap.put("relationType", "12");
        // STOP_SERV entries here (tingji, qianfeitingji, yuchaiji, yuchaiji2, guashi) all get
        // actionType "A", and RESUME_SERV entries (fuji, yuchaifutong, yuchaifutong2, jiegua,
        // jihuo) all get "D". The map ends with these ten distinct keys.
        ASK_RELS_MAP.put("tingji", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "A");
        actionMap.put("relationType", "12");
        ASK_RELS_MAP.put("qianfeitingji", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "D");
        actionMap.put("relationType", "10");
        ASK_RELS_MAP.put("fuji", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "A");
        actionMap.put("relationType", "12");
        ASK_RELS_MAP.put("yuchaiji", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "D");
        actionMap.put("relationType", "10");
        ASK_RELS_MAP.put("yuchaifutong", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "A");
        actionMap.put("relationType", "12");
        ASK_RELS_MAP.put("yuchaiji", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "D");
        actionMap.put("relationType", "10");
        ASK_RELS_MAP.put("yuchaifutong", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "A");
        actionMap.put("relationType", "12");
        ASK_RELS_MAP.put("yuchaiji2", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "D");
        actionMap.put("relationType", "10");
        ASK_RELS_MAP.put("yuchaifutong2", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "A");
        actionMap.put("relationType", "13");
        // Unlike the other STOP_SERV keys, which get "12", guashi gets relationType "13".
        ASK_RELS_MAP.put("guashi", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "D");
        actionMap.put("relationType", "14");
        // jiegua gets "14", while the other RESUME_SERV keys get "10", except jihuo.
        ASK_RELS_MAP.put("jiegua", actionMap);
        actionMap = new HashMap<>();
        actionMap.put("actionType", "D");
        // The only multi-code relationType: three codes, each followed by a slash. A reader
        // expecting a single code must split it on COMMON_SPLIT_FLAG, which yields "36", "17" and
        // "15".
        actionMap.put("relationType", "36/17/15/");
        // STOP_SERV or RESUME_SERV entries with no put here, such as qfdanting or duanwangfuji,
        // get null from ASK_RELS_MAP.get, so callers must handle a missing entry.
        ASK_RELS_MAP.put("jihuo", actionMap);
    }
}
