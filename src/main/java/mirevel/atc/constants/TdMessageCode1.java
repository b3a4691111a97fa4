package mirevel.atc.constants;

interface TdMessageCode1 extends TdFrameWorkCode, TdTpelEngineCode,
		TdDispatcherCode, TdRegisterCode, TdCommonCode {

}
