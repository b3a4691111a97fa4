package mirevel.atc.constants;

interface TdFrameWorkCode
{
	String ERR_PARSE_ATR = "211001"; // 格式化字符串出错[%d]
	String ERR_INIT_HANDLER = "211002"; // 初始化Handler错误
	String ERR_STOP = "211003"; // Stop 出错
	String ERR_NO_PROCESS = "211004"; // 不支持的类型
	
	String ERR_HANDLER_PROCESS = "211005"; // Handler 调用
	String ERR_HANDLER_DESTROY = "211006"; // Handler 销毁错误
	String ERR_SYSTEM = "211007"; // 系统错误
	String ERR_INIT_METHOD_NFND = "211008"; // 初始化方法[%s]没有找到
	String ERR_DESTORY_METHOD_NFND = "211009"; // 销毁方法[%s]没有找到
	String ERR_HANDLER_INIT_INVOKE = "211010"; // Handler初始化方法[%s]调用错误
	String ERR_HANDLER_DESTORY_INVOKE = "211011"; // Handler销毁方法[%s]调用错误
	
}
