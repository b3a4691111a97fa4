package mirevel.atc.constants;

interface TdCommonCode
{
	String ERR_NO_PATH = "215001"; // 没有路径
	String ERR_NO_CLASSDEF = "215002"; // 类定义不正确
	String ERR_LOAD_PACKAGE = "215003"; // 获取包文出错
	String ERR_FUNCTION_DEF = "215004"; // [%s]函数没有定义
	String ERR_GET_FUNCTION = "215006"; // 获取函数定义错误，函数名[%s]
	String ERR_INVOKE_METHOD = "215007"; // 执行[%s]还是错误[%s]
	String ERR_COMPONENT_DEFINE = "215010"; // 组件定义[%s]错误
	String ERR_TODOMDOC = "215011"; // 转换Document出错
	
	String ERR_XMLTEXT = "215012"; // 获取不到根节点
	String ERR_XML_PARSER = "215013"; // 解析[%s]出错
	String ERR_FLD_LEN = "215014"; // 报文[%s]长度不足
	String ERR_DATA_COMMIT = "215015"; // 提交事务错误
	String ERR_DATA_QUERY = "215016"; // 查询错误
	String ERR_DATA_QUERYLIST = "215017"; // 查询列表错误
	String ERR_DATA_QUERYSTRING = "215018"; // 查询返回格式错误
	String ERR_DATA_SQL = "215019"; // 执行sql语句错误
	String ERR_DATA_SQLLIST = "215020"; // 执行Sql列表[%s]错误
	String ERR_DATA_UPDATE = "215021"; // 刷新错误
	String ERR_DATA_CONN = "215022"; // 获取数据库连接错误
	String ERR_DATA_META = "215023"; // 获取metaData错误
	String ERR_DATA_PRIM = "215024"; // 获取DAO主键错误
	String ERR_DATA_READRECORD = "215025"; // 读取数据库错误
	String ERR_DATA_MULTI = "215026"; // 多个主键 错误
	String ERR_MESSAGE = "215027"; // 解析消息描述出错
	String ERR_RULES_NOT = "215028"; // 没有找到法定日期
	String ERR_TIME_OUT = "215029"; // 事务超时
	
}
