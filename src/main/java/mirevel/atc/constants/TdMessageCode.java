/*
 * Joins the code interfaces into one public type, through which the package-private constants
 * become reachable.
 */
package mirevel.atc.constants;

public interface TdMessageCode extends TdFrameWorkCode, TdTpelEngineCode,
		TdDispatcherCode, TdRegisterCode, TdCommonCode,
		TdHandlersCode, TdMngCode, TdTimeCode,
		TdExpressionCode, TdPubAtcCode,
		TdJmsAdapterCode, TdTcpAdapterCode, TdWsAdapterCode, TdProtocolHttpCode {

}
