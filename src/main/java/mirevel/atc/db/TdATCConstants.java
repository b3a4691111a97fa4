/*
 * Holds the fixed values shared by the ATC database code: integer result codes, plus string names
 * for status, response, branch, file, account, report, channel, flag and amount fields. It keeps
 * no state and runs no logic. Each member is a public static final constant with a literal value,
 * so Java copies the value into every class that reads it; after changing one, recompile the
 * classes that use it. Integer codes are reused across groups rather than kept unique, so a value
 * such as 1 has meaning only within the group its caller checks.
 */
package mirevel.atc.db;

/**
 * ATC的常量定义
 */
public class TdATCConstants {
    // 成功
	public final static int SUCC                                = 0;
	// 错误
	public final static int ERR                                 = -1; // - 失败
	// 文件结束
	public final static int EOF                                 = 1; // - 文件结束
	/**
	 * MSG_EOF is 2 and EOF is 1, so the end of one message can be told apart from the end of a
	 * file by value alone.
	 */
	public final static int MSG_EOF                             = 2; // - 消息结束
	// 文件不存在
	public final static int NEXIST                              =  1; // - 文件不存在

	// 错误集合
	public final static int DUP_REC                             = 1; // - 重复记录
	/**
	 * DUP_REC (1) and NFND_REC (2) are both non-zero, so a test against SUCC (0) separates success
	 * from either lookup outcome.
	 */
	public final static int NFND_REC                            = 2; // - 没有找到记录
	/**
	 * HAS_ERR is also 2, so comparing a result with NFND_REC or with HAS_ERR gives the same answer
	 * for both.
	 */
	public final static int HAS_ERR                             = 2; // - 已经出错
	/**
	 * SEN_NOT is 10, outside the 1 to 3 range that the other codes in this group use.
	 */
	public final static int SEN_NOT                             = 10; // - 返回信息没有发送完
	/**
	 * SEN_ERR is the only constant here with the value 3.
	 */
	public final static int SEN_ERR                             = 3; // - 发送返送信息出错

	// 参数错误
	public final static int ERROR_ARGS                          = -2; // - 参数错误

	// 发送返回消息超时(沉睡)
	public final static int SEN_OVE                             = 1; // - 发送返回消息超时(沉睡)

	// 系统错误
	public final static int SYS_ERR                             = -1; // - 系统错误
	// 系统无权访问
	public final static int SYS_ACC                             = -9;

	// 报文状态
	public final static String HTXN_STS                         = "HTXNST";
	/**
	 * HTXN_STS, TTXN_STS and TXN_STS are three separate strings that differ only by a leading
	 * letter.
	 */
	public final static String TTXN_STS                         = "TTXNST";
	public final static String TXN_STS                          = "TXNSTS";

	public final static String LOG_NO                           = "LOGNO";

	// 消息类型
	public final static String MSG_TYP                          = "MSGTYP";

	// 响应码
	public final static String HRSP_CD                          = "HRSPCD";
	/**
	 * HRSP_CD, FRSP_CD, TRSP_CD and RSP_CD are distinct strings, and a match on one never matches
	 * another.
	 */
	public final static String FRSP_CD                          = "FRSPCD";
	public final static String TRSP_CD                          = "TRSPCD";
	public final static String RSP_CD                           = "RSPCOD";
	public final static String RSP_MSG                          = "RSPMSG";
	public final static String MSG_CD                           = "MSGCOD";

	public final static String BR_NO                            = "BRNO";

	// 选择的附加值
	public final static String SEL_VAL                          = "SELVAL";

	public final static String SYS_ID                           = "SYSID";
	/**
	 * The value ACTDAT is not a spelling of the constant name, so search for the string itself
	 * when tracing this field.
	 */
	public final static String ACC_DT                           = "ACTDAT";

	// 应用编号
	public final static String APP_SUB                          = "APLSUB";
	public final static String APP_CLS                          = "APLCLS";
	public final static String BR_SEQ                           = "BRSEQ";
	public final static String BR_NM                            = "BRNAM";

	// Txn Parameter
	public final static String BUS_TYP                          = "BUSTYP";
	public final static String BUS_SUB                          = "BUSSUB";
	public final static String MST_CHK                          = "MSTCHK";
	public final static String ITG_TYP                          = "ITGTYP";
	public final static String TXN_TYP                          = "TXNTYP";

	// 文件名称,行号,字节大小,记录条数
	public final static String FIL_LIN                          = "FILLIN";
	public final static String FIL_BYT                          = "FILBYT";
	public final static String REC_NUM                          = "RECNUM";

	// 账号,卡号机构编号,节点编号,节点信息
	public final static String AC_NO                            = "ACTNO";
	public final static String CRD_NO                           = "CRDNO";
	public final static String ORG_NO                           = "ORGNO";
	public final static String NOD_NO                           = "NODNO";
	public final static String NOD_TRC                          = "NODTRC";

	// ATM 交易传递
	public final static String HLOG_NO                          = "HLOGNO";
	/**
	 * HLOG_NO, TLOG_NO and OLOG_NO put a one-letter prefix on LOGNO, and each is a separate string
	 * from LOG_NO.
	 */
	public final static String TCK_NO                           = "TCKNO";
	public final static String TCUS_NM                          = "TCUSNM";
	public final static String TCUS_ID                          = "TCUSID";
	public final static String TACC_DT                          = "TACTDT";
	public final static String TLOG_NO                          = "TLOGNO";
	public final static String OLOG_NO                          = "OLOGNO";
	public final static String TIA_TYP                          = "TIATYP";

	// 授权标志
	public final static String TLR_ID                           = "TLRID";

	public final static String PAG_NO                           = "PAGNO";
	public final static String PAG_IDX                          = "PAGIDX";

	// 应用编号,应用名称,应用数目
	public final static String APP_ID                           = "APPID";
	public final static String APP_NM                           = "APPNAM";
	public final static String APP_NUM                          = "APPNUM";

	// 报表号,报表名称,报表属性
	public final static String RPT_ID                           = "RPTID";
	public final static String RPT_NM                           = "RPTNAM";
	public final static String RPT_ATR                          = "RPTATR";

	// 发起渠道子系统,发起渠道,交易渠道
	public final static String CNL_SUB                          = "CNLSUB";
	public final static String TXN_CNL                          = "TXNCNL";

	// 交易号,交易户主编号,状态
	public final static String TRAN_ID                          = "TRANID";
	/**
	 * The value is CRPCOD, which does not follow the letters of the constant name.
	 */
	public final static String CRP_CD                           = "CRPCOD";
	public final static String DSK_NO                           = "DSKNO";
	public final static String DSK_NM                           = "DSKNAM";

	// 交易状态,交易流水号
	public final static String STS                              = "STATUS";
	public final static String TXN_SQN                          = "TXNSQN";

	// 检测，汇总，更新标识
	public final static String CHK_FLG                          = "CHKFLG";
	public final static String SUM_FLG                          = "SUMFLG";
	public final static String UPD_FLG                          = "UPDFLG";

	// 非删除标识
	public final static String NODEL_FLG                        = "NODEL_FLG";

	// 合计记录数，合计交易金额
	public final static String ORN_CNT                          = "ORNCNT";
	public final static String ORN_AMT                          = "ORNAMT";

	// 停止字段，符号字段
	public final static String STOP                             = "STOP";
	/**
	 * For STOP and SIGN, as for SUM and JUMP, the value is the same as the constant name.
	 */
	public final static String SIGN                             = "SIGN";
	public final static String SUM                              = "SUM";

	// 保存HPR的校验结果
	public final static String HPR_CHK                          = "HPRCHK";

	// 上次记录是否是交易记录（IS_TXN=1 是 IS_TXN=0 否）
	public final static String LST_CHK                          = "LST_CHK";
	/**
	 * IS_TXN keeps the underscore inside its value, like LST_CHK and NODEL_FLG, while most other
	 * values drop it.
	 */
	public final static String IS_TXN                           = "IS_TXN";

	// 交易金额
	public final static String TXN_AMT                          = "TXNAMT";

	// 跳到指定函数
	public final static String JUMP                             = "JUMP";

	/**
	 * FIL_NM and TXN_CD have no group comment, and their values FILNM and TXNCOD follow the same
	 * upper-case form as the other names.
	 */
	public final static String FIL_NM                           = "FILNM";
	public final static String TXN_CD                           = "TXNCOD";

	/**
	 * Unlike every other name here, this value holds a dot and lower-case letters, and Java string
	 * comparison with equals is case-sensitive, so it must be matched exactly.
	 */
	public static final String ON_TBL                         	= "sys.lTbl"; // 表数据存放至数据库，非系统文件
}
