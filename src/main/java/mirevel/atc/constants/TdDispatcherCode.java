/*
 * Holds dispatcher error codes 212001 through 212012 as consecutive six-digit strings. The
 * interface is package-private, so these names are visible only inside mirevel.atc.constants.
 */
package mirevel.atc.constants;

interface TdDispatcherCode {
    String ERR_MESSAGE_TIME_OUT = "212001"; // 消息超时
    String ERR_MESSAGE_DEAD_LOOP = "212002"; // 消息死循环
    String ERR_MESSAGE_NO_ROUTER_INFO = "212003"; // 没有路由信息
    String ERR_FILE_NOT_FOUND = "212004"; // 文件[%s]没有找到
    String ERR_PARSE_FAILURE = "212005"; // 加载[%s]错误
    String ERR_SEND_FAILURE = "212006"; // 请求[%s]处理失败
    String ERR_PROPERTIES_NOT_FOUND = "212007"; // 系统参数[%s]没定义
    String ERR_PARAM_NOT_FOUND = "212008"; // 参数[%s]没定义
    String ERR_INITIALIZE_FAILURE = "212009"; // 初始化失败
    String ERR_SERVER_NOT_STARTED = "212010";// Server未启动错误
    String ERR_SERVER_STARTED = "212011";// Server 已启动错误
    String ERR_SYS_SETUP = "212012";// 系统起动错误
}
