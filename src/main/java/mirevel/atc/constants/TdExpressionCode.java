/*
 * Package-private error codes for expression and function evaluation, each paired with a message
 * template whose %s and %d placeholders are filled in the order they appear.
 */
package mirevel.atc.constants;

interface TdExpressionCode {
	String ERR_EXP_ARGS_SIZE = "215110"; // [%s]函数参数[%d]个数超过%d
	String ERR_EXP_ARGS = "215111"; // 第[%d]个参数的类型[%s]为空
	String ERR_EXP_INVOKE = "215112"; // 执行函数和表达式时错误
	String ERR_EXP_GETVALUE = "215113"; // 参数[%s]在[%s]不存在
	String ERR_SUMAMT_ARGS = "215114"; // [%s]函数 第[%d]个参数的[%s]与第[%d]个参数的[%s]不一致
	String ERR_DATE_NUMBER = "215115"; // [%s][%s]日期非数字
	String ERR_FILEPATH = "215116"; // [%s]文件路径错误
	String ERR_FILE_IO = "215117"; // [%s]文件操作错误
	String ERR_GET_ENV = "215118"; // 获取当前路径错误
	String ERR_EXP_RETBOOLEAN = "215119"; // 执行状态：[%s]失败或者业务返回状态错误
}
