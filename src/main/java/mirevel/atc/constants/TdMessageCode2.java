package mirevel.atc.constants;

interface TdMessageCode2 extends TdHandlersCode, TdMngCode, TdTimeCode,
		TdExpressionCode, TdPubAtcCode,
		TdJmsAdapterCode, TdTcpAdapterCode, TdWsAdapterCode, TdProtocolHttpCode {

}
