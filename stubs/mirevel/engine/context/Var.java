package mirevel.engine.context;

import java.util.Map;

/**
 * mirevel 引擎的替身(stand-in for the mirevel engine): 当前报文的变量, 即其临时变量
 */
public class Var
{
	public static Map<String, Object> getVariables()
	{
		return Msg.tmp;
	}
}
