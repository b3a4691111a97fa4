/*
 * Declares package-private handler error codes from 231400 to 231430 as six-digit strings, with no
 * number skipped. By their trailing comments they form groups for 8583 configuration, WebService
 * calls, the blhandler service and a file server. All are implicitly public static final.
 */
package mirevel.atc.constants;

interface TdHandlersCode {
    String ERR_HANDLER_8583_CFG = "231400";// 没有找到8583配置
    String ERR_CFG8583_ETF_NAME = "231401";// 8583 etf名字配置
    String ERR_CFG8583_LENGTH_TYPE = "231402";// 8583 报文项长度类型
    String ERR_CFG8583_LENGTH = "231403";// 8583 报文项长度未配置
    String ERR_INVALID_CFG8583_LENGTH_TYPE = "231404";// 8583 报文项长度类型无效
    String ERR_CFG8583_DATA_TYPE = "231405";// 8583 报文项数据类型未配置
    String ERR_INVALID_CFG8583_DATA_TYPE = "231406";// 8583 报文项数据类型无效
    /**
     * MUST_CFG8583_FIELD and MUST_8583_FIELD are different codes, 231407 and 231409, even though
     * their names differ only by "CFG".
     */
    String MUST_CFG8583_FIELD = "231407";// 必须要配置的8583字段没有配置
    String ERR_8583_BITMAP = "231408";// 8583 BITMAP长度错误
    String MUST_8583_FIELD = "231409";// 8583字段ETF 值必须设置
    String ERR_8583_PLAIN_LEN = "231410";// 8583明文长度错误

    /**
     * The three WebService codes run from 231411 to 231413, right after the first 8583 block ends
     * at 231410.
     */
    String ERR_WSC_ADR_NULL = "231411";// WebService地址为空
    String ERR_WSC_OPE_NULL = "231412";// WebService操作为空
    String ERR_WSC_SYS = "231413";// WebService系统错误

    String ERR_BLHANDLER_SERVER = "231414";// 未取到balhandler服务属性
    String ERR_BLHANDLER_TRAN = "231415";// 未查询到透传信息
    String ERR_BLHANDLER_LEVEL = "231416";// 缺少服务级别错误
    String ERR_BLHANDLER_TIME = "231417";// 服务超时时间错误
    String ERR_BLHANDLER_ACTDAT = "231418";// 未取到当前应用日期

    String ERR_FILSVR_PACKAGE_LEN = "231419";// 请求包文不完整
    String ERR_FILSVR_FILENAME = "231420";// 请求文件名不能为空
    String ERR_FILSVR_CREATE_FILE = "231421";// 服务端创建文件失败
    String ERR_FILSVR_RCV_MSG = "231422";// 服务端收数据文件名或文件长度为空
    String ERR_FILSVR_RCV_DATA = "231423";// 服务端收数据失败
    /**
     * The last seven codes, 231424 to 231430, return to 8583 configuration after the file-server
     * group. So the 8583 codes are split across two numeric ranges.
     */
    String ERR_INVALID_CFG8583_FIDLD_ID = "231424";// 8583 成员变量字段非法
    String ERR_INVALID_CFG8583_TLV_DATA_TYPE = "231425";// 8583 压缩域数据非法
    String ERR_CFG8583_TLV_PRE_LEN = "231426";// 8583 压缩域前缀长度不对
    String ERR_CFG8583_TLV_NOT_FIND = "231427";// 8583 压缩域没有找到
    String ERR_INVALID_CFG8583_ALIGN_MODE = "231428";// 8583 对齐方式错误
    String ERR_INVALID_CFG8583_VAR_LEN_TYPE = "231429";// 8583 变长域长度格式类型错误
    String ERR_INVALID_CFG8583_PACKDATA_TYPE = "231430";// 8583 包文数据格式设置出错
}
