/*
 * Collects the shared keys, prefixes, status letters and numeric limits as public static final
 * fields, with no methods and no state. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it, and changing a value means recompiling those classes too.
 * Some keys are built by concatenating a dotted prefix with a suffix. Several groups reuse the
 * same literal, for example "S", "F", "E", "left" and "bin". A comparison by value therefore
 * cannot tell which of those constants a caller meant.
 */
package mirevel.atc.constants;

/**
 * 常量配置
 */
public class TdConstants {
	/**
	 * public const
	 */
	public static final String SVR_PRE = "SVR.";
	/**
	 * Each *_PRE prefix ends in a dot and is concatenated into keys further down. For example,
	 * SVR_PRE + "name" gives "SVR.name".
	 */
	public static final String APP_PRE = "APP.";
	public static final String TRN_PRE = "TRN.";
	public static final String ROOT_PRE = "ROOT.";
	public static final String FUNC_PRE = "FUNC.";
	/**
	 * ics const
	 */
	public static final String ICS_ENV = "_ICS_ENV";
	/**
	 * ICS_HOME is "HWORKDIR", while every directory key from ICS_DAT to ICS_TMP ends in ".dir".
	 * Code that finds directory keys by that suffix will not match the home key.
	 */
	public static final String ICS_JUNIT_ENV = "_ICS_JUNIT_ENV";
	public static final String ICS_PRD_ENV = "_ICS_PRD_ENV";
	public static final String ICS_DEV_ENV = "_ICS_DEV_ENV";
	public static final String ICS_HOME = "HWORKDIR";
	public static final String ICS_DAT = "dat.dir";
	public static final String ICS_BAK = "bak.dir";
	public static final String ICS_ETC = "etc.dir";
	public static final String ICS_CONF = "conf.dir";
	public static final String ICS_BIN = "bin.dir";
	public static final String ICS_SQL = "sql.dir";
	public static final String ICS_APP_LIB = "private.lib.dir";
	public static final String ICS_COMMON_LIB = "common.lib.dir";
	public static final String ICS_TRC = "trc.dir";
	public static final String ICS_LOG = "log.dir";
	public static final String ICS_TMP = "tmp.dir";
	/**
	 * ics properties
	 */
	public static final String ICS_PROPERTIES = "sys.properties";

	/**
	 * 其他
	 */
	public static final String SERVERNAME = SVR_PRE + "name";
	/**
	 * Like SERVERNAME above, these keys derive from SVR_PRE and resolve to "SVR.type", "SVR.log"
	 * and "SVR.server". Editing SVR_PRE renames all four keys together.
	 */
	public static final String SERVERTYPE = SVR_PRE + "type";
	public static final String SERVERLOG = SVR_PRE + "log";
	public static final String SERVEROBJECT = SVR_PRE + "server";

	/**
	 * FieldDef 字段配置属性
	 */
	public static final String PLAIN_TEXT = "PlainText";
	public static final String IS_PACK = "IsPack";
	public static final String PLAIN_OFFSET = "PlainOffset";
	/**
	 * ALIGN_MODE_L and ALIGN_MODE_R hold the same "left" and "right" as CFG8583_ALIGN_LEFT and
	 * CFG8583_ALIGN_RIGHT. NECESSARY_YES also equals INCLUDE_LEN_YES, since both are "yes".
	 */
	public static final String ALIGN_MODE_L = "left";
	public static final String ALIGN_MODE_R = "right";
	public static final String NECESSARY_YES = "yes";
	public static final String NECESSARY_NO = "no";

	/**
	 * LEN_TYPE_BIN has the same value, "bin", as CFG8583_VAR_TYPE_BIN further down.
	 */
	public static final String LEN_TYPE_BIN = "bin";
	public static final String INCLUDE_LEN_YES = "yes";
	/**
	 * SUCCESS_CODE and SQLCODE_PRE are six characters wide, like the six-digit message codes in
	 * this package's code interfaces. SUCC_FLAG further down is only "0000", so it never equals
	 * SUCCESS_CODE.
	 */
	public static final String SUCCESS_CODE = "000000";
	public static final String SQLCODE_PRE = "999999";
	/**
	 * These message-type letters match HOST_TRAN_FAIL ("E") and HOST_TRAN_SUCCESS ("N") below.
	 */
	public static final String ERR_MSG_TYPE = "E";
	public static final String SUCC_MSG_TYPE = "N";

	/**
	 * ITEM_TYPE_DELI ("deli") is a prefix of ITEM_TYPE_DELI_STR ("deli_str"). Only an exact
	 * comparison keeps the two apart, because a prefix test on "deli" also accepts "deli_str".
	 */
	public static final String ITEM_TYPE_FIXED = "fixed";
	public static final String ITEM_TYPE_DELI = "deli";
	public static final String ITEM_TYPE_DELI_STR = "deli_str";
	public static final String ITEM_TYPE_AHEAD = "ahead_len";
	public static final String PLAIN_TYPE = "plain_type";
	public static final String PLAIN_TYPE_XML = "xml";
	public static final String PLAIN_TYPE_BYTE = "byte";

	public static final String CUR_ETF_LEVEL = "ETF_LEVEL";
	public static final String CUR_XML_LEVEL = "XML_LEVEL";
	public static final String CUR_XML_ROOT = "XML_ROOT";
	public static final String LOG_LEVEL = "log_level";

	public static final String APP_CODE = "app_code";
	public static final String APP_NAME = "app_name";
	public static final String APP_SERVER = "app_server";
	public static final String APP_LOG_LEVEL = "app_log_level";
	// 监控开关
	public static final String MON_SWITCH = "mon_switch";
	// 事务开关
	public static final String TRANS_SWITCH = "trans_switch";
	public static final String TRANS_PASS = "trans_pass";
	public static final String TRANS_DESC = "trans_desc";
	public static final String TRANS_CODE = "trans_code";
	public static final String ERROR_CODE = "ECO";
	/**
	 * The eight TXNSTS* letters are all different from each other. However, S, F, U, C and E also
	 * appear among the TRAN_* states below, and C and E appear again among the HOST_TRAN_* states.
	 */
	public static final String TXNSTSPRED = "U";
	public static final String TXNSTSSERR = "X";
	public static final String TXNSTSTOUT = "T";
	public static final String TXNSTSSUCC = "S";
	public static final String TXNSTSFAIL = "F";
	public static final String TXNSTSCRCD = "C";
	public static final String TXNSTSCCLD = "D";
	public static final String TXNSTSERRD = "E";

	public static final String RETURN_CODE = "RetCod";

	public static final String AUTHTABLE = "__AUTH_TABLE";
	/**
	 * 交易日志表
	 */
	public static final String TXNJNLTABLE = "__TXNJNLTBL";

	/**
	 * 参数空间
	 */
	public static final String PARA_SOURCE = "__PARA";

	/**
	 * Xml节点对应常量 开始
	 */
	public static final String ARG_ETF = "@ETF"; // 定义当前xml所在的树
	public static final String ARG_BAS = "@BAS"; // 定义当前xml所在的树
	public static final String ARG_MSG = "@MSG"; // 定义当前xml所在的树
	public static final String NodeNAME_CodeSwitching = "CODESWITCHING";// 返回码转换
	/**
	 * NodeNAME_BusCfg resolves to "ROOT.BCFG" and the next constant to "TRN.RPRQ". The other node
	 * names carry no dotted prefix.
	 */
	public static final String NodeNAME_BusCfg = ROOT_PRE + "BCFG";// 配置
	public static final String NodeNAME_Request_Response = TRN_PRE + "RPRQ";// 交易配置
																																						// 请求、应答
	public static final String NodeNAME_DynSentence = "DYNSENTENCE";// 动态SQL
	/**
	 * "SENTENCE" is a suffix of DYNSENTENCE's "DYNSENTENCE", so only an exact match separates a
	 * static sentence node from a dynamic one.
	 */
	public static final String NodeNAME_Sentence = "SENTENCE";// 静态SQL
	public static final String NodeNAME_Sentence_Fields = "FIELDS";// SQL
																																	// 定义的字段内容部分
	public static final String NodeNAME_TableDeclare = "TABLEDECLARE";// 表名映射
	public static final String NodeNAME_TableName = "TABLENAME";// 表名映射
	public static final String NodeNAME_PackageDeclare = "PACKAGEDECLARE";// 包名映射
	public static final String NodeNAME_GlobalFunction = "GLOBALFUNCTION";// 外部函数配置
	public static final String NodeNAME_ConfigDeclare = "CONFIGDECLARE";// 配置声明
	public static final String NodeNAME_LibDeclare = "LIBDECLARE";// JAVA包导入
	public static final String NodeNAME_NSDeclare = "NSDECLARE";// xml 命名空间
	/**
	 * Xml节点对应常量 结束
	 */

	public static final int RETCODE_TXNAUTHED = -9;// 查询查询成功 或冲正
	/**
	 * The two return codes are int values, -9 and 3, compared as numbers, unlike the single-letter
	 * string states around them.
	 */
	public static final int RETCODE_TXNFAILED = 3;// 查询查询失败

	public static final String DEFAULT_ERR_PROCESS = "PUB:DefaultErrorProc";

	/**
	 * 报文项
	 */
	public static final String CFG8583_ITEM_NAME = "Item";
	/**
	 * These keys name each message item's attributes: etf name, field id, length type, data type
	 * and length. CFG8583_ITEM_NAME is the capitalized element name "Item", while the attribute
	 * keys are lowercase with underscores.
	 */
	public static final String CFG8583_ITEM_ETF_NAME = "etf_name";
	public static final String CFG8583_ITEM_FIELD_ID = "field_id";
	public static final String CFG8583_ITEM_LENGTH_TYPE = "length_type";
	public static final String CFG8583_ITEM_DATA_TYPE = "data_type";
	public static final String CFG8583_ITEM_LENGTH = "length";
	/**
	 * 数据类型
	 */
	public static final String CFG8583_DATA_TYPE_CHARASC = "CharASCII";
	public static final String CFG8583_DATA_TYPE_NUMASC = "NumASCII";
	public static final String CFG8583_DATA_TYPE_ASCBCD = "ASCBCD";
	public static final String CFG8583_DATA_TYPE_NUMBCD = "NumBCD";
	public static final String CFG8583_DATA_TYPE_BIT = "BIT";
	/**
	 * 长度类型
	 */
	public static final String CFG8583_LENGTH_TYPE_CONST = "CONST";
	/**
	 * Together with CFG8583_LENGTH_TYPE_CONST above, these give three length-type values: "CONST",
	 * "VAR2" and "VAR3".
	 */
	public static final String CFG8583_LENGTH_TYPE_VAR2 = "VAR2";
	public static final String CFG8583_LENGTH_TYPE_VAR3 = "VAR3";
	/**
	 * 报文项格式化
	 */
	public static final String CFG8583_ALIGN_MODE = "align_mode";// 报文项
																																// 长度不够时左对齐还是右对齐
	public static final String CFG8583_ALIGN_LEFT = "left";
	public static final String CFG8583_ALIGN_RIGHT = "right";
	public static final String CFG8583_VAR_LEN_TYPE = "var_type";// 变长报文项长度类型
	public static final String CFG8583_VAR_TYPE_BIN = "bin";
	public static final String CFG8583_VAR_TYPE_CHAR = "char";
	public static final String CFG8583_FILL_ASC = "fill_asc";// 填充值
	public static final String CFG8583_PACKDATA_TYPE = "packdata_type";// 打包数据类型
	/**
	 * 报文标识
	 */
	public static final String CFG8583_NODE = "8583_CFG_NODE";
	/**
	 * PACKTLV_VAL_LIST ("8583_PACKTLV_VAL") and PACKTLV_LIST ("8583_PACKTLVS") are separate keys
	 * with similar names and must not be swapped.
	 */
	public static final String CFG8583_TLV = "Tlv"; // 压缩打包数据需要用的属性
	public static final String CFG8583_TLV_TAG = "tag"; // 属性标记
	public static final String PACKTLV_VAL_LIST = "8583_PACKTLV_VAL"; // 压缩报文值，包括标签、长度、数据
	public static final String PACKTLV_LIST = "8583_PACKTLVS";

	/**
	 * Among the batch constants that follow, CHK_INTERVAL is 300. That matches its "five minutes"
	 * comment only when read as seconds, since 5 × 60 = 300.
	 */
	public static final String PRIVATE_BATCHINFO = "BatchInfo";
	/**
	 * 批量交易表
	 */
	public static final String BACH_SCH = "BACH_SCH";
	/**
	 * 批量流程表
	 */
	public static final String BACH_PROCESS = "BACH_PROCESS";

	/**
	 * 批量交易任务表中记录间隔五分钟
	 */
	public static final int CHK_INTERVAL = 300;

	/**
	 * 交易状态成功
	 */
	public static final String TRAN_SUCCESS = "S";
	/**
	 * 交易状态失败
	 */
	public static final String TRAN_FAIL = "F";
	/**
	 * 交易状态撤销
	 */
	public static final String TRAN_CANCEL = "C";
	/**
	 * 已冲正
	 */
	public static final String TRAN_REVERSE = "R";
	/**
	 * 交易状态不明
	 */
	public static final String TRAN_UNKNOW = "U";
	/**
	 * 交易状态错误
	 */
	public static final String TRAN_ERROR = "E";
	/**
	 * 成功
	 */
	public static final String HOST_TRAN_SUCCESS = "N";
	/**
	 * 失败
	 */
	public static final String HOST_TRAN_FAIL = "E";
	/**
	 * 撤销
	 */
	public static final String HOST_TRAN_CANCEL = "C";
	/**
	 * 冲正
	 */
	public static final String HOST_TRAN_REVERSE = "R";

	/**
	 * SUCC_FLAG is four zeros, unlike the six-zero SUCCESS_CODE. The two are separate success
	 * markers and do not compare equal.
	 */
	public static final String SUCC_FLAG = "0000";
	/**
	 * 业务查询类型
	 */
	public static final String BAT_QUERY_MSGTYP = "CHN001";
	/**
	 * 主机核算类型
	 */
	public static final String BAT_HOST_MSGTYP = "CHN002";
	/**
	 * 同业通道回执
	 */
	public static final String NO_RESPONSE_KEY = "NoResponseObj";
	/**
	 * 数据库最大连接数和最小连接数控制
	 */
	public static final String SVR_DB_CONN_NUM_CTRL = "_SVR_DB_CONN_NUM_CTRL";
	/**
	 * 线程最大最小数控制
	 */
	public static final String SVR_THREAD_NUM_CTRL = "_SVR_THREAD_NUM_CTRL";

	/**
	 * @PARA 节点
	 */

	/**
	 * 引用名字空间
	 */
	public static final String PARA_NAME_SPACE = "@PARA";
	/**
	 * 服务参数
	 */
	public static final String SVR_PARA_NAME_SPACE = "@SVR";
	/**
	 * 系统参数
	 */
	public static final String SYS_PARA_NAME_SPACE = "@SYS";
	/**
	 * 组件参数
	 */
	public static final String CMP_PARA_NAME_SPACE = "@CMP";
	/**
	 * 业务配置参数
	 */
	public static final String BCFG_NAME_SPACE = "@BCFG";
	/**
	 * 版本号
	 */
	public static final String VERSION = "_VERSION";

}
