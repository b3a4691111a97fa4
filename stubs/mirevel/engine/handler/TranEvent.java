package mirevel.engine.handler;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 交易事件
 */
public class TranEvent
{
	public enum EVENT
	{
		INTERLEAVE
	}
}
